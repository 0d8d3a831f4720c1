// Stand-in for the outside OCR check SDK's answer (com.didichuxing.security.ocr.doorgod.model.DoorGodResponse):
// a code, a message and the typed data, read with Gson.
package com.didichuxing.security.ocr.doorgod.model;

public class DoorGodResponse<T> {

    public int code;
    public String message;
    public T data;
}
