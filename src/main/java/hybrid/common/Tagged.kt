/*
 * Lets an object expose an arbitrary, possibly null tag through one getter.
 */
package hybrid.common

interface Tagged {
    fun getTag(): Any?
}
