package com.mx.tordanix.model.bean;

import java.util.List;

/**
 * Reply of message: one dialog per entry, showing its number.
 */
public class MessageBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String number;

        public String getNumber() {
            return number;
        }
    }
}
