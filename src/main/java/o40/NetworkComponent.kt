/*
 * An interface whose only member is a nested, empty Callback type.
 */
package o40

/** A network part that a ComponentDispatcher runs, with the callback that hears its outcome. */
interface NetworkComponent {
    interface Callback
}
