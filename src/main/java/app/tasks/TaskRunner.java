/*
 * Defines the threading contract; executeOnMainThread runs a task inline when already on the main
 * thread and otherwise hands it to postToMainThread.
 */
package app.tasks;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public abstract class TaskRunner {
    public void executeOnMainThread(@NonNull Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            postToMainThread(runnable);
        }
    }

    public abstract void postToMainThread(@NonNull Runnable runnable);

    public abstract boolean isMainThread();

    public abstract void executeOnDiskIO(@NonNull Runnable runnable);
}
