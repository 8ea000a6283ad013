package annotations

/** Marks a type whose name must stay as written (it is looked up by name, as by the push SDK). */
@Retention(AnnotationRetention.BINARY)
annotation class Keep2
