/*
 * Holds the coverage ability's version, whose currentVersion returns the given name unchanged.
 */
package ax

/** The coverage ability's facts that its reports carry. */
object AbilityInfo {
    @JvmField
    val version = Version("1.0.0")

    class Version(private val name: String) {
        fun currentVersion(): String = name
    }
}
