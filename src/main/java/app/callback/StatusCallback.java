/*
 * Receives a status map, tagged messages at several log-like levels, and typed events that carry a
 * name and a metadata string.
 */
package app.callback;

import java.util.Map;

public interface StatusCallback {
    void onStatus(Map<String, Object> status);
    
    void onInfo(String tag, String message);
    
    void onDebug(String tag, String message);
    
    void onNotice(String tag, String message);
    
    void onWarn(String tag, String message);
    
    void onEvent(String type, String name, String metadata);
    
    void onTrace(String tag, String label);
    
    void onVerbose(String tag, String value);
    
    void onFault(String tag, String error);
}
