/*
 * Wraps a phone-number authentication SDK as a one-key login channel, behind the AbsOneKeyLogin
 * contract. A masked phone number is prefetched first and cached in phoneModel, then login
 * exchanges it for a token that goes to a ThirdPartyLoginListener. Both steps share one lazily
 * created PhoneNumberAuthHelper. The gettingPhone flag serialises prefetches, and phoneUse marks
 * that a token was already issued, so the next login prefetches again before it asks for a token.
 * Each outcome is logged and reported through ThirdTrackUtil events.
 */
package com.didi.onekeylogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;

import com.didi.thirdpartylogin.base.OneKey;
import com.didi.thirdpartylogin.base.ThirdPartyLoginListener;
import com.didi.thirdpartylogin.base.ThirdTrackUtil;
import com.didi.thirdpartylogin.base.model.ThirdPartyLoginResp;
import com.didi.thirdpartylogin.base.onekey.AbsOneKeyLogin;
import com.didi.thirdpartylogin.base.onekey.OnGetPhoneListener;
import com.didi.thirdpartylogin.base.onekey.OneKeyPhoneModel;
import com.didi.thirdpartylogin.base.onekey.RequestOneKeyScene;
import com.mobile.auth.gatewayauth.OnLoginPhoneListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.LoginPhoneInfo;
import com.mobile.auth.gatewayauth.model.TokenRet;

public class OneKeyAliLoginHelper extends AbsOneKeyLogin {

	/**
	 * Created lazily by getAuthHelper; read it through that method rather than this field
	 * directly.
	 */
	public PhoneNumberAuthHelper authHelper;

	public Context context;
	public String authSdkInfo;
	public SharedPreferences sharedPreferences;
	/**
	 * Timeout in milliseconds, so 10 seconds, passed to both the masked-phone and the token SDK
	 * calls.
	 */
	public static final int TIMEOUT_MS = 10000;
	public static final String INIT_COST_KEY = "init_cost";
	public OnGetPhoneListener phoneListener;
	/**
	 * Set true once a token has been delivered and back to false after a successful prefetch;
	 * login checks it to decide whether the cached phone model must be refreshed first.
	 */
	public boolean phoneUse;
	public static final String LOG_PREFIX = "OneKeyAliLoginHelper->";
	public static final String EVER_INIT_FAILURE_KEY = "EVER_INIT_FAILURE";
	public static final String ONE_KEY_STATUS_KEY = "onekeystatus";

	@Override
	public String getSupplier() {
		return "oneKeyAli";
	}

	public OneKeyAliLoginHelper(Context context, String authSdkInfo) {
		this(context, authSdkInfo, false);
	}

	/**
	 * Keeps the application context rather than the caller's, so an Activity passed in is not held
	 * by this long-lived helper. With preInit, a prefetch starts at once under the init scene with
	 * a listener that ignores every outcome; its only effect is filling phoneModel and emitting
	 * the tracking events.
	 */
	public OneKeyAliLoginHelper(Context context, String authSdkInfo, boolean preInit) {
		super("");
		this.context = context.getApplicationContext();
		iconRes = R.drawable.one_key_ali_login_image_icon;
		this.authSdkInfo = authSdkInfo;
		this.preInit = preInit;
		if (preInit) {
			preGetPhoneInfo(new OnGetPhoneListener() {
				@Override
				public RequestOneKeyScene getScene() {
					return RequestOneKeyScene.SCENE_ONE_KEY_INIT;
				}

				@Override
				public void onSuccess(OneKeyPhoneModel phoneModel) {

				}

				@Override
				public void onFail(String errMsg) {

				}

				@Override
				public void onComplete() {

				}
			});
		}
	}

	/**
	 * The delegated constructor may already have started a prefetch before the custom icon and
	 * button text are applied.
	 */
	public OneKeyAliLoginHelper(Context context, String authSdkInfo, boolean preInit, @DrawableRes int iconRes, String loginButtonText) {
		this(context, authSdkInfo, preInit);
		this.iconRes = iconRes;
		this.loginButtonText = loginButtonText;
	}

	@Override
	public void setPhoneListener(OnGetPhoneListener listener) {
		this.phoneListener = listener;
	}

	@Override
	public void preGetPhoneInfo(final OnGetPhoneListener callback) {
		log("preGetPhoneInfo");
		// The time measured here covers only getAuthHelper, so it includes SDK creation on the
		// first call and is close to zero afterwards; it is reported as init_cost in both prefetch
		// result events.
		long initStartTime = System.currentTimeMillis();
		PhoneNumberAuthHelper authHelper = getAuthHelper();
		long initCost = System.currentTimeMillis() - initStartTime;
		log("getPhoneNumberAuthHelper cost : " + initCost);
		// A second prefetch while one is pending fails at once through the callback instead of
		// being queued.
		if (authHelper == null || gettingPhone) {
			log("mPhoneNumberAuthHelper init failure");

			if (callback != null) {
				callback.onFail("ali phoneNumberAuthHelper is null or isGettingPhone");
			}

			return;
		}
		// guards against concurrent masked-phone requests
		gettingPhone = true;

		final long startTime = System.currentTimeMillis();
		authHelper.getLoginMaskPhone(TIMEOUT_MS, new OnLoginPhoneListener() {
			@Override
			public void onGetLoginPhone(LoginPhoneInfo loginPhoneInfo) {
				long cost = System.currentTimeMillis() - startTime;

				// A null LoginPhoneInfo makes buildPhoneModel return null, so phoneModel is
				// cleared and the callback gets onSuccess(null).
				phoneModel = buildPhoneModel(loginPhoneInfo);
				log("preGetPhoneInfo success cost " + cost);
				if (callback != null) {
					callback.onSuccess(phoneModel);
				}
				// phoneListener is told about completion whatever the outcome, and before the
				// flags below are reset.
				if (phoneListener != null) {
					phoneListener.onComplete();
				}
				gettingPhone = false;
				// A freshly fetched number has not yet been used for a token.
				phoneUse = false;

				// prenumber_scene falls back to 0 when there is no callback or its scene is null.
				new ThirdTrackUtil("pub_passport_prenumber_bt")
						.put("prenumber_scene", ((callback != null) && (callback.getScene() != null)) ? callback.getScene().getValue() : 0)
						.put("cost", cost)
						.put("prefetch_number_state", 0)
						.track(OneKeyAliLoginHelper.this);

				new ThirdTrackUtil("pub_one_key_get_phone_result_bt")
						.put("phone_result", "success")
						.track(OneKeyAliLoginHelper.this);

				new ThirdTrackUtil("pub_one_click_login_prefetch_numberok_sw", "elapse")
						.put("prefetch_number", 1)
						.put("cost", cost)
						.put("supplier", getSupplier())
						.put("pre_state", 0)
						.put("scene", ((callback != null) && (callback.getScene() != null)) ? callback.getScene().getValue() : 0)
						.put("woater", Boolean.TRUE)
						.put("event", "passport_prenumber_el")
						.put(INIT_COST_KEY, initCost)
						.track(OneKeyAliLoginHelper.this);
			}

			@Override
			public void onGetFailed(String result) {
				long cost = System.currentTimeMillis() - startTime;

				log("preGetPhoneInfo fail:" + result);
				if (callback != null) {
					callback.onFail("ali:" + result);
				}
				if (phoneListener != null) {
					phoneListener.onComplete();
				}
				// Unlike the success path, phoneUse is left as it was, so an earlier token still
				// forces another prefetch on the next login.
				gettingPhone = false;

				TokenRet ret = TokenRet.fromJson(result);
				// The failure string is parsed as a TokenRet to get its code; if that parse yields
				// null the event reports "unKnown".
				String errno = ret != null ? ret.getCode() : "unKnown";

				new ThirdTrackUtil("pub_passport_prenumber_bt")
						.put("prenumber_scene", ((callback != null) && (callback.getScene() != null)) ? callback.getScene().getValue() : 0)
						.put("cost", cost)
						.put("prefetch_number_state", 1)
						.track(OneKeyAliLoginHelper.this);

				new ThirdTrackUtil("pub_one_key_get_phone_result_bt")
						.put("phone_result", errno)
						.track(OneKeyAliLoginHelper.this);

				new ThirdTrackUtil("pub_one_click_login_prefetch_numberwrg_sw", "elapse")
						.put("errno", errno)
						.put("prefetch_number", 1)
						.put("cost", cost)
						.put("supplier", getSupplier())
						.put("pre_state", 1)
						.put("scene", ((callback != null) && (callback.getScene() != null)) ? callback.getScene().getValue() : 0)
						.put("woater", Boolean.TRUE)
						.put("event", "passport_prenumber_el")
						.put(INIT_COST_KEY, initCost)
						.track(OneKeyAliLoginHelper.this);
			}
		});
	}

	@Override
	public void log(String msg) {
		super.log(LOG_PREFIX + msg);
	}

	@Override
	public void login(Activity activity, final ThirdPartyLoginListener loginListener) {
		// A login needs an SDK helper and a phone model from an earlier prefetch; if any of these
		// or the listener is missing, it returns without calling the listener.
		if (loginListener == null) {
			return;
		}

		PhoneNumberAuthHelper authHelper = getAuthHelper();
		if (authHelper == null || phoneModel == null) {
			log("mPhoneNumberAuthHelper init failure or mLoginPhoneInfo is null");
			return;
		}

		log("isPhoneUse : " + phoneUse);

		// Once a token has been issued for the cached number, the number is fetched again under
		// the enter-page scene, and the token is requested only if that succeeds.
		if (phoneUse) {
			preGetPhoneInfo(new OnGetPhoneListener() {
				@Override
				public RequestOneKeyScene getScene() {
					return RequestOneKeyScene.SCENE_ONE_KEY_ENTER_PAGE;
				}

				@Override
				public void onSuccess(OneKeyPhoneModel phoneModel) {
					fetchLoginToken(loginListener);
				}

				@Override
				public void onFail(String errMsg) {
					loginListener.onFailure(new Exception("pre get phone failure:" + errMsg));
				}

				@Override
				public void onComplete() {

				}
			});
		} else {
			fetchLoginToken(loginListener);
		}
	}

	@Override
	public boolean hasPhoneModel() {
		return phoneModel != null;
	}

	@Override
	public String getLoginButtonText() {
		// A null or empty custom text falls back to the default string resource.
		return TextUtils.isEmpty(loginButtonText) ? context.getString(R.string.one_key_login_text) : loginButtonText;
	}

	@Override
	public void clearListener() {
		this.phoneListener = null;
	}

	public final PhoneNumberAuthHelper getAuthHelper() {
		log("getPhoneNumberAuthHelper");
		// If getInstance returns null the field stays null, so the next call tries to create it
		// again.
		if (authHelper == null) {
			log("mPhoneNumberAuthHelper init");
			authHelper = PhoneNumberAuthHelper.getInstance(context);
			if (authHelper != null) {
				authHelper.setAuthSDKInfo(authSdkInfo);
				// SDK info is applied and SDK logging turned off only once, when the instance is
				// first created.
				authHelper.getReporter().setLoggerEnable(false);
				log("mPhoneNumberAuthHelper init success");
			}
		}
		return authHelper;
	}

	@Override
	public void fetchPhoneNumber(final OnGetPhoneListener listener) {
		// A cached model is returned synchronously without onComplete; the listener must be
		// non-null in this branch because it is called directly.
		if (null != phoneModel) {
			listener.onSuccess(phoneModel);
		} else {
			preGetPhoneInfo(listener);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public OneKey getChannel() {
		return OneKey.CHANNEL_ONE_KEY_ALI;
	}

	public final OneKeyPhoneModel buildPhoneModel(final LoginPhoneInfo phoneInfo) {
		if (phoneInfo != null) {
			// The mask type is derived from the vendor string, which is also stored as is.
			return new OneKeyPhoneModel(phoneInfo.getPhoneNumber(),
					OneKeyPhoneModel.getMaskType(phoneInfo.getVendor()),
					phoneInfo.getProtocolName(),
					phoneInfo.getProtocolUrl(),
					phoneInfo.getVendor());
		}
		return null;
	}

	@Override
	public boolean isSupported() {
		// Each call queries the SDK environment afresh and emits a check or check-failure event,
		// so it also creates the helper if needed.
		PhoneNumberAuthHelper authHelper = getAuthHelper();
		if (authHelper == null) {
			log("mPhoneNumberAuthHelper init failure");
			return false;
		} else {
			boolean available = authHelper.checkEnvAvailable();
			log("onekey ali isSupport: " + available);
			new ThirdTrackUtil(available ? "pub_pas_one_click_login_check_sw" : "pub_pas_one_click_login_checkwrg_sw").track(this);
			return available;
		}
	}

	/**
	 * Results are reported as onResult with 0 for success and 1 for failure, each stamped with the
	 * request start time; onFailure always comes before onResult 1. Without an SDK helper it
	 * returns without calling the listener.
	 */
	public final void fetchLoginToken(final ThirdPartyLoginListener loginListener) {
		PhoneNumberAuthHelper authHelper = getAuthHelper();
		if (authHelper == null) {
			return;
		}
		final long startTime = System.currentTimeMillis();
		authHelper.getLoginToken(TIMEOUT_MS, new TokenResultListener() {
			@Override
			public void onTokenSuccess(String result) {
				long cost = System.currentTimeMillis() - startTime;
				log("get Token success cost " + cost);
				log("s");
				TokenRet ret = TokenRet.fromJson(result);
				// A reply that does not parse, or that has a null or empty token, is a failure
				// even though the SDK reported success.
				if (ret == null || TextUtils.isEmpty(ret.getToken())) {
					loginListener.onFailure(new Exception("tokenRet is empty"));
					loginListener.onResult(new ThirdPartyLoginResp().setStartTime(startTime).setResult(1));
				} else {
					String token = ret.getToken();
					if (token != null) {
						loginListener.onTokenSuccess(token, sceneTag);
						loginListener.onResult(new ThirdPartyLoginResp().setStartTime(startTime).setResult(0));
						// Marks the cached number as spent so that the next login prefetches a new
						// one.
						phoneUse = true;

						new ThirdTrackUtil("pub_pas_one_click_login_token_ok_sw", "elapse")
								.put("token_from", 1)
								.put("cost", cost)
								.put("supplier", getSupplier())
								.put("pre_state", 0)
								.put("woater", Boolean.FALSE)
								.put("event", "passport_akey_token_el")
								.track(OneKeyAliLoginHelper.this);
					} else {
						loginListener.onFailure(new Exception("token is empty"));
						loginListener.onResult(new ThirdPartyLoginResp().setStartTime(startTime).setResult(1));
						new ThirdTrackUtil("pub_pas_one_click_login_token_wrg_sw", "elapse")
								.put("errno", "empty")
								.put("token_from", 1)
								.put("cost", cost)
								.put("supplier", getSupplier())
								.put("pre_state", 1)
								.put("woater", Boolean.FALSE)
								.put("event", "passport_akey_token_el")
								.track(OneKeyAliLoginHelper.this);
					}
				}
			}

			@Override
			public void onTokenFailed(String result) {
				log("get Token failure: " + result);
				long cost = System.currentTimeMillis() - startTime;
				// The raw SDK result is put into the exception message, and its parsed code, or
				// "unKnown", is reported as errno.
				loginListener.onFailure(new Exception("get token failure:" + result));
				loginListener.onResult(new ThirdPartyLoginResp().setStartTime(startTime).setResult(1));

				TokenRet ret = TokenRet.fromJson(result);
				String errno = ret != null ? ret.getCode() : "unKnown";

				new ThirdTrackUtil("pub_pas_one_click_login_token_wrg_sw", "elapse")
						.put("errno", errno)
						.put("token_from", 1)
						.put("cost", cost)
						.put("supplier", getSupplier())
						.put("pre_state", 1)
						.put("woater", Boolean.FALSE)
						.put("event", "passport_akey_token_el")
						.track(OneKeyAliLoginHelper.this);
			}
		});
	}

	/**
	 * Adds no behaviour; it returns the scene code kept by the base class.
	 */
	@Override
	public int getSceneCode() {
		return super.getSceneCode();
	}
}
