package params

/** What a message list page asks for: its tab, how it refreshes (1 next page, 2 full refresh) and its page. */
class MsgParams(var tabType: Int = 0, var refreshType: Int = 0, var pageNumber: Int = 1)

/** Keeps a message list page's params; the view model moves its page number. */
class ParamsManager(val params: MsgParams) {
    fun updatePageNumber(pageNumber: Int) {
        params.pageNumber = pageNumber
    }
}
