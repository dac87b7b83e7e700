/* Stand-in for Forge's NetworkEvent, for its Context: where a received packet is handled. */
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

public class NetworkEvent {
    public static class Context {
        /** Runs the task on the game's main thread, here the one that received the packet. */
        public CompletableFuture<Void> enqueueWork(Runnable task) {
            task.run();
            return CompletableFuture.completedFuture(null);
        }
    }
}
