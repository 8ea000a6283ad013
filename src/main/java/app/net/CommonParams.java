/*
 * Holds process-wide static state for building HTTP requests and routing responses. init stores
 * the context and signing settings, putExtraParam collects named values, and initBuilder adds
 * version, device and extra parameters to a request builder, encoding each through addParam.
 * resolveUrl checks and remaps URLs through an optional HostConfig, and dispatchResponse sends
 * each successful response, forwarded by the callback classes, to the registered listeners. init
 * should run before initBuilder, because the version and IMEI lookups read appContext.
 */
package app.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.didi.dr.util.ContextUtil;
import com.didi.dr.util.VersionUtil;
import com.didi.drivingrecorder.net.http.BaseResponse;
import com.didichuxing.foundation.net.rpc.http.HttpRequest;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import model.KeyValue;
import model.SimpleKeyValue;

import util.CollectionUtils;
import util.DeviceInfo;
import util.Logger2;
import util.StringCodec;

public class CommonParams {

	public static boolean debugMode = false;

	public final static String KEY_VERSION_CODE = "versionCode";
	public final static String KEY_VERSION_NAME = "versionName";
	public final static String KEY_IMEI = "imei";
	public static final String KEY_MANUFACTURER = "manufacturer";
	public final static String KEY_MODEL = "model";
    public final static String KEY_SYSTEM_VERSION = "systemVersion";
    public final static String KEY_DEVICE_ID = "deviceId";

	public static final String KEY_COOKIE = "Cookie";

	public final static String KEY_SRC = "src";
	public final static String KEY_SIGN_VERSION = "signVersion";

	public final static String PROTOCOL_101 = "101";
	public final static String PROTOCOL_107 = "107";

	public final static String SIGN_PARAM_PREFIX = "SignParam=";
	public final static String SIGN_VERSION_2 = "2.0";
	public final static String SIGN_VERSION_NUMBER = "2";

	public static Context appContext;
	public static boolean signEnabled;
	public static boolean logEnabled;
	public static String srcValue;

	/**
	 * Created on the first addListener call and null until then, so dispatchResponse does nothing
	 * before any listener is added.
	 */
	public static CopyOnWriteArrayList<ResponseListener> listeners;

	public static void setLogEnabled(boolean enabled) {
		logEnabled = enabled;
	}

    /**
     * Iterates a snapshot of the copy-on-write list, so a listener added during dispatch is first
     * called on the next response; null entries are skipped.
     */
    public static <T extends BaseResponse> void dispatchResponse(T result) {
        if (listeners != null) {
            for (ResponseListener listener : listeners) {
                if (listener != null) {
                    listener.onResponse(result);
                }
            }
        }
    }

    /**
     * Values stored here are already URL-encoded by putExtraParam, and addParam encodes them again
     * when they are copied into a request.
     */
    public static CopyOnWriteArrayList<KeyValue> extraParams;

    public static void addParam(HttpRequest.Builder builder, String name, String value) {
        // A parameter with a null or empty name is skipped, and nothing is added to the builder.
        if (TextUtils.isEmpty(name)) {
            StringBuilder sb = new StringBuilder();
            sb.append("name = ").append(name);
            return;
        }
        // The value is URL-encoded first and that result is Base64-encoded, so reading it back
        // means undoing Base64 first and then the URL encoding.
        builder.param(name, StringCodec.base64Encode(StringCodec.urlEncode(value)));
    }

    /** 设置一些公共参数
	 * @param signFlag 是否加密传输
	 * @param src 加密传输时设置src
	 */
	public static void init(Context app, boolean signFlag, boolean debug, String src) {
		appContext = ContextUtil.getAppContext(app);
		signEnabled = signFlag;
		debugMode = debug;
		srcValue = src;
		// src and signVersion are registered only when signing is on and src is non-empty;
		// putExtraParam replaces entries by name, so calling init again does not duplicate them.
		if (!TextUtils.isEmpty(src) && signFlag) {
			CommonParams.putExtraParam(KEY_SRC, src);
			CommonParams.putExtraParam(KEY_SIGN_VERSION, SIGN_VERSION_2);
		}
	}

    public static HostConfig hostConfig;

    public static void setHostConfig(HostConfig hostConfig) {
        CommonParams.hostConfig = hostConfig;
    }

    /**
     * There is no duplicate check, so a listener added twice receives each response twice.
     */
    public static void addListener(ResponseListener listener) {
        if (listeners == null) {
            listeners = new CopyOnWriteArrayList<ResponseListener>();
        }
        listeners.add(listener);
    }

    /**
     * 主机配置
     */
    public static interface HostConfig {
        boolean isHostAllowed(String url);

        String resolvePath(String path);

    }

    /**
     * Without a HostConfig the URL is returned unchanged. Otherwise a disallowed URL fails with
     * IOException, and an allowed one gets a new prefix P for its path: for path /a/b with query
     * q=1 the result is P + "/a/b?q=1". A null or empty prefix keeps the original URL.
     */
    public static String resolveUrl(String url) throws IOException {
        if(hostConfig != null) {
            if (!hostConfig.isHostAllowed(url)) {
                throw new IOException("Host config is not synced!");
            } else {
                try {
                    URL u = new URL(url);
                    String host = hostConfig.resolvePath(u.getPath());
                    if (TextUtils.isEmpty(host)) {
                        return url;
                    } else {
                        return host + u.getFile();
                    }
                } catch (Exception ex) {
                    throw new IOException(ex);
                }
            }
        }
        return url;
    }

    public static void initBuilder(HttpRequest.Builder builder) {

		// Each group of lookups below has its own try block, so a failure in one only logs, and
		// the remaining parameters are still added.
		if (builder == null) {
			return;
		}

		try {
			// Index 1 is sent as the version code and index 0 as the version name.
			final String[] result = VersionUtil.getVersionInfo(appContext);
			addParam(builder, KEY_VERSION_CODE, result[1]);
			addParam(builder, KEY_VERSION_NAME, result[0]);
		} catch (Exception e) {
			Logger2.error("initBuilder", Log.getStackTraceString(e));
		}

		try {
			addParam(builder, KEY_IMEI, DeviceInfo.getImei(appContext));
		} catch (Exception e) {
			Logger2.error("initBuilder", Log.getStackTraceString(e));
		}

		try {
			addParam(builder, KEY_MANUFACTURER, Build.MANUFACTURER);

			addParam(builder, KEY_SYSTEM_VERSION, DeviceInfo.getSystemVersion());

			addParam(builder, KEY_DEVICE_ID, DeviceInfo.getDeviceId());
		} catch (Exception e) {
			Logger2.error("initBuilder", Log.getStackTraceString(e));
		}

		// Extra parameters go last, in the order they were stored, after the fixed device
		// parameters.
		if(!CollectionUtils.isEmpty(extraParams)) {
		    addExtraParams(builder, extraParams);
		}

	}

    public static void addExtraParams(HttpRequest.Builder builder, List<KeyValue> extraParams) {
        if(!CollectionUtils.isEmpty(extraParams)) {
            for(KeyValue kv : extraParams) {
                CommonParams.addParam(builder, kv.getName(), kv.getValue());
            }
        }
    }

    /**
     * 添加请求参数
     */
    public static void putExtraParam(final @NonNull String name, final @NonNull String value) {
        // Double-checked lazy creation, so concurrent first calls share one list.
        if(extraParams == null) {
            synchronized (CommonParams.class) {
                if(extraParams == null) {
                    extraParams = new CopyOnWriteArrayList<KeyValue>();
                }
            }
        }

        KeyValue old = null;
        for(KeyValue kv : extraParams) {
            if(kv != null && name.equals(kv.getName())) {
                old = kv;
                break;
            }
        }

        // Any entry with the same name is removed before the new one is added, which keeps names
        // unique and moves a replaced entry to the end.
        if(old != null) {
            extraParams.remove(old);
        }

        extraParams.add(new SimpleKeyValue(name, StringCodec.urlEncode(value)));
    }
}
