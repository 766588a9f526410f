/*
 * Holds one order's evaluation: three separate grades, their overall figure, the time it was made
 * and the order number, all inside the nested DataBean.
 */
package com.mx.tordanix.model.bean;

/**
 * Reply of w_order_eva: the merchant's grades (1 to 5) for one order.
 */
public class OrderEvaBean {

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

        private int service;
        private int efficiency;
        private int level;
        /**
         * avg is an int, so a fractional average can only arrive here already made whole by the
         * server.
         */
        private int avg;
        private int create_time;
        private String o_no;

        public int getService() {
            return service;
        }

        public int getEfficiency() {
            return efficiency;
        }

        public int getLevel() {
            return level;
        }

        public int getAvg() {
            return avg;
        }

        public int getCreate_time() {
            return create_time;
        }

        public String getO_no() {
            return o_no;
        }
    }
}
