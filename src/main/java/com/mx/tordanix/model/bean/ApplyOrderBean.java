package com.mx.tordanix.model.bean;

/**
 * Reply of apply_order. data.id is the id of the applied order; it is passed on as the
 * String extra "orderId", so it is kept as a String.
 */
public class ApplyOrderBean {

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

        private String id;

        public String getId() {
            return id;
        }
    }
}
