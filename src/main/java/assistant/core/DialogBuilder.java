/*
 * Fluent builder that collects an optional content view and dismiss listener. It then creates an
 * AssistantDialog for a given Context and applies whichever of the two were set.
 */
package assistant.core;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.didi.map.sdk.assistant.AssistantDialog;

public class DialogBuilder {

    public View contentView;
    public DialogInterface.OnDismissListener dismissListener;

    public static DialogBuilder create() {
        return new DialogBuilder();
    }

    /**
     * Each call makes a new dialog from the fields currently set.
     */
    public AssistantDialog build(Context context) {
        final AssistantDialog dialog = new AssistantDialog(context);
        // Null fields are skipped, so the dialog keeps its own defaults for them.
        if (contentView != null) {
            dialog.setContentView(contentView);
        }
        if (dismissListener != null) {
            dialog.setOnDismissListener(dismissListener);
        }
        return dialog;
    }

    /**
     * Setters return this so calls chain, as in create().setContentView(v).build(ctx).
     */
    public DialogBuilder setContentView(View view) {
        contentView = view;
        return this;
    }

    public DialogBuilder setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

}
