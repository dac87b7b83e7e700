/* Stand-in for Forge's ParallelDispatchEvent: a setup event whose enqueueWork tasks run once every listener had it. */
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    public CompletableFuture<Void> enqueueWork(Runnable task) {
        CompletableFuture<Void> done = new CompletableFuture<>();
        work.add(() -> { task.run(); done.complete(null); });
        return done;
    }

    /** The host's part: runs the queued tasks in order after the event was posted. */
    public void runEnqueuedWork() { work.forEach(Runnable::run); }
}
