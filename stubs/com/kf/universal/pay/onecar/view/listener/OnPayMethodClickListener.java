// Stand-in for the outside pay SDK's listener (com.kf.universal.pay.onecar.view.listener.OnPayMethodClickListener):
// the base of the pay-method listeners; nothing calls a member of it.
package com.kf.universal.pay.onecar.view.listener;

public interface OnPayMethodClickListener {
}
