/* Stand-in for Forge's ServerLifecycleHooks: the server running in this process, if any. */
package net.minecraftforge.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
    private static MinecraftServer currentServer;

    public static MinecraftServer getCurrentServer() { return currentServer; }
    public static boolean handleServerAboutToStart(MinecraftServer server) { currentServer = server; return true; }
    public static void handleServerStopped(MinecraftServer server) { currentServer = null; }
}
