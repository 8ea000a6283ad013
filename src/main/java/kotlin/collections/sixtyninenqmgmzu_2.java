/*
 * Kotlin multi-file facade over two parts; adds nothing beyond what sixtynineusentn_2 provides.
 */
package kotlin.collections;

import kotlin.Metadata;

@Metadata(d1 = {"kotlin/collections/sixtynineeytrp", "kotlin/collections/sixtynineusentn"}, d2 = {}, k = 4, mv = {1, 9, 0}, xi = 49)
public final class sixtyninenqmgmzu_2 extends sixtynineusentn_2 {
}
