/*
 * Memberless interface starting the list branch directly under SelectorBase.
 */
package app.orderselector.levels

interface SelectorListBase : SelectorBase
