/*
 * Callback contract with a single argument-free onEvent notification method.
 */
package app.rallator.security

interface SecurityCallListener {
    fun onEvent()
}
