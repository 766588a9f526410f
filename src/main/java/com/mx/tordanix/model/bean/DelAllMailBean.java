package com.mx.tordanix.model.bean;

/**
 * Reply of clear_mail: only the code and the server message are read.
 */
public class DelAllMailBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
