package com.squareup.okhttp.internal.io;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * Stand-in for an upload stream type that app/net/UploadRequest imports from the old okhttp 2
 * package; no okhttp release (2.7.5, the last 2.x, included) holds it. A plain stream wrapper.
 */
public class OkInputStream extends FilterInputStream {

    public OkInputStream(InputStream in) {
        super(in);
    }
}
