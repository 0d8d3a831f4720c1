/*
 * A process-wide flag and exclusion set for the hooks, both readable from any thread.
 */
package jvmti

/** Whether the JVMTI hooks may be attached, and the processes they are kept out of. */
object JvmtiSettings {
    @Volatile
    private var enabled = false
    /**
     * The synchronized set is handed out live, so additions show at once. Iterating over it
     * requires holding a lock on the set itself.
     */
    private val excludedProcesses: MutableSet<String> = java.util.Collections.synchronizedSet(mutableSetOf())

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /** The processes the hooks stay out of; add to it to exclude one. */
    @JvmStatic
    fun getExcludedProcesses(): MutableSet<String> = excludedProcesses
}
