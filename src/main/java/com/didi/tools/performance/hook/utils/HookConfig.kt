/*
 * Reads Apollo toggles that decide whether three performance hooks are active on the current
 * device. Each check first requires the toggle to allow. It then reads a comma-separated list of
 * device models from the toggle's experiment and compares the trimmed entries to
 * DeviceInfo.getModel() by exact match. The two black-list checks return false for a listed model.
 * The I/O thread count check uses a white list and returns true only for a listed model. In all
 * three, an empty list enables the hook on every model.
 */
package com.didi.tools.performance.hook.utils

import android.text.TextUtils
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.apollo.sdk.IToggle
import device.DeviceInfo

class HookConfig {
    companion object {
        private const val keyIoThreadCountCheck = "hook_io_thread_count_check"
        private const val keyIoThreadCount = "hook_io_thread_count";
        private const val keyThreadSuspendAbortHook = "thread_suspend_abort_hook"
        private const val keyBlackModels = "black_models"
        private const val keyWhiteModels = "white_models"

        @JvmStatic
        fun isIoThreadCountCheckEnabled(): Boolean {
            val toggle: IToggle = Apollo.getToggle(keyIoThreadCountCheck, false)
            if (!toggle.allow()) {
                return false
            }
            val exp = toggle.getExperiment()
            val blackModels = exp.getParam(keyBlackModels, "")
            // Example: with black_models "A, B", model "B" gives false and model "C" gives true.
            if (TextUtils.isEmpty(blackModels)) {
                return true
            }
            val model = DeviceInfo.getModel()
            for (_value in blackModels.split(",").toTypedArray()) {
                val value = _value.trim()
                // Blank entries, such as the one after a trailing comma, are skipped, so they
                // never match.
                if (!TextUtils.isEmpty(value) && TextUtils.equals(value, model)) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun isIoThreadCountEnabled(): Boolean {
            val toggle: IToggle = Apollo.getToggle(keyIoThreadCount, false)
            if (!toggle.allow()) {
                return false
            }
            val exp = toggle.getExperiment()
            val whiteModels = exp.getParam(keyWhiteModels, "")
            // An empty white list means no restriction, not that no models are allowed.
            if (TextUtils.isEmpty(whiteModels)) {
                return true
            }
            val model = DeviceInfo.getModel()
            for (_value in whiteModels.split(",").toTypedArray()) {
                val value = _value.trim()
                if (!TextUtils.isEmpty(value) && TextUtils.equals(value, model)) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun isThreadSuspendAbortHookEnabled(): Boolean {
            val toggle: IToggle = Apollo.getToggle(keyThreadSuspendAbortHook, false)
            if (!toggle.allow()) {
                return false
            }
            val exp = toggle.getExperiment()
            val blackModels = exp.getParam(keyBlackModels, "")
            if (TextUtils.isEmpty(blackModels)) {
                return true
            }
            val model = DeviceInfo.getModel()
            for (_value in blackModels.split(",").toTypedArray()) {
                val value = _value.trim()
                if (!TextUtils.isEmpty(value) && TextUtils.equals(value, model)) {
                    return false
                }
            }
            return true
        }
    }
}
