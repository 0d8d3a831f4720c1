// Stand-in for the outside pay SDK (com.kf.universal.base.dialog.BaseDialogFragment): the base of the pay dialogs.
package com.kf.universal.base.dialog;

import androidx.fragment.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {
}
