package comparison

/**
 * Compares entries stored in byte arrays.
 */
internal interface ByteComparator {

    /**
     * Compares the entry at [o1Index] in [o1Array] with the entry at [o2Index] in [o2Array].
     * @param entrySize entry size.
     * @param o1Array byte array one.
     * @param o1Index o1 index.
     * @param o2Array byte array two.
     * @param o2Index o2 index.
     * @return result of compare.
     */
    fun compareBytes(
        entrySize: Int,
        o1Array: ByteArray,
        o1Index: Int,
        o2Array: ByteArray,
        o2Index: Int
    ): Int

}
