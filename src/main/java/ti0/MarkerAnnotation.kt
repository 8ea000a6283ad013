package ti0

/**
 * Marks the stream helpers of j20.StreamUtils; it carries no behaviour and is not kept at run time.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class MarkerAnnotation
