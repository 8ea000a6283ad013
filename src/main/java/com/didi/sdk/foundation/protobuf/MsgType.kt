package com.didi.sdk.foundation.protobuf

/** The push channels (message types) that the app sends and listens on. */
enum class MsgType(val value: Int) {
    COMMON(0x0101),
    DMC(0x0102),
    HH_COMMON(0x0201),
    HH_DMC(0x0202),
    HH_MARKETING(0x0203)
}
