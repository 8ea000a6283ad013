/*
 * Memberless interface extended by both SelectorTopLevel and SelectorListAltLevel.
 */
package app.orderselector.levels

interface SelectorListLevel : SelectorListBase
