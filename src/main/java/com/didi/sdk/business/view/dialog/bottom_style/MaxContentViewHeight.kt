package com.didi.sdk.business.view.dialog.bottom_style

import com.didi.sdk.tools.utils.ScreenUtils

private object MaxContentViewHeight : () -> Int {

	override fun invoke(): Int = computeMaxContentViewHeight()

	// Half of the screen height, rounded to the nearest pixel.
	private fun computeMaxContentViewHeight(): Int {
		// For height 1921: 960.5 + 0.5 = 961.0, truncated to 961.
		return (ScreenUtils.screenInfo.height * 0.5f + 0.5f).toInt()
	}

}
