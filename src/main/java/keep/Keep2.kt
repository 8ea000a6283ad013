package keep

/** The keep-by-name mark (annotations.Keep2) under the name the push listeners import. */
typealias Keep2 = annotations.Keep2
