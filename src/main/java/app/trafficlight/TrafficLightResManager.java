/*
 * Fetches a zipped traffic-light resource bundle over HTTP, unpacks it under the app's files
 * directory, copies it into a resource directory and records success in SharedPreferences so later
 * requests skip the network. Two lazily created instances exist: getInstance uses the original
 * prefs file and directories, and getInstanceV2 swaps in the V2 names. init must run before any
 * download, since downloadRes returns false without a context and isDownloaded returns false
 * without prefs. downloadAsync runs the work on TaskExecutor, drops a request whose id is already
 * loading, and serializes downloads on the instance because they share the url field.
 */
package app.trafficlight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.net.NetUtil;
import com.didi.hawaii.utils.FileUtil;
import com.didi.hawaii.utils.IOUtil;
import com.didi.hawaii.utils.ZipUtil;

import app.tasks.TaskExecutor;

import java.io.File;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class TrafficLightResManager {
    public static final String TAG = "TrafficLightResManager";
    public static final String PREFS_NAME_V2 = "didi-map-trafficlightV2";
    /**
     * The directory constants are fragments appended to getFilesDir(), so each begins and ends
     * with a slash; ZIP_DIR is used by both variants.
     */
    public static final String UNZIP_DIR_V2 = "/hwcf/trafficlight_unzip2/";
    public static final String NEW_RES_DIR = "/hwcf/trafficlight_new_res/";
    public static final String ZIP_DIR = "/hwcf/trafficlight_zip/";

    /**
     * This is a single prefs entry rather than one per id, so each successful download overwrites
     * the path recorded by the one before.
     */
    public static final String RES_PATH_KEY = "res_path";

    @SuppressLint("StaticFieldLeak")
    public static TrafficLightResManager instance;
    @SuppressLint("StaticFieldLeak")
    private static TrafficLightResManager instanceV2;
    public String prefsName = "didi-map-trafficlight";
    public TrafficLightResValue resValue;
    public Context context;
    public SharedPreferences prefs;
    public final String resSuffix = "res";
    public String unzipDir = "/hwcf/trafficlight_unzip/";
    public String resDir = "/hwcf/trafficlight_res/";
    /**
     * Every download on this instance shares this field. downloadRes reads it instead of taking a
     * parameter, so it must be set before that call.
     */
    public String url;
    public String zipDir = ZIP_DIR;
    public final static String ZIP_SUFFIX = ".zip";
    public boolean useV2 = false;

    /**
     * Holds the ids whose background download is in progress; add succeeds only for an id not
     * already present.
     */
    public final ConcurrentHashSet<Long> loadingIds = new ConcurrentHashSet<>();

    public static TrafficLightResManager getInstance() {
        if (instance == null) {
            instance = new TrafficLightResManager(false);
        }
        return instance;
    }

    public static TrafficLightResManager getInstanceV2() {
        if (instanceV2 == null) {
            instanceV2 = new TrafficLightResManager(true);
        }
        return instanceV2;
    }

    public TrafficLightResManager(boolean v2) {
        this.useV2 = v2;
        if (useV2) {
            prefsName = PREFS_NAME_V2;
            unzipDir = UNZIP_DIR_V2;
            resDir = NEW_RES_DIR;
            zipDir = ZIP_DIR;
        }
    }

    public void downloadAsync(final long id, final String url) {
        this.url = url;
        TaskExecutor.execute(new Runnable() {
            @Override public void run() {
                if (!loadingIds.add(id)) {
                    HWLog.log(TAG, "id=" + id + " is downloading");
                    return;
                }
                boolean ret;
                synchronized (TrafficLightResManager.this) {
                    // The url is set again inside the lock because another downloadAsync may have
                    // overwritten the field while this task waited. This makes sure download sees
                    // this task's url.
                    TrafficLightResManager.this.url = url;
                    ret = download(id);
                }
                // The id is removed after the attempt whatever its result, so a failed id can be
                // requested again.
                loadingIds.remove(id);
                HWLog
                .log(TAG, "id=" + id + "_" + resSuffix + " has downloaded in TrafficLightManager:" + ret);
            }
        });
    }

    /**
     * For example, id 42 gives the key "42_res", which names both the prefs flag and the zip file.
     */
    public final boolean download(long id) {
        return downloadRes(makeKey(id, resSuffix));
    }

    public void init(Context context, TrafficLightResValue resValue) {
        this.context = context;
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        this.resValue = resValue;
    }

    public final boolean downloadRes(String key) {
        if (context == null) {
            HWLog.log(TAG, "traffic res context empty");
            return false;
        }
        if (isDownloaded(key)) {
            HWLog.log(TAG, key + " has cached return");
            return true;
        }
        String httpUrl = url;
        // Example with files dir /data/f and key 42_res in the original variant: the zip goes to
        // /data/f/hwcf/trafficlight_zip/42_res.zip, is unpacked into
        // /data/f/hwcf/trafficlight_unzip/42_res/, and is then copied into
        // /data/f/hwcf/trafficlight_res/.
        String dir = context.getFilesDir().getAbsolutePath() + zipDir;
        String unzippingDir = getUnzipPath(key);
        File resDir = new File(dir);
        try {
            NetUtil.NetResponse res = NetUtil.doGet(httpUrl);
            if (res == null) {
                return false;
            }
            byte[] mapData = res.bytResponse;
            if (mapData == null) {
                return false;
            }
            // Clears the whole zip directory and any leftover unpack directory for this key before
            // writing, so nothing from an earlier attempt mixes into this one.
            FileUtil.deleteFile(resDir);
            FileUtil.deleteFile(new File(unzippingDir));
            if (!resDir.exists()) {
                //如果文件夹创建失败
                if (!resDir.mkdirs()) {
                    return false;
                }
            }
            String fileName = dir + key + ZIP_SUFFIX;
            File file = new File(dir);
            if (!file.exists()) {
                if (!file.mkdir()) {
                    return false;
                }
            }
            // Only a nonzero result from the write goes on to unzip; a result of 0 falls through
            // to the final return false.
            int result = IOUtil.writeBytes(mapData, fileName, false);
            HWLog.log(TAG, "download "+fileName+", length=" + result);
            if (result != 0) {
                boolean success = ZipUtil.unzip(fileName, unzippingDir);
                if (success) {
                    // The resource directory is the same for every id and is emptied before the
                    // copy. It therefore holds only the latest bundle, even though earlier ids
                    // keep their downloaded flags.
                    String realResDir = getResPath();
                    File realResPathDir = new File(realResDir);
                    // 清理资源目录
                    FileUtil.deleteFile(realResPathDir);
                    if (!realResPathDir.exists()) {
                        if (!realResPathDir.mkdirs()) {
                            return false;
                        }
                    }
                    File unzipDir = new File(unzippingDir);
                    HWLog.log(TAG, "copy file to res native path:" + realResDir);
                    FileUtil.copyDir(unzippingDir, realResDir, realResDir);
                    FileUtil.deleteFile(unzipDir);
                    // file points at the zip directory, so this removes the downloaded zip
                    // together with its directory.
                    FileUtil.deleteFile(file);
                    // The flag is written only after the copy. A failed unzip returns false with
                    // no flag, so the next call downloads again.
                    markDownloaded(key, realResDir);
                    HWLog.log(TAG, "unzip res suc");
                }
                return success;
            }
        } catch (Exception e) {
            HWLog.log(TAG, "download error = " + e);
        }
        return false;
    }

    public final String getUnzipPath(String zipName) {
        if (context == null) {
            return "";
        }
        return context.getFilesDir().getAbsolutePath() + unzipDir + zipName + File.separator;
    }

    public final String getResPath() {
        if (context == null) {
            return "";
        }
        return context.getFilesDir().getAbsolutePath() + resDir;
    }

    public final String makeKey(long id, String suffix) {
        return id + "_" + suffix;
    }

    public final boolean isDownloaded(String key) {
        if (prefs == null) return false;
        return prefs.getBoolean(key, false);
    }

    public boolean isCached(long id) {
        return isDownloaded(makeKey(id, resSuffix));
    }

    public final void markDownloaded(String key, String realResDir) {
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, true);
        editor.putString(RES_PATH_KEY, realResDir);
        // apply updates the in-memory prefs at once and writes to disk asynchronously, so
        // isDownloaded sees the flag immediately.
        editor.apply();
    }

    /**
     * Returns the current resource directory when resValue's version is marked downloaded; for
     * example, resVersion 7 checks the key "7_res". Otherwise it falls back to the last recorded
     * RES_PATH_KEY, or "" when there are no prefs.
     */
    public String getCachedResPath() {
        if (resValue == null) {
            return prefs != null ? prefs.getString(RES_PATH_KEY, "") : "";
        }
        String key = makeKey(resValue.resVersion, resSuffix);
        return isDownloaded(key) ? getResPath() : (prefs != null ? prefs.getString(RES_PATH_KEY, "") : "");
    }

    /**
     * A set view over ConcurrentHashMap keys. add is an atomic put that returns true only on first
     * insertion, which lets downloadAsync reject a duplicate id without locking.
     */
    public static class ConcurrentHashSet<T> extends AbstractSet<T> {
        public final ConcurrentMap<T, Boolean> map = new ConcurrentHashMap<>();
        @Override
        public boolean add(T e) {
            return map.put(e, Boolean.TRUE) == null;
        }

        public Iterator<T> iterator() {
            return map.keySet().iterator();
        }

        public boolean remove(Object o) {
            return map.remove(o) != null;
        }

        @Override
        public int size() {
            return map.size();
        }
    }
}
