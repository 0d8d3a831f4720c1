// Stand-in for the outside sign-in SDK's start parameters (com.didi.unifylogin.api.LoginInitParam).
package com.didi.unifylogin.api;

public class LoginInitParam {

    public int role;
    public String scene;

    public LoginInitParam() {
    }

    public LoginInitParam(int role) {
        this.role = role;
    }
}
