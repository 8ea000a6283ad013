/*
 * Shared constants for a bank-payment bridge: parameter key names, status codes, interface version
 * strings, error codes and activity result codes. All are compile-time constants, so callers
 * inline them and must be rebuilt when one changes.
 */
package bankpay;

import android.app.Activity;

public class BankPayConstants {

    public static final int MIN_SUPPORTED_VERSION = 36;

    /**
     * 参数key定义
     */
    public static final String INTERFACE_ID_KEY = "interfaceId";
    public static final String CALLBACK_KEY = "callback";
    public static final String RESULT_KEY = "result";
    public static final String ERROR_CODE_KEY = "errorCode";
    public static final String CARD_NUMBER_KEY = "cardNumber";
    public static final String CARD_NUMBER_FROM_VENDOR_KEY = "cardNumberFromVendor";
    public static final String VENDOR_PAY_STATUS_KEY = "vendorPayStatus";
    public static final String VENDOR_PAY_STATUS_FOR_BANK_APP_KEY = "vendorPayStatusForBankApp";
    public static final String VENDOR_PAY_NAME_KEY = "vendorPayName";
    public static final String VENDOR_PAY_ALIAS_TYPE_KEY = "vendorPayAliasType";
    public static final String JAR_VERSION_CODE_KEY = "jarVersionCode";
    /**
     * Holds the same string as INTERFACE_ID_KEY, so both constants address one map entry.
     */
    public static final String INTERFACE_ID_VALUE_KEY = "interfaceId";
    public static final String PACKAGE_NAME_KEY = "packageName";
    public static final String SRC_PACKAGE_NAME_KEY = "srcPackageName";
    public static final String HOST_PACKAGE_NAME_KEY = "hostPackageName";
    public static final String ERROR_DESC_KEY = "errorDesc";

    /**
     * 状态码
     */
    public static final int STATUS_NONE = 0;
    /**
     * Status codes run from 0 up with no gaps; 0 (STATUS_NONE) is also an unset int field's
     * default, so an unassigned status reads as none.
     */
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_CANCELLED = 2;
    public static final int STATUS_PENDING = 3;
    public static final int STATUS_FAILURE = 4;

    /**
     * 接口版本号
     */
    public static final String VERSION_01_00_02 = "01.00.02";
    /**
     * Each part is two zero-padded digits, so these strings sort in version order by plain string
     * comparison.
     */
    public static final String VERSION_01_00_19 = "01.00.19";
    public static final String VERSION_01_00_31 = "01.00.31";
    public static final String VERSION_01_00_35 = "01.00.35";

    /**
     * 错误码
     */
    public static final int ERROR_CODE_UNKNOWN = -1;
    /**
     * Error codes run -1 to -8, but ERROR_CODE_SDK_INTERNAL is positive, so a sign test alone does
     * not catch every error code.
     */
    public static final int ERROR_CODE_TIMEOUT = -2;
    public static final int ERROR_CODE_DATA_INVALID = -3;
    public static final int ERROR_CODE_NOT_SUPPORTED = -4;
    public static final int ERROR_CODE_NETWORK = -5;
    public static final int ERROR_CODE_SERVICE_UNAVAILABLE = -6;
    public static final int ERROR_CODE_PARAM_INVALID = -7;
    public static final int ERROR_CODE_OPERATION_FAILED = -8;
    public static final int ERROR_CODE_SDK_INTERNAL = 4001;

    /**
     * 结果码
     */
    public static final int RESULT_OK = Activity.RESULT_OK;
    /**
     * Activity.RESULT_OK is -1 and RESULT_CANCELED is 0, equal to ERROR_CODE_UNKNOWN and
     * STATUS_NONE, so values from different groups can't be told apart without context.
     */
    public static final int RESULT_CANCELED = Activity.RESULT_CANCELED;
}
