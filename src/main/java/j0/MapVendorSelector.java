/*
 * Chooses which MapVendor the running app should use, keyed on the process name that DeviceInfo
 * reports for the application context. selectVendor maps known package names to a fixed vendor,
 * lets Apollo toggles decide for some of them and otherwise keeps the caller's vendor, falling
 * back to MapVendor.DIDI when that is null. The other static methods read further Apollo toggles,
 * and isHawaiiGoogleTileEnabled repeats the same process-name check for the passenger package.
 * Nothing is cached, so each call looks up the process name and toggles again.
 */
package j0;

import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

import s30.DeviceInfo;

public class MapVendorSelector
{
    public static final String PKG_PROVIDER = "com.didichuxing.provider";
    public static final String PKG_DRIVER = "com.didiglobal.driver";     // 司机端
    public static final String PKG_DRIVER_AU = "com.didiglobal.driver.au"; // 司机端 澳大利亚
    public static final String PKG_DRIVER_APP99 = "com.app99.driver";    // 司机端
    public static final String PKG_PAX = "com.app99.pax";                // 乘客端
    public static final String PKG_GSUI = "com.sdu.didi.gsui";
    public static final String PKG_GSUI_TW = "com.sdu.didi.gsui.tw";
    public static final String PKG_GSUI_HK = "com.sdu.didi.gsui.hk";
    public static final String PKG_GSUI_JP = "com.sdu.didi.gsui.jp";
    public static final String PKG_PSNGER = "com.sdu.didi.psnger"; // 乘客端
    public static final String TENCENT_WORD = "tencent";
    public static final String DIDI_WORD = "didi";
    /**
     * Matched as a substring rather than exactly, in the last-but-one branch of selectVendor.
     */
    public static final String DIDIGLOBAL_WORD = "didiglobal";

    public static final String PKG_DEMO = "com.didichuxing.map.maprouter.demo";              // 地图 demo
    public static final String PKG_DEMO_HK =  "com.didichuxing.map.maprouter.demo.hk";   // 香港地图 demo
    public static final String PKG_DEMO_TW =  "com.didichuxing.map.maprouter.demo.tw";   // 台湾地图 demo
    public static final String PKG_DEMO_JP =  "com.didichuxing.map.maprouter.demo.jp";   // 日本地图 demo
    public static final String PKG_DEMO_GLOBAL = "com.didichuxing.map.maprouter.demo.global"; // 国际地图 demo
    public static final String PKG_SHARETRACK = "com.didi.sharetrack";  //分享行程



    public static final String MAP_TYPE_KEY = "map_type";
    public static final String NAVI_FEATURE_KEY = "NAVI_FEATURE";

    // 地图类型切换 toggle
    public static final String NEW_MAP_TYPE_TOGGLE = "didimap_android_new_map_type_toggle";

    // 地图类型 toggle
    public static final String MAP_TYPE_TOGGLE = "didimap_android_map_type_toggle";

    public static final String PSGER_NEW_MAPTYPE_TOGGLE = "didimap_android_psger_new_maptype_toggle";

    public static final String SOFA_DRIVER_MAP = "sofa_driver_didi_map";

    // 导航功能开关
    public static final String HWI_NAVI_FEATURE_TOGGLE = "didimap_android_hwi_navi_feature_toggle";

    public static final String  HWI_NAVI_BOBAO_TOGGLE = "didimap_android_hwi_navi_bobao_toggle";

    public static final String PASSENGER_MAPTYPE_TOGGLE = "didimap_android_passenger_maptype_toggle";
    public static final String HAWAII_GOOGLE_TILE_TOGGLE = "hawaii_show_google_tile_toggle";

    /**
     * Branches are tried top to bottom and the first match wins, so the exact package checks run
     * before the substring test on DIDIGLOBAL_WORD. With a null context, or a process name that
     * matches nothing, the caller's vendor passes through unchanged: selectVendor(GOOGLE, null)
     * returns GOOGLE, and selectVendor(null, null) returns DIDI.
     */
    public static MapVendor selectVendor(MapVendor vendor, Context context) {
        String pkgName = "";
        if (context != null && context.getApplicationContext() != null) {
            pkgName = DeviceInfo.getProcessName(context.getApplicationContext());
        }

        // The passenger package returns at once. GOOGLE is kept and every other input, null
        // included, becomes DIDI, so the final null fallback is never reached here.
        if (pkgName.equals(PKG_PSNGER)) {
            if (vendor == MapVendor.GOOGLE) {
                return vendor;
            }
            if (vendor == MapVendor.DMAP_ONLY) {
                return MapVendor.DIDI;
            }
            return MapVendor.DIDI;
        } else if (pkgName.equals(PKG_GSUI)) {
            // Here the toggle alone decides, and the vendor passed in is ignored.
            if (Apollo.getToggle(NEW_MAP_TYPE_TOGGLE).allow()) {
                vendor = MapVendor.TENCENT;
            } else {
                vendor = MapVendor.DIDI;
            }
        } else if (PKG_PROVIDER.equals(pkgName)) {
            // This is the one matched branch that can leave the caller's vendor in place, when the
            // toggle is off.
            if (Apollo.getToggle(SOFA_DRIVER_MAP).allow()) {
                vendor = MapVendor.DIDI;
            }
        } else if (PKG_PAX.equals(pkgName)) {
            vendor = MapVendor.GOOGLE;
        } else if (PKG_DRIVER_APP99.equals(pkgName)) {
            vendor = MapVendor.GOOGLE;
        } else if (PKG_GSUI_TW.equals(pkgName)) {
            vendor = MapVendor.GOOGLE;
        } else if (PKG_DEMO.equals(pkgName)) {
            vendor = MapVendor.DIDI;
        } else if (PKG_GSUI_JP.equals(pkgName)) {
            vendor = MapVendor.GOOGLE;
        } else if (PKG_GSUI_HK.equals(pkgName)) {
            vendor = MapVendor.DIDI;
        } else if (PKG_DEMO.equals(pkgName)) {
            vendor = MapVendor.DIDI;
        } else if (PKG_DEMO_TW.equals(pkgName)) {
            vendor = MapVendor.GOOGLE;
        } else if (PKG_DEMO_JP.equals(pkgName)) {
            vendor = MapVendor.GOOGLE;
        } else if (PKG_DEMO_HK.equals(pkgName)) {
            vendor = MapVendor.DIDI;
        } else if (PKG_DRIVER.equals(pkgName)) {
            vendor = MapVendor.GOOGLE;
        } else if (PKG_DEMO_GLOBAL.equals(pkgName)) {
            vendor = MapVendor.GOOGLE;
        } else if (PKG_DRIVER_AU.equals(pkgName)) {
            vendor = MapVendor.GOOGLE;
        } else if (pkgName.contains(DIDIGLOBAL_WORD)) {
            vendor = MapVendor.GOOGLE;
        } else if (PKG_SHARETRACK.equals(pkgName)) {
            vendor = MapVendor.DIDI;
        }

        return vendor != null ? vendor : MapVendor.DIDI;
    }

    /**
     * 乘客端是否显示谷歌底图
     * @param context
     * @return
     */
    public static boolean isHawaiiGoogleTileEnabled(Context context) {
        // Returns true only for the passenger process, and there the toggle decides; unlike the
        // other lookups here, getToggle is called with a second argument of true.
        if (context == null) {
            return false;
        }
        String pkgName = "";
        if (context.getApplicationContext() != null) {
            pkgName = DeviceInfo.getProcessName(context.getApplicationContext());
        }
        if (pkgName.equals(PKG_PSNGER)) {
            return  Apollo.getToggle(HAWAII_GOOGLE_TILE_TOGGLE, true).allow();
        }
        return false;
    }

    /**
     * 获取导航功能配置
     * @return toggle 关闭时返回空串
     */
    public static String getNaviFeature() {
        String travelMode = "";
        IToggle toggle = Apollo.getToggle(HWI_NAVI_FEATURE_TOGGLE);
        // The feature string comes from the toggle's experiment parameters under NAVI_FEATURE_KEY,
        // and a missing key also gives the empty string.
        if (toggle.allow()) {
            travelMode = toggle.getExperiment().getString(NAVI_FEATURE_KEY, "");
        }
        return travelMode;
    }


    /**
     * toggle总开关
     */
    public static  boolean isMapTypeToggleEnabled() {
        return Apollo.getToggle(MAP_TYPE_TOGGLE).allow();
    }

    /**
     * 始终返回 true
     */
    public static boolean isSupported() {
        return true;
    }
}
