/*
 * Reports numeric error codes, plain messages and custom typed events to one listener.
 */
package app.callback;

public interface CodeCallback {
    void onErrorCode(int code, String message);
    
    void onMessage(String message);
    
    void onCustom(int event, String type, String data);
}
