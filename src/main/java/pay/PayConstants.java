/*
 * Shared string keys for payment status entries, a set of version strings, index positions, and
 * integer result and error codes.
 */
package pay;

public class PayConstants {
    @Deprecated
    public static final String VENDOR_PAY_STATUS_KEY = "vendorPayStatus";

    /**
     * Its text differs from VENDOR_PAY_STATUS_KEY, so values stored under the two keys never
     * collide.
     */
    public static final String VENDOR_PAY_STATUS_FROM_VENDOR_KEY = "vendorPayStatusFromVendor";

    public static final String VENDOR_PAY_ALIAS_TYPE_KEY = "vendorPayAliasType";
    public static final String SE_MANUFACTURER_KEY = "seManufacturer";
    public static final String IS_CREATE_SSD_KEY = "isCreateSSD";
    @Deprecated
    public static final String CALLBACK_KEY = "callback";
    public static final String NFC_ENABLE_KEY = "nfcEnable";
    @Deprecated
    public static final String CARD_NUMBER_KEY = "cardNumber";
    public static final String MAX_CARD_NUM_REACHED_KEY = "maxCardNumReached";
    public static final String INTERFACE_ID_KEY = "interfaceId";

    /**
     * Holds the same text as INTERFACE_ID_KEY, so a value stored under either constant is read
     * back under the other.
     */
    public static final String INTERFACE_ID_KEY2 = "interfaceId";

    /**
     * Like the vendor status key, this card number key has its own text, distinct from
     * CARD_NUMBER_KEY.
     */
    public static final String CARD_NUMBER_FROM_VENDOR_KEY = "cardNumberFromVendor";
    public static final String JAR_VERSION_CODE_KEY = "jarVersionCode";
    public static final String VENDOR_PAY_NAME_KEY = "vendorPayName";
    public static final String PACKAGE_NAME_KEY = "packageName";
    /**
     * Source, host and plain package name keys are three distinct strings, so all three names can
     * be stored side by side.
     */
    public static final String SRC_PACKAGE_NAME_KEY = "srcPackageName";
    public static final String HOST_PACKAGE_NAME_KEY = "hostPackageName";
    public static final String RESULT_KEY = "result";
    public static final String RESULT_CODE_KEY = "resultCode";
    public static final String ERROR_CODE_KEY = "errorCode";
    public static final String ERROR_DESC_KEY = "errorDesc";

    /**
     * Each version string has the same fixed two-two-two digit form, so for these values plain
     * string order matches numeric order, for example "01.00.12" sorts before "01.00.53".
     */
    public static final String VERSION_01_00_53 = "01.00.53";
    public static final String VERSION_01_00_70 = "01.00.70";
    public static final String VERSION_01_00_54 = "01.00.54";
    public static final String VERSION_01_00_77 = "01.00.77";
    public static final String VERSION_01_00_78 = "01.00.78";
    public static final String VERSION_01_00_74 = "01.00.74";
    public static final String VERSION_01_00_59 = "01.00.59";
    public static final String VERSION_01_00_58 = "01.00.58";
    public static final String VERSION_01_00_57 = "01.00.57";
    public static final String VERSION_01_00_55 = "01.00.55";
    public static final String VERSION_01_00_56 = "01.00.56";
    public static final String VERSION_01_00_12 = "01.00.12";
    public static final String VERSION_01_00_16 = "01.00.16";
    public static final String VERSION_01_00_17 = "01.00.17";
    public static final String VERSION_01_00_18 = "01.00.18";
    public static final String VERSION_01_00_11 = "01.00.11";
    /**
     * Named positions 0 to 4, kept as constants rather than literal indexes.
     */
    public static final int INDEX_0 = 0;
    public static final int INDEX_1 = 1;
    public static final int INDEX_2 = 2;
    public static final int INDEX_3 = 3;
    public static final int INDEX_4 = 4;
    public static final int CODE_79 = 79;
    /**
     * Error codes are named after their absolute value: each ERROR_CODE_n holds -n, except
     * ERROR_CODE_0, which is 0, and ERROR_CODE_4001, which is positive.
     */
    public static final int ERROR_CODE_0 = 0;
    public static final int ERROR_CODE_1 = -1;
    public static final int ERROR_CODE_7 = -7;
    public static final int ERROR_CODE_8 = -8;
    public static final int ERROR_CODE_9 = -9;
    public static final int ERROR_CODE_10 = -10;
    public static final int ERROR_CODE_11 = -11;
    public static final int ERROR_CODE_2 = -2;
    public static final int ERROR_CODE_12 = -12;
    public static final int ERROR_CODE_13 = -13;
    public static final int ERROR_CODE_14 = -14;
    public static final int ERROR_CODE_15 = -15;
    public static final int ERROR_CODE_3 = -3;
    public static final int ERROR_CODE_4 = -4;
    public static final int ERROR_CODE_5 = -5;
    public static final int ERROR_CODE_4001 = 4001;
    public static final int ERROR_CODE_6 = -6;
    /**
     * Equal to ERROR_CODE_1, so a check against either constant matches the same -1 result.
     */
    public static final int ERROR_CODE_1_ALT = -1;
}
