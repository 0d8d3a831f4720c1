/*
 * Loads the face-verify implementation through the Services registry and exercises it without a
 * working engine. It also checks the order of steps in VerifyCallbackWrapper: an expired-ticket
 * result reaches the caller before the login is dropped.
 */
package face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.didi.sdk.business.api.AccountService;
import com.didi.sdk.business.api.FaceSdkService;
import com.didi.sdk.business.api.FaceVerifyApi;
import com.didi.unifylogin.store.LoginStore;

import java.util.ArrayList;
import java.util.List;

import spi.Services;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The face-verify provider found through the service registry, and the logout on an expired ticket. */
@RunWith(RobolectricTestRunner.class)
public class FaceVerifyServiceTest {

    @Test
    public void registeredServiceVerifiesThroughTheManager() {
        FaceVerifyApi api = Services.load(FaceVerifyApi.class).get();
        assertTrue(api instanceof FaceVerifyService);
        // A constructor reference to FaceSdkService.Config satisfies FaceSdkService as a
        // functional interface.
        FaceSdkService sdk = FaceSdkService.Config::new;
        api.init(sdk);
        assertTrue(api.canStartVerify(new FaceVerifyApi.VerifyParam()));

        List<Integer> codes = new ArrayList<>();
        api.verify(new FaceVerifyApi.VerifyParam(), result -> codes.add(result.getCode()));
        api.verifyWithStatus(new FaceVerifyApi.LegacyVerifyParam(), codes::add);
        // canStartVerify says true, yet both calls with callbacks report CODE_NO_ENGINE. A null
        // callback is accepted without adding a code or throwing.
        api.verify(new FaceVerifyApi.VerifyParam(), null);
        assertEquals(List.of(FaceVerifyManager.CODE_NO_ENGINE, FaceVerifyManager.CODE_NO_ENGINE), codes);
    }

    @Test
    public void expiredTicketIsReportedThenLogsOut() {
        LoginStore.getInstance().saveLogin("t", "138", 5, 1);
        List<String> uidAtResult = new ArrayList<>();
        // The callback reads the uid while it runs, so the recorded "5" proves it ran before the
        // logout that leaves the uid null.
        new FaceVerifyService.VerifyCallbackWrapper(result -> uidAtResult.add(AccountService.getInstance().getUid()))
                .onResult(new FaceVerifyApi.VerifyResult(FaceVerifyManager.CODE_TICKET_EXPIRED, "expired"));
        assertEquals(List.of("5"), uidAtResult);
        assertNull(AccountService.getInstance().getUid());
    }
}
