/*
 * Checks the shared TaskExecutor. Disk-IO work runs on a thread other than the main looper's, and
 * main-thread work is queued on the main looper and runs when Robolectric idles it. A TaskRunner
 * passed to setDelegate takes over posting, the thread check and disk IO until setDelegate(null).
 * The @After reset is needed because the singleton carries the delegate into later tests.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.NonNull;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class TaskExecutorTest {

    @After
    public void restore() {
        TaskExecutor.getInstance().setDelegate(null);
    }

    @Test
    public void dispatchesToMainThreadAndDiskIo() throws Exception {
        TaskExecutor executor = TaskExecutor.getInstance();
        // Robolectric runs the test body on the main looper's thread.
        assertTrue(executor.isMainThread());

        AtomicReference<Thread> ioThread = new AtomicReference<>();
        CountDownLatch ioDone = new CountDownLatch(1);
        TaskExecutor.getDiskIOExecutor().execute(() -> {
            ioThread.set(Thread.currentThread());
            ioDone.countDown();
        });
        // The thread is compared only after the latch is released, so the IO task has already
        // stored it.
        assertTrue(ioDone.await(5, TimeUnit.SECONDS));
        assertNotSame(Looper.getMainLooper().getThread(), ioThread.get());

        // Off the main thread, executeOnMainThread hands the work to the main thread.
        AtomicReference<Thread> ranOn = new AtomicReference<>();
        // The caller is joined before idling, so the work is already queued on the main looper
        // when idle runs it.
        Thread caller = new Thread(() -> executor.executeOnMainThread(() -> ranOn.set(Thread.currentThread())));
        caller.start();
        caller.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper().getThread(), ranOn.get());

        List<String> ran = new ArrayList<>();
        TaskExecutor.getMainThreadExecutor().execute(() -> ran.add("main"));
        // Even when called on the main thread, this executor queues the work instead of running it
        // inline; the list stays empty until the looper idles.
        assertTrue(ran.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("main"), ran);
    }

    @Test
    public void delegateTakesOverUntilResetWithNull() {
        List<String> seen = new ArrayList<>();
        TaskExecutor executor = TaskExecutor.getInstance();
        // This delegate only records "io" and "post" and never runs the runnables. Its
        // isMainThread answers false.
        executor.setDelegate(new TaskRunner() {
            @Override
            public void postToMainThread(@NonNull Runnable runnable) {
                seen.add("post");
            }

            @Override
            public boolean isMainThread() {
                return false;
            }

            @Override
            public void executeOnDiskIO(@NonNull Runnable runnable) {
                seen.add("io");
            }
        });
        TaskExecutor.getDiskIOExecutor().execute(() -> { });
        TaskExecutor.getMainThreadExecutor().execute(() -> { });
        assertFalse(executor.isMainThread());
        // The entries follow the call order: disk IO first, then main thread.
        assertEquals(List.of("io", "post"), seen);

        executor.setDelegate(null);
        // With the delegate removed, the real check answers true again.
        assertTrue(executor.isMainThread());
    }
}
