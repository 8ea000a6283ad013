/*
 * Kotlin multi-file facade over five listed parts; the class itself declares nothing and inherits
 * from sixtyninenqiyczv_2.
 */
package kotlin.collections;

import kotlin.Metadata;

@Metadata(d1 = {"kotlin/collections/sixtynineptwoeb", "kotlin/collections/sixtyninebiyespeir", "kotlin/collections/sixtyninevvghvevzt", "kotlin/collections/sixtyninewajrw", "kotlin/collections/sixtyninenqiyczv"}, d2 = {}, k = 4, mv = {1, 9, 0}, xi = 49)
public final class sixtyninerifdwusj_2 extends sixtyninenqiyczv_2 {
}
