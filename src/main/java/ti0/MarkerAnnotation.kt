package ti0

/**
 * Marks the stream helpers of j20.StreamUtils that other modules call; source only.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION)
annotation class MarkerAnnotation
