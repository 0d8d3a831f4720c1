/*
 * Gives audio processing modules a start/stop lifecycle: subclasses supply performStart and
 * performStop, and the final start and stop methods run them under the object's lock, guarded by
 * an atomic started flag. start calls performStart only when the module is not started and stores
 * its boolean result as the new state, so a failed start can be retried. stop clears the flag and
 * calls performStop only when the module is started. Errors go to an optional listener.
 */
package recorder.module;

import com.didi.sdk.audiorecorder.helper.recorder.modules.ModuleSettings;
import logging.LogUtil;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AudioProcessModule implements AudioModule.Startable, AudioModule.ErrorReporting {
    public final String logPrefix = "AudioProcessModule(" + this + ") -> ";
    public AtomicBoolean mIsStarted = new AtomicBoolean(false);
    public RecordModuleContract.ErrorListener errorListener;
    public RecordModuleContract.BooleanCallback callback;

    public final void setBooleanCallback(
        RecordModuleContract.BooleanCallback callback
    ) {
        this.callback = callback;
    }

    @Override
    public final synchronized boolean isStarted() {
        final boolean started = mIsStarted.get();
        if (ModuleSettings.DEBUG) {
            LogUtil.log(logPrefix + "isStarted: " + started);
        }
        return started;
    }

    public abstract boolean performStart();

    public abstract void performStop();

    /**
     * Drops the error silently when no listener has been set.
     */
    public void notifyError(int error) {
        if (errorListener != null) {
            errorListener.onError(error);
        }
    }

    @Override
    public final void setErrorListener(RecordModuleContract.ErrorListener listener) {
        errorListener = listener;
    }

    @Override
    public final synchronized void start() {
        LogUtil.log(logPrefix + "start -> mIsStarted = " + mIsStarted.get());
        if (!mIsStarted.get()) {
            LogUtil.log(logPrefix + "start -> performStart");
            // This runs while the monitor is held, so stop and isStarted on the same object wait
            // until performStart returns.
            boolean start = performStart();
            LogUtil.log(logPrefix + "start -> performStart2");
            mIsStarted.set(start);
            LogUtil.log(logPrefix + "start -> mIsStarted = " + mIsStarted.get());

        }
    }


    @Override
    public final synchronized void stop() {
        LogUtil.log(logPrefix + "stop -> mIsStarted = " + mIsStarted.get());

        if (mIsStarted.get()) {
            mIsStarted.set(false);
            LogUtil.log(logPrefix + "stop -> mIsStarted = " + mIsStarted.get());
            LogUtil.log(logPrefix + "stop -> performStop");
            performStop();
            LogUtil.log(logPrefix + "stop -> performStop2");

        }
    }
}
