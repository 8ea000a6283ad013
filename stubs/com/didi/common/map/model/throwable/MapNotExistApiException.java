// Stand-in for the common map SDK's error when the map behind an overlay is gone.
package com.didi.common.map.model.throwable;

public class MapNotExistApiException extends Exception {
    public MapNotExistApiException(String message) {
        super(message);
    }
}
