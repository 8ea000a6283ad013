/*
 * String identifiers for entrances, which are compared by exact value, plus one integer threshold.
 */
package com.sdk.address.util;

public class EntranceConstants {
    public static final String pickupConfirm = "pickupconfirm";
    public static final String settingPage = "setting_page";
    public static final String startDestination = "startdestination";
    public static final String homePage = "homepage";
    /**
     * The values of individualDestination and checkPage start with a single-quote character that
     * is part of the string, so any string compared with them must include it.
     */
    public static final String individualDestination = "'indvdestination";
    public static final String checkPage = "'checkpage";
    public static final String searchSecondPageEntrance = "search_second_page_entrance";
    public static final String searchListItemClickEntrance = "search_list_item_click_entrance";
    public static final String searchMarkerClickEntrance = "search_marker_click_entrance";

    public static final int thresholdValue = 360;
}
