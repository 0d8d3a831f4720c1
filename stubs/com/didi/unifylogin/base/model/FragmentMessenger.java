// Stand-in for the outside sign-in SDK's screen state (com.didi.unifylogin.base.model.FragmentMessenger): what
// the sign-in screens pass on to each other, such as the phone number entered.
package com.didi.unifylogin.base.model;

public class FragmentMessenger {

    private String phone;

    public String getPhone() {
        return phone;
    }

    public FragmentMessenger setPhone(String phone) {
        this.phone = phone;
        return this;
    }
}
