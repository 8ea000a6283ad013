package hybrid.common

/** Something that carries the platform object it wraps (or any other tag) as its tag. */
interface TagSource {
    val tag: Any?
}
