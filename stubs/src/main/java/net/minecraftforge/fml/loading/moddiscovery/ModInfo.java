/* Stand-in for Forge's ModInfo: a mod's id and version. */
package net.minecraftforge.fml.loading.moddiscovery;

import org.apache.maven.artifact.versioning.ArtifactVersion;
import org.apache.maven.artifact.versioning.DefaultArtifactVersion;

public class ModInfo {
    private final String modId;
    private final ArtifactVersion version;

    /**
     * Forge's ModInfo reads both from the mod's metadata.
     */
    public ModInfo(String modId, String version) { this.modId = modId; this.version = new DefaultArtifactVersion(version); }

    public String getModId() { return modId; }
    public ArtifactVersion getVersion() { return version; }
}
