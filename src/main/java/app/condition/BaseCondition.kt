/*
 * Declares a condition whose evaluate method maps a Boolean to an Outcome.
 */
package app.condition

@SinceKotlin("1.3")
interface BaseCondition : Condition {
    fun evaluate(booleanExpression: Boolean): Outcome
}
