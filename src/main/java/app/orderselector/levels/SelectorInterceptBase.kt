/*
 * Adds no members; places this type directly beneath SelectorBase.
 */
package app.orderselector.levels

interface SelectorInterceptBase : SelectorBase
