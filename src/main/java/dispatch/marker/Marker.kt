/*
 * Declares an empty internal interface, annotated as available since Kotlin 1.3.
 */
package dispatch.marker

@SinceKotlin("1.3")
internal interface Marker
