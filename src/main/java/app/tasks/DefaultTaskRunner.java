/*
 * Runs work either off the main thread or on it. executeOnDiskIO queues work on a fixed pool of
 * four threads. postToMainThread posts to a Handler on the main looper, and that Handler is
 * created on first use. isMainThread compares the current thread with the main looper's thread.
 */
package app.tasks;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The runner TaskExecutor starts with: main-thread work goes to the main looper's Handler, disk
 * work to a small pool of background threads.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class DefaultTaskRunner extends TaskRunner {

    public final Object lock = new Object();

    public final ExecutorService diskIO = Executors.newFixedThreadPool(4, new ThreadFactory() {
        private final AtomicInteger threadId = new AtomicInteger();

        @Override
        public Thread newThread(@NonNull Runnable r) {
            Thread t = new Thread(r);
            // Threads are named disk_io_0, disk_io_1 and so on, and the atomic counter keeps each
            // name unique.
            t.setName("disk_io_" + threadId.getAndIncrement());
            return t;
        }
    });

    public volatile Handler mainHandler;

    @Override
    public void executeOnDiskIO(@NonNull Runnable runnable) {
        diskIO.execute(runnable);
    }

    @Override
    public void postToMainThread(@NonNull Runnable runnable) {
        // This is double-checked creation: the volatile field lets the unlocked read see a fully
        // built Handler, and the lock stops two threads from both creating one.
        if (mainHandler == null) {
            synchronized (lock) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        mainHandler.post(runnable);
    }

    @Override
    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
