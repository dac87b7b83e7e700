/* Stand-in for Forge's ForgeRegistry: values by id, each id taken once. */
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final Map<ResourceLocation, V> values = new HashMap<>();

    public void register(ResourceLocation key, V value) {
        if (values.putIfAbsent(key, value) != null) throw new IllegalStateException("Duplicate registration " + key);
    }
}
