/* Stand-in for Minecraft's ResourceLocation: "namespace:path", the namespace minecraft when left out. */
package net.minecraft.resources;

public class ResourceLocation {
    private final String location;

    /**
     * Neither constructor checks characters; Minecraft throws ResourceLocationException for
     * invalid ones.
     */
    public ResourceLocation(String namespace, String path) { location = namespace + ":" + path; }
    public ResourceLocation(String location) { this.location = location.contains(":") ? location : "minecraft:" + location; }

    public String toString() { return location; }
    public boolean equals(Object other) { return other instanceof ResourceLocation o && location.equals(o.location); }
    public int hashCode() { return location.hashCode(); }
}
