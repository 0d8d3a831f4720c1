// Stand-in for the map voice assistant's dialog (com.didi.map.sdk.assistant.AssistantDialog): a plain Dialog.
package com.didi.map.sdk.assistant;

import android.app.Dialog;
import android.content.Context;

public class AssistantDialog extends Dialog {
    public AssistantDialog(Context context) {
        super(context);
    }
}
