/*
 * Describes the outcome of a location request: a numeric error code with optional sub-code,
 * message, detail, extra, timing, tag and time, plus shared constants for codes, Chinese message
 * texts and provider names. Every field is public and also has a plain getter and setter, so both
 * routes read and write the same state. Nothing here ties a code constant to a message constant;
 * callers choose the pair.
 */
package com.didichuxing.bigdata.dp.locsdk;

public class ErrInfo {

    /**
     * Codes are plain ints with gaps between groups; callers compare errNo with these constants
     * rather than using them as indices.
     */
    public static final int ERR_CODE_0 = 0;

    public static final int ERR_CODE_1 = 1;

    public static final int ERR_CODE_2 = 2;

    public static final int ERR_CODE_4 = 4;

    public static final int ERR_CODE_101 = 101;

    public static final int ERR_CODE_102 = 102;

    public static final int ERR_CODE_103 = 103;

    public static final int ERR_CODE_104 = 104;

    public static final int ERR_CODE_105 = 105;

    public static final int ERR_CODE_106 = 106;

    public static final int ERR_CODE_107 = 107;

    public static final int ERR_CODE_108 = 108;

    public static final int ERR_CODE_201 = 201;

    public static final int ERR_CODE_202 = 202;

    public static final int ERR_CODE_301 = 301;

    public static final int ERR_CODE_302 = 302;

    public static final int ERR_CODE_303 = 303;

    public static final int ERR_CODE_304 = 304;

    public static final int ERR_CODE_305 = 305;

    public static final int ERR_CODE_306 = 306;

    public static final int ERR_CODE_1000 = 1000;

    /**
     * 成功。
     */
    public static final String MESSAGE_SUCCESS = "成功。";

    /**
     * 应用没有被授权。
     */
    public static final String MESSAGE_NOT_AUTHORIZED = "应用没有被授权。";

    /**
     * 业务模块没有被授权。
     */
    public static final String MESSAGE_19 = "业务模块没有被授权。";

    /**
     * 无定位权限，请授予应用定位相关权限。
     */
    public static final String MESSAGE_20 = "无定位权限，请授予应用定位相关权限。";

    /**
     * 用户已授予应用定位相关权限。
     */
    public static final String MESSAGE_USER_GRANTED = "用户已授予应用定位相关权限。";

    /**
     * 无定位权限，请开启定位开关和GPS。
     */
    public static final String MESSAGE_NO_PERMISSION_GPS = "无定位权限，请开启定位开关和GPS。";

    /**
     * 后台已有定位权限。
     */
    public static final String MESSAGE_2 = "后台已有定位权限。";

    /**
     * 网络请求常规错误。
     */
    public static final String MESSAGE_NETWORK_REQUEST_ERROR = "网络请求常规错误。";

    /**
     * 网络请求出现异常。
     */
    public static final String MESSAGE_NETWORK_EXCEPTION = "网络请求出现异常。";

    /**
     * 网络请求队列已满。
     */
    public static final String MESSAGE_QUEUE_FULL = "网络请求队列已满。";

    /**
     * 服务器没有返回位置信息。
     */
    public static final String MESSAGE_NO_LOCATION_FROM_SERVER = "服务器没有返回位置信息。";

    /**
     * 其他原因引起的定位失败。
     */
    public static final String MESSAGE_OTHER_FAILURE = "其他原因引起的定位失败。";

    /**
     * 后台无定位权限，请授予应用定位相关权限。
     */
    public static final String MESSAGE_5 = "后台无定位权限，请授予应用定位相关权限。";

    /**
     * 无定位权限，请授予应用定位相关权限,并开启定位开关和GPS。
     */
    public static final String MESSAGE_NO_PERMISSION = "无定位权限，请授予应用定位相关权限,并开启定位开关和GPS。";

    /**
     * 网络请求出现异常。
     */
    public static final String MESSAGE_6 = "网络请求出现异常。";

    /**
     * 无法获取用于定位的wifi热点或基站信息。
     */
    public static final String MESSAGE_7 = "无法获取用于定位的wifi热点或基站信息。";

    /**
     * 网络请求返回结果异常。
     */
    public static final String MESSAGE_11 = "网络请求返回结果异常。";

    /**
     * 定位开关已开启。
     */
    public static final String MESSAGE_LOCATION_ON = "定位开关已开启。";

    /**
     * 网络连接错误，请检查网络。
     */
    public static final String MESSAGE_12 = "网络连接错误，请检查网络。";

    /**
     * 其他原因引起的定位失败。
     */
    public static final String MESSAGE_13 = "其他原因引起的定位失败。";

    /**
     * 其他原因引起的定位失败。
     */
    public static final String MESSAGE_21 = "其他原因引起的定位失败。";

    /**
     * Provider names are plain strings; nothing in this class sets or checks a provider.
     */
    public static final String PROVIDER_DIDI = "didi";

    public static final String PROVIDER_TENCENT = "tencent";

    /**
     * Left at 0 by the no-argument constructor, the same value as ERR_CODE_0, so an unset code
     * cannot be told apart from that constant.
     */
    public int errNo;

    /**
     * Stays null until set, and toString then prints the word null. Several message constants
     * share the same text, e.g. MESSAGE_NETWORK_EXCEPTION and MESSAGE_6, so the text alone cannot
     * show which constant was used.
     */
    public String errMsg = null;

    //子错误码
    public int errSubCode = 0;

    /**
     * Free-form like extra; toString leaves both out, so logs built from it do not show them.
     */
    public String detail = null;

    /**
     * No explicit initialiser, but as an object field it still starts as null, like detail.
     */
    public String extra;

    // cost time for location
    public long elapsed = 0L;

    // 中途的日志tag
    public String tag = null;

    /**
     * Starts at 0 until setTime is called; this class neither fills it in nor fixes its unit.
     */
    public long time;

    /**
     * Sets only the code; the message and every other field keep their defaults until the setters
     * are used.
     */
    public ErrInfo(int errNo) {
        this.errNo = errNo;
    }

    public ErrInfo() {
    }

    public long getTime() {
        return time;
    }

    public int getErrNo() {
        return errNo;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public long getElapsed() {
        return elapsed;
    }

    public String  getTag() {
        return tag;
    }

    public int getErrSubCode() {
        return errSubCode;
    }

    public String getDetail() {
        return detail;
    }

    public String getExtra() {
        return extra;
    }

    public void setElapsed(long elapsed) {
        this.elapsed = elapsed;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setErrNo(int errNo) {
        this.errNo = errNo;
    }

    public void setErrSubCode(int errSubCode) {
        this.errSubCode = errSubCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public String toString() {
        // Only errNo and errMsg appear; the sub-code, detail, extra, elapsed, tag and time are
        // omitted.
        return "{" +
                "errNo=" + errNo +
                ", errMsg=" + errMsg +
                "}";
    }
    
}
