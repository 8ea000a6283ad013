package androidx.activity.result

/**
 * Callback that receives an activity result.
 */
fun interface ActivityResultCallback<O> {
    /**
     * Called with the activity result.
     *
     * @param result the result
     */
    fun onActivityResult(result: O)
}
