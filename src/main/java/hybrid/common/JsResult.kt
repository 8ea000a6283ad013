package hybrid.common

/** The page's dialog waiting for an answer (alert, confirm). */
open class JsResult(private val platform: android.webkit.JsResult?) : TagSource {
    override val tag: Any? get() = platform

    fun confirm() {
        platform?.confirm()
    }

    fun cancel() {
        platform?.cancel()
    }
}

/** A prompt dialog, answered with a text. */
class JsPromptResult(private val prompt: android.webkit.JsPromptResult?) : JsResult(prompt) {
    fun confirm(result: String?) {
        prompt?.confirm(result)
    }
}

/** Why the page's render process went away. */
class RenderProcessGoneDetail(val didCrash: Boolean)
