package com.mx.tordanix.model.bean;

/**
 * Reply of edit, prove and upload. upload answers the stored file's address in data.url.
 */
public class UpLoadBean {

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

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
