/*
 * Kotlin multi-file facade over five parts; empty, exposing members inherited from
 * sixtyninelfypqcnse_2.
 */
package kotlin;

@Metadata(d1 = {"kotlin/sixtynineeytrp", "kotlin/sixtynineusentn", "kotlin/sixtynineowznx", "kotlin/sixtynineglqklvmdh", "kotlin/sixtyninelfypqcnse"}, d2 = {}, k = 4, mv = {1, 9, 0}, xi = 49)
public final class sixtyninenqmgmzu_2 extends sixtyninelfypqcnse_2 {
}
