package com.mx.tordanix.model.bean;

/**
 * Reply of feed and other: only the code and the server message are read.
 */
public class IFK_Bean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
