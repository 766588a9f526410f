package com.mx.tordanix.model.bean;

/**
 * Reply of verify_token: the token handed to the identity verification SDK.
 */
public class verify_tokenBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String verify_token;

        public String getVerify_token() {
            return verify_token;
        }
    }
}
