/*
 * Keeps one replaceable HTTP interceptor in a shared instance; dispatch forwards a request and
 * callback to it, or returns null when none is set.
 */
package interceptor;

import didihttp.HttpResult;
import didihttp.HttpRequest;
import didihttp.HttpCallback;

// ---- 拦截器注册中心 ----
public class InterceptorRegistry {
    public interface Interceptor {
        HttpResult intercept(HttpRequest request, HttpCallback callback);
    }

    public static final InterceptorRegistry instance = new InterceptorRegistry();
    public Interceptor interceptor;

    public static InterceptorRegistry getInstance() { return instance; }

    public void setInterceptor(Interceptor interceptor) {
        this.interceptor = interceptor;
    }

    /** 未设置拦截器时返回 null */
    public HttpResult dispatch(HttpRequest request, HttpCallback callback) {
        // Reading the field once keeps the null check and the call on the same interceptor, even
        // if setInterceptor runs in between.
        Interceptor current = interceptor;
        if (current == null) return null;
        return current.intercept(request, callback);
    }
}
