/*
 * Adjusts the Android status bar: color, transparency, drawing content behind it, and icon style.
 * Icon style always passes through applyWindowDarkMode, which picks a path by the ROM type from
 * RomHelper: MIUI gets a vendor extra flag plus the standard light-status-bar flag, Flyme gets a
 * vendor LayoutParams field, other ROMs only the standard flag. Vendor hooks and system properties
 * are reached by reflection, and failures are printed and reported as false or a default. The ROM
 * type and the status bar height are each cached in static fields after the first lookup.
 */
package com.didi.sdk.tools.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@SuppressWarnings("unused")
public final class StatusBarUtil {


    /**
     * Zero means not yet read; a device reporting no height keeps it zero, so the lookup repeats.
     */
    public static int cachedStatusBarHeight;


    /**
     * Calls the window's setExtraFlags(value, mask) with MIUI's EXTRA_FLAG_STATUS_BAR_DARK_MODE as
     * mask, so true sets that bit and false clears it; returns false when the class, field or
     * method is absent.
     */
    public static boolean setMiuiDarkStatusBar(Window window, boolean dark) {
        boolean result = false;
        try {
            Class<?> windowParamsClz = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = windowParamsClz.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            final int constant = field.getInt(null);
            Class clazz = window.getClass();
            @SuppressWarnings("unchecked")
            Method method = clazz.getMethod("setExtraFlags", int.class, int.class);
            method.invoke(window, dark ? constant : 0, constant);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Sets or clears the MEIZU_FLAG_DARK_STATUS_BAR_ICON bit in the private meizuFlags field, then
     * writes the params back with setAttributes so the window applies them.
     */
    public static boolean setFlymeDarkStatusBar(Window window, boolean dark) {
        boolean result = false;
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (dark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            window.setAttributes(lp);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    public static void setDarkStatusBar(Activity activity) {
        setStatusBarDarkMode(activity, true);
    }

    /**
     * Requires the view to already carry LayoutParams; the height is written into that object in
     * place.
     */
    public static void setStatusBarPlaceholder(View placeholder) {
        int statusBarHeight = getStatusBarHeight(placeholder.getContext().getApplicationContext());
        ViewGroup.LayoutParams layoutParams = placeholder.getLayoutParams();
        layoutParams.height = statusBarHeight;
        placeholder.setVisibility(View.VISIBLE);
    }
    

    /**
     * Clearing FLAG_TRANSLUCENT_STATUS and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets
     * setStatusBarColor take effect.
     */
    public static void setWindowStatusBarColor(Window window, int colorResId, boolean lightStatusBar) {
        if (window == null) return;
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(colorResId);

        applyWindowDarkMode(window, lightStatusBar);
    }


    /**
     * darkMode false makes the standard and MIUI paths set SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.
     */
    public static void setLightStatusBar(Activity softActivity) {
        setTransparentStatusBar(softActivity, false);
    }


    /**
     * Looks up the framework dimen status_bar_height by name; getIdentifier returns 0 when it is
     * absent, giving height 0.
     */
    public static int getStatusBarHeight(Context context) {
        if (cachedStatusBarHeight > 0) return cachedStatusBarHeight;
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId);
        }
        cachedStatusBarHeight = statusBarHeight;
        return cachedStatusBarHeight;
    }

    /**
     * Also makes the bar transparent and lays content out behind it, not only the icon mode.
     */
    public static void setStatusBarDarkMode(Activity activity, boolean darkMode) {
        setTransparentStatusBar(activity, darkMode);
    }


    /**
     * Both branches add LAYOUT_FULLSCREEN; dark true clears SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, false
     * sets it, and that flag makes the system draw dark icons; other bits are kept.
     */
    public static void setLightStatusBarFlags(Window window, boolean dark) {
        View decorView = window.getDecorView();
        int vis = decorView.getSystemUiVisibility();
        if (dark) {
            vis |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            vis |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(vis);
    }


    public static void setStatusBarColor(Activity activity, int colorResId, boolean lightStatusBar) {
        Window window = activity.getWindow();
        if (window == null) return;
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(colorResId);

        applyWindowDarkMode(window, lightStatusBar);
    }



    /**
     * Does nothing when SystemUiUtil.shouldSkipSystemUi returns true for the activity.
     */
    public static void setFullScreenLayout(Activity activity) {
        boolean skipSystemUi = SystemUiUtil.shouldSkipSystemUi(activity);
        if (!skipSystemUi) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            decorView.setSystemUiVisibility(systemUiVisibility | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    public static void setTransparentStatusBar(Activity activity, boolean darkMode) {
        Window window = activity.getWindow();
        if (window == null) return;
        // The translucent flag is cleared and bar-background drawing enabled before
        // setStatusBarColor, which the transparent color needs; IMMERSIVE_STICKY and
        // LAYOUT_FULLSCREEN are OR-ed into the existing bits.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        int visibility = decorView.getSystemUiVisibility();
        visibility |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        visibility |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(visibility);
        window.setStatusBarColor(Color.TRANSPARENT);
        // 按 ROM 类型调整状态栏图标模式
        applyWindowDarkMode(window, darkMode);
    }

    /**
     * Only the icon step; window flags and color stay unchanged.
     */
    public static void applyDarkModeIfNeeded(Activity activity, boolean darkMode) {
        boolean isTransparentMode = SystemUiUtil.shouldSkipSystemUi(activity);
        if (!isTransparentMode) {
            Window window = activity.getWindow();
            // 按 ROM 类型调整状态栏图标模式
            applyWindowDarkMode(window, darkMode);
        }
    }

    /**
     * The vendor calls receive the inverse of darkIcon while the standard flag receives it
     * unchanged; a null window does nothing.
     */
    public static void applyWindowDarkMode(Window window, boolean darkIcon) {
        if (window != null) {
            if (RomHelper.ROM_MIUI.equals(RomHelper.getRomType())) {
                setMiuiDarkStatusBar(window, !darkIcon);
                setLightStatusBarFlags(window, darkIcon);
            } else if (RomHelper.ROM_FLYME.equals(RomHelper.getRomType())) {
                setFlymeDarkStatusBar(window, !darkIcon);
            } else {
                setLightStatusBarFlags(window, darkIcon);
            }
        }
    }

    public static class RomHelper {
        public static final String HW_SYSTEM_VERSION_PROP = "ro.config.hw_systemversion";
        public static final String UNKNOWN = "unknown";
        public static final String MIUI_VERSION_CODE_PROP = "ro.miui.ui.version.code";
        public static final String MIUI_VERSION_NAME_PROP = "ro.miui.ui.version.name";
        public static final String MIUI_INTERNAL_STORAGE_PROP = "ro.miui.internal.storage";
        public static final String EMUI_VERSION_PROP = "ro.build.version.emui";
        public static final String EMUI_API_LEVEL_PROP = "ro.build.hw_emui_api_level";


        public static final String ROM_MIUI = "sys_miui";
        public static final String ROM_EMUI = "sys_emui";
        public static final String ROM_FLYME = "sys_flyme";
        public static final String ROM_DEFAULT = "sys_default";

        /**
         * After the first getRomType call this holds one of the ROM_ constants, and later calls
         * return it without reading properties.
         */
        public static String sVersion = "";

        /**
         * @param property eg:ro.miui.ui.version.code
         * @param defaultValue value returned when the lookup fails
         */
        public static String getSystemProperty(String property, String defaultValue) {
            String value = defaultValue;

            try {
                // SystemProperties.get is static, so the Class passed as receiver is ignored; on
                // any failure the default is returned, indistinguishable from a missing property.
                Class clz = Class.forName("android.os.SystemProperties");
                Method get = clz.getMethod("get", String.class, String.class);
                value = (String) get.invoke(clz, property, defaultValue);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return value;
        }

        public static String getRomType() {
            if (!TextUtils.isEmpty(sVersion)) {
                return sVersion;
            }
            String romType;

            // Checks run MIUI, Flyme, EMUI in that order, so the first match wins; Flyme matches
            // when ro.build.display.id contains "flyme" in any case.
            if (!UNKNOWN.equals(getSystemProperty(MIUI_VERSION_CODE_PROP, UNKNOWN)) ||
                    !UNKNOWN.equals(getSystemProperty(MIUI_VERSION_NAME_PROP, UNKNOWN)) ||
                    !UNKNOWN.equals(getSystemProperty(MIUI_INTERNAL_STORAGE_PROP, UNKNOWN))) {
                romType = ROM_MIUI;

            } else if (getSystemProperty("ro.build.display.id", UNKNOWN).toLowerCase().contains("flyme")) {
                romType = ROM_FLYME;

            } else if (!UNKNOWN.equals(getSystemProperty(EMUI_API_LEVEL_PROP, UNKNOWN)) ||
                    !UNKNOWN.equals(getSystemProperty(EMUI_VERSION_PROP, UNKNOWN)) ||
                    !UNKNOWN.equals(getSystemProperty(HW_SYSTEM_VERSION_PROP, UNKNOWN))) {
                // applyWindowDarkMode has no EMUI branch, so EMUI and default both use the
                // standard flag.
                romType = ROM_EMUI;

            } else {
                romType = ROM_DEFAULT;
            }
            sVersion = romType;
            return romType;
        }
    }
}
