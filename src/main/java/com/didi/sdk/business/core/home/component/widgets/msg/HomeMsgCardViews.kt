package com.didi.sdk.business.core.home.component.widgets.msg

import android.content.Context
import android.util.AttributeSet
import com.didi.sdk.tools.widgets.KfTextView

/** A home message card's title line: the title and its subtitle, at most so many ems wide. */
class HomeMsgCardTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    KfTextView(context, attrs) {

    private var hasSubTitle = false

    fun bindMsg(title: String?, subTitle: String?) {
        hasSubTitle = !subTitle.isNullOrEmpty()
        text = listOfNotNull(title, subTitle?.takeIf { hasSubTitle }).joinToString(" ")
    }

    /** Without a subtitle the title alone gets titleEms; with one, the whole line gets lineEms. */
    fun setMaxEms(titleEms: Int, subTitleEms: Int, lineEms: Int) =
        setMaxEms(if (hasSubTitle) lineEms else titleEms)
}

/** A home message card's text: the text and its second part, on so many lines. */
class HomeMsgCardContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    KfTextView(context, attrs) {

    fun setTextLineAutoAdjust(lines: Int) {
        maxLines = lines
    }

    fun bindMsg(text: String?, subText: String?) {
        this.text = listOfNotNull(text, subText?.takeIf { it.isNotEmpty() }).joinToString("\n")
    }
}
