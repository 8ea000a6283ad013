/*
 * Checks Android runtime permissions against the system on each call, and runs permission requests
 * through a headless fragment attached to the caller's activity. The companion functions find or
 * add that fragment by tag, then either start a system request or queue a request to be rechecked
 * later. A started request's result arrives in onRequestPermissionsResult and is routed by request
 * code to the stored callback. Queued requests are rechecked in onStart, but only after the
 * foreground monitor has reported state 2, and a queued request is dropped once a system request
 * with its code is granted.
 */
package com.didi.sdk.foundation.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Bundle
import android.util.SparseArray
import androidx.annotation.Nullable
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ApiLogManager
import com.didi.sdk.business.api.ForegroundState.ForegroundListener
import com.didi.sdk.business.api.ForegroundMonitor
import com.didi.sdk.business.api.Permission
import com.didi.sdk.business.api.SdkEnvironment

class SystemPermissionChecker {
    companion object {

        /**
         * Permission check results *MUST NOT* be cached, every check asks the system again.
         *
         * 必须每次都重新对权限进行检查，不能缓存检查结果
         *
         */

        /**
         * whether you need check all permissions or only one permission
         * 请使用这个函数检查多个权限
         */
        @JvmStatic
        @JvmOverloads
        fun checkPermissions(@Nullable context: Context? = null, permissions: Array<String>): Boolean {
            // Stops at the first permission that is not granted, so an empty array returns true.
            for (permission in permissions) {
                if (!checkPermission(context, permission)) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        @JvmOverloads
        fun checkPermission(@Nullable context: Context? = null, permission: String): Boolean {
            // With no context given, the application context from SdkEnvironment is used, and the
            // answer is read from the system on every call.
            val cont = context ?: SdkEnvironment.getInstance().appContext
            val ret = cont.checkSelfPermission(permission)
            return ret == PackageManager.PERMISSION_GRANTED
        }

        fun shouldShowRationale(activity: Activity, permission: String): Boolean {
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        }

        @Throws(Exception::class)
        fun requestPermission(activity: FragmentActivity, permission: Permission.Request, callback: Permission.Callback?) {
            // The fragment is found or attached synchronously first, so it is in place to receive
            // the system's result for this request.
            CheckFragment.getOrCreate(activity).handlePermissionRequest(permission, callback)
        }

        fun queuePermission(activity: FragmentActivity, permission: Permission.Request, callback: Permission.Callback?) {
            // Only stores the request: the system is not asked until this fragment's onStart
            // follows a foreground state change.
            CheckFragment.getOrCreate(activity).queuePermissionCheck(permission, callback)
        }
    }

    class CheckFragment : Fragment(), ForegroundListener {
        /**
         * Holds requests awaiting a system result, keyed by request code; callbacks holds their
         * callbacks under the same codes.
         */
        private val permissions = SparseArray<Permission.Request>()
        private val callbacks = SparseArray<Permission.Callback>()

        /**
         * Holds queued requests to recheck in onStart, keyed by request code and paired with
         * callbacksToCheckOnStart.
         */
        private val permissionsToCheckOnStart = SparseArray<Permission.Request>()
        private val callbacksToCheckOnStart = SparseArray<Permission.Callback>()

        companion object {
            private const val TAG = "CheckFragment"
            private const val PERMISSION_FRAGMENT_TAG = "KfCheckFragment"

            fun getOrCreate(activity: FragmentActivity): CheckFragment {
                val fragmentManager = activity.supportFragmentManager
                // Reuses a fragment already attached under this tag, so repeated calls on one
                // activity share its pending requests.
                return fragmentManager.findFragmentByTag(PERMISSION_FRAGMENT_TAG) as CheckFragment?
                        ?: run {
                            val checkFragment = CheckFragment()
                            val fragmentTransaction = fragmentManager.beginTransaction().add(checkFragment, PERMISSION_FRAGMENT_TAG)
                            // Committing now attaches the fragment before it is returned, and
                            // allowing state loss lets this run after the activity has saved its
                            // state.
                            fragmentTransaction.commitNowAllowingStateLoss()
                            checkFragment
                        }
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The foreground state reported to this listener decides whether onStart rechecks
            // queued requests; the listener is removed in onDestroy.
            ForegroundMonitor.getInstance().addListener(this)
        }

        override fun onDestroy() {
            ForegroundMonitor.getInstance().removeListener(this)
            ApiLogManager.getInstance().info(TAG, "onDestroy, unregisterForegroundStateChangeListener")
            super.onDestroy()
        }

        override fun onRequestPermissionsResult(requestCode: Int, permis: Array<String>, grantResults: IntArray) {
            super.onRequestPermissionsResult(requestCode, permis, grantResults)
            // Only the first permission and grant result are read; if either array is empty, the
            // method returns early and the stored entries stay in place.
            permis.getOrNull(0) ?: return
            val result = grantResults.getOrNull(0) ?: return
            // The stored request must carry the same requestCode; otherwise no callback runs, but
            // the entries are still removed below.
            val req = permissions.get(requestCode)?.takeIf { it.requestCode == requestCode }
            if (req != null) {
                val callback = callbacks.get(requestCode)
                if (result == PackageManager.PERMISSION_GRANTED) {
                    callback?.onGranted(req)
                    // A grant also drops any queued recheck under this code, so onStart will not
                    // report it a second time.
                    permissionsToCheckOnStart.remove(requestCode)
                    callbacksToCheckOnStart.remove(requestCode)
                } else {
                    // On denial the queued entry is kept, so a later onStart can check the same
                    // request again.
                    PermissionReporter.reportDenied(req)
                    callback?.onDenied(req)
                }
            }
            permissions.remove(requestCode)
            callbacks.remove(requestCode)
        }

        private fun storeRequest(request: Permission.Request, callback: Permission.Callback?) {
            // SparseArray.append replaces an existing key, so a second request with the same code
            // overwrites the first request and its callback.
            permissions.append(request.requestCode, request)
            callbacks.append(request.requestCode, callback)
        }

        /**
         * Counts the permission as granted if the camera opens and accepts its own parameters, and
         * any exception as denied; release failures in finally are swallowed.
         */
        private fun probeCamera(permission: Permission.Request, callback: Permission.Callback?) {
            var camera: Camera? = null
            try {
                camera = Camera.open()
                val parameters = camera.parameters
                camera.setParameters(parameters)
                callback?.onGranted(permission)
            } catch (e: Exception) {
                callback?.onDenied(permission)
            } finally {
                runCatching { camera?.release() }
            }
        }

        fun queuePermissionCheck(permission: Permission.Request, callback: Permission.Callback?) {
            permissionsToCheckOnStart.append(permission.requestCode, permission)
            callbacksToCheckOnStart.append(permission.requestCode, callback)
        }

        private fun requestPermission(request: Permission.Request, callback: Permission.Callback?, checkOnPageStart: Boolean = false) {
            storeRequest(request, callback)
            // The system returns the outcome to this fragment's onRequestPermissionsResult under
            // the same request code.
            requestPermissions(request.string, request.requestCode)
        }

        @JvmOverloads
        fun handlePermissionRequest(permission: Permission.Request, callback: Permission.Callback?) {
            if (permission.string.size == 1 && permission.string.contains(android.Manifest.permission.CAMERA)) {
                requestPermission(permission, callback)
            } else {
                requestPermission(permission, callback)
            }
        }

        private var _foregroundStateChangedFlag = false
        override fun onStateChanged(state: Int) {
            // Only state 2 sets the flag, and other states leave it unchanged; onStart clears it
            // again.
            if (state == 2) {
                _foregroundStateChangedFlag = true
            }
        }

        override fun onStart() {
            super.onStart()
            // With no qualifying foreground change since the last start, queued requests stay
            // queued.
            if (!_foregroundStateChangedFlag) {
                return
            }
            _foregroundStateChangedFlag = false
            for (i in 0 until permissionsToCheckOnStart.size()) {
                val requestCode = permissionsToCheckOnStart.keyAt(i)
                val permissionRequest = permissionsToCheckOnStart.valueAt(i)
                // Uses the hosting activity as the context, and every permission in the request
                // must be granted to count as granted.
                val hasPermission = checkPermissions(requireActivity(), permissionRequest.string)
                if (hasPermission) {
                    val callback = callbacksToCheckOnStart.get(requestCode)
                    callback?.onGranted(permissionRequest)
                } else {
                    val callback = callbacksToCheckOnStart.get(requestCode)
                    callback?.onDenied(permissionRequest)
                }
            }
            // Both queues are emptied after one pass, so each queued request is reported at most
            // once.
            permissionsToCheckOnStart.clear()
            callbacksToCheckOnStart.clear()
        }
    }
}
