// Stand-in for the outside speech-assistant SDK (com.xiaoju.didispeech.client.DriverSpeechListener): told the
// assistant's status changes (ready 1001, volume 1003, record end 1005, partial 1006, final 1007, record begin
// 2002) and errors, and asked for the session configuration.
package com.xiaoju.didispeech.client;

import android.content.Intent;

public interface DriverSpeechListener {

    void onEventStatusChange(int status, Object msg);

    void onError(int error, Object msg);

    Intent configCallBack();
}
