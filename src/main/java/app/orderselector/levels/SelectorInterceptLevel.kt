/*
 * Adds no members; sits one step below SelectorInterceptBase.
 */
package app.orderselector.levels

interface SelectorInterceptLevel : SelectorInterceptBase
