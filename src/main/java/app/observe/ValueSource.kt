/*
 * Exposes a current value that may be null, and lets observers register and unregister.
 */
package app.observe

interface ValueSource<T> {
    /**
     * 获取值
     */
    fun getValue(): T?

    /**
     * 添加观察者
     */
    fun addObserver(observer: ValueObserver)

    /**
     * 移除观察者
     */
    fun removeObserver(observer: ValueObserver)
}
