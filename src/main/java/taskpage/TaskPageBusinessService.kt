/*
 * A singleton that builds its page-name provider once, at construction, and hands that same object
 * to every caller of getPageNameProvider.
 */
package taskpage

import com.didi.sdk.business.api.PageNameProvider

/**
 * 任务页业务：本模块页面的页面名
 */
class TaskPageBusinessService private constructor() {

    private val pageNameProvider = PageNameProvider.forPackage("taskpage", "task_page")

    fun getPageNameProvider(): PageNameProvider = pageNameProvider

    companion object {
        private val INSTANCE = TaskPageBusinessService()

        @JvmStatic
        fun getInstance(): TaskPageBusinessService = INSTANCE
    }
}
