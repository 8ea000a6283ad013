/*
 * Member-free marker subtype of Condition, kept separate from Outcome.
 */
package app.condition

@SinceKotlin("1.3")
interface Verdict : Condition
