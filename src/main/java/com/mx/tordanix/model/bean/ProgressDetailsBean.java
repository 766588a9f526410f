/*
 * Holds the step list of one order. Each step has a title, an int time and a remark, and the list
 * keeps the order in which the reply sends it.
 */
package com.mx.tordanix.model.bean;

import java.util.List;

/**
 * Reply of order_progress: the steps of an order, oldest first.
 */
public class ProgressDetailsBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private int time;
        private String remark;

        public String getTitle() {
            return title;
        }

        public int getTime() {
            return time;
        }

        public String getRemark() {
            return remark;
        }
    }
}
