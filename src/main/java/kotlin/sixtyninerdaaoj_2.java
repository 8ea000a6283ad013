/*
 * Kotlin multi-file facade; empty, exposing members inherited from a_2.
 */
package kotlin;

@Metadata(d1 = {"kotlin/sixtyninezybrbmavj", "kotlin/a"}, d2 = {}, k = 4, mv = {1, 9, 0}, xi = 49)
public final class sixtyninerdaaoj_2 extends a_2 {
}
