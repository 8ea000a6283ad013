/*
 * Plain constants with nothing attached; ordinals follow declaration order.
 */
package com.didi.sdk.keyreport.permission

/**
 * 上报功能用到的权限，各有一段说明（见 permissiondesc.PermissionView）
 */
enum class Permisssion {
    CONTACT, CAMERA, EXTERNAL_STORAGE, LOCTION, RECORD_AUDIO
}
