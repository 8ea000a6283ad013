package tag;

/**
 * A tag model's view of itself as taginfo.TagInfo, the type the tag views bind.
 */
public interface OptTagProvider extends taginfo.TagInfo {
}
