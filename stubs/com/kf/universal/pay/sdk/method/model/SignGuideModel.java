// Stand-in for the outside pay SDK's model (com.kf.universal.pay.sdk.method.model.SignGuideModel): a sign-up guide
// item of the pay screen, with its channel and text.
package com.kf.universal.pay.sdk.method.model;

public class SignGuideModel {

    public int channelId;
    public String title;
    public String desc;
}
