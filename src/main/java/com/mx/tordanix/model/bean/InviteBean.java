package com.mx.tordanix.model.bean;

/**
 * Reply of credit, balance, invite and wechat_status. data is a single value (a balance, a
 * credit score, an invite text or a status), read as a String and parsed by the callers.
 */
public class InviteBean {

    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
