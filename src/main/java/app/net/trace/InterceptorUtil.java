/*
 * Pushes an interceptor onto a record's interceptor list on add and pops on remove, skipping null
 * records; remove ignores its interceptor argument, so adds and removes must nest.
 */
package app.net.trace;

import okhttp3.Interceptor;

public class InterceptorUtil {
    public static void addInterceptor(Interceptor interceptor, CallRecord record){
        if(record != null){
            record.interceptors.push(interceptor);
        }
    }

    public static void removeInterceptor(Interceptor interceptor, CallRecord record){
        if(record != null){
            record.interceptors.pop();
        }
    }
}
