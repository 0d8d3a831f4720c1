/*
 * Names the one-key login types as string keys, one each for Mob, Ali and CL.
 */
package com.didi.thirdpartylogin.base;

public class ThirdPartyConstants {

    //一键登录三方登录类型定义
    public static final String MOB_LOGIN_TYPE = "oneKeyMob";
    public static final String ALI_LOGIN_TYPE = "oneKeyAli";
    public static final String CL_LOGIN_TYPE = "oneKeyCL";

}
