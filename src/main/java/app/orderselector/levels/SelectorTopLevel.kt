/*
 * Memberless subtype of SelectorListLevel, so it also counts as SelectorListBase.
 */
package app.orderselector.levels

interface SelectorTopLevel : SelectorListLevel
