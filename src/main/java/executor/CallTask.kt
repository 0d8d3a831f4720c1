/*
 * Wraps one job, a lambda or a Callable, and execute runs whichever the constructor set, returning
 * its result.
 */
package executor

import java.util.concurrent.Callable
import logging.Logger

class CallTask<T> {
    val callable: Callable<T>?
    val task: (() -> T)?

    constructor(job: () -> T) {
        this.task = job
        this.callable = null
    }

    constructor(job: Callable<T>) {
        this.callable = job
        this.task = null
    }

    fun execute(): T? {
        return if (callable != null && this.task == null) {
            callable.call()
        } else if (callable == null && this.task != null) {
            task.invoke()
        } else {
            // When both or neither field is set, this logs an error and returns null.
            Logger.error("you must set job or task on Call.")
            return null
        }
    }
}
