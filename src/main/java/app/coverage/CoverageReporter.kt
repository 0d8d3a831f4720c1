/*
 * Filters class-name strings against a set of already reported names kept in MMKV, then turns the
 * new ones into ClassInfoCodec bytes, Base64 text and a map sent through Bridge.report, in batches
 * of at most MAX_REPORT_COUNT. After each batch is sent, its names join the shared cached set, and
 * the whole set is written back under REPORTED_CACHE_KEY so later calls skip them. trackClasses
 * hands a list to JvmTiManager and only logs the time; it does not touch the cache.
 */
package app.coverage

import android.util.Base64
import ax.AbilityInfo
import com.tencent.mmkv.MMKV
import cx.ClassInfoCodec
import bridge.Bridge
import device.Logs
import jvmti.JvmTiManager

object CoverageReporter {
    private const val TAG = "jvmti_coverage"
    const val REPORTED_CACHE_KEY = "reported_cache_key" //存放上传数据的 Key
    private const val MAX_REPORT_COUNT = 2000
    fun reportNewClasses(dataList: List<String>, mmkv: MMKV) {
        val startTime = System.currentTimeMillis()
        Logs.get().info(TAG, "trace class size: ${dataList.size}")
        // jsonSet 是已经上报过的缓存数据
        val jsonSet = mmkv.decodeStringSet(REPORTED_CACHE_KEY, mutableSetOf())
        val needReportData = HashSet<String>()
        dataList.forEach { data ->
            // 没上传就上传，上传过的就过滤
            if (!jsonSet.contains(data)) {
                needReportData.add(data)
            }
        }
        Logs.get().info(TAG, "needReportData size: ${needReportData.size}")
        if (needReportData.isNotEmpty()) {
            // For example, 4500 new names become chunks of 2000, 2000 and 500, while exactly 2000
            // goes straight to one reportChunk call.
            if (needReportData.size > MAX_REPORT_COUNT) {
                // 切割上传
                val chunks = splitIntoChunks(needReportData,MAX_REPORT_COUNT)
                chunks.forEachIndexed { index, hashSet ->
                    Logs.get().info(TAG, "分片上传 ---> index: ${index + 1} total: ${chunks.size}")
                    reportChunk(hashSet, mmkv, jsonSet)
                }
            } else {
                // 直接上传
                reportChunk(needReportData, mmkv, jsonSet)
            }
        }
        Logs.get().info(TAG, "handle and report class info cost: ${System.currentTimeMillis() - startTime} ms")
    }

    // 切割成每份limitSize大小的数组
    private fun splitIntoChunks(classSet: HashSet<String>, limitSize: Int): List<HashSet<String>> {
        val list = mutableListOf<HashSet<String>>()
        // With 4500 names and a limit of 2000, ceil(2.25) gives 3 chunks; the third has endIdx
        // min(6000, 4500) = 4500.
        val count = Math.ceil(classSet.size.toDouble() / limitSize).toInt()
        for (i in 0 until count) {
            val startIdx = i * limitSize
            // 要注意最后一份可能不够 limitSize
            val endIdx = Math.min(startIdx + limitSize, classSet.size)
            // The list is rebuilt on each pass, and the slices line up only because the set is not
            // changed between passes.
            list.add(HashSet(classSet.toList().subList(startIdx, endIdx)))
        }
        return list
    }

    // 上传过程
    private fun reportChunk(data: HashSet<String>, mmkv: MMKV, alsoReportedClassCache: MutableSet<String>) {
        if (data.isNotEmpty()) {
            // 将需要上传的类信息进行编码
            Logs.get().info(TAG, "needReportData count: ${data.size}")
            val classInfo = ClassInfoCodec.buildClassInfo(data)
            val bytes = ClassInfoCodec.encode(classInfo)
            // base64 编码、并对大小进行统计
            val reportData = Base64.encodeToString(bytes, Base64.NO_WRAP)
            // The size is the Base64 character count over 1024, so 3072 characters log as 3.0 KB.
            Logs.get().info(TAG, "reportData（base64String） size: ${reportData.length / 1024f} KB")
            val map = mapOf(
                    "ability_coverage_class_info" to reportData,
                    "ability_coverage_compress_size" to "${reportData.length / 1024f} KB",
                    "ability_coverage_version" to AbilityInfo.version.currentVersion()
            )
            Bridge.report(map)
            // The cache is updated only after Bridge.report returns, so if that call throws, this
            // chunk is not cached and stays eligible on the next call.
            alsoReportedClassCache.addAll(data)
            mmkv.encode(REPORTED_CACHE_KEY, alsoReportedClassCache)
        }
    }

    /**
     * 对加载的类名进行跟踪
     *
     * @param dataList 类名列表
     */
    fun trackClasses(dataList: List<String>) {
        val startTime = System.currentTimeMillis()
        JvmTiManager.collectLoadedClasses(dataList)
        Logs.get().info(TAG, "track class info total cost ${System.currentTimeMillis() - startTime} ms")
    }
}
