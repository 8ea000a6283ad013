package com.didi.thirdpartylogin.base;

import java.util.Map;

/**
 * 处理事件的跟踪监听器 统计
 */

public interface ThirdPartyLoginTrackListener {

    /**
     * 事件 跟踪
     *
     * @param event 要跟踪的事件
     * @param base  本地登陆类
     */
    void trackFailure(String event, AbsThirdPartyLoginBase base);


    /**
     * Called on a background thread from trackEvent, before onEvent, with the same base, event and
     * params. The scene may be null.
     */
    void onTrackEvent(AbsThirdPartyLoginBase base, String eventName, String scene, Map<String, Object> params);

    /**
     * 事件 跟踪
     *
     * @param base  本地登陆类
     * @param event 事件name
     */
    void onEvent(AbsThirdPartyLoginBase base, String event, Map<String, Object> param);
}
