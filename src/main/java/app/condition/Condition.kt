/*
 * Empty marker interface that BaseCondition, Outcome and Verdict extend.
 */
package app.condition

interface Condition
