/*
 * Kotlin multi-file facade; empty, exposing members inherited from sixtynineptwoeb_2.
 */
package kotlin;

@Metadata(d1 = {"kotlin/sixtyninerifdwusj", "kotlin/sixtynineptwoeb"}, d2 = {}, k = 4, mv = {1, 9, 0}, xi = 49)
public final class sixtynineicwta_2 extends sixtynineptwoeb_2 {
}
