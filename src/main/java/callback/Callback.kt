package callback

import java.io.IOException

/** The answer of one request, or its failure. */
interface Callback<T> {
    fun onSuccess(result: T?)
    fun onFail(e: IOException?)
}
