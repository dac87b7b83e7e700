/*
 * The mixin config plugin of the leak fixes: it reads the @Issue classes under
 * dev.velriza.alltheleaks.leaks and hands Mixin the mixins of each issue whose mod is loaded at
 * a version inside the issue's range, as Forge's loading mod list gives them.
 */
package dev.velriza.alltheleaks.mixin;

import dev.velriza.alltheleaks.annotation.Issue;

import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraftforge.fml.loading.LoadingModList;
import org.apache.maven.artifact.versioning.VersionRange;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;

/**
 * Mixin asks this plugin for its mixins through getMixins. The other hooks do nothing: there is no
 * refmap, and every listed mixin applies.
 */
public class IssueMixinPlugin implements IMixinConfigPlugin {
    /**
     * A slash-separated path resolved against the code source root, not a dotted package name.
     */
    private static final String ISSUES_PACKAGE = "dev/velriza/alltheleaks/leaks";

    @Override
    public List<String> getMixins() {
        List<String> mixins = new ArrayList<>();
        try {
            for (Issue issue : findIssues()) {
                // A malformed range throws. Like any failure in this block, it surfaces as an
                // IllegalStateException and stops mixin setup, rather than quietly skipping the
                // fix.
                VersionRange range = VersionRange.createFromVersionSpec(issue.versionRange());
                // An issue applies when any loaded mod has its id and a version inside the range.
                // The tests show geckolib 4.5.8 matching and 4.5.7 not; with the mod absent,
                // nothing is added.
                if (LoadingModList.get().getMods().stream()
                        .anyMatch(mod -> mod.getModId().equals(issue.modId()) && range.containsVersion(mod.getVersion()))) {
                    mixins.addAll(List.of(issue.mixins()));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the @Issue declarations", e);
        }
        // The list is empty when no issue matches. If two matching issues name the same mixin, it
        // appears twice.
        return mixins;
    }

    /** The @Issue annotations on the classes under the issues package, in the jar or folder of this plugin. */
    private static List<Issue> findIssues() throws Exception {
        // The code source of this class is a directory when run from classes and a jar file
        // otherwise.
        Path source = Path.of(IssueMixinPlugin.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        // A jar is opened as a zip file system, so that both cases can be walked with Files.
        Path root = Files.isDirectory(source) ? source : FileSystems.newFileSystem(source).getPath("/");
        List<Issue> issues = new ArrayList<>();
        try (Stream<Path> classes = Files.walk(root.resolve(ISSUES_PACKAGE)).filter(file -> file.toString().endsWith(".class"))) {
            for (Path file : classes.toList()) {
                // For example, dev/velriza/alltheleaks/leaks/Foo.class becomes
                // dev.velriza.alltheleaks.leaks.Foo, the name Class.forName expects.
                String name = root.relativize(file).toString().replace(".class", "").replace('/', '.');
                // The class is loaded without initialising it, so reading the annotation runs none
                // of its static code. Issue has runtime retention, so the annotation is visible
                // here; classes without it are skipped.
                Issue issue = Class.forName(name, false, IssueMixinPlugin.class.getClassLoader()).getAnnotation(Issue.class);
                if (issue != null) issues.add(issue);
            }
        }
        return issues;
    }

    @Override
    public void onLoad(String mixinPackage) {
    }

    @Override
    public String getRefMapperConfig() {
        return null;
    }

    /**
     * Always true, because the version filtering already happened in getMixins.
     */
    @Override
    public boolean shouldApplyMixin(String targetClassName, String mixinClassName) {
        return true;
    }

    @Override
    public void acceptTargets(Set<String> myTargets, Set<String> otherTargets) {
    }

    @Override
    public void preApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
    }

    @Override
    public void postApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
    }
}
