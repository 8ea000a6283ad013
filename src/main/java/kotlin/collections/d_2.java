/*
 * Kotlin multi-file facade (metadata kind 4); declares nothing, exposing members inherited from
 * g_2.
 */
package kotlin.collections;

import kotlin.Metadata;

@Metadata(d1 = {"kotlin/collections/e", "kotlin/collections/f", "kotlin/collections/g"}, d2 = {}, k = 4, mv = {1, 9, 0}, xi = 49)
public final class d_2 extends g_2 {
}
