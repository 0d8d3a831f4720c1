/*
 * Callable subtype that declares no members beyond call returning T.
 */
package executor

import java.util.concurrent.Callable

interface TypedCallable<T> : Callable<T>
