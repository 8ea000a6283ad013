/*
 * Declares a repeatable marker annotation for classes and properties, retained only at source
 * level, so runtime reflection cannot see it.
 */
package tags

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.SOURCE)
@Target(allowedTargets = [AnnotationTarget.CLASS, AnnotationTarget.PROPERTY])
@Repeatable
annotation class RepeatableTag
