/*
 * Maps each IpStack constant to a fixed case number from 1 to 4, so a switch can branch on an int
 * that does not depend on the enum's declaration order.
 */
package app.net.ipstack;

import com.didiglobal.lolly.utils.IpStack;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, k = 3, mv = {1, 1, 16})
public final class IpStackOrdinals {
    // Sized from values() so every ordinal is a valid index; any constant not set below keeps 0,
    // which matches none of the case numbers.
    public static final int[] $SwitchMap$com$didiglobal$lolly$utils$IpStack = new int[IpStack.values().length];

    static {
        $SwitchMap$com$didiglobal$lolly$utils$IpStack[IpStack.NONE.ordinal()] = 1;
        $SwitchMap$com$didiglobal$lolly$utils$IpStack[IpStack.IPV4.ordinal()] = 2;
        $SwitchMap$com$didiglobal$lolly$utils$IpStack[IpStack.IPV6.ordinal()] = 3;
        $SwitchMap$com$didiglobal$lolly$utils$IpStack[IpStack.DAUL.ordinal()] = 4;
    }
}
