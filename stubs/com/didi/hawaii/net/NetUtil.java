// Stand-in for the map engine's HTTP helper: a plain GET over HttpURLConnection.
package com.didi.hawaii.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class NetUtil {
    private NetUtil() {
    }

    /** The answer's body, or null when the server answers other than 200. */
    public static NetResponse doGet(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                NetResponse response = new NetResponse();
                response.bytResponse = out.toByteArray();
                return response;
            }
        } finally {
            connection.disconnect();
        }
    }

    public static class NetResponse {
        public byte[] bytResponse;
    }
}
