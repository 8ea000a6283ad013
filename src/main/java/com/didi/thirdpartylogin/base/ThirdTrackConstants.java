/*
 * String keys for reporting login events: event names, switch names and parameter keys.
 */
package com.didi.thirdpartylogin.base;

public class ThirdTrackConstants {

    /**
     * Keys for number prefetching and for its state and scene.
     */
    public static final String prefetchNumber = "prefetch_number";
    public static final String prefetchNumberState = "prefetch_number_state";
    public static final String prefetchNumberScene = "prenumber_scene";
    public static final String preState = "pre_state";
    /**
     * Event names for passport token and prefetched-number logging.
     */
    public static final String passportAkeyTokenEventLog = "passport_akey_token_el";
    public static final String passportPreNumberEl = "passport_prenumber_el";
    public static final String passportPreNumberButton = "pub_passport_prenumber_bt";

    /**
     * Switch names for the check, number prefetch and token steps succeeding; the three after them
     * are the matching failure names.
     */
    public static final String oneClickCheckSwitch = "pub_pas_one_click_login_check_sw";
    public static final String prefetchNumberOkSwitch = "pub_one_click_login_prefetch_numberok_sw";
    public static final String oneClickTokenOkSwitch = "pub_pas_one_click_login_token_ok_sw";

    public static final String oneClickCheckWrongSwitch = "pub_pas_one_click_login_checkwrg_sw";
    public static final String prefetchNumberWrongSwitch = "pub_one_click_login_prefetch_numberwrg_sw";
    public static final String oneClickTokenWrongSwitch = "pub_pas_one_click_login_token_wrg_sw";

    /**
     * Parameter keys for tracked events. cost and costAlt hold the same string, so both address
     * the same map entry.
     */
    public static final String cost = "cost";
    public static final String costAlt = "cost";
    public static final String waterMark = "woater";
    public static final String event = "event";
    public static final String errorCode = "errno";
    public static final String scene = "scene";
    public static final String tokenFrom = "token_from";
    public static final String supplier = "supplier";
    public static final String elapse = "elapse";
    public static final String click = "click";
    public static final String pageView = "pageview";


}
