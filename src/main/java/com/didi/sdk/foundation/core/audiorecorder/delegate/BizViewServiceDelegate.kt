/*
 * Wraps an optional business view service, fetched fresh from the supplier on every call, so
 * callers can show toasts, microphone-permission dialogs and permission cards without checking for
 * null; when the supplier yields null, each call does nothing and returns null. Every permission
 * dialog goes through showPermissionDialog. That method tells the shared mic permission controller
 * whether the dialog appeared for a scene, and whether the user then chose settings (true) or
 * cancel (false). The trip-check dialog also posts a timeout task through Schedulers that resets
 * the controller unless a button click removes it first.
 */
package com.didi.sdk.foundation.core.audiorecorder.delegate

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder
import com.didi.sdk.foundation.core.audiorecorder.R
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizDialog
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizPermissionFloatCardView
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker
import com.didi.sdk.tools.utils.Schedulers

/**
 * 业务UI视图服务delegate,用于移除外部空值判断
 */
internal class BizViewServiceDelegate(private val _acquireBizViewService: () -> BizViewService?) {

    /**
     * 行程检查弹窗的超时任务
     */
    private val _tripDialogTimeoutTask: Runnable = Runnable { onTripDialogTimeout() }

    /**
     * 3 * 60 * 1000 = 180000 ms, i.e. three minutes.
     */
    companion object {
        /**
         * 行程检查弹窗超时时长，单位 ms
         */
        const val TRIP_TIPS_DIALOG_TIMEOUT_DURATION_IN_MILLIS: Long = 3 * 60 * 1000L
    }
    /**
     * 通过业务视图服务展示 toast
     * @param msg 消息文案
     */
    fun showToast(msg: String) {
        // The supplier is invoked on each call, so a service that becomes available later is
        // picked up; while it returns null the toast is silently dropped.
        _acquireBizViewService()?.showToast(msg)
    }

    /**
     * 通用的麦克风权限提醒弹窗
     *
     * @param curPage 当前窗口实体
     * @param scene 麦克风权限检查场景
     * @param content 弹窗文案
     * @param positiveBtnClickCallback 点击“去设置”按钮后业务的回调处理
     * @param negativeBtnClickCallback 点击“取消”按钮后业务的回调处理
     */
    private fun showPermissionDialog(
        curPage: FragmentActivity,
        @MicPermissionChecker.InternalMicPermisCheckScene scene: Int,
        content: String,
        positiveBtnClickCallback: Runnable?,
        negativeBtnClickCallback: Runnable? = null
    ): BizDialog? {
        val resources = curPage.resources
        AudioRecordBizHolder.logger().log(
            "BizViewServiceDelegate -> 展示${MicPermissionChecker.sceneDesc(scene)}-麦克风权限提醒弹窗"
        )
        // The dialog is null when no service is available or showDialog itself returns null. Every
        // positive click first goes through onGoSettingsClicked, which marks the scene as clicked
        // before the business callback runs.
        val dialog = _acquireBizViewService()?.showDialog(
            curPage,
            resources.getString(R.string.hh_mic_permission_tips_dialog_title),
            content,
            resources.getString(R.string.hh_mic_permission_tips_dialog_btn_go_settings),
            { onGoSettingsClicked(scene, positiveBtnClickCallback) },
            resources.getString(R.string.hh_mic_permission_tips_dialog_btn_cancel),
            {
                // The cancel bookkeeping runs before the optional negative callback, so the
                // controller already holds the "cancelled" mark when business code reacts.
                onPermissionCancelClicked(scene)
                negativeBtnClickCallback?.run()
            }
        )
        // A missing service is recorded as "not shown" for this scene, since only a non-null
        // dialog counts.
        AudioRecordBizHolder.micPermissionController().setDialogShown(scene, dialog != null)
        return dialog
    }

    private fun runAutoEndOffCallback(callbackAfterClick: Runnable?) = callbackAfterClick?.run()

    fun showAutoEndOffDialog(
        curPage: FragmentActivity,
        @MicPermissionChecker.InternalMicPermisCheckScene scene: Int,
        positiveBtnClickListener: Runnable? = null
    ): BizDialog? {
        // The auto-end-off, start-off and default variants differ only in the content string; each
        // passes no negative callback, so cancel just records the click.
        return showPermissionDialog(
            curPage,
            scene,
            curPage.resources.getString(R.string.hh_mic_permission_tips_dialog_content_for_auto_end_off),
            { runAutoEndOffCallback(positiveBtnClickListener) }
        )
    }


    private fun runStartOffCallback(callbackAfterClick: Runnable?) = callbackAfterClick?.run()

    fun showStartOffDialog(
        curPage: FragmentActivity,
        @MicPermissionChecker.InternalMicPermisCheckScene scene: Int,
        positiveBtnClickListener: Runnable? = null
    ): BizDialog? {
        return showPermissionDialog(
            curPage,
            scene,
            curPage.resources.getString(R.string.hh_mic_permission_tips_dialog_content_for_start_off),
            { runStartOffCallback(positiveBtnClickListener) }
        )
    }


    /**
     * For the trip-check dialog, the positive click runs this log and the clicked mark first, then
     * removes the timeout, then runs the business listener.
     */
    private fun onGoSettingsClicked(
        @MicPermissionChecker.InternalMicPermisCheckScene scene: Int,
        callbackAfterClick: Runnable?
    ) {
        AudioRecordBizHolder.logger().log(
            "BizViewServiceDelegate -> ${MicPermissionChecker.sceneDesc(scene)}-麦克风权限提醒弹窗“去设置”按钮点击"
        )
        // 设置已点过设置按钮的记号
        AudioRecordBizHolder.micPermissionController().setDialogClicked(scene, true)
        callbackAfterClick?.run()
    }


    /**
     * Runs only if neither button was clicked within the timeout, because both click handlers
     * remove this task.
     */
    private fun onTripDialogTimeout() =
        AudioRecordBizHolder.micPermissionController().reset()

    private fun onTripDialogPositiveClick(callbackAfterClick: Runnable?) {
        // Removal uses the same Runnable instance that was posted, which is why the task is kept
        // as a field rather than created per call.
        Schedulers.removeCallbacks(_tripDialogTimeoutTask)
        callbackAfterClick?.run()
    }

    private fun onTripDialogNegativeClick() {
        Schedulers.removeCallbacks(_tripDialogTimeoutTask)
    }

    /**
     * 行程检查场景的麦克风权限提醒弹窗
     */
    fun showTripCheckDialog(
        curPage: FragmentActivity,
        @MicPermissionChecker.InternalMicPermisCheckScene scene: Int,
        positiveBtnClickListener: Runnable? = null
    ): BizDialog? {
        val resources = curPage.resources
        // 启动弹窗超时任务，点击任一按钮后取消
        Schedulers.postDelayed(_tripDialogTimeoutTask, TRIP_TIPS_DIALOG_TIMEOUT_DURATION_IN_MILLIS)
        return showPermissionDialog(
            curPage,
            scene,
            resources.getString(R.string.hh_mic_permission_tips_dialog_content_for_trip_check),
            { onTripDialogPositiveClick(positiveBtnClickListener) },
            { onTripDialogNegativeClick() }
        )
    }

    private fun onPermissionCancelClicked(@MicPermissionChecker.InternalMicPermisCheckScene scene: Int) {
        AudioRecordBizHolder.logger().log(
            "BizViewServiceDelegate -> ${MicPermissionChecker.sceneDesc(scene)}-麦克风权限提醒弹窗“取消”按钮点击"
        )

        // 设置已点过取消按钮的记号
        AudioRecordBizHolder.micPermissionController().setDialogClicked(scene, false)
    }

    private fun runDefaultCallback(callbackAfterClick: Runnable?) = callbackAfterClick?.run()

    /**
     * 默认场景的麦克风权限提醒弹窗
     */
    fun showDefaultDialog(
        curPage: FragmentActivity,
        @MicPermissionChecker.InternalMicPermisCheckScene scene: Int,
        positiveBtnClickListener: Runnable? = null
    ): BizDialog? {
        val dialogContentPermissionSCene = curPage.resources.getString(R.string.hh_mic_permission_tips_dialog_content_for_default)
        return showPermissionDialog(
            curPage,
            scene,
            dialogContentPermissionSCene,
            { runDefaultCallback(positiveBtnClickListener) }
        )
    }

    /**
     * 用来创建麦克风权限申请提示卡片
     */
    fun createPermissionCard(context: Context): BizPermissionFloatCardView? {
        // The log records the card's string form, which shows null when no service is available.
        val card = _acquireBizViewService()?.createPermissionCard(context)
        AudioRecordBizHolder.logger().log(
            "BizViewServiceDelegate -> 创建麦克风权限申请提示卡片组件：$card"
        )
        return card
    }

}
