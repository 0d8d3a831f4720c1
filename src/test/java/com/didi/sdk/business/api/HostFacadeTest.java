/*
 * Starts the app's facades under Robolectric and checks each through framework shadows. The
 * activity stack and tracker follow MainActivity's lifecycle while a registered listener hears
 * foreground true then false. Logger calls reach LogManager listeners as priority, tag and
 * message. Toasts, web navigation, base URLs and the loading and dialog managers are checked
 * through ShadowToast, started intents, HostProvider overrides and the main looper. The facades
 * are singletons, so tests that change them undo it in finally blocks.
 */
package com.didi.sdk.business.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;
import com.peltelin.driver.app.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.map.config.ServerEnvironment;

/** The host facades as the Application sets them up: activity stack, logger, toasts, web pages, hosts, loading. */
@RunWith(RobolectricTestRunner.class)
public class HostFacadeTest {

    @Test
    public void activityStackFollowsTheLifecycleAndTellsForegroundChanges() {
        List<Boolean> states = new ArrayList<>();
        // Listener takes one Boolean, so the list's add method serves as one.
        Listeners.Listener l = states::add;
        ListenerRegistry.getInstance().register(l);
        try {
            // setup runs create through resume, which is what puts the activity on top of both the
            // stack and the tracker.
            ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
            assertSame(c.get(), ActivityStackManager.getInstance().getTopActivity());
            assertSame(c.get(), ActivityTracker.getInstance().getCurrentActivity());
            c.pause().stop();
            c.destroy();
            assertNull(ActivityStackManager.getInstance().getTopActivity());
            // Exactly two changes, true on coming up and false on leaving, with no extra events
            // over pause, stop and destroy.
            assertEquals(2, states.size());
            assertTrue(states.get(0));
            assertFalse(states.get(1));
        } finally {
            ListenerRegistry.getInstance().unregister(l);
        }
    }

    @Test
    public void loggerWritesEachLineToTheListenersWithTagAndThrowable() {
        List<String> lines = new ArrayList<>();
        // Each call is flattened to priority|tag|msg so one string check covers all three.
        LogConfig.Listener l = (priority, tag, msg) -> lines.add(priority + "|" + tag + "|" + msg);
        LogManager.instance().addListener(l);
        try {
            // A call without a tag is logged under Logger.DEFAULT_TAG.
            AppLog.instance().info("hello");
            // The throwable goes after a newline, so the line starts with the message and still
            // contains the exception text.
            LogService.getLogger().error("Pay", "failed", new IllegalStateException("boom"));
            assertEquals(Log.INFO + "|" + Logger.DEFAULT_TAG + "|hello", lines.get(0));
            assertTrue(lines.get(1).startsWith(Log.ERROR + "|Pay|failed\n"));
            assertTrue(lines.get(1).contains("boom"));
        } finally {
            // Added through LogManager but removed through Logger; this relies on both names
            // reaching one listener list.
            Logger.getInstance().removeListener(l);
        }
    }

    @Test
    public void toastsShowOnlyNonEmptyMessages() {
        // A null message shows nothing, so the count stays 0.
        ToastHelper.getInstance().showToast(null);
        assertEquals(0, ShadowToast.shownToastCount());
        ToastHelper.getInstance().show("no network");
        assertEquals("no network", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webNavigatorOpensOnlyNonEmptyUrlsInANewTaskFromTheAppContext() {
        Application app = RuntimeEnvironment.getApplication();
        // An empty URL is refused with false and starts no activity.
        assertFalse(WebNavigator.getInstance().navigate(app, ""));
        // The application context is not an activity, so the started intent needs
        // FLAG_ACTIVITY_NEW_TASK, checked below.
        assertTrue(DidiWebNavigator.getInstance().openUrl(app, "https://example.org/a"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.org/a", started.getDataString());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void hostsFallBackToTheServerEnvironmentBaseUrl() {
        // the base ends in "/", since the paths that go with it start without one
        assertEquals(ServerEnvironment.getInstance().getApiBaseUrl() + "/", ApiConfig.getInstance().getBaseUrl());
        // Setting KEY_BASE overrides the base for every facade below; the null set in finally
        // restores the environment default.
        HostProvider.getInstance().setHost(HostProvider.KEY_BASE, "http://127.0.0.1:8080/");
        try {
            assertEquals("http://127.0.0.1:8080/", ApiUrlProvider.getInstance().getBaseUrl());
            assertEquals("http://127.0.0.1:8080/", HostConfig.getInstance().getPayHost());
            assertEquals("http://127.0.0.1:8080/", ReqEnv.getInstance().getUrl());
        } finally {
            HostProvider.getInstance().setHost(HostProvider.KEY_BASE, null);
        }
    }

    @Test
    public void dialogShownByLoadingManagerTracksItsShowAndHandsButtonClicksOn() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> clicks = new ArrayList<>();
        DialogServiceProvider.DialogInfo info = new DialogServiceProvider.DialogInfo.DownloadListener()
                .title("Location").content("Allow location")
                .trackEvent(new DialogServiceProvider.DialogInfo.TrackEvent("perm_dialog_sw", null))
                .addButton(new DialogServiceProvider.DialogInfo.DialogButtonInfo.DownloadListener()
                        .text("Allow").type(1).setPrimary(true).build())
                .build();
        // The click handler gets type, scheme and key; only type and scheme are recorded.
        androidx.fragment.app.DialogFragment fragment = LoadingManager.getInstance()
                .show(activity, info, (type, scheme, key) -> clicks.add(type + "/" + scheme));
        // The fragment is shown through a transaction run on the main looper, so it must be idled
        // before the track event and the view exist.
        shadowOf(Looper.getMainLooper()).idle();
        List<Event> sent = Omega.getTrackedEvents();
        assertEquals("perm_dialog_sw", sent.get(sent.size() - 1).getEventId());

        // Takes the first Button in the dialog's view tree, here the only one, Allow.
        android.widget.Button allow = findButton(fragment.getView());
        assertEquals("Allow", allow.getText().toString());
        allow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The handler reports type 1 and scheme 0 for this button, once.
        assertEquals("[1/0]", clicks.toString());
        // The click also dismissed the dialog.
        assertNull(fragment.getDialog());
    }

    /**
     * Depth-first search of the view tree; null when it holds no Button.
     */
    private static android.widget.Button findButton(android.view.View v) {
        if (v instanceof android.widget.Button) {
            return (android.widget.Button) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.widget.Button b = findButton(g.getChildAt(i));
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    @Test
    public void loadingShowsOverTheTopActivityAndHides() {
        // With the activity cleared, showLoading has nothing to show over and isLoading stays
        // false.
        LoadingManager.getInstance().setActivity(null);
        LoadingManager.getInstance().showLoading();
        assertFalse(LoadingManager.getInstance().isLoading());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With an activity on top, the same call shows a dialog once the main looper runs.
        LoadingManager.getInstance().showLoading();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(LoadingManager.getInstance().isLoading());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        LoadingManager.getInstance().hideLoading();
        assertFalse(LoadingManager.getInstance().isLoading());
        // Finishing the activity keeps it from staying on top for later tests.
        activity.finish();
    }
}
