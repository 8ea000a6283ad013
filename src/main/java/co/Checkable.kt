/*
 * Declares a one-method contract whose implementers report a true or false check result.
 */
package co

interface Checkable {

    fun check(): Boolean

}
