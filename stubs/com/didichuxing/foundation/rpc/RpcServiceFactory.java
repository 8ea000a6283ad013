package com.didichuxing.foundation.rpc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for the RPC library's service factory (not on Maven Central). A service is an
 * interface of methods (Map params, Callback&lt;T&gt; callback): each call is a multipart form
 * POST of the params to baseUrl + "/" + the method's name, whose JSON answer is read as T and handed to the
 * callback on the main thread (an I/O failure or an HTTP error to onFailure).
 */
public class RpcServiceFactory {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public RpcServiceFactory(Context context) {
    }

    @SuppressWarnings("unchecked")
    public <T extends RpcService> T sixtynineqtufunzzl(Class<T> serviceApi, String baseUrl) {
        return (T) Proxy.newProxyInstance(serviceApi.getClassLoader(), new Class<?>[]{serviceApi},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    call(baseUrl, method, args == null ? new Object[0] : args);
                    return null;
                });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void call(String baseUrl, Method method, Object[] args) {
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RpcService.Callback callback = null;
        Type resultType = Object.class;
        Type[] types = method.getGenericParameterTypes();
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) args[i]).entrySet()) {
                    if (e.getKey() != null && e.getValue() != null) {
                        form.addFormDataPart(e.getKey().toString(), e.getValue().toString());
                    }
                }
            } else if (args[i] instanceof RpcService.Callback) {
                callback = (RpcService.Callback) args[i];
                if (types[i] instanceof ParameterizedType) {
                    resultType = ((ParameterizedType) types[i]).getActualTypeArguments()[0];
                }
            }
        }
        final RpcService.Callback target = callback;
        final Type type = resultType;
        Request request = new Request.Builder().url(baseUrl + "/" + method.getName()).post(form.build()).build();
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (target != null) {
                    mainHandler.post(() -> target.onFailure(e));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    Object result = GSON.fromJson(body.string(), type);
                    if (target != null) {
                        mainHandler.post(() -> target.onSuccess(result));
                    }
                } catch (IOException | RuntimeException e) {
                    IOException failure = e instanceof IOException ? (IOException) e : new IOException(e);
                    if (target != null) {
                        mainHandler.post(() -> target.onFailure(failure));
                    }
                }
            }
        });
    }
}
