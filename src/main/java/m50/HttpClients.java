package m50;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The HTTP DNS module's own client: its queries must not resolve through HTTP DNS itself.
 */
public final class HttpClients {

    public static final HttpClients client = new HttpClients();

    private final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    private HttpClients() {
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
