/*
 * Wraps either a lambda or a Callable, chosen by constructor; execute runs whichever was given and
 * returns its result.
 */
package executors

import java.util.concurrent.Callable
import tasklog.Logger

class CallableJobTask<T> {
    private val job: Callable<T>?
    private val task: (() -> T)?

    internal constructor(job: () -> T) {
        task = job
        this.job = null
    }

    internal constructor(job: Callable<T>) {
        this.job = job
        task = null
    }

    @Throws(Exception::class)
    fun execute(): T? {
        if ((job == null) and (task != null)) {
            return task?.invoke()
        } else if ((job != null) and (task == null)) {
            return job?.call()
        } else {
            // Each constructor sets exactly one field, so this branch, which logs and returns
            // null, is not reached through them.
            Logger.shared.log("you must set job or task on Call.")
            return null
        }
    }

}
