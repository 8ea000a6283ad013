/*
 * Declares a concrete module class that adds nothing to its base.
 */
package bridge

class BridgeModule : BaseBridgeModule()
