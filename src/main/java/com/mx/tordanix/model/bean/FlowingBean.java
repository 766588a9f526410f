/*
 * Holds the money record reply as a list; each entry pairs an id and a title with an amount and an
 * int creation time.
 */
package com.mx.tordanix.model.bean;

import java.util.List;

/**
 * Reply of flowing: the money records (red packets, bills or withdrawals, by type).
 */
public class FlowingBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String title;
        /**
         * The amount is a string, so it keeps the server's formatting and needs a parse before any
         * sum.
         */
        private String money;
        private int create_time;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public int getCreate_time() {
            return create_time;
        }
    }
}
