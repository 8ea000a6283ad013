/*
 * Narrows BaseCondition to a subtype that adds no members of its own.
 */
package app.condition

@SinceKotlin("1.3")
interface ChildCondition : BaseCondition
