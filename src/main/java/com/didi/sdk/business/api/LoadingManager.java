/*
 * Keeps at most one Loading per manager, rebuilt whenever the target activity changes, and routes
 * show and hide through the main thread via onMain. showLoading picks the activity with
 * targetActivity, replaces a dialog tied to another activity, then shows it. hideLoading only
 * dismisses, so the same Loading is reused next time for the same activity. The show and
 * createDialogFragment methods build HHDialogFragment instances and keep no reference to them. The
 * shared MAIN handler also carries each Loading's auto-dismiss runnable.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFragment;

import java.lang.ref.WeakReference;

/**
 * Shows and hides the one loading dialog over the activity set with {@link #setActivity(Activity)},
 * or else over the top activity. With no live activity nothing is shown. Calls off the main thread
 * are posted to it.
 */
public final class LoadingManager {
    private static final LoadingManager INSTANCE = new LoadingManager();
    /**
     * One main-thread handler for the whole class: onMain posts to it, and every Loading schedules
     * and cancels its timeout on it.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * A weak reference, so a set activity can still be collected after it is destroyed; it starts
     * empty, so the top activity is used until setActivity is called.
     */
    private WeakReference<Activity> activityRef = new WeakReference<>(null);
    /**
     * Guarded by this manager's lock; it is not cleared on hide, only replaced when showLoading
     * targets a different activity.
     */
    private Loading loading;

    private LoadingManager() {
    }

    public static LoadingManager getInstance() {
        return INSTANCE;
    }

    /** The activity the next loading dialog shows over; null falls back to the top activity. */
    public synchronized void setActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    private synchronized Activity targetActivity() {
        final Activity set = activityRef.get();
        // A set activity wins even when it is finishing: the result is then null and nothing
        // shows, instead of falling back to the top activity.
        final Activity a = set != null ? set : ActivityStackManager.getInstance().getTopActivity();
        return a == null || a.isFinishing() ? null : a;
    }

    private static void onMain(Runnable r) {
        // On the main thread the work runs inline, so a show followed by a hide in the same call
        // stack keeps its order; from other threads it is posted and runs later, after the caller
        // has returned.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }

    public void showLoading() {
        showLoading(null);
    }

    /** Shows the loading dialog with the message (null or empty keeps the current one). */
    public void showLoading(final String msg) {
        onMain(() -> {
            final Activity activity = targetActivity();
            if (activity == null) {
                return;
            }
            synchronized (LoadingManager.this) {
                // Identity check on the owner: a dialog belongs to its activity's window, so a
                // different target gets a new Loading, and the old one is dismissed first.
                if (loading == null || loading.owner != activity) {
                    if (loading != null) {
                        loading.dismiss();
                    }
                    loading = new Loading(activity);
                }
            }
            loading.showWithMessage(msg);
        });
    }

    public void hideLoading() {
        onMain(() -> {
            final Loading l;
            synchronized (LoadingManager.this) {
                l = loading;
            }
            if (l != null) {
                l.dismiss();
            }
        });
    }

    /** The dialog fragment of this dialog info, not yet shown. */
    public DialogFragment createDialogFragment(Context context, DialogServiceProvider.DialogInfo dialogInfo) {
        return new HHDialogFragment(dialogInfo);
    }

    /**
     * Shows the dialog of this dialog info over the activity; button clicks go to the listener.
     * Null when there is no live activity or its state is already saved.
     */
    public DialogFragment show(FragmentActivity activity, DialogServiceProvider.DialogInfo dialogInfo,
                               DialogServiceProvider.OnButtonClickListener listener) {
        // isStateSaved is checked because committing a fragment after the activity has saved its
        // state throws IllegalStateException; null is returned instead.
        if (activity == null || activity.isFinishing()
                || activity.getSupportFragmentManager().isStateSaved()) {
            return null;
        }
        final HHDialogFragment fragment = new HHDialogFragment(dialogInfo);
        fragment.setOnButtonClickListener(listener);
        fragment.show(activity.getSupportFragmentManager(), "hh_dialog");
        return fragment;
    }

    /** True while the loading dialog shows. */
    public synchronized boolean isLoading() {
        return loading != null && loading.isShowing();
    }

    /** The loading dialog: a spinner and a message over a dimmed window. */
    static final class Loading implements DialogServiceProvider.DialogService {
        /**
         * Compared by identity in showLoading to decide whether this dialog can be reused for the
         * current target.
         */
        final Activity owner;
        private final Dialog dialog;
        private final TextView message;
        /**
         * One stored Runnable, so removeCallbacks can cancel exactly the timeout this dialog
         * scheduled.
         */
        private final Runnable autoDismiss = this::dismiss;

        Loading(Activity owner) {
            this.owner = owner;
            dialog = new Dialog(owner);
            // Not cancelable, so back presses and outside touches leave it up; only dismiss,
            // hideLoading or a timeout closes it.
            dialog.setCancelable(false);
            final LinearLayout box = new LinearLayout(owner);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            // Converts 16 dp to pixels: at a density of 2.0 the padding is 32 px on each side, and
            // at 1.5 it is 24.
            final int pad = (int) (16 * owner.getResources().getDisplayMetrics().density);
            box.setPadding(pad, pad, pad, pad);
            box.addView(new ProgressBar(owner));
            message = new TextView(owner);
            message.setTextColor(Color.WHITE);
            // Hidden until a non-empty message arrives, so a plain showLoading() shows only the
            // spinner.
            message.setVisibility(android.view.View.GONE);
            box.addView(message);
            dialog.setContentView(box);
            if (dialog.getWindow() != null) {
                // Clearing the window background leaves only the spinner and text over the dim,
                // without the theme's dialog panel.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        @Override
        public Dialog show() {
            return showWithMessage(null);
        }

        @Override
        public Dialog showWithMessage(String msg) {
            // An empty or null message leaves the text and its visibility as they were, so a
            // message from an earlier call stays on screen; nothing sets it back to gone.
            if (!TextUtils.isEmpty(msg)) {
                message.setText(msg);
                message.setVisibility(android.view.View.VISIBLE);
            }
            // Guards against showing over a finishing activity and against calling show on a
            // dialog that is already up.
            if (!owner.isFinishing() && !dialog.isShowing()) {
                dialog.show();
            }
            return dialog;
        }

        /** Shows, then dismisses after timeout ms; 0 or less never auto-dismisses. */
        @Override
        public Dialog showWithTimeout(long timeout) {
            showWithMessage(null);
            // Cancels any earlier timeout first, so only the latest one applies:
            // showWithTimeout(3000) followed by showWithTimeout(5000) one second later closes the
            // dialog five seconds after the second call.
            MAIN.removeCallbacks(autoDismiss);
            if (timeout > 0) {
                MAIN.postDelayed(autoDismiss, timeout);
            }
            return dialog;
        }

        @Override
        public void dismiss() {
            // Cancels a pending timeout even when the dialog is already hidden, so an old timer
            // cannot close a later show.
            MAIN.removeCallbacks(autoDismiss);
            if (dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (IllegalArgumentException ignored) {
                    // the window is already gone with its activity
                }
            }
        }

        @Override
        public Dialog getInstance() {
            return dialog;
        }

        @Override
        public boolean isShowing() {
            return dialog.isShowing();
        }
    }
}
