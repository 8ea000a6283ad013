/*
 * Plugs an adapter into the inherited TagFlowLayout so that each tag is drawn by a TagView. The
 * layout gets a new view from createView for each item, then passes that view and its TagInfo to
 * bindView.
 */
package com.peltelin.driver.ui.tag

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.tools.widgets.tag.TagFlowLayout
import taginfo.TagInfo

/**
 * Tag flow layout that renders each tag with a [TagView].
 */

class CustomTagFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0)
    : TagFlowLayout(context, attrs, defStyleAttr) {

    init {
        adapter = object : TagFlowLayout.ViewAdapter{
            override fun createView(parent: ViewGroup): View = TagView(parent.context)

            override fun bindView(itemView: View, tag: TagInfo) {
                // A view that is not a TagView is left unbound instead of being cast.
                if (itemView is TagView)
                    itemView.bindTag(tag)
            }
        }
    }
}
