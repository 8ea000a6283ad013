/*
 * Wraps the private map_DidiNaviPref SharedPreferences file as a lazily created singleton with
 * typed getters and setters. These cover navigation UI counters, live-view pickup strings and
 * photo URL sets, and the last navigation type. Setters lazily create one shared Editor, put their
 * value and call apply, which writes asynchronously. Getters read straight from prefs with
 * defaults of an empty string, zero, false or null. release applies pending edits and clears the
 * singleton, editor and prefs, so the next getInstance builds a new instance, and an old reference
 * must not be used after release.
 */
package l8;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

import util.CollectionUtils;

/**
 * 导航操作SharedPreferences封装类
 */

public class NaviPrefs {

    /**
     * SharedPreferences文件名
     */
    public static final String PREF_NAME = "map_DidiNaviPref";

    /**
     * 日志Tag
     */
    public static final String LOG_TAG = "DidiNaviPref";

    /**
     * 点击放大Toast提示的提示点击次数,键值Key
     */
    public static final String ZOOMALL_TIP_TIMES_KEY = "ORDER_WAIT_SHOW_ZOOMALL_TIP_TIMES";

    /**
     * 接驾实况视图提醒文案,键值Key
     */
    public static final String REMIND_MSG_KEY = "LIVE_VIEW_REMIND_MSG";

    /**
     * 接驾实况视图的白天车辆Icon,键值Key
     */
    public static final String DAY_MARKER_URL_KEY = "LIVE_VIEW_MARKER_DAY_URL";

    /**
     * 接驾实况视图的夜晚车辆Icon,键值Key
     */
    public static final String NIGHT_MARKER_URL_KEY = "LIVE_VIEW_MARKER_NIGHT_URL";

    /**
     * 接驾实况视图的白天图片,键值Key
     */
    public static final String DAY_PHOTOS_URL_KEY = "LIVE_VIEW_PHOTOS_URL_DAY";

    /**
     * 接驾实况视图的夜晚图片,键值Key
     */
    public static final String NIGHT_PHOTOS_URL_KEY = "LIVE_VIEW_PHOTOS_URL_NIGHT";

    /**
     * 接驾实况视图的POI ID,键值Key
     */
    public static final String PIC_POI_ID_KEY = "LIVE_VIEW_PIC_POI_ID";

    /**
     * 触摸关闭引导的次数,键值Key
     */
    public static final String TOUCH_CLOSE_GUIDE_TIMES_KEY = "NAV_TOUCH_TO_CLOSE_GUIDE_TIMES";

    /**
     * 上次导航是否快车
     */
    public static final String LAST_NAVI_IS_FAST_KEY = "LAST_NAVI_IS_FAST";


    /**
     * Double-checked locking; volatile makes the fully constructed instance visible to threads
     * that skip the synchronized block.
     */
    public static volatile NaviPrefs instance;
    public SharedPreferences prefs;
    /**
     * Created on the first write and reused by every setter afterwards, so all edits go through
     * this one Editor.
     */
    public SharedPreferences.Editor editor;

    public NaviPrefs(Context context) {
        // Uses the application context, so the singleton does not keep the caller's short-lived
        // context alive.
        prefs = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Only the first caller's context is used; contexts passed later are ignored until release
     * clears the instance.
     */
    public static NaviPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (NaviPrefs.class) {
                if (instance == null) {
                    instance = new NaviPrefs(context);
                }
            }
        }
        return instance;
    }

    /**
     * 设置点击放大Toast提示次数
     *
     * @param value 提示次数
     */
    public void setZoomallTipTimes(int value) {
        if (editor == null) {
            editor = prefs.edit();
        }
        editor.putInt(ZOOMALL_TIP_TIMES_KEY, value);
        apply();
    }

    /**
     * 获取点击放大Toast提示次数
     *
     * @return 提示次数
     */
    public int getZoomallTipTimes() {
        return prefs.getInt(ZOOMALL_TIP_TIMES_KEY, 0);
    }

    /**
     * 设置接驾实况视图提醒文案
     *
     * @param msg 提醒文案
     */
    public void setRemindMsg(String msg) {
        if (editor == null) {
            editor = prefs.edit();
        }
        editor.putString(REMIND_MSG_KEY, msg);
        apply();
    }

    /**
     * 设置接驾实况视图白天车辆Icon URL
     */
    public void setDayMarkerUrl(String url) {
        if (editor == null) {
            editor = prefs.edit();
        }
        editor.putString(DAY_MARKER_URL_KEY, url);
        apply();
    }

    /**
     * 设置接驾实况视图夜晚车辆Icon URL
     */
    public void setNightMarkerUrl(String url) {
        if (editor == null) {
            editor = prefs.edit();
        }
        editor.putString(NIGHT_MARKER_URL_KEY, url);
        apply();
    }

    /**
     * 获取接驾实况视图的提醒文案
     *
     * @return 提醒文案
     */
    public String getRemindMsg() {
        return prefs.getString(REMIND_MSG_KEY, "");
    }

    /**
     * 获取接驾实况视图的白天车辆Icon URL
     *
     * @return 车辆Icon URL
     */
    public String getDayMarkerUrl() {
        return prefs.getString(DAY_MARKER_URL_KEY, "");
    }

    /**
     * 获取接驾实况视图的夜晚车辆Icon URL
     *
     * @return 夜晚车辆Icon URL
     */
    public String getNightMarkerUrl() {
        return prefs.getString(NIGHT_MARKER_URL_KEY, "");
    }

    /**
     * 获取接驾实况视图的白天图片
     *
     * @return 图片集
     */
    public Set<String> getDayPhotosUrls() {
        // Returns null, not an empty set, when nothing is stored; per the Android contract, the
        // returned set must not be modified.
        return prefs.getStringSet(DAY_PHOTOS_URL_KEY, null);
    }

    /**
     * 获取接驾实况视图的夜晚图片
     *
     * @return 图片集
     */
    public Set<String> getNightPhotosUrls() {
        return prefs.getStringSet(NIGHT_PHOTOS_URL_KEY, null);
    }

    /**
     * 设置接驾实况视图的白天图片，集合为空时删除
     *
     * @param urls 图片集
     */
    public void setDayPhotosUrls(Set<String> urls) {
        if (editor == null) {
            editor = prefs.edit();
        }
        // Input that CollectionUtils.isEmpty reports empty removes the key, so getDayPhotosUrls
        // reads null afterwards instead of an empty set.
        if (CollectionUtils.isEmpty(urls)) {
            editor.remove(DAY_PHOTOS_URL_KEY);
        } else {
            editor.putStringSet(DAY_PHOTOS_URL_KEY, urls);
        }
        apply();
    }

    /**
     * 设置接驾实况视图的夜晚图片，集合为空时删除
     *
     * @param urls 图片集
     */
    public void setNightPhotosUrls(Set<String> urls) {
        if (editor == null) {
            editor = prefs.edit();
        }
        // Same removal rule as the day set, so getNightPhotosUrls returns null after empty input.
        if (CollectionUtils.isEmpty(urls)) {
            editor.remove(NIGHT_PHOTOS_URL_KEY);
        } else {
            editor.putStringSet(NIGHT_PHOTOS_URL_KEY, urls);
        }
        apply();
    }

    /**
     * 设置接驾实况视图的POI ID
     *
     * @param poiId POI ID
     */
    public void setPicPoiId(String poiId) {
        if (editor == null) {
            editor = prefs.edit();
        }
        editor.putString(PIC_POI_ID_KEY, poiId);
        apply();
    }

    /**
     * 获取接驾实况视图的POI ID
     *
     * @return POI ID
     */
    public String getPicPoiId() {
        return prefs.getString(PIC_POI_ID_KEY, "");
    }

    /**
     * 设置上次导航类型是否快车
     */
    public void setLastNaviIsFast(boolean isFast) {
        NaviLogger.logInfo(LOG_TAG, "setLastNaviIsFast:" + isFast);
        if (editor == null) {
            editor = prefs.edit();
        }
        editor.putBoolean(LAST_NAVI_IS_FAST_KEY, isFast);
        apply();
    }

    /**
     * 获取上次导航类型是否快车
     */
    public boolean getLastNaviIsFast() {
        return prefs.getBoolean(LAST_NAVI_IS_FAST_KEY, false);
    }

    /**
     * 释放
     */
    public void release() {
        // Flushes pending edits before the editor is dropped; clearing instance lets a later
        // getInstance create a fresh wrapper.
        apply();
        instance = null;
        editor = null;
        prefs = null;
    }

    /**
     * 设置触摸关闭引导的次数，负数按0保存
     *
     * @param times 次数
     */
    public void setTouchCloseGuideTimes(int times) {
        if (editor == null) {
            editor = prefs.edit();
        }
        // Negative counts are clamped, for example -3 is stored as 0.
        times = times >= 0 ? times : 0;
        editor.putInt(TOUCH_CLOSE_GUIDE_TIMES_KEY, times);
        apply();
    }

    public int getTouchCloseGuideTimes() {
        return prefs.getInt(TOUCH_CLOSE_GUIDE_TIMES_KEY, 0);
    }

    /**
     * Does nothing until some setter has created the editor.
     */
    public final void apply() {
        if (editor != null)
            editor.apply();
    }
}
