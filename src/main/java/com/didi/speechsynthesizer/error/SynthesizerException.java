/*
 * Checked exception for speech synthesis errors that carries an integer code next to the usual
 * message and cause; getErrorCode returns that code, and it stays 0 after the no-argument
 * constructor.
 */
package com.didi.speechsynthesizer.error;

/**
 * 发音异常
 */
public class SynthesizerException extends Exception {

    private int errorCode;

    public int getErrorCode() {
        return errorCode;
    }

    private String detailMessage;

    public SynthesizerException() {

    }

    public SynthesizerException(int errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
        this.detailMessage = detailMessage;
    }


    /**
     * Throwable(Throwable) sets the message to the cause's toString, or to null when the cause is
     * null.
     */
    public SynthesizerException(int errorCode, Throwable throwable) {
        super(throwable);
        this.errorCode = errorCode;
    }

    public SynthesizerException(int errorCode, String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
        this.errorCode = errorCode;
        this.detailMessage = detailMessage;
    }
}
