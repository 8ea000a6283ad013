package hybrid.common

/** Why a page's request failed. */
class WebError(val errorCode: Int, val description: String?)

typealias ResourceError = WebError
