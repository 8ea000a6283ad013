package app.tasks;

/**
 * 提供一个值的接口
 */
@annotations.InterfaceMarker
public interface Supplier<T> {
    /**
     * Return the value
     */
    T get();
}
