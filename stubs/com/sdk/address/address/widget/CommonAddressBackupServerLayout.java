// Stand-in for the outside address SDK's backup-server row (com.sdk.address.address.widget
// .CommonAddressBackupServerLayout): a labelled switch; a tap flips it and goes to the click listener.
package com.sdk.address.address.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.sdk.address.R;

public class CommonAddressBackupServerLayout extends LinearLayout {
    private final Switch backupSwitch;

    public CommonAddressBackupServerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        backupSwitch = new Switch(context);
        backupSwitch.setText(R.string.poi_one_address_backup_server);
        addView(backupSwitch, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnSwitchClickListener(OnClickListener listener) {
        backupSwitch.setOnClickListener(listener);
    }

    public boolean isChecked() {
        return backupSwitch.isChecked();
    }

    public void setBackupServerSwitch(boolean on) {
        backupSwitch.setChecked(on);
    }
}
