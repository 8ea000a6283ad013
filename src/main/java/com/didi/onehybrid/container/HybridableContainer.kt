package com.didi.onehybrid.container

import android.app.Activity

/** The screen that hosts a hybrid page; bridge modules reach it through this. */
interface HybridableContainer {
    val activity: Activity?
}
