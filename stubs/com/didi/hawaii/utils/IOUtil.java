// Stand-in for the map engine's IO helper: write bytes to a file.
package com.didi.hawaii.utils;

import java.io.FileOutputStream;
import java.io.IOException;

public final class IOUtil {
    private IOUtil() {
    }

    /** The number of bytes written, 0 when the file can't be written. */
    public static int writeBytes(byte[] data, String path, boolean append) {
        try (FileOutputStream out = new FileOutputStream(path, append)) {
            out.write(data);
            return data.length;
        } catch (IOException e) {
            return 0;
        }
    }
}
