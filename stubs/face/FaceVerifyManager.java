// Stand-in for the face SDK's verification manager (face.FaceVerifyManager): no face engine or camera
// exists here, so each verification ends at once with CODE_NO_ENGINE; it keeps the configuration
// given to init and tells which results mean the login ticket has expired.
package face;

import com.didi.sdk.business.api.FaceSdkService;
import com.didi.sdk.business.api.FaceVerifyApi;

public final class FaceVerifyManager {

    public static final FaceVerifyManager INSTANCE = new FaceVerifyManager();

    /** No face engine could run the verification. */
    public static final int CODE_NO_ENGINE = -1;
    /** The server refused the login ticket as expired. */
    public static final int CODE_TICKET_EXPIRED = 2;

    private volatile FaceSdkService.Config config;

    private FaceVerifyManager() {
    }

    public void init(FaceSdkService.Config config) {
        this.config = config;
    }

    public FaceSdkService.Config getConfig() {
        return config;
    }

    /** True once configured and given parameters. */
    public boolean canStartVerify(FaceVerifyApi.VerifyParam params) {
        return config != null && params != null;
    }

    public void verify(FaceVerifyApi.VerifyParam params, FaceVerifyApi.VerifyCallback callback) {
        if (callback != null) {
            callback.onResult(new FaceVerifyApi.VerifyResult(CODE_NO_ENGINE, "no face engine"));
        }
    }

    public void verifyWithStatus(FaceVerifyApi.LegacyVerifyParam params, FaceVerifyApi.StatusCallback callback) {
        if (callback != null) {
            callback.onStatus(CODE_NO_ENGINE);
        }
    }

    public void verifyLegacy(FaceVerifyApi.LegacyVerifyParam params, FaceVerifyApi.LegacyVerifyListener listener) {
    }

    public void createVerifyFragment(FaceVerifyApi.FragmentParam params, FaceVerifyApi.FragmentCreator creator) {
    }

    public boolean isTicketExpired(FaceVerifyApi.VerifyResult result) {
        return result != null && result.getCode() == CODE_TICKET_EXPIRED;
    }
}
