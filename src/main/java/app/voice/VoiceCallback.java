/*
 * Events a speech session reports: readiness, partial and final results, info, volume, recording
 * begin and end, and errors.
 */
package app.voice;

public interface VoiceCallback {
    void onReady();//可以使用了

    void onPartialResult(Object data);//中间结果数据

    void onInfo(String data);

    void onFinalResult(Object data);//结果数据

    void onVolumeChange(float data);

    void onRecordBegin();//开始录音

    void onRecordEnd();//结束录音

    void onError(int code);
}
