// Stand-in for the outside pay SDK (com.kf.universal.open.param.UniversalPayParams): the parameters of one payment (order, business, access key, token, theme).
package com.kf.universal.open.param;

import androidx.annotation.IntDef;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class UniversalPayParams implements Serializable {

    public static final int THEME_DEFAULT = 1;
    public static final int THEME_DRIVER = 2;

    @IntDef({THEME_DEFAULT, THEME_DRIVER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Theme {
    }

    public String oid;
    public String outTradeId;
    public int bid;
    public int source;
    public int accessKeyId;
    public String outToken;
    public int orderStatus;
    public String carLevel;
    public boolean isPrepay;
    public String wxAppId;
    public int tcTerminal;
    public String host;
    @Theme
    public int theme = THEME_DEFAULT;
}
