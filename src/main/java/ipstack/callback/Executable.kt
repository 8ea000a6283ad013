package ipstack.callback

import component.Component

/**
 * Executes with an optional component and an optional callback.
 *
 */
interface Executable {

    /**
     * Both arguments default to null, so callers may omit either.
     */
    fun execute(component: Component? = null, callback: Component.Callback? = null)
}
