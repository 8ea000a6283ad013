/*
 * Holds integer codes for the car-status flow: one business code tied to face verification at
 * start-off, and server response codes that tell apart start-off, end-off, account and order
 * outcomes.
 */
package com.didi.sdk.business.core.carstatus

class CarStatusConstants {

    companion object {
        const val START_OFF_FACE_VERITY_BIZ_CODE = 80000
    }

    /**
     * Negative codes run from -1000 to -1010 with -1004 absent; the positive codes 2188, 13004,
     * 118100 and 118101 share the same space, so each value here is distinct.
     */
    class RespCode {
        companion object {
            //二次上线需要验证人脸
            const val RESPONSE_FACE_VERIFY = -1000
            //二次上线被管控
            const val RESPONSE_START_OFF_INTERVENE = -1001
            //司机车辆被占用
            const val RESPONSE_START_OFF_OCCUPY_ERROR = -1002
            //二次上线其它错误
            const val RESPONSE_START_OFF_ERROR = -1003
            //二次上线需要确认法务协议
            const val RESPONSE_START_OFF_ERR_NEED_CONFIRM_PROTOCOL = -1005
            //收车管控
            const val RESPONSE_END_OFF_INTERVENE = -1006
            //账户封禁
            const val RESPONSE_ACCOUNT_BANNED = -1007
            //下线红包错误
            const val RESPONSE_OFFLINE_RED_ENVELOPE_ERROR = -1008
            //司机准备中
            const val RESPONSE_DRIVER_PREPARATION = -1009
            //下线派单中
            const val RESPONSE_OFFLINE_ORDER_BOOM_ERROR = -1010
            //二次上线需要验证身份证
            const val RESPONSE_NEED_VERIFY_ID_CARD = 2188
            // 版本过低
            const val RESPONSE_VERSION_LOW = 13004


            //抢单数目为零
            const val RESPONSE_GRAB_ORDER_NUM_IS_ZERO = 118100
            //录音协议授权
            const val RESPONSE_START_OFF_ERR_NEED_RECORD_PERMIS = 118101
        }
    }
}
