package app.comparison

/**
 * Compares the entry of [entrySize] bytes starting at [o1Index] in [o1Array]
 * with the one starting at [o2Index] in [o2Array].
 */
internal interface ComputeAction {
    /**
     * Both ranges must fit in their arrays: index plus entrySize bytes.
     */
    fun compute(entrySize: Int, o1Array: ByteArray, o1Index: Int, o2Array: ByteArray, o2Index: Int): Int
}
