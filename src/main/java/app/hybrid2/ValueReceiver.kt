package app.hybrid2

/**
 * Receives values of type T and is also a ValueProvider.
 */
interface ValueReceiver<T>: ValueProvider {

    fun onReceiveValue(value: T)

}
