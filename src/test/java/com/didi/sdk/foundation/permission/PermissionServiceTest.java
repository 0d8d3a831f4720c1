/*
 * Tests the registered PermissionService and the permission-kind flow in CameraPermission and
 * PermissionUtil on Robolectric activities. Each system prompt is answered by feeding the shadow's
 * last recorded request back into onRequestPermissionsResult. heard collects listener events as
 * name, outcome and request code, which shows the order in which a caller's listener and the
 * listeners registered for a code hear an answer. requestPermissions returns -1 while a prompt is
 * pending and 0 when the permission is already held. The kind flow shows a tips view while asking,
 * hides it on the answer and remembers a denial.
 */
package com.didi.sdk.foundation.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.PermissionContract;
import com.didi.sdk.business.api.PermissionService;
import com.didi.sdk.foundation.permission.model.CameraPermission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** Permission requests through the registered service and the permission kinds' prompt flow. */
@RunWith(RobolectricTestRunner.class)
public class PermissionServiceTest {
    private final List<String> heard = new ArrayList<>();

    private PermissionService.Listener listener(String name) {
        return new PermissionService.Listener() {
            @Override
            public void onGranted(PermissionService.Request request) {
                heard.add(name + " granted " + request.getRequestCode());
            }

            @Override
            public void onDenied(PermissionService.Request request) {
                heard.add(name + " denied " + request.getRequestCode());
            }
        };
    }

    private static PermissionService service() {
        return qz.ServiceRegistry.load(PermissionService.class).get();
    }

    private static PermissionContract.PermissionCallback recordingTo(List<String> answers) {
        return new PermissionContract.PermissionCallback() {
            @Override
            public void onGranted(PermissionContract.Permission permission) {
                answers.add("granted");
            }

            @Override
            public void onDenied(PermissionContract.Permission permission) {
                answers.add("denied");
            }
        };
    }

    /**
     * Answers the most recent prompt with a single result, so it fits single-permission requests;
     * grantResults has one entry however many permissions were asked.
     */
    private static void answer(FragmentActivity activity, int result) {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{result});
    }

    @Test
    public void listenersOfARequestCodeHearItsAnswer() {
        PermissionService.Request request = new PermissionService.Request(7, Manifest.permission.CAMERA);
        service().addListener(7, listener("l"));
        service().notifyGranted(7, request);
        // Code 8 has no listener, so that denial is heard by no one and only the code-7 grant is
        // recorded.
        service().notifyDenied(8, request);
        assertEquals(List.of("l granted 7"), heard);
    }

    @Test
    public void aRequestAsksTheDriverAndTheAnswerReachesAllListeners() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PermissionService.Request request = new PermissionService.Request(9, Manifest.permission.CAMERA);
        service().addListener(9, listener("service"));
        // -1 means the permission is missing and the system prompt is now pending.
        assertEquals(-1, service().requestPermissions(request, listener("caller")));
        answer(activity, PackageManager.PERMISSION_DENIED);
        // The caller's listener hears the answer before the listener registered for the code.
        assertEquals(List.of("caller denied 9", "service denied 9"), heard);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Once the shadow application holds the permission, the same request returns 0 at once.
        assertEquals(0, service().requestPermissions(request, listener("caller")));
        assertTrue(service().hasPermission(request, false));
    }

    @Test
    public void aCheckAsksOnlyOnAClick() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PermissionService.Request request = new PermissionService.Request(3, Manifest.permission.READ_CALENDAR);
        List<Boolean> results = new ArrayList<>();
        // Without a click, the check reports false and raises no prompt. With a click, it also
        // reports false at once and then raises the prompt.
        service().checkPermission(request, false, (r, granted) -> results.add(granted));
        assertNull(shadowOf(activity).getLastRequestedPermission());
        service().checkPermission(request, true, (r, granted) -> results.add(granted));
        assertEquals(List.of(false, false), results);
        assertEquals(Manifest.permission.READ_CALENDAR, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void aKindShowsItsTipsWhileAskingAndADeniedOneIsNotAskedAgain() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PermissionContract.Permission mic = new PermissionContract.Permission(
                new String[]{Manifest.permission.RECORD_AUDIO}, "needed", false);
        List<String> answers = new ArrayList<>();
        PermissionContract.PermissionCallback callback = recordingTo(answers);
        // -1 means the prompt is pending. Meanwhile a view with id permissionTips sits in the
        // window's decor view.
        assertEquals(-1, CameraPermission.getInstance().handlePermissionRequest(activity, mic, callback));
        View tips = activity.getWindow().getDecorView().findViewById(R.id.permissionTips);
        assertEquals(HHPermissionConstants.cameraTipsWindowTitle(),
                ((TextView) tips.findViewById(R.id.permissionTipsTitleView)).getText().toString());
        answer(activity, PackageManager.PERMISSION_DENIED);
        // Answering the prompt hides the tips again, and the callback hears denied.
        assertEquals(View.GONE, tips.getVisibility());
        assertEquals(List.of("denied"), answers);

        // A second request after a denial is answered denied at once: the tips stay hidden and no
        // prompt needs answering.
        assertEquals(-1, CameraPermission.getInstance().handlePermissionRequest(activity, mic, callback));
        assertEquals(View.GONE, tips.getVisibility());
        assertEquals(List.of("denied", "denied"), answers);
        assertFalse(CameraPermission.getInstance().checkPermission(activity, mic, false));
    }

    @Test
    public void aPartlyGrantedPermissionAsksForTheRest() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        PermissionContract.Permission location = new PermissionContract.Permission(new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, "needed", false);
        // With fine location already granted, the recorded prompt still lists coarse location as
        // its second permission. A null callback is accepted.
        assertEquals(-1, CameraPermission.getInstance().handlePermissionRequest(activity, location, null));
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[1]);
    }

    @Test
    public void theAnswerReachesTheCallerAfterTheScreenIsRecreated() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        PermissionContract.Permission camera = new PermissionContract.Permission(
                new String[]{Manifest.permission.CAMERA}, "needed", false);
        List<String> answers = new ArrayList<>();
        // The request goes out from the first activity instance. The answer is then delivered to
        // the instance that recreate produces, using the code and permissions captured beforehand.
        PermissionUtil.requestPermissions(screen.get(), camera, recordingTo(answers));
        ShadowActivity.PermissionsRequest asked = shadowOf(screen.get()).getLastRequestedPermission();
        screen.recreate();
        screen.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The callback still hears granted, so the pending request is not tied to the destroyed
        // instance.
        assertEquals(List.of("granted"), answers);
    }
}
