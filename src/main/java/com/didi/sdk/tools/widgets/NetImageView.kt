package com.didi.sdk.tools.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * An image view that shows the picture at a URL, loaded by Glide.
 */
class NetImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ImageView(context, attrs, defStyleAttr) {

    fun setImageUrl(url: String?) {
        Glide.with(this).load(url).into(this)
    }
}
