/*
 * Holds the verify_result reply as read-only fields: code gives the status, msg the server text,
 * and data.w_username the verified name when data is present.
 */
package com.mx.tordanix.model.bean;

/**
 * Reply of verify_result: the verified real name.
 */
public class verify_ResuleBean {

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

        private String w_username;

        public String getW_username() {
            return w_username;
        }
    }
}
