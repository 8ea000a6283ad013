package com.lorretro.libdynamic.casper.init

/**
 * activity 切换时执行，目前不做任何处理
 */
internal suspend fun onActivityChangedBlock() {
}
