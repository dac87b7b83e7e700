/* Stand-in for Forge's LoadingModList: the mods being loaded; the host's part fills it before mixins are configured. */
package net.minecraftforge.fml.loading;

import java.util.List;

import net.minecraftforge.fml.loading.moddiscovery.ModInfo;

public class LoadingModList {
    private static LoadingModList instance;
    private final List<ModInfo> mods;

    private LoadingModList(List<ModInfo> mods) { this.mods = mods; }

    public static LoadingModList of(List<ModInfo> mods) { return instance = new LoadingModList(mods); }
    public static LoadingModList get() { return instance; }
    public List<ModInfo> getMods() { return mods; }
}
