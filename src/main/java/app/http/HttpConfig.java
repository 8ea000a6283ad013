/*
 * Holds network settings: three timeouts, an optional hostname verifier and default headers.
 * Values are set on the nested builder, and build() copies them into a new HttpConfig through the
 * private getters; the config's public fields stay writable afterwards.
 */
package app.http;

import java.util.Map;

import javax.net.ssl.HostnameVerifier;

public class HttpConfig {
    //超时时间，默认10s
    public long connectTimeout;
    public long readTimeout;
    public long writeTimeout;
    public HostnameVerifier hostnameVerifier;
    public Map<String,String> headers;

    /**
     * Each builder field is read once, so later builder changes leave these timeouts alone, but
     * headers shares the builder's map, so edits to that map show in both.
     */
    public HttpConfig(HttpConfigBuilder httpConfigBuilder){
        this.connectTimeout = getConnectTimeout(httpConfigBuilder);
        this.readTimeout = getReadTimeout(httpConfigBuilder);
        this.writeTimeout = getWriteTimeout(httpConfigBuilder);
        this.hostnameVerifier = getHostnameVerifier(httpConfigBuilder);
        this.headers = getHeaders(httpConfigBuilder);
    }

    private long getWriteTimeout(HttpConfigBuilder httpConfigBuilder) {
        return httpConfigBuilder.writeTimeout;
    }

    private long getReadTimeout(HttpConfigBuilder httpConfigBuilder) {
        return httpConfigBuilder.readTimeout;
    }

    private long getConnectTimeout(HttpConfigBuilder httpConfigBuilder) {
        return httpConfigBuilder.connectTimeout;
    }


    private HostnameVerifier getHostnameVerifier(HttpConfigBuilder httpConfigBuilder) {
        return httpConfigBuilder.hostnameVerifier;
    }

    /**
     * Returns the builder's own map reference, or null when setHeaders was never called.
     */
    private Map getHeaders(HttpConfigBuilder httpConfigBuilder) {
        return httpConfigBuilder.headers;
    }

    public static class HttpConfigBuilder{
        //超时时间，默认10s
        public long connectTimeout = 10*1000;
        public long readTimeout = 10*1000;
        public long writeTimeout = 10*1000;
        public HostnameVerifier hostnameVerifier;
        public Map<String,String> headers;

        public HttpConfigBuilder(){
        }

        /**
         * Setters return this so calls chain, e.g. new
         * HttpConfigBuilder().setReadTimeout(5000).build(); values are stored unchecked.
         */
        public HttpConfigBuilder setConnectTimeout(long connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public HttpConfigBuilder setReadTimeout(long readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public HttpConfigBuilder setWriteTimeout(long writeTimeout) {
            this.writeTimeout = writeTimeout;
            return this;
        }

        public HttpConfigBuilder setHostnameVerifier(HostnameVerifier hostnameVerifier){
            this.hostnameVerifier = hostnameVerifier;
            return this;
        }

        public HttpConfigBuilder setHeaders(Map<String,String> headers){
            this.headers = headers;
            return this;
        }

        /**
         * Each call returns a new HttpConfig from the builder's current values.
         */
        public HttpConfig build(){
            return new HttpConfig(this);
        }
    }


}
