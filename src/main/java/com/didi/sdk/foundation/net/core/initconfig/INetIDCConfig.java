/*
 * A single flag; a null config, which is NetInitCallBack's default, supplies no flag at all.
 */
package com.didi.sdk.foundation.net.core.initconfig;

/**
 * Whether requests are routed by data center (IDC); NetRequestManager.isIdcEnabled reads it.
 */
public interface INetIDCConfig {
    boolean isEnabled();
}
