/*
 * Decides from Apollo toggles whether three performance hooks run on this device. Each check first
 * needs its toggle to be allowed, then reads a comma-separated model list from the toggle's
 * experiment. The IO thread count hook uses a white list, and the other two use a black list. An
 * empty list turns the hook on for every model. Nothing is cached here, so each call reads the
 * toggle again.
 */
package com.didi.tools.performance.hook.utils

import android.text.TextUtils
import com.didichuxing.apollo.sdk.Apollo
import device.DeviceInfo
import kotlin.jvm.JvmStatic

/**
 * Hook功能开关管理类
 * 统一管理IO线程计数和线程暂停钩子的开关状态
 */
class HookToggles {
    companion object {
        
        /**
         * 检查IO线程计数Hook是否启用
         * @return true表示启用，false表示禁用
         */
        @JvmStatic
        fun isIoThreadCountEnabled(): Boolean {
            val toggle = Apollo.getToggle("hook_io_thread_count", false)
            // 检查总开关
            if (!toggle.allow()) {
                return false
            }
            // 检查白名单配置
            val whiteModels = toggle.experiment.getString(
                WHITE_MODELS_KEY, ""
            )
            // 如果白名单为空，则全量放开
            if (TextUtils.isEmpty(whiteModels)) {
                // TextUtils.isEmpty only catches null or zero length, so a whitespace-only list
                // such as " " falls through, matches no model and leaves this hook off.
                return true
            }
            // 检查当前设备型号是否在白名单中
            val currentModel = DeviceInfo.model()
            // The match is exact and case-sensitive after trimming: with the list "ModelA,
            // ModelB", the model "ModelB" gives true and "modelb" gives false. Blank entries, as
            // in "a,,b", never match.
            return whiteModels.split(",").any { it.trim() == currentModel && it.trim().isNotEmpty() }
        }
        
        /**
         * 检查IO线程计数检查是否启用
         * @return true表示启用，false表示禁用
         */
        @JvmStatic
        fun isIoThreadCountCheckEnabled(): Boolean {
            val toggle = Apollo.getToggle("hook_io_thread_count_check", false)
            // 检查总开关
            if (!toggle.allow()) {
                return false
            }
            // 检查黑名单配置
            val blackModels = toggle.experiment.getString(
                BLACK_MODELS_KEY, ""
            )
            // 如果黑名单为空，则全量放开
            if (TextUtils.isEmpty(blackModels)) {
                return true
            }
            // 检查当前设备型号是否在黑名单中
            val currentModel = DeviceInfo.model()
            // The match is negated: the list "ModelA" returns false on a ModelA device and true on
            // any other model.
            return !blackModels.split(",").any { it.trim() == currentModel && it.trim().isNotEmpty() }
        }
        
        /**
         * 检查线程暂停中止钩子是否启用
         * @return true表示启用，false表示禁用
         */
        @JvmStatic
        fun isThreadSuspendAbortHookEnabled(): Boolean {
            val toggle = Apollo.getToggle("thread_suspend_abort_hook", false)
            
            // 检查总开关
            if (!toggle.allow()) {
                return false
            }
            
            // 检查黑名单配置
            val blackModels = toggle.experiment.getString(
                BLACK_MODELS_KEY, ""
            )
            
            // 如果黑名单为空，则全量放开
            if (TextUtils.isEmpty(blackModels)) {
                // A whitespace-only list reaches the match below, matches nothing and still
                // enables the hook.
                return true
            }
            
            // 检查当前设备型号是否在黑名单中
            val currentModel = DeviceInfo.model()
            return !blackModels.split(",").any { it.trim() == currentModel && it.trim().isNotEmpty() }
        }

        private const val IO_THREAD_COUNT_KEY = "hook_io_thread_count"
        private const val IO_THREAD_COUNT_CHECK_KEY = "hook_io_thread_count_check"
        private const val THREAD_SUSPEND_ABORT_KEY = "thread_suspend_abort_hook"
        private const val BLACK_MODELS_KEY = "black_models"
        private const val WHITE_MODELS_KEY = "white_models"
    }
}
