// Stand-in for the outside pay SDK (com.kf.universal.open.callback.PayCallback): told how a payment ended.
package com.kf.universal.open.callback;

public interface PayCallback {

    void onSuccess();

    void onCancel();
}
