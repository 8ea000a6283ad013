/*
 * Adds lookup of match groups by name, and throws when the collection has no named-group support.
 */
package regex

@SinceKotlin("1.2")
operator fun MatchGroupCollection.get(name: String): MatchGroup? {
    if (this is MatchNamedGroupCollection)
        return get(name)
    throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")
}
