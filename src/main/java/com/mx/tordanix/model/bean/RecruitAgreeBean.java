package com.mx.tordanix.model.bean;

/**
 * Reply of recruit_agree: only the code and the server message are read.
 */
public class RecruitAgreeBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
