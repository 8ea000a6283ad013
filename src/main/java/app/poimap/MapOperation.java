/*
 * String identifiers for the operations and sources that trigger map or POI updates. Examples
 * include changing city, product or language, following location, choosing a suggested,
 * recommended or clicked POI, and dragging the map. The class also holds language codes and a
 * default duration.
 */
package app.poimap;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MapOperation {
    public static final String CHANGE_CITY = "change_city";
    public static final String CHANGE_PRODUCT = "change_product";
    public static final String CHANGE_SUB_PRODUCT = "change_sub_product";
    public static final String FOLLOW_LOCATION = "follow_location";
    public static final String BACK_TO_LOC = "back_to_loc";
    public static final String CHANGE_LANG = "change_lang";
    public static final String OPERATION_KEY = "operation_key";
    public static final String SUG_POI = "sug_poi";
    public static final String REC_POI = "rec_poi";
    public static final String CLICK_POI = "click_poi";
    public static final String LOC_POI_INVALID = "loc_poi_invalid";
    public static final String CLICK_CARD_LIST_POI = "click_card_list_poi";
    public static final String SELECT_FUNCTION = "select_function";
    public static final String SEARCH_POI = "search_poi";
    public static final String ORDER_AFTER_START_POI_CONFIRM = "order_after_start_poi_confirm";
    /**
     * Language codes use the hyphenated language-region form.
     */
    public static final String ZH_CN = "zh-CN";
    public static final String LANG_EN_US = "en-US";
    public static final String SUG_LIST_TAIL = "sug_list_tail";
    public static final String REC_TAB_HEAD = "rec_tab_head";
    public static final String DEFAULT = "default";
    public static final String UNKNOWN = "unknown";
    public static final String DESTINATION_CONFIRM_MODE = "destination_confirm_mode";
    public static final String DRAG_MAP = "drag_map";
    public static long DEFAULT_DURATION = 480;

    /**
     * With source retention, the compiler discards this memberless annotation, so marking a String
     * with it has no runtime effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OperationDef {
    }
}
