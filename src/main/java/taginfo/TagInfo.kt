package taginfo

/**
 * What a tag view shows of a tag: text and colours, an optional icon, one background colour or a
 * two-colour gradient.
 */
interface TagInfo {
    fun optBackgroundColors(): Array<String>?
    fun optIconUrl(): String?
    fun optText(): String?
    fun optTextColor(): String?
}
