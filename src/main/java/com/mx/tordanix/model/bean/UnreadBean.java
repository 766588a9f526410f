package com.mx.tordanix.model.bean;

/**
 * Reply of unreadMsg: the number of newly assigned orders.
 */
public class UnreadBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int assign;

        public int getAssign() {
            return assign;
        }
    }
}
