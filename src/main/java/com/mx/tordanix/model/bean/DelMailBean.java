package com.mx.tordanix.model.bean;

/**
 * Reply of del_mail: only the code and the server message are read.
 */
public class DelMailBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
