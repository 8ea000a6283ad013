/*
 * Routes tasks to the main thread or a disk IO thread through a replaceable TaskRunner delegate,
 * held by one lazily created shared instance. The two static Executor fields look up that instance
 * on every call, so swapping the delegate with setDelegate also changes where they send work.
 */
package app.tasks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.concurrent.Executor;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class TaskExecutor extends TaskRunner {
    /**
     * Volatile so that the check outside the lock in getInstance sees a fully built object.
     */
    public static volatile TaskExecutor instance;

    @NonNull
    public static final Executor diskIOExecutor =
            new Executor() {
                @Override
                public void execute(Runnable runnable) {
                    getInstance().executeOnDiskIO(runnable);
                }
            };

    @NonNull
    public static final Executor mainThreadExecutor =
            new Executor() {
                @Override
                public void execute(Runnable runnable) {
                    getInstance().postToMainThread(runnable);
                }
            };

    @NonNull
    public TaskRunner defaultDelegate;
    @NonNull
    public TaskRunner delegate;

    public TaskExecutor() {
        // Both fields start on the same runner, so setDelegate(null) can restore it later.
        delegate = defaultDelegate = new DefaultTaskRunner();
    }

    @NonNull
    public static TaskExecutor getInstance() {
        // This fast path skips the lock once the instance exists.
        if (instance != null) {
            return instance;
        }
        synchronized (TaskExecutor.class) {
            if (instance == null) {
                instance = new TaskExecutor();
            }
        }
        return instance;
    }

    @NonNull
    public static Executor getMainThreadExecutor() {
        return mainThreadExecutor;
    }

    @NonNull
    public static Executor getDiskIOExecutor() {
        return diskIOExecutor;
    }

    /**
     * 设置执行任务的 TaskRunner
     * <p>
     * 如果不为 null 的话，设置成传入的
     */
    public void setDelegate(@Nullable TaskRunner taskRunner) {
        // 如果传入的 TaskRunner 为 null 的话，就是用默认的 defaultDelegate
        delegate = taskRunner == null ? defaultDelegate : taskRunner;
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        // Each override forwards to whatever delegate is current at call time.
        delegate.postToMainThread(runnable);
    }

    @Override
    public boolean isMainThread() {
        return delegate.isMainThread();
    }

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        delegate.executeOnDiskIO(runnable);
    }

    /** Runs the task off the main thread, on the disk IO executor. */
    public static void execute(Runnable runnable) {
        // Same as diskIOExecutor.execute, without needing an Executor reference.
        getInstance().executeOnDiskIO(runnable);
    }
}
