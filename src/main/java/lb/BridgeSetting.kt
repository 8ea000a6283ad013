package lb

import com.didi.onehybrid.BridgeInvokeHandler

/** One page's own bridge handler, asked after the engine's. */
interface BridgeSetting : BridgeInvokeHandler
