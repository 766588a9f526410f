package com.mx.tordanix.model.bean;

/**
 * Reply of cancel_grba_order: only the code and the server message are read.
 */
public class SomeWorkersCancelOrderBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
