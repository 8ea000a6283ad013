package app.orderselector.levels

/** The root of the order selector's level types. */
interface SelectorBase
