package app.hybrid2

/**
 * Receives values of type T and is also a ValueSource.
 */
interface ValueReceiver<T>: ValueSource {

    fun onReceiveValue(value: T)

}
