package setting

/** The types of this set that [other] doesn't hold. */
internal fun MutableSet<String>.x4(other: Set<String>): Set<String> = subtract(other)
