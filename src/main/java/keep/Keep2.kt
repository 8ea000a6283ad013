package keep

/** Marks a type whose name must survive shrinking (it is found by name or by the push SDK). */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class Keep2
