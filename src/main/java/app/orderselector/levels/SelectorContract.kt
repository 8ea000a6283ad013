/*
 * Declares an empty interface over SelectorBase, nesting an empty Base that extends it.
 */
package app.orderselector.levels

interface SelectorContract : SelectorBase {
    interface Base : SelectorBase {



    }


}
