/*
 * Declares the contract for an identity-card reader. It covers set-up through init or
 * initWithMode, and switches for timeout, automatic retry, sound, logging and cancelability.
 * Recognition starts with a mode and options and ends with stop or release. Data is read from an
 * NFC Tag or Intent, or through readInfo, which returns a String.
 */
package app.identity.reader;

import android.content.Context;
import android.content.Intent;
import android.nfc.Tag;

import app.identity.core.ReaderRequest;
import app.identity.settings.ReaderMode;
import app.identity.settings.ReaderOptions;
import app.identity.settings.ReaderStateListener;

/**
 * 身份证读卡器接口
 *
 */
public interface IdCardReader {
    void startRecognition(ReaderMode mode, ReaderOptions options);
    void setStateListener(ReaderStateListener listener);
    void stop();
    void release();
    String readInfo(ReaderRequest request);
    void setTimeout(int timeout);
    boolean isSupported(int kind);
    String getSdkVersion();
    void initWithMode(Context context, int mode);
    void setAutoRetry(boolean autoRetry);
    void setSoundEnabled(boolean enabled);
    void setLogEnabled(boolean enabled);
    void readTag(Tag tag, ReaderOptions options);
    void readIntent(Intent intent, ReaderOptions options);
    void setMode(int mode);
    void setCancelable(boolean cancelable);

    void init(Context context);
}
