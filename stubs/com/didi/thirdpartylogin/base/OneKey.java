// Stand-in for the outside third-party sign-in SDK (com.didi.thirdpartylogin.base.OneKey): the carrier one-key
// sign-in channels.
package com.didi.thirdpartylogin.base;

public enum OneKey {
    CHANNEL_ONE_KEY_ALI
}
