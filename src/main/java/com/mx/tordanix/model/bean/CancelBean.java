package com.mx.tordanix.model.bean;

/**
 * Reply of cancel and finish: only the code and the server message are read.
 */
public class CancelBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
