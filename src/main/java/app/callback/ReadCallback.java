/*
 * Returns read outcomes and hands back requests; a new Result's status starts at -2 until set.
 */
package app.callback;

import request.ReadRequest;

public interface ReadCallback {
    void onResult(Result result);

    void onRequest(ReadRequest request);

    class Result {
        public int status = -2;
        public String message;
        public byte[] bytes;
    }
}
