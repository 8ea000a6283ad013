/*
 * Member-free subtype of BaseCondition that inherits only its evaluate contract.
 */
package app.condition

@SinceKotlin("1.3")
interface NegatedCondition : BaseCondition
