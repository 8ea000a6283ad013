package com.didi.onehybrid

import com.didi.onehybrid.container.HybridableContainer

/**
 * Base of a bridge module: the engine makes one per page, with the page's container, and calls
 * its @BridgeMethod methods by name.
 */
open class BaseHybridModule(@JvmField protected val mHybridContainer: HybridableContainer)
