/*
 * Declares the face verification contract: init receives the face SDK service, checks start
 * through verify, verifyWithStatus or verifyLegacy, and createVerifyFragment hands a page to a
 * FragmentCreator. Results come back through the callback types, never as return values; only
 * canStartVerify returns an answer directly.
 */
package com.didi.sdk.business.api;

/** The face verification service. */
public interface FaceVerifyApi {

    /** Parameters of a verification. */
    class VerifyParam {
    }

    /** Parameters of a legacy verification. */
    class LegacyVerifyParam {
    }

    /** Parameters of a verification page. */
    class FragmentParam {
    }

    /** The result of a verification: its code and message. */
    class VerifyResult {
        /**
         * Both fields are final and set only in the constructor, so a result never changes after
         * it is delivered to a VerifyCallback.
         */
        private final int code;
        private final String message;

        public VerifyResult(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    /** Told the result of a verification. */
    interface VerifyCallback {
        void onResult(VerifyResult verifyResult);
    }

    /** Told the status code of a legacy verification. */
    interface StatusCallback {
        void onStatus(int resultCode);
    }

    /** Told the result of a legacy verification. */
    interface LegacyVerifyListener {
    }

    /** Receives the verification page. */
    interface FragmentCreator {
    }

    void init(FaceSdkService sdkService);

    FaceSdkService getSdkService();

    void verifyWithStatus(LegacyVerifyParam request, StatusCallback callback);

    void verifyLegacy(LegacyVerifyParam request, LegacyVerifyListener callback);

    void createVerifyFragment(FragmentParam params, FragmentCreator fragmentCreator);

    void verify(VerifyParam params, VerifyCallback callback);

    boolean canStartVerify(VerifyParam params);
}
