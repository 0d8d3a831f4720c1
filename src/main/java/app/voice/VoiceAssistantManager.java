/*
 * Drives a DriverSpeechServer client and turns its events into VoiceCallback calls. The
 * constructor gets the server from the application context, creates a client named mapClient and
 * builds one listener. start and wakeUp add user fields to the params and hand that listener to
 * client.start or client.startAsr. cancel, stop and release forward straight to the client.
 */
package app.voice;

import android.content.Context;
import android.content.Intent;

import com.didi.map.sdk.assistant.recordsource.RecordSourceUtils;
import com.xiaoju.didispeech.client.DriverSpeechListener;
import com.xiaoju.didispeech.client.DriverSpeechServer;
import com.xiaoju.didispeech.factory.AssistantClient;

import app.config.AppEnvironment;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import logging.DebugLogger;
import app.user.UserInfoProvider;

/**
 * 语音实现类，基于 DriverSpeechServer.
 */
public class VoiceAssistantManager extends NoopVoiceAssistant {
    public static final String logTag = "VoiceAssistant";
    /**
     * Stays null if the server lookup or client creation in the constructor throws. Every public
     * method checks it, so a failed setup turns them all into no-ops.
     */
    public AssistantClient client;
    public DriverSpeechListener listener;

    public VoiceAssistantManager(final Context context, final VoiceCallback callback) {
        try {
            DriverSpeechServer server = DriverSpeechServer.getInstance(context.getApplicationContext());
            client = server.createClient("mapClient");
            listener = new DriverSpeechListener() {
                @Override
                public void onEventStatusChange(int status, Object msg) {
                    // A null callback makes the listener drop every status change; onError repeats
                    // the same check.
                    VoiceCallback delayCallback = callback;
                    if (null == delayCallback) {
                        return;
                    }

                    // Codes map one to one onto callbacks: 2002 record begin, 1001 ready, 1006
                    // partial result, 1007 final result, 1005 record end, 1003 volume. Any other
                    // code is ignored, and onInfo is never called from here.
                    switch (status) {
                        case 2002: //开始录音
                            delayCallback.onRecordBegin();
                            break;
                        case 1001:
                            DebugLogger.getInstance().log(logTag, "Asr_Status_Ready: 1001");
                            delayCallback.onReady();
                            break;
                        case 1006: //中间结果
                            delayCallback.onPartialResult(msg);
                            break;
                        case 1007:
                            DebugLogger.getInstance().log(logTag, "Asr_Status_Results: 1007");
                            delayCallback.onFinalResult(msg);
                            break;
                        case 1005:
                            DebugLogger.getInstance().log(logTag, "Asr_Status_Record_End: 1005");
                            callback.onRecordEnd();
                            break;
                        case 1003: //音量变化
                            // The cast unboxes msg, so it must be a Float: any other type throws
                            // ClassCastException, and null throws NullPointerException.
                            delayCallback.onVolumeChange((float) msg);
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onError(int error, Object msg) {
                    VoiceCallback delayCallback = callback;
                    if (null == delayCallback) {
                        return;
                    }
                    // Only the error code is forwarded; msg is dropped.
                    delayCallback.onError(error);
                }

                @Override
                public Intent configCallBack() {
                    Intent intent = new Intent();
                    // The pid extra is 27001 when AppEnvironment.isOverseas() is true and 27000
                    // otherwise, and app_param is always the empty JSON object string {}.
                    if (AppEnvironment.isOverseas()) {
                        intent.putExtra("pid", 27001);
                    } else {
                        intent.putExtra("pid", 27000);
                    }
                    JSONObject jsonObject = new JSONObject();
                    intent.putExtra("app_param", jsonObject.toString());
                    return intent;
                }
            };
        } catch (Exception ex) {
        }
    }

    @Override
    public void cancel() {
        if (null != client) {
            DebugLogger.getInstance().log(logTag, "cancelVA");
            client.cancel();
        }
    }

    @Override
    public void start(Map<String, Object> params) {
        if (null != client) {
            // A null map is replaced by a new HashMap, but a caller's map is changed in place. uid
            // and urbo are written into it, and useMic is set to false only when outer recording
            // is on; otherwise the caller's useMic stays.
            params = null == params ? new HashMap<String, Object>() : params;
            addUserParams(params);
            boolean isOuterRecording = RecordSourceUtils.isOuterRecording(); //是否使用外部录音源
            DebugLogger.getInstance().log(logTag, "startVA outerrecording=" + isOuterRecording);
            if (isOuterRecording) {
                params.put("useMic", false);
            }
            client.start(listener, params);
        }
    }

    @Override
    public void stop() {
        if (null != client) {
            DebugLogger.getInstance().log(logTag, "stopVA");
            client.stop();
        }
    }

    @Override
    public void release() {
        if (null != client) {
            DebugLogger.getInstance().log(logTag, "unInitVA");
            client.release();
        }
    }

    /**
     * Overwrites any uid or urbo already in the map with the current user's id and city id; a null
     * map is left alone.
     */
    public final void addUserParams(Map<String, Object> map) {
        if (null == map) {
            return;
        }
        map.put("uid", UserInfoProvider.getInstance().getUserInfo().getUserId());
        map.put("urbo", UserInfoProvider.getInstance().getUserInfo().getCityId());
    }

    /**
     * Prepares params exactly as start does, but hands them to client.startAsr instead of
     * client.start and logs after the useMic decision.
     */
    @Override
    public void wakeUp(Map<String, Object> params) {


        if (null != client) {

            params = null == params ? new HashMap<String, Object>() : params;
            addUserParams(params);

            boolean isOuterRecording = RecordSourceUtils.isOuterRecording(); //是否使用外部录音源
            if (isOuterRecording) {
                params.put("useMic", false);
            }

            DebugLogger.getInstance().log(logTag, "wakeUpVA outerrecording=" + isOuterRecording);
            client.startAsr(listener, params);
        }
    }
}
