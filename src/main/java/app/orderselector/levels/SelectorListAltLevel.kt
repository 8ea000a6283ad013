/*
 * Memberless subtype of SelectorListLevel, alongside its sibling SelectorTopLevel.
 */
package app.orderselector.levels

interface SelectorListAltLevel : SelectorListLevel
