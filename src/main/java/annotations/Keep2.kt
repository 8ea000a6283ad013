package annotations

/** The keep mark under this package's name: the same annotation as keep.Keep2. */
typealias Keep2 = keep.Keep2
