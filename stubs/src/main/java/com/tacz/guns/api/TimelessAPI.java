/* Stand-in for TACZ's TimelessAPI: the client's index of the guns in its gun packs; the host's part registers each. */
package com.tacz.guns.api;

import com.tacz.guns.client.resource.index.ClientGunIndex;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public class TimelessAPI {
    private static final Map<ResourceLocation, ClientGunIndex> CLIENT_GUN_INDEX = new HashMap<>();

    public static void registerClientGunIndex(ResourceLocation gunId, ClientGunIndex index) { CLIENT_GUN_INDEX.put(gunId, index); }
    public static Optional<ClientGunIndex> getClientGunIndex(ResourceLocation gunId) { return Optional.ofNullable(CLIENT_GUN_INDEX.get(gunId)); }
}
