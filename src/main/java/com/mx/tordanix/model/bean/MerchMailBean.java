/*
 * Holds the unread count reply; count is an int inside data, so a reply without data leaves
 * getData null rather than giving zero.
 */
package com.mx.tordanix.model.bean;

/**
 * Reply of merch_mail: the number of unread messages.
 */
public class MerchMailBean {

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

        private int count;

        public int getCount() {
            return count;
        }
    }
}
