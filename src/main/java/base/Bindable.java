/*
 * One-method contract through which a view is handed the model object it displays.
 */
package base;

/** A view that shows one model object. */
public interface Bindable<T> {
    void bind(T data);
}
