/*
 * Shows a fragment dialog whose view is a vertical list of two tappable text rows, each set from a
 * string resource id. A caller fills a Builder with the two ids and a listener, and build() copies
 * them onto a new dialog before it is shown. onCreateView makes one row per id: the first row
 * calls onFirstItemClick and the second calls onSecondItemClick. onSaveInstanceState stores both
 * ids so a recreated dialog can rebuild its rows, while the listener lives only in a field and is
 * not saved.
 */
package fd0;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;

/** A dialog of two text items; a tap on either goes to the listener with the dialog. */
public class ItemDialog extends DialogFragment {

    /**
     * Each callback receives the dialog itself, so one listener can dismiss it or tell several
     * dialogs apart.
     */
    public interface Listener {
        void onFirstItemClick(DialogFragment dialog);

        void onSecondItemClick(DialogFragment dialog);
    }

    private int firstItem;
    private int secondItem;
    /**
     * Not part of the saved state, so it is null in a dialog recreated by the system; the click
     * lambdas check for null, and taps then do nothing.
     */
    private Listener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A dialog recreated after a configuration change gets its item texts back from its saved state.
        if (savedInstanceState != null) {
            firstItem = savedInstanceState.getInt("firstItem");
            secondItem = savedInstanceState.getInt("secondItem");
        }
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(item(root, firstItem, v -> {
            if (listener != null) listener.onFirstItemClick(this);
        }));
        root.addView(item(root, secondItem, v -> {
            if (listener != null) listener.onSecondItemClick(this);
        }));
        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The super call comes first so the fragment's own state is saved along with the two item
        // ids.
        super.onSaveInstanceState(outState);
        outState.putInt("firstItem", firstItem);
        outState.putInt("secondItem", secondItem);
    }

    private static TextView item(ViewGroup parent, int text, View.OnClickListener click) {
        TextView view = new TextView(parent.getContext());
        view.setText(text);
        // setPadding takes raw pixels, not dp, so the row spacing looks different at different
        // screen densities.
        view.setPadding(48, 36, 48, 36);
        view.setOnClickListener(click);
        return view;
    }

    public static class Builder {
        private int firstItem;
        private int secondItem;
        private Listener listener;

        public Builder setFirstItem(@StringRes int text) {
            firstItem = text;
            return this;
        }

        public Builder setSecondItem(@StringRes int text) {
            secondItem = text;
            return this;
        }

        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Copies the Builder's current values, so later setter calls on the Builder do not change
         * a dialog that is already built.
         */
        public ItemDialog build() {
            ItemDialog dialog = new ItemDialog();
            dialog.firstItem = firstItem;
            dialog.secondItem = secondItem;
            dialog.listener = listener;
            return dialog;
        }
    }
}
