package bridge2

/** Marks a module method that a page may call through the bridge, under each of the given names. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class BridgeMethod(vararg val value: String)
