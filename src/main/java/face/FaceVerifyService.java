/*
 * Registers as the FaceVerifyApi service provider and hands every verification request to the
 * FaceVerifyManager singleton. init must run first: it stores the FaceSdkService and passes that
 * service's config to the manager, and getSdkService returns null until init has run. verify and
 * verifyWithStatus wrap a non-null callback before handing it to the manager. The verify wrapper
 * can log the user out when the manager reports an expired ticket. verifyLegacy and
 * createVerifyFragment pass their callbacks through unwrapped.
 */
package face;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.sdk.business.api.AccountService;
import com.didi.sdk.business.api.FaceSdkService;
import com.didi.sdk.business.api.FaceVerifyApi;
import com.didi.sdk.business.api.LogService;

@spi.ServiceProvider(FaceVerifyApi.class)
public class FaceVerifyService implements FaceVerifyApi {

    public static final String LOG_TAG = "FaceVerifyServiceImpl -> ";
    /**
     * Set by init and read back by getSdkService; it stays null until init is called.
     */
    public FaceSdkService sdkService;

    @Override
    public void init(@NonNull FaceSdkService sdkService) {
        this.sdkService = sdkService;
        // The manager receives only the config, not the service object, so later calls to
        // getSdkService are answered from this field alone.
        FaceVerifyManager.INSTANCE.init(sdkService.getConfig
                ());
    }

    @NonNull
    @Override
    public FaceSdkService getSdkService() {
        return sdkService;
    }

    @Override
    public void verifyWithStatus(@NonNull
        FaceVerifyApi.LegacyVerifyParam request,
                                   @Nullable
        FaceVerifyApi.StatusCallback callback) {
        // Goes through startVerifyWithCallback, so a non-null callback is wrapped before it
        // reaches the manager.
        startVerifyWithCallback(request, callback);
    }

    @Override
    public void verifyLegacy(@NonNull FaceVerifyApi.LegacyVerifyParam request,
                                  @Nullable
        FaceVerifyApi.LegacyVerifyListener callback) {
        FaceVerifyManager.INSTANCE.verifyLegacy(request, callback);
    }

    @Override
    public void createVerifyFragment(@NonNull FaceVerifyApi.FragmentParam params,
                                    @Nullable
        FaceVerifyApi.FragmentCreator fragmentCreator) {
        FaceVerifyManager.INSTANCE.createVerifyFragment(params, fragmentCreator);
    }

    @Override
    public void verify(@NonNull FaceVerifyApi.VerifyParam params,
                                    @Nullable
        FaceVerifyApi.VerifyCallback callback) {
        startVerify(params, callback);
    }

    @Override
    public boolean canStartVerify(@Nullable
        FaceVerifyApi.VerifyParam params) {
        // The answer comes entirely from the manager; a null params is passed on unchanged.
        return FaceVerifyManager.INSTANCE.canStartVerify(params);
    }

    public final void startVerify(FaceVerifyApi.VerifyParam params,
                             FaceVerifyApi.VerifyCallback callback) {
        // A null callback stays null, so the manager receives null and no ticket-expiry logout can
        // happen for this request.
        callback = callback == null ? null : new VerifyCallbackWrapper(callback);
        FaceVerifyManager.INSTANCE.verify(params, callback);
    }

    public final void startVerifyWithCallback(FaceVerifyApi.LegacyVerifyParam params,
                                         FaceVerifyApi.StatusCallback callback) {
        // Null handling matches startVerify; this wrapper adds no behavior beyond forwarding
        // onStatus.
        callback = callback == null ? null : new StatusCallbackWrapper(callback);
        FaceVerifyManager.INSTANCE.verifyWithStatus(params, callback);
    }

    /**
     * Pure pass-through to the delegate, kept so both verify paths wrap their callbacks the same
     * way.
     */
    public static class StatusCallbackWrapper implements FaceVerifyApi.StatusCallback {
        public FaceVerifyApi.StatusCallback delegate;

        public StatusCallbackWrapper(@NonNull FaceVerifyApi.StatusCallback delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onStatus(@NonNull int resultCode) {
            delegate.onStatus(resultCode);
        }
    }

    /**
     * Forwards the verify result and logs the user out when the ticket has expired.
     */
    public static class VerifyCallbackWrapper implements FaceVerifyApi.VerifyCallback {
        public FaceVerifyApi.VerifyCallback delegate;

        public VerifyCallbackWrapper(@NonNull FaceVerifyApi.VerifyCallback delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onResult(@NonNull
            FaceVerifyApi.VerifyResult verifyResult) {
            // The delegate is notified before the expiry check, so logout starts only after the
            // delegate's onResult call returns.
            delegate.onResult(verifyResult);
            // Whether the ticket has expired is decided by the manager from this result; for any
            // other result nothing beyond forwarding happens.
            if (FaceVerifyManager.INSTANCE.isTicketExpired(verifyResult)) {
                LogService.getLogger().info(LOG_TAG, "logout. (ticket expired！)");
                Bundle bundle = new Bundle();
                bundle.putInt("logout_scene", 4);
                AccountService.getInstance().logout(bundle);
            }
        }
    }
}
