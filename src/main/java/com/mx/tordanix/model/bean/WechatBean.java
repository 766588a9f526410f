package com.mx.tordanix.model.bean;

/**
 * Reply of jujue and wechat_bind: only the code and the server message are read.
 */
public class WechatBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
