// Stand-in for the map engine's unzip helper (java.util.zip).
package com.didi.hawaii.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class ZipUtil {
    private ZipUtil() {
    }

    /** Unpacks the zip into dir; false when it can't be read or an entry points outside dir. */
    public static boolean unzip(String zip, String dir) {
        File root = new File(dir);
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            String rootPath = root.getCanonicalPath() + File.separator;
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                File target = new File(root, entry.getName());
                if (!target.getCanonicalPath().startsWith(rootPath)) {
                    return false;
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    copy(in, out);
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }
}
