/*
 * Holds a single shared Registrable, reached only through INSTANCE.
 */
package app.shared

import app.registry.Registrable

class Registry private constructor() : Registrable {
    companion object {
        @JvmStatic
        val INSTANCE = Registry()
    }
}
