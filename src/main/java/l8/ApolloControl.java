/*
 * Reads feature switches and tuning parameters from the Apollo remote configuration SDK through
 * static methods. Each method that consults Apollo calls Apollo.getToggle by name on every
 * invocation and, when the toggle allows, reads a parameter from its experiment. When the toggle
 * does not allow, or the parameter is absent, each getter falls back to a hard-coded value such as
 * false, 0, 1, 30, "10" or DEFAULT_VOICE_WORD_COST. A few switches return constants without
 * touching Apollo. No state is kept between calls, and getHwNaviMainSideYawConfig gathers several
 * parameters from two toggles into one YawConfig.
 */
package l8;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExperiment;
import com.didichuxing.apollo.sdk.IToggle;

/**
 * 控制开关及参数
 */

public class ApolloControl {
    public static final String MAP_NAVI_APOLLO_TAG = "MapNavApollo";

    /**
     * Toggle name shared by isDayNightChangeTimeEnabled, getDayNightSunsetTime and
     * getDayNightSunriseTime, so all three follow the same switch.
     */
    public static final String DAY_NIGHT_CHANGETIME_TOGGLE = "map_navi_hmi_day_night_changetime";

    public static final String ONE_KEY_REPORT_CONTROL_TOGGLE = "bts_navi_one_key_report_control";

    public static boolean isOneKeyReportEnabled() {
        return Apollo.getToggle(ONE_KEY_REPORT_CONTROL_TOGGLE).allow();
    }

    /**
     * Fixed switches: isAlwaysOnA, isAlwaysOnB and isStatusBarDisabled return true, and
     * isFeatureDisabled returns false, without consulting Apollo.
     */
    public static boolean isAlwaysOnA() {
        return true;
    }

    public static boolean isAlwaysOnB() {
        return true;
    }

    /**
     * Because this returns true, isCustomStatusBarShown returns false at its first check and never
     * reaches its Apollo lookup.
     */
    public static boolean isStatusBarDisabled() {
        return true;
    }

    public static boolean isFeatureDisabled() {
        return false;
    }

    public static boolean isGrayNaviEnlargeImgEnabled() {
        IToggle toggle = Apollo.getToggle("gray_navi_enlargeimg_show_sampling");
        return toggle.allow();
    }

    public static boolean isGrayMapOverspeedEnabled() {
        IToggle toggle = Apollo.getToggle("gray_map_navi_overspeed");
        return toggle.allow();
    }

    /**
     * TTS语音速度计算，汉字播报时长
     */
    public static int getVoiceWordCostTime() {
        // Starts from DEFAULT_VOICE_WORD_COST and replaces it with the experiment's
        // oneWordCostTime only when the toggle allows; the same constant is the fallback for a
        // missing parameter, so a disallowed toggle or an unset parameter both yield 270.
        IToggle toggle = Apollo.getToggle("Hawaii_voice_sdk_speed");
        int oneWordCostTime = DEFAULT_VOICE_WORD_COST;
        if (toggle.allow()) {
            IExperiment experiment = toggle.getExperiment();
            oneWordCostTime = experiment.getParam("oneWordCostTime",
                    DEFAULT_VOICE_WORD_COST);
        }
        return oneWordCostTime;
    }

    /**
     * 默认语音一个汉字播报时长
     */
    public static final int DEFAULT_VOICE_WORD_COST = 270;

    public static boolean isCurrentLocationNewEnabled() {
        IToggle toggle = Apollo.getToggle("get_current_location_new");
        return toggle.allow();
    }

    /**
     * Only a show_self_design value of exactly 1 counts as shown; any exception from the lookup is
     * logged and leaves the result false, and the final result is logged in every case that passes
     * the first check.
     */
    public static boolean isCustomStatusBarShown() {
        if (isStatusBarDisabled()) {
            return false;
        }

        boolean isShow = false;
        try {
            IToggle toggle = Apollo.getToggle("hawaii_navi_hmi_status_bar");
            if (toggle != null && toggle.allow()) {
                IExperiment experiment = toggle.getExperiment();
                isShow = experiment.getParam("show_self_design", 0) == 1;
            }
        } catch (Exception e) {
            NaviLogger.logInfo("ApolloControl", "isShowCustomStatusBar e:"
                    + e.toString());
        }
        NaviLogger.logInfo("ApolloControl", "isShowCustomStatusBar:" + isShow);
        return isShow;
    }

    public static boolean isGrayMapLogoViewEnabled() {
        IToggle toggle = Apollo.getToggle("gray_map_logo_view");
        return toggle.allow();
    }

    /**
     * 获取定位间隔
     */
    public static int getCurrentLocationTime() {
        // Shares its toggle with isCurrentLocationNewEnabled; returns 30 when the toggle disallows
        // or has no experiment, otherwise the time parameter with 30 as its fallback.
        IToggle toggle = Apollo.getToggle("get_current_location_new");
        int time = 30;
        if (toggle.allow()) {
            IExperiment experiment = toggle.getExperiment();
            if (experiment != null) {
                time = experiment.getParam("time", 30);
            }
        }
        return time;
    }

    /**
     * 获取躲避拥堵按钮的切换时间
     */
    public static int getFirstRouteAvoidJamBtnSwTime() {
        // Shares the navi_first_route_avoidjam_btn_exp toggle with
        // getFirstRouteAvoidJamTimerPosition; the result is 0 both when the toggle disallows and
        // when btn_swtime is unset.
        IToggle toggle = Apollo.getToggle("navi_first_route_avoidjam_btn_exp");
        if (toggle.allow()) {
            IExperiment experiment = toggle.getExperiment();
            int time = experiment.getParam("btn_swtime", 0);
            return time;
        }
        return 0;
    }

    /**
     * 获取Timer的位置
     */
    public static int getFirstRouteAvoidJamTimerPosition() {
        // The position defaults to 1 both when the toggle disallows and when timer_position is
        // unset.
        IToggle toggle = Apollo.getToggle("navi_first_route_avoidjam_btn_exp");
        if (toggle.allow()) {
            IExperiment experiment = toggle.getExperiment();
            int position = experiment.getParam("timer_position", 1);
            return position;
        }
        return 1;
    }

    /**
     * ETA优化开关
     */
    public static boolean isDriverEtaOptimizeEnabled() {
        IToggle toggle = Apollo.getToggle("didi_map_app_driver_eta_optimize");
        return toggle.allow();
    }

    /**
     * 天黑天亮时间开关
     */
    public static boolean isDayNightChangeTimeEnabled() {
        return Apollo.getToggle(DAY_NIGHT_CHANGETIME_TOGGLE).allow();
    }

    /**
     * 天黑天亮时间
     */
    public static String getDayNightSunsetTime() {
        // Returns the sunset_time string from the shared day/night toggle, or "10" when the toggle
        // disallows or the parameter is unset.
        IToggle toggle = Apollo.getToggle(DAY_NIGHT_CHANGETIME_TOGGLE);
        if (toggle.allow()) {
            IExperiment experiment = toggle.getExperiment();
            return experiment.getParam("sunset_time", "10");
        }
        return "10";
    }

    /**
     * 天黑天亮时间
     */
    public static String getDayNightSunriseTime() {
        // Same toggle as the sunset getter; returns sunrise_time, with "10" as the fallback in
        // both cases.
        IToggle toggle = Apollo.getToggle(DAY_NIGHT_CHANGETIME_TOGGLE);
        if (toggle.allow()) {
            IExperiment experiment = toggle.getExperiment();
            return experiment.getParam("sunrise_time", "10");
        }
        return "10";
    }

    /**
     * 渲染裁剪开关
     */
    public static boolean isRenderClipEnabled() {
        IToggle toggle = Apollo.getToggle("hawaii_ios_map_render_clip_control");
        if (toggle.allow()) {
            IExperiment experiment = toggle.getExperiment();
            // The parameter is read as a string, and only "1" enables clipping; the "0" fallback
            // and any other value give false.
            return experiment.getParam("isEnable", "0").equals("1");
        }
        return false;
    }

    /**
     * 多路线增强开关
     */
    public static boolean isMultiRouteEnhanceEnabled() {
        // Reads param_1 through getString rather than getParam, and only the exact string "1"
        // enables the enhancement.
        IToggle toggle = Apollo.getToggle("driver_version_map_multi_route_enhance");
        if (toggle.allow()) {
            IExperiment experiment = toggle.getExperiment();
            // "1".equals keeps a null result from getString false instead of throwing.
            return "1".equals(experiment.getString("param_1", "0"));
        }
        return false;
    }

    public static boolean isMapResetCkEnabled() {
        IToggle toggle = Apollo.getToggle("map_nav_reset_ck_apollo");
        return toggle.allow();
    }

    /**
     * 偏航弹窗开关
     */
    public static boolean isRouteDeviPopupEnabled() {
        IToggle toggle = Apollo.getToggle("map_route_devi_pop");
        if (toggle.allow()) {
            IExperiment experiment = toggle.getExperiment();
            // devi_popup is compared as a string, so only "1" turns the popup on.
            return experiment.getParam("devi_popup", "0").equals("1");
        }
        return false;
    }

    public static boolean isNavTtsToastShown() {
        IToggle toggle = Apollo.getToggle("nav_tts_toast_show");
        return toggle.allow();
    }

    public static boolean isDidiAssistantShieldEnabled() {
        IToggle toggle = Apollo.getToggle("map_navi_hmi_didi_assistant_shield");
        if (toggle.allow()) {
            IExperiment experiment = toggle.getExperiment();
            // is_enable is read as an int, and only the value 1 enables the shield; the 0 fallback
            // disables it.
            return (experiment.getParam("is_enable", 0) == 1);
        }
        return false;
    }

    /**
     * 导航是否使用POI ID
     */
    public static boolean isNavUsePoiIdEnabled() {
        IToggle toggle = Apollo.getToggle("nav_use_poi_id");
        // A null toggle yields false instead of being dereferenced.
        return toggle != null && toggle.allow();
    }

    /**
     * 逆行提示优化
     */
    public static boolean isYawRetrogradeTipsEnabled() {
        IToggle toggle = Apollo.getToggle("map_navi_yaw_retrograde");
        if (toggle.allow()) {
            IExperiment experiment = toggle.getExperiment();
            // tips_enable is read as an int, and only 1 enables the tips.
            return (experiment.getParam("tips_enable", 0) == 1);
        }
        return false;
    }

    public static boolean isSpeedControlMaskAnimEnabled() {
        IToggle toggle = Apollo.getToggle("android_nav_speed_control");
        if (toggle.allow()) {
            IExperiment experiment = toggle.getExperiment();
            // show_mask_anim is read as an int, and only 1 enables the mask animation.
            return (experiment.getParam("show_mask_anim", 0) == 1);
        }
        return false;
    }

    /**
     * Mutable holder for the yaw settings. The field initialisers are the defaults kept for any
     * parameter the experiment lacks, and isAllow records whether the yaw toggle allowed.
     */
    public static class YawConfig {
        public boolean isAllow = true;
        public int confidence1 = 90;
        public int confidence2 = 75;

        public int tipsCon1Toast = 1;
        public int tipsCon2Window = 1;
        public int tipsCon2Voice = 1;

        /**
         * Filled only from the separate hw_navi_mm_config toggle, and not included in toString.
         */
        public int diaVersion = 0;

        @Override
        public String toString() {
            return "YawConfig isAllow:" + isAllow + ", con1:" + confidence1
                    + ", con2:" + confidence2 + ", tips1:" + tipsCon1Toast
                    + ", tips2w:" + tipsCon2Window + ", tips2v:"
                    + tipsCon2Voice;
        }
    }

    /**
     * Builds a fresh YawConfig on each call, so callers never share an instance.
     */
    public static YawConfig getHwNaviMainSideYawConfig() {
        YawConfig config = new YawConfig();
        IToggle toggle = Apollo.getToggle("hw_navi_main_side_yaw_config");
        // When the yaw toggle is null or disallowed, only isAllow changes, to false, and every
        // other field keeps its default, for example confidence1 stays 90.
        if (toggle != null && toggle.allow()) {
            config.isAllow = true;
            IExperiment experiment = toggle.getExperiment();
            config.confidence1 = experiment.getParam("confidence1",
                    config.confidence1);
            config.confidence2 = experiment.getParam("confidence2",
                    config.confidence2);
            config.tipsCon1Toast = experiment.getParam("tips_con1_toast",
                    config.tipsCon1Toast);
            config.tipsCon2Window = experiment.getParam("tips_con2_window",
                    config.tipsCon2Window);
            config.tipsCon2Voice = experiment.getParam("tips_con2_voice",
                    config.tipsCon2Voice);

            // The mm toggle is consulted only inside the allowed branch, so diaVersion stays 0
            // whenever the yaw toggle is off, even if the mm toggle allows.
            IToggle toggle2 = Apollo.getToggle("hw_navi_mm_config");
            if (toggle2 != null && toggle2.allow()) {
                IExperiment expMM = toggle2.getExperiment();
                config.diaVersion = expMM.getParam("dia_version",
                        config.diaVersion);
            }
        } else {
            config.isAllow = false;
        }
        return config;
    }

}
