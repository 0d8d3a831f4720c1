// Stand-in for the outside third-party sign-in SDK (com.didi.thirdpartylogin.base.onekey.AbsOneKeyLogin): the base
// of a carrier one-key sign-in provider, with the state its subclasses share (icon, button text, prefetched
// phone, fetch-in-progress flag, scene).
package com.didi.thirdpartylogin.base.onekey;

import com.didi.thirdpartylogin.base.AbsThirdPartyLoginBase;
import com.didi.thirdpartylogin.base.OneKey;

public abstract class AbsOneKeyLogin extends AbsThirdPartyLoginBase {

    public int iconRes;
    public String loginButtonText;
    public boolean preInit;
    public volatile boolean gettingPhone;
    public volatile OneKeyPhoneModel phoneModel;
    public String sceneTag;
    public int sceneCode;

    public AbsOneKeyLogin(String appId) {
        super(appId);
    }

    /** The carrier-gateway supplier's name. */
    public abstract String getSupplier();

    public abstract OneKey getChannel();

    public abstract void setPhoneListener(OnGetPhoneListener listener);

    public abstract void preGetPhoneInfo(OnGetPhoneListener callback);

    public abstract void fetchPhoneNumber(OnGetPhoneListener listener);

    public abstract boolean hasPhoneModel();

    public abstract String getLoginButtonText();

    public abstract void clearListener();

    @Override
    public String getSdkName() {
        return getChannel().name();
    }

    @Override
    public String getProviderName() {
        return getSupplier();
    }

    public int getIconRes() {
        return iconRes;
    }

    public OneKeyPhoneModel getPhoneModel() {
        return phoneModel;
    }

    public void setScene(String sceneTag, int sceneCode) {
        this.sceneTag = sceneTag;
        this.sceneCode = sceneCode;
    }

    public int getSceneCode() {
        return sceneCode;
    }
}
