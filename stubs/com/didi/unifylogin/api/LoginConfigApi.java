// Stand-in for the outside sign-in SDK's configuration API implementation: keeps the laws in
// LoginPreferredConfig, where the sign-in screens read them; registered for ILoginConfigApi like
// LoginStoreApi is for ILoginStoreApi.
package com.didi.unifylogin.api;

import java.util.List;

import serviceannotation.ServiceImpl;

@ServiceImpl(ILoginConfigApi.class)
public class LoginConfigApi implements ILoginConfigApi {

    @Override
    public void setLaws(List<Law> laws) {
        LoginPreferredConfig.setLaws(laws);
    }
}
