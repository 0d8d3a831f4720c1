/*
 * Zero-argument function type that produces a value of type R when invoked.
 */
package li0

interface ResultProvider<R> : Function<R> {
    operator fun invoke(): R
}
