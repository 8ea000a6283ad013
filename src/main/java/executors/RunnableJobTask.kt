/*
 * Like the callable wrapper, but for work with no result: execute runs the lambda or Runnable
 * given at construction.
 */
package executors

import tasklog.Logger

class RunnableJobTask {
    private val job: Runnable?
    private val task: (() -> Unit)?

    internal constructor(job: () -> Unit) {
        task = job
        this.job = null
    }

    internal constructor(job: Runnable) {
        this.job = job
        task = null
    }

    fun execute() {
        if ((job == null) and (task != null)) {
            task?.invoke()
        } else if ((job != null) and (task == null)) {
            job?.run()
        } else {
            // Unreachable through the constructors, since each sets exactly one field.
            Logger.shared.log("you must set job or task.")
        }
    }
}
