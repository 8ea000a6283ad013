/*
 * Shared string constants used as keys or values, plus a nested set of integer mode codes.
 */
package app.util;

public class IntentKeys {
    public static final String KEY_PSNGER_REC = "psnger_rec";
    public static final String KEY_OLD_MAN_REC = "psnger_old_man_rec";
    /**
     * Despite the KEY_ prefix, this holds user-facing prompt text, not a key name.
     */
    public static final String KEY_PROMPT_TEXT = "这可真是难为我了，小滴还是更擅长帮你查询地点";
    public static final String KEY_PRODUCT_ID = "psnger_old_man_product_id";
    public static final String KEY_OLD_MAN_ACCKEY = "psnger_old_man_product_acckey";
    public static final String KEY_START_REC_PAGE = "start_rec_page";
    public static final String KEY_END_REC_PAGE = "end_rec_page";

    public static final String KEY_FLOAT_TEXT = "float_view_text";
    public static final String KEY_FLOAT_VIEW_TYPE = "float_view_type";
    public static final String KEY_PARAM_CALLER = "param_caller";
    /**
     * CRUISE and the role string are values to compare against, not key names.
     */
    public static final String CRUISE = "cruise";
    public static final String ROLE_PASSENGER_ONLINE = "ONLINE_CAR_HAILING_PASSENGER";

    /**
     * Mode codes run from 1 to 5 in sequence.
     */
    public static class Mode {
        public static final int MODE_1 = 1;
        public static final int MODE_2 = 2;
        public static final int MODE_3 = 3;
        public static final int MODE_4 = 4;
        public static final int MODE_5 = 5;
    }

    /**
     * The constructor is public, though every member is static.
     */
    public IntentKeys() {}
}
