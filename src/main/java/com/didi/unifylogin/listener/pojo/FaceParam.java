/*
 * Carries face-recognition parameters in a mutable holder whose fields are public, so they can be
 * read or written directly as well as through the accessors.
 */
package com.didi.unifylogin.listener.pojo;

/**
 * 人脸识别相关参数信息
 *
 */
public class FaceParam {

    public boolean livenessRequired;
    public String token;
    public String ticket;
    public int faceType;

    public int getFaceType() {
        return faceType;
    }

    /**
     * Returns this so setLivenessRequired, setToken and setTicket can be chained; setFaceType
     * returns void and must be a separate statement.
     */
    public FaceParam setLivenessRequired(boolean livenessRequired) {
        this.livenessRequired = livenessRequired;
        return this;
    }

    public boolean isLivenessRequired() {
        return this.livenessRequired;
    }

    public FaceParam setToken(String token) {
        this.token = token;
        return this;
    }

    public FaceParam setTicket(String ticket) {
        this.ticket = ticket;
        return this;
    }

    public void setFaceType(int faceType) {
        this.faceType = faceType;
    }

    public String getToken() {
        return token;
    }

    public String getTicket() {
        return ticket;
    }
}
