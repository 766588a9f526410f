package com.mx.tordanix.model.bean;

/**
 * Reply of change_type_work: only the code and the server message are read.
 */
public class ChangeTypeWorkBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
