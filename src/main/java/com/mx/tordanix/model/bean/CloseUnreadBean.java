package com.mx.tordanix.model.bean;

/**
 * Reply of CloseunreadMsg: only the code is read.
 */
public class CloseUnreadBean {

    private int code;

    public int getCode() {
        return code;
    }
}
