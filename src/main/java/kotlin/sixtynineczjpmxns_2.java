/*
 * Kotlin multi-file facade; empty, exposing members inherited from sixtynineywcfg_2.
 */
package kotlin;

@Metadata(d1 = {"kotlin/sixtyninezfcujt", "kotlin/sixtynineywcfg"}, d2 = {}, k = 4, mv = {1, 9, 0}, xi = 49)
public final class sixtynineczjpmxns_2 extends sixtynineywcfg_2 {
}
