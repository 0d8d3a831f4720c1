// Stand-in for the outside sign-in SDK's entry (com.didi.unifylogin.api.ILoginFacade): starts the SDK with the
// host's parameters.
package com.didi.unifylogin.api;

import android.content.Context;

public interface ILoginFacade {

    void launch(Context context, LoginInitParam initParam);
}
