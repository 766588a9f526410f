package com.mx.tordanix.model.bean;

/**
 * Reply of password: only the code and the server message are read.
 */
public class PassBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
