package com.mx.tordanix.model.bean;

/**
 * Reply of recruit_refuse: only the code and the server message are read.
 */
public class RecruitRefuseBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
