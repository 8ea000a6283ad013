package orderselector

/** The touch context of a list request: what triggered a refresh (1 pull, 2 other trigger, 3 sort change). */
class CheatModel {
    var refreshType: Int = 0
}
