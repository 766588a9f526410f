package com.mx.tordanix.model.bean;

/**
 * Reply of register: only the code and the server message are read.
 */
public class RegisterBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
