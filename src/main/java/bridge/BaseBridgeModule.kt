package bridge

/** Base of a module whose methods a page calls through the bridge. */
open class BaseBridgeModule
