/*
 * Declares a record module's lifecycle (prepare, release, pause, resume, readiness) and the nested
 * callback types it uses to report text, results, int and boolean values, errors and recording
 * state.
 */
package recorder.module;

import com.didi.sdk.audiorecorder.model.RecordResult;

public interface RecordModuleContract {
    interface TextCallback {
        void onText(String text);

        void onPartialText(String text);
    }

    interface IntCallback {
        void onValue(int code);
    }

    interface BooleanCallback {
        void onValue(boolean value);
    }

    interface ResultCallback {
        void onResult(String result);

        void onPartialResult(String partial);
    }

    interface StartCallback {
        void onStart();
    }

    interface CallbackRegistry {
        void setIntCallback(IntCallback intCallback);

        void setModuleListener(AudioModule.ModuleListener moduleListener);

        void setResultCallback(ResultCallback resultCallback);

        void setTextCallback(TextCallback textCallback);
    }


    interface ErrorListener {
        void onError(int error);
    }

    /**
     * A data listener also receives every StateListener event, so an implementation must define
     * onStart, onPause, onResume and onStop as well as onData.
     */
    interface DataListener extends StateListener{
        void onData(byte[] buffer, int offset, int length);
    }

    interface StateListener {
        void onStart();

        void onPause();

        void onResume();

        void onStop();
    }

    interface RecordResultListener {
        void onRecordResult(RecordResult result);

        void onRecordText(String pcmFilePath);

    }

    void prepare();

    void release();

    boolean isReady();

    void setErrorListener(ErrorListener listener);

    /**
     * AudioProcessModule declares a method with this same signature, which stores the callback in
     * a public field.
     */
    void setBooleanCallback(BooleanCallback value);

    void addStateListener(StateListener listener);

    void pause();

    void resume();
}
