/*
 * Marker type for what BaseCondition.evaluate returns; it declares no members.
 */
package app.condition

@SinceKotlin("1.3")
interface Outcome : Condition
