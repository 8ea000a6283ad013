package com.didichuxing.foundation.rpc;

import android.content.Context;

import com.didi.sdk.business.api.ReqEnv;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetParam;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * Stand-in for the RPC library's service factory (com.didichuxing.foundation.rpc), which Maven
 * Central does not serve. A service is an interface of calls: each call is posted through the
 * app's request layer (NetRequestManager) to the service's path (the interface's @Path, then the
 * method's) on the app's main host; the base URL a service names is its maker's server, which
 * can't be had; a base URL on the app's own host (the pay host) is kept. A method without @Path
 * is posted to "/" + its name. @QueryParameter and @BodyParameter arguments, and plain map
 * arguments, become the request's parameters (an empty name spreads a map). The answer
 * {errno, errmsg, data} reaches the call's Callback: a result type that holds errno itself gets
 * the whole answer; any other gets its data read by Gson, or an IOException for an error answer
 * or a failure.
 */
public class RpcServiceFactory {

    private final Gson gson = new Gson();

    public RpcServiceFactory(Context context) {
    }

    public <T extends RpcService> T create(Class<T> service, String baseUrl) {
        return service.cast(Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    call(service, baseUrl, method, args == null ? new Object[0] : args);
                    return null;
                }));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void call(Class<?> service, String baseUrl, Method method, Object[] args) {
        Path methodPath = method.getAnnotation(Path.class);
        String path = path(service.getAnnotation(Path.class))
                + (methodPath == null ? "/" + method.getName() : methodPath.value());
        String host = ReqEnv.getInstance().getGlobalUrlConfig();
        NetParam.Builder param = new NetParam.Builder()
                .domain(baseUrl != null && host != null && baseUrl.startsWith(host) ? baseUrl : host).path(path);
        RpcService.Callback callback = null;
        Type resultType = Object.class;
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof RpcService.Callback) {
                callback = (RpcService.Callback) args[i];
                Type type = method.getGenericParameterTypes()[i];
                if (type instanceof ParameterizedType) {
                    resultType = ((ParameterizedType) type).getActualTypeArguments()[0];
                }
                continue;
            }
            if (annotations[i].length == 0 && args[i] instanceof Map) {
                param.params((Map<String, ?>) args[i]);
            }
            for (Annotation a : annotations[i]) {
                String name = a instanceof QueryParameter ? ((QueryParameter) a).value()
                        : a instanceof BodyParameter ? ((BodyParameter) a).value() : null;
                if (name == null) {
                    continue;
                }
                if (name.isEmpty() && args[i] instanceof Map) {
                    param.params((Map<String, ?>) args[i]);
                } else {
                    param.putParams(name, args[i]);
                }
            }
        }
        final RpcService.Callback target = callback;
        final Type type = resultType;
        final boolean whole = holdsErrno(type);
        NetRequestManager.getInstance().post(param.build(), new NetRequestCallback<String>() {
            @Override
            public void onReceiveResponse(String url, String response) {
                if (target == null) {
                    return;
                }
                Object result;
                try {
                    JsonObject answer = JsonParser.parseString(response).getAsJsonObject();
                    int errno = answer.has("errno") ? answer.get("errno").getAsInt() : 0;
                    if (errno != 0 && !whole) {
                        target.onFailure(new IOException(errno + " " + answer.get("errmsg").getAsString()));
                        return;
                    }
                    result = gson.fromJson(whole ? answer : answer.get("data"), type);
                } catch (RuntimeException e) {
                    target.onFailure(new IOException("unreadable answer of " + url, e));
                    return;
                }
                target.onSuccess(result);
            }

            @Override
            public void onReceiveError(String url, BaseNetResponse response) {
                if (target != null) {
                    target.onFailure(new IOException(response.errno + " " + response.errmsg));
                }
            }
        });
    }

    private static boolean holdsErrno(Type type) {
        for (Class<?> c = type instanceof Class ? (Class<?>) type : null; c != null; c = c.getSuperclass()) {
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                if (f.getName().equals("errno")) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String path(Path path) {
        return path == null ? "" : path.value();
    }
}
