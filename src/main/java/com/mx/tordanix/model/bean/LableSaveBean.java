package com.mx.tordanix.model.bean;

/**
 * Reply of label_save: only the code and the server message are read.
 */
public class LableSaveBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
