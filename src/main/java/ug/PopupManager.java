/*
 * One volatile slot shared by the whole process. Setting a dialog replaces the previous reference
 * without touching that dialog, and null clears the slot.
 */
package ug;

import android.app.Dialog;

/** The assistant pop-up window now shown, if any (null when there is none). */
public final class PopupManager {
    private static volatile Dialog currentDialog;

    private PopupManager() {
    }

    public static Dialog getCurrentDialog() {
        return currentDialog;
    }

    public static void setCurrentDialog(Dialog dialog) {
        currentDialog = dialog;
    }
}
