/*
 * Wraps one job, a lambda or a Runnable, and execute runs whichever the constructor set; nothing
 * is returned.
 */
package executor

import logging.Logger

class RunTask {
    val runnable: Runnable?
    val task: (() -> Unit)?

    constructor(job: () -> Unit) {
        this.task = job
        this.runnable = null
    }

    constructor(job: Runnable) {
        this.runnable = job
        this.task = null
    }

    fun execute() {
        if (runnable != null && task == null) {
            runnable.run()
        } else if (runnable == null && task != null) {
            task.invoke()
        } else {
            // When both or neither field is set, this only logs and throws nothing.
            Logger.error("you must set job or task.")
        }
    }
}
