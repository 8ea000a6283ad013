package util

/** ListUtil under the name the dispatch dialogs use. */
typealias ListUtils = ListUtil
