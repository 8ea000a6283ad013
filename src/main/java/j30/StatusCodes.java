package j30;

/**
 * 定义接口返回码
 */
public class StatusCodes {

    /**
     * The negative codes stay apart from the positive groups: 1–28, 88, 101–104, 201–202 and
     * 301–303.
     */
    public static final int CODE_MINUS_1 = -1;
    public static final int CODE_MINUS_2 = -2;

    // get token specific error
    public static final int CODE_1 = 1;
    // 网络不连接
    public static final int CODE_2 = 2;
    //网络请求失败或超时
    public static final int CODE_3 = 3;
    // 接口解析数据失败
    public static final int CODE_4 = 4;

    // token 失效
    public static final int CODE_5 = 5;

    // 非法的token
    public static final int CODE_6 = 6;
    // cancel load
    public static final int CODE_7 = 7;

    /**
     * Has the same value, 1, as CODE_1. A switch cannot use both as labels, and a received 1
     * cannot tell them apart.
     */
    public static final int CODE_1B = 1;


    // step fail
    public static final int CODE_8 = 8;

    // 获取扫脸网络超时
    public static final int CODE_10 = 10;


    // 营运证自动识别失败
    public static final int CODE_11 = 11;

    // Rpc调用导致获取用户token失败 code
    public static final int CODE_12 = 12;

    //sdk reload
    public static final int CODE_13 = 13;

    //用户未授权
    public static final int CODE_14 = 14;

    public static final int CODE_15 = 15;
    public static final int CODE_16 = 16;// 检测超时
    public static final int CODE_17 = 17;
    public static final int CODE_18 = 18;

    //token为空 后台解析图片失败 token失效
    public static final int CODE_19 = 19;
    // 检测异常
    public static final int CODE_20 = 20;

    public static final int CODE_26 = 26;

    public static final int CODE_28 = 28;

    // door god human error code
    public static final int CODE_101 = 101;
    // 网络不连接错误码
    public static final int CODE_102 = 102;

    // 网络请求失败或超时
    public static final int CODE_103 = 103;
    // 接口解析数据失败
    public static final int CODE_104 = 104;


    // =====
    // door god x1 error code
    // x1规则调用成功
    public static final int CODE_201 = 201;


    // x1规则调用网络错误
    public static final int CODE_202 = 202;

    /**
     * Placed with the x1 codes, but its value follows 301 and 302. Callers compare values, not
     * where a constant sits.
     */
    public static final int CODE_303 = 303;


    // =====
    // door god risk_gateway error code
    // risk_gateway 获取图片结果成功
    public static final int CODE_301 = 301;


    // risk_gateway 获取图片结果网络错误
    public static final int CODE_302 = 302;



    public static final int CODE_88 = 88;

}
