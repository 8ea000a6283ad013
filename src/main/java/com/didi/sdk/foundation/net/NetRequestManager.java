/*
 * A process-wide singleton holding one OkHttpClient, Gson and a GET or POST handler. post picks
 * the handler by call type and gives it a ResponseReader bound to the URL, thread type and
 * callback. From then on, the outcome flows back through ResponseReader. It is either an okhttp
 * failure, an HTTP error status, an unreadable body or a decoded answer. Error paths converge on
 * deliverError, and every delivery goes through runOn, which posts to the main looper for MAIN and
 * runs inline otherwise. The response type is found by reflection on the callback's class, and the
 * NetInitCallBack from init is only stored and handed out.
 */
package com.didi.sdk.foundation.net;

import android.os.Handler;
import android.os.Looper;

import com.didi.sdk.foundation.net.core.GetRequestHandler;
import com.didi.sdk.foundation.net.core.NetNewRequestHandler;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didi.sdk.foundation.net.core.PostNewFileRequestHandler;
import com.didi.sdk.foundation.net.core.SimpleGetRequestHandler;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The request layer: sends a NetParam over okhttp (GET or POST as its call type says), reads the
 * answer as JSON into the callback's response type, and delivers it on the thread that the
 * param's ThreadType names. The app hands in its NetInitCallBack (hosts, context, ...) at start.
 */
public class NetRequestManager {

    /**
     * Eagerly created, so getInstance never returns null and every caller shares the client below.
     */
    private static final NetRequestManager INSTANCE = new NetRequestManager();

    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();
    private final NetNewRequestHandler getHandler = new SimpleGetRequestHandler();
    private final NetNewRequestHandler postHandler = new PostNewFileRequestHandler();
    /**
     * Written once by init and read from any thread; volatile makes the written callback visible
     * to readers on other threads.
     */
    private volatile NetInitCallBack netInitCallBack;
    /**
     * Created on first MAIN delivery, under the lock in runOn.
     */
    private Handler mainHandler;

    public static NetRequestManager getInstance() {
        return INSTANCE;
    }

    public void init(NetInitCallBack callBack) {
        this.netInitCallBack = callBack;
    }

    public NetInitCallBack getNetInitCallBack() {
        return netInitCallBack;
    }

    /** The app's one HTTP client; other parts that fetch over HTTP share its pool and dispatcher. */
    public OkHttpClient getClient() {
        return client;
    }

    /**
     * Sends the request; returns the okhttp Request that went out, or null when none could be
     * built (the callback then gets onReceiveError).
     */
    public <T> Object post(NetParam param, NetRequestCallback<T> callback) {
        final String url = param.getFullUrl();
        // Any call type other than GET, including null, goes to the POST handler.
        NetNewRequestHandler handler = param.callType == NetRequestType.GET ? getHandler : postHandler;
        // A malformed address fails here rather than in okhttp's callback, since okhttp's URL
        // parsing throws IllegalArgumentException. The error then reaches the callback on its
        // thread like any other failure.
        try {
            return handler.buildRequest(client, url, null, param.params,
                    new ResponseReader<>(url, param.threadType, callback));
        } catch (IllegalArgumentException e) {
            NetSpiDepsApi.logError("request not sent: " + url, e);
            deliverError(url, param.threadType, callback, -1, e.getMessage());
            return null;
        }
    }

    private <T> void deliverError(final String url, ThreadType threadType,
                                  final NetRequestCallback<T> callback, int errno, String errmsg) {
        // Without a callback, errors are only logged by the callers.
        if (callback == null) {
            return;
        }
        final BaseNetResponse error = new BaseNetResponse(errno, errmsg);
        runOn(threadType, () -> callback.onReceiveError(url, error));
    }

    private void runOn(ThreadType threadType, Runnable runnable) {
        if (threadType == ThreadType.MAIN) {
            synchronized (this) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
            mainHandler.post(runnable);
        } else {
            // Any other thread type runs the callback on the current thread, which for answers is
            // okhttp's worker thread.
            runnable.run();
        }
    }

    /**
     * The response type T that a callback's class declares for NetRequestCallback, also through
     * generic base classes; BaseNetResponse when none can be found.
     */
    static Type responseType(Object callback) {
        // A lambda or raw callback declares no type argument and falls back to BaseNetResponse.
        Type found = declaredType(callback.getClass(), new HashMap<>());
        return found != null ? found : BaseNetResponse.class;
    }

    /**
     * Climbs the class chain, carrying in bound what each type variable of c was given by its
     * subclass. For B extends A<Foo> with A<X> implementing NetRequestCallback<X>, B has no match,
     * so X maps to Foo. A's interface then yields X, which resolves to Foo.
     */
    private static Type declaredType(Class<?> c, Map<TypeVariable<?>, Type> bound) {
        if (c == null || c == Object.class) {
            return null;
        }
        for (Type t : c.getGenericInterfaces()) {
            if (t instanceof ParameterizedType
                    && ((ParameterizedType) t).getRawType() == NetRequestCallback.class) {
                Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                if (arg instanceof TypeVariable) {
                    // A variable that no subclass fixed resolves to null and is skipped.
                    arg = bound.get(arg);
                }
                // Wildcards, unresolved variables and generic arrays don't match, so the search
                // goes on to the superclass.
                if (arg instanceof Class || arg instanceof ParameterizedType) {
                    return arg;
                }
            }
        }
        Map<TypeVariable<?>, Type> next = new HashMap<>();
        Type superType = c.getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            // Type parameters and actual arguments line up by position, so vars[i] is given
            // args[i].
            TypeVariable<?>[] vars = c.getSuperclass().getTypeParameters();
            Type[] args = ((ParameterizedType) superType).getActualTypeArguments();
            for (int i = 0; i < vars.length; i++) {
                next.put(vars[i], args[i] instanceof TypeVariable ? bound.get(args[i]) : args[i]);
            }
        }
        // Ends with null at Object or the top of the chain.
        return declaredType(c.getSuperclass(), next);
    }

    private class ResponseReader<T> implements Callback {
        private final String url;
        private final ThreadType threadType;
        private final NetRequestCallback<T> callback;

        ResponseReader(String url, ThreadType threadType, NetRequestCallback<T> callback) {
            this.url = url;
            this.threadType = threadType;
            this.callback = callback;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            NetSpiDepsApi.logWarn("request failed: " + url, e);
            deliverError(url, threadType, callback, -1, e.getMessage());
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onResponse(Call call, Response response) {
            final T result;
            // try-with-resources closes the body on every path, including the early returns.
            try (ResponseBody body = response.body()) {
                // An HTTP error status or a missing body reports the status code and message as
                // errno and errmsg.
                if (!response.isSuccessful() || body == null) {
                    deliverError(url, threadType, callback, response.code(), response.message());
                    return;
                }
                // Success without a callback is checked only after the status, so the body is
                // still closed.
                if (callback == null) {
                    return;
                }
                Type type = responseType(callback);
                // byte[] and String callbacks get the raw body; any other type is parsed from JSON
                // by Gson.
                if (type == byte[].class) {
                    result = (T) body.bytes();
                } else if (type == String.class) {
                    result = (T) body.string();
                } else {
                    result = gson.fromJson(body.string(), type);
                }
            } catch (IOException | RuntimeException e) {
                NetSpiDepsApi.logError("unreadable answer: " + url, e);
                deliverError(url, threadType, callback, -1, e.getMessage());
                return;
            }
            // Reached only after a successful parse, so result is always assigned here.
            runOn(threadType, () -> callback.onReceiveResponse(url, result));
        }
    }
}
