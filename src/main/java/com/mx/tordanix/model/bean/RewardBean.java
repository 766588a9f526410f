/*
 * Holds the reward stock reply; stock is an int inside data, so 0 means none are left and a reply
 * without data leaves getData null.
 */
package com.mx.tordanix.model.bean;

/**
 * Reply of reward_stock: how many rewards are left.
 */
public class RewardBean {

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

        private int stock;

        public int getStock() {
            return stock;
        }
    }
}
