/*
 * Holds the verification reply; both states are plain ints in the nested DataBean, so callers
 * compare them against the 0 to 3 codes directly.
 */
package com.mx.tordanix.model.bean;

/**
 * Reply of real: the driving-licence and real-name verification states (0 to 3).
 */
public class RealBean {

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

        private int is_driving;
        private int is_real_name;

        public int getIs_driving() {
            return is_driving;
        }

        public int getIs_real_name() {
            return is_real_name;
        }
    }
}
