package s8;

/**
 * Callback with one method, which receives error information as a string.
 */
@annotations.Keep2
public interface ErrorCallback {

    void onError(String errorInfo);
}
