package com.didi.sdk.foundation.push.didi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.os.Looper;

import com.didi.sdk.foundation.push.FakeNetClient;
import com.didi.sdk.foundation.push.R;
import com.didi.sdk.foundation.push.didi.notification.DefaultPushNotificationProvider;
import com.didi.sdk.foundation.push.didi.notification.PushConnStateNotification;
import com.didi.sdk.protobuf.MsgType;
import com.didi.sdk.protobuf.PushMsg;
import com.didi.sdk.push.PushClient;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import push.ConnectionInfo;
import push.PushManager;

/** The push link: arrival receipts, link-state notification texts and the foreground state notification. */
@RunWith(RobolectricTestRunner.class)
public class PushLinkTest {
    private final FakeNetClient net = new FakeNetClient();

    @Before
    public void setUp() {
        net.install();
        PushManager.instance().setConnectionInfo(null);
    }

    @After
    public void tearDown() {
        net.uninstall();
        DiPushCenter.getInstance().onLinkStateChanged(RuntimeEnvironment.getApplication(), -1);
    }

    private static String text(Notification n) {
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    private List<String> broadcasts() {
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .map(Intent::getAction).collect(Collectors.toList());
    }

    @Test
    public void appPushMessageIsReportedAsArrived() {
        PushClient.getClient().option.token = "tk";
        PushClient.getClient().dispatch(MsgType.kMsgTypeAppPushMessageReq.getValue(), new PushMsg(42L).toByteArray());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, net.urls.size());
        assertTrue(net.urls.get(0), net.urls.get(0).contains("/server/msgmonitor/update"));
        assertEquals("42", String.valueOf(net.params.get(0).get("p_id")));
        assertEquals("3", String.valueOf(net.params.get(0).get("state")));
        assertEquals("tk", net.params.get(0).get("token"));
    }

    @Test
    public void otherMessageTypesAreNotReported() {
        PushClient.getClient().dispatch(MsgType.kMsgTypeAppPushMessageReq.getValue() + 1, new PushMsg(42L).toByteArray());
        assertEquals(0, net.urls.size());
    }

    @Test
    public void notificationTextsFallBackToResources() {
        DefaultPushNotificationProvider provider = new DefaultPushNotificationProvider();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.push_notification_offline_content),
                text(provider.createDisconnectedNotification()));
        PushManager.instance().setConnectionInfo(new ConnectionInfo(new ConnectionInfo.NotificationConfig(
                new ConnectionInfo.NotificationTexts(null, "On", ""))));
        assertEquals("On", text(provider.createConnectedNotification()));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.push_notification_connecting_content),
                text(provider.createConnectingNotification()));
    }

    @Test
    public void disconnectedStateShowsOfflineNotification() {
        PushConnService service = Robolectric.setupService(PushConnService.class);
        new PushConnStateNotification().showStateNotification(-1, service);
        assertEquals(PushConnStateNotification.getNotificationId(), shadowOf(service).getLastForegroundNotificationId());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.push_notification_offline_content),
                text(shadowOf(service).getLastForegroundNotification()));
        assertTrue(broadcasts().contains("action_link_state_offline"));
    }

    @Test
    public void connectedLinkShowsConnectedNotificationWhateverTheState() {
        DiPushCenter.getInstance().onLinkStateChanged(RuntimeEnvironment.getApplication(), 1);
        PushConnService service = Robolectric.setupService(PushConnService.class);
        new PushConnStateNotification().showStateNotification(-1, service);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.push_notification_connected_content),
                text(shadowOf(service).getLastForegroundNotification()));
        assertTrue(broadcasts().contains("action_link_state_online"));
    }

    @Test
    public void pushCenterStartsTheServiceWithTheLinkState() {
        DiPushCenter.getInstance().onLinkStateChanged(RuntimeEnvironment.getApplication(), 0);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (started != null && !PushConnService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        assertEquals(0, started.getIntExtra(PushConnService.EXTRA_STATE, -9));
    }
}
