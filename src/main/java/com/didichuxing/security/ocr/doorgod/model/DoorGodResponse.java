package com.didichuxing.security.ocr.doorgod.model;

/**
 * The risk gateway's answer: a code (0 is success), its message and the result.
 */
public class DoorGodResponse<T> {

    public int code;
    public String message;
    public T data;
}
