package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.ExperimentManager

/**
 * 根据开关 hhdriver_pop_source_config 的配置决定弹层来源文本。
 */
object DriverPopSourceHelper {

    /** 弹层来源配置开关 key */
    const val POP_SOURCE_CONFIG_KEY = "hhdriver_pop_source_config"

    /**
     * 根据弹层来源配置，决定最终展示的来源文本。返回空串即不显示来源。
     *  - 开关关闭 → ""
     *  - use_service == 1 且 serverSource 非空 → serverSource
     *  - 否则按 zx_act_main_part 模板生成文案（{AppName} 替换为当前应用名），
     *    模板为空则返回 ""
     */
    fun resolveSource(serverSource: String?): String {
        val cfg = ExperimentManager.getExperiments()[POP_SOURCE_CONFIG_KEY]
        if (!cfg.isEnabled) return ""
        // A missing use_service reads as 0, so the template is the default; any value other than 1
        // behaves the same.
        val sourceMode = cfg.params.getInt("use_service", 0)
        if (sourceMode == 1 && !serverSource.isNullOrEmpty()) {
            // use_service 为 1 时优先使用服务端下发的 source
            return serverSource
        }
        // 按模板生成文案，{AppName} 替换为应用名
        val template = cfg.params.getString("zx_act_main_part", "")
        if (template.isNullOrEmpty()) return ""
        // Every {AppName} occurrence is replaced, and a template without it is shown as is.
        return template.replace("{AppName}", AppInfo.getInstance().appName)
    }
}
