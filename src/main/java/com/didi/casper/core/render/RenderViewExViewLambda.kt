/*
 * Holds a suspending block that produces an optional View and runs it when asked.
 */
package com.didi.casper.core.render

import android.view.View
import kotlinx.coroutines.CoroutineScope

private class RenderViewExViewLambda(
    private val renderBlock: suspend () -> View?
) {
    suspend fun run(scope: CoroutineScope): View? = renderBlock()
}
