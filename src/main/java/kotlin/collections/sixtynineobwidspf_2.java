/*
 * Kotlin multi-file facade with an empty body; all its callable static members come from
 * ArraysKt___ArraysKt.
 */
package kotlin.collections;

import kotlin.Metadata;

@Metadata(d1 = {"kotlin/collections/sixtyninecojqzfx", "kotlin/collections/sixtynineligon", "kotlin/collections/sixtyninefoyfmj", "kotlin/collections/ArraysKt___ArraysKt"}, d2 = {}, k = 4, mv = {1, 9, 0}, xi = 49)
public final class sixtynineobwidspf_2 extends ArraysKt___ArraysKt {
}
