package pool

import ra.BrowserView

/** Web views kept after their page closed, for the next page to reuse (at most MAX_IDLE). */
class WebViewPool {
    private val idle = ArrayDeque<BrowserView>()

    @Synchronized
    fun acquire(): BrowserView? = idle.removeFirstOrNull()

    /** False when the pool is full; the caller then destroys the view. */
    @Synchronized
    fun recycle(view: BrowserView): Boolean {
        if (idle.size >= MAX_IDLE) {
            return false
        }
        idle.addLast(view)
        return true
    }

    companion object {
        const val MAX_IDLE = 1

        @JvmStatic
        val pool = WebViewPool()
    }
}
