package com.sdk.address.address.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Switch
import com.sdk.address.R

/**
 * The switch that keeps the common addresses on the backup server. It shows the server's state:
 * a tap does not flip it but goes to the listener, which asks for the change.
 */
class CommonAddressBackupServerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Switch(context, attrs) {

    init {
        setText(R.string.backup_server_switch)
    }

    override fun toggle() {}

    fun setOnSwitchClickListener(listener: () -> Unit) {
        setOnClickListener { listener() }
    }

    fun setBackupServerSwitch(on: Boolean) {
        isChecked = on
    }
}
