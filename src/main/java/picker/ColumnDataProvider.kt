package picker

/** Gives one picker column its items, from the items picked in the columns before it. */
interface ColumnDataProvider<T> {
    fun provideColumnData(current: List<T>?): List<T>
}
