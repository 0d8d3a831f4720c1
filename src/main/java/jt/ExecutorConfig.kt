/*
 * Builds the executor settings (a DownloadListener) from an Apollo experiment toggle or from a
 * private SharedPreferences file, with one fixed fallback set. saveToPrefs copies the Apollo
 * result into the file and loadFromPrefs reads it back, so the file holds Apollo values only after
 * saveToPrefs has run; until then each key falls back to its default. A failure in either loader
 * is logged and yields defaultConfig().
 */
package jt

import android.content.Context
import com.didichuxing.apollo.sdk.Apollo
import executors.reflection.ExecutorLog

object ExecutorConfig {

    // config file name
    const val SP_CONFIG_NAME = "the_one_executors_config"

    // all parameters's key name
    private const val KEY_CPU_CORE_OPT = "cpuCoreOpt"
    /**
     * saveToPrefs and loadFromPrefs share these keys; renaming one orphans the stored value and
     * brings back its default.
     */
    private const val KEY_CPU_CACHE_SIZE = "cpu_cache_size"
    private const val KEY_KEEP_ALIVE_TIME = "keep_alive_time"
    private const val KEY_IO_MAX_SIZE = "io_max_size"
    private const val KEY_STRATEGY = "strategy"
    private const val KEY_CPU_P = "cpu_priority"
    private const val KEY_IO_P = "io_priority"
    private const val KEY_TRACE = "trace"


    fun loadFromApollo(): DownloadListener {
        try {
            val exp = Apollo.getToggle(SP_CONFIG_NAME)
            // A toggle that is off yields defaults, not the values stored in prefs.
            return if (exp.allow()) {
                exp.experiment.run {
                    // Apollo uses camelCase parameter names, unlike the SharedPreferences keys
                    val cpuCoreOpt = getParam("cpuCoreOpt", -1)
                    val ioMaxSize = getParam("ioMaxSize", 128)
                    val cpuCacheSize = getParam("cpuCacheSize", 128)
                    val keepAliveTime = getParam("keepAliveTime", 15_000L)
                    // Trace arrives as an int: any nonzero value, e.g. 2, becomes true, and 0
                    // becomes false.
                    val trace = getParam("trace", 0)
                    val cP = getParam("cpuPriority", -1)
                    val ioP = getParam("ioPriority", -1)
                    val strategy = getParam("strategy", -1)

                    DownloadListener(
                        cpuCoreOpt,
                        ioMaxSize,
                        cpuCacheSize,
                        keepAliveTime,
                        trace != 0,
                        cP,
                        ioP,
                        strategy
                    )
                }
            } else {
                defaultConfig()

            }

        } catch (ex: Exception) {
            ExecutorLog.error("Apollo getConfig error: ${ex.message}")
        }

        // Both branches above return, so this line runs only after an exception.
        return defaultConfig()
    }


    fun loadFromPrefs(context: Context): DownloadListener {

        return try {

            // Mode 0 is Context.MODE_PRIVATE; this is the file saveToPrefs writes.
            val sharedPreferences = context.getSharedPreferences(SP_CONFIG_NAME, 0)
            val cpuCoreOpt = sharedPreferences.getInt(KEY_CPU_CORE_OPT, -1)
            val ioMaxSize = sharedPreferences.getInt(KEY_IO_MAX_SIZE, 128)
            val cpuCacheSize = sharedPreferences.getInt(KEY_CPU_CACHE_SIZE, 128)
            // A key stored under another type makes its getter throw ClassCastException, which the
            // catch turns into a full default config rather than a per-key fallback.
            val keepAliveTime = sharedPreferences.getLong(KEY_KEEP_ALIVE_TIME, 15_000)
            val trace = sharedPreferences.getBoolean(KEY_TRACE, false)
            val cP = sharedPreferences.getInt(KEY_CPU_P, -1)
            val ioP = sharedPreferences.getInt(KEY_IO_P, -1)
            val strategy = sharedPreferences.getInt(KEY_STRATEGY, -1)

            DownloadListener(
                cpuCoreOpt,
                ioMaxSize,
                cpuCacheSize,
                keepAliveTime,
                trace,
                cP,
                ioP,
                strategy
            ).apply {
                // apply logs the built config and still returns it unchanged.
                ExecutorLog.debug("readFromSp: $this")
            }

        } catch (ex: Exception) {
            ExecutorLog.error("getConfigSP failed ${ex.message}")
            defaultConfig()
        }
    }

    /**
     * These values match the per-key fallbacks in both loaders; change them together.
     */
    fun defaultConfig() = DownloadListener(-1, 128, 128, 15_000L, false, -1, -1, -1)

    fun saveToPrefs(context: Context) {

        // Whatever Apollo yields is persisted, so a disabled toggle or a failed lookup overwrites
        // stored values with defaults.
        val conf = ExecutorConfig.loadFromApollo()
        ExecutorLog.debug("save to sp : $conf")

        // The editor's apply() writes the batch to disk in the background and reports no failure.
        context.getSharedPreferences(SP_CONFIG_NAME,0).edit().also { editor ->
            editor.putInt(KEY_CPU_CORE_OPT, conf.cpuCoreOpt)
            editor.putInt(KEY_IO_MAX_SIZE, conf.ioMaxSize)
            editor.putInt(KEY_CPU_CACHE_SIZE, conf.cpuCacheSize)
            editor.putLong(KEY_KEEP_ALIVE_TIME, conf.keepAliveTime)
            editor.putBoolean(KEY_TRACE, conf.trace)
            editor.putInt(KEY_CPU_P, conf.cpuPriority)
            editor.putInt(KEY_IO_P, conf.ioPriority)
            editor.putInt( KEY_STRATEGY, conf.strategy)
        }.apply()
    }
}
