/*
 * Kotlin multi-file class facade, marked by metadata kind 4, whose d1 lists its part classes.
 */
package kotlin.collections;

import kotlin.Metadata;

/**
 * The body is empty, so every static member callable through this class is inherited from
 * CollectionsKt___CollectionsKt and its superclasses.
 */
@Metadata(d1 = {"kotlin/collections/sixtyninehyppyxbiw", "kotlin/collections/CollectionsKt__CollectionsKt", "kotlin/collections/sixtyninenbksh", "kotlin/collections/sixtyninehbtjc", "kotlin/collections/sixtyninebvxjfmrd", "kotlin/collections/drariza", "kotlin/collections/sixtyninejcjpvthgm", "kotlin/collections/sixtynineqajhniqxv", "kotlin/collections/sixtyninevarsf", "kotlin/collections/CollectionsKt___CollectionsKt"}, d2 = {}, k = 4, mv = {1, 9, 0}, xi = 49)
public final class sixtyninedyqqp_2 extends CollectionsKt___CollectionsKt {
}
