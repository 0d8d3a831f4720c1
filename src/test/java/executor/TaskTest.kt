/*
 * Checks that CallTask returns its job's value and RunTask runs its job once, each built both from
 * a Kotlin lambda and from an explicit Callable or Runnable.
 */
package executor

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.Callable

/** The executors' job wrappers run what they were given. */
class TaskTest {
    @Test
    fun tasksRunTheirJob() {
        assertEquals(5, CallTask { 5 }.execute())
        assertEquals(6, CallTask(Callable { 6 }).execute())
        var runs = 0
        RunTask(Runnable { runs++ }).execute()
        RunTask { runs++ }.execute()
        assertEquals(2, runs)
    }
}
