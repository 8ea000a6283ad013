/*
 * Shows a permission explanation overlay on top of an Activity and removes it later.
 * showPermission picks the title and description strings for a Permisssion value, and
 * showPermissionText takes them from the caller. Both inflate a fresh layout and add it to the
 * window's decor view. The object keeps the last decor view and inflated view in shared fields, so
 * dismiss removes only the overlay from the latest show call. An earlier overlay stays attached if
 * show runs twice before dismiss.
 */
package permissiondesc

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.didi.sdk.keyreport.R
import com.didi.sdk.keyreport.permission.Permisssion

@SuppressLint("StaticFieldLeak")
object PermissionView {

    /**
     * Set from the Activity window on each show call; dismiss treats its initialization as proof
     * that a show has run.
     */
    private lateinit var decorView: ViewGroup

    /**
     * Most recent inflated overlay, replaced on every show call even when nothing gets attached.
     */
    private lateinit var rootView: View


    /**
     * 显示权限
     *
     */
    fun  showPermission(context: Context?,permission: Permisssion) {
        // Only an Activity has a window to hold the overlay, so a null or non-Activity context
        // shows nothing.
        if (context != null && context is Activity) {
            decorView = context.window
                    .decorView as ViewGroup
            var inflater: LayoutInflater = LayoutInflater.from(context)
            // The decor view is passed only to supply layout params; the view stays unattached
            // until both strings are known.
            rootView = inflater.inflate(R.layout.map_common_permission_desc_view, decorView, false)
            var tvName = rootView.findViewById<TextView>(R.id.permission_name)
            var tvDesc = rootView.findViewById<TextView>(R.id.permission_desc)

            var name = ""
            var  desc = ""
            // A Permisssion value without a branch here leaves both strings empty, so nothing is
            // shown.
            when(permission) {
                Permisssion.CONTACT->{
                    name = context.getString(R.string.map_permission_contacter_title)
                    desc = context.getString(R.string.map_permission_contacter_desc)
                }
                Permisssion.CAMERA->{
                    name = context.getString(R.string.map_permission_camera_title)
                    desc = context.getString(R.string.map_permission_camera_desc)
                }
                Permisssion.EXTERNAL_STORAGE->{
                    name = context.getString(R.string.map_permission_external_storage_title)
                    desc = context.getString(R.string.map_permission_external_storage_desc)
                }
                Permisssion.LOCTION->{
                    name = context.getString(R.string.map_permission_loction_title)
                    desc = context.getString(R.string.map_permission_loction_desc)
                }
                Permisssion.RECORD_AUDIO->{
                    name = context.getString(R.string.map_permission_record_audio_title)
                    desc = context.getString(R.string.map_permission_record_audio_desc)
                }
            }

            // When either string is empty, both fields have still been replaced, but no view is
            // added.
            if (name.length >0 && desc.length >0) {
                if (decorView != null) {
                    tvName.text = name
                    tvDesc.text = desc
                    decorView.addView(rootView)
                }
            }
        }
    }

    /**
     * dismiss
     */
    fun dismiss() {
        // Reading an unset lateinit field throws, so this check lets dismiss run before any show
        // without failing.
        if (::decorView.isInitialized) {
            decorView.removeView(rootView)
        }
    }

    /**
     * 显示权限
     *
     */
    fun  showPermissionText(context: Context?,name:String?,desc:String?) {
        if (context != null && context is Activity) {
            // A null or empty name or desc shows nothing and keeps any overlay already shown.
            if (name.isNullOrEmpty() || desc.isNullOrEmpty()) {
                return
            }
            decorView = context.window
                .decorView as ViewGroup
            var inflater: LayoutInflater = LayoutInflater.from(context)
            rootView = inflater.inflate(R.layout.map_common_permission_desc_view, decorView, false)
            var tvName = rootView.findViewById<TextView>(R.id.permission_name)
            var tvDesc = rootView.findViewById<TextView>(R.id.permission_desc)
            // A null or empty name or desc shows nothing.
            if (name == null || name.isNullOrEmpty() || desc == null || desc.isNullOrEmpty()) {
                return
            }
            if (decorView != null) {
                    tvName.text = name
                    tvDesc.text = desc
                    // The overlay is added as the last child of the decor view, so it draws above
                    // the Activity's content.
                    decorView.addView(rootView)

            }
        }
    }
}
