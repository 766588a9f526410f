/*
 * Read-only holder whose field names mirror the JSON keys; code and msg sit at the top, and the
 * mobile sits inside data.
 */
package com.mx.tordanix.model.bean;

/**
 * Reply of change (new phone number).
 */
public class ChangeBean {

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

        private String mobile;

        public String getMobile() {
            return mobile;
        }
    }
}
