/*
 * Implemented by KfDialog, whose own dismiss satisfies it.
 */
package com.didi.sdk.business.view.dialog;

/** What a button listener may do with the dialog it belongs to. */
public interface DialogController {
    void dismiss();
}
