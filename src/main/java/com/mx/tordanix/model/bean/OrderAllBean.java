/*
 * Holds the order count for every tab in one reply, so a single request updates all the tabs at
 * once.
 */
package com.mx.tordanix.model.bean;

/**
 * Reply of order_all: the order count for each order tab.
 */
public class OrderAllBean {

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

        /**
         * all is read as the server sends it; nothing here adds up the other five counts or checks
         * it against them.
         */
        private int all;
        private int assign;
        private int confirmed;
        private int received;
        private int finish;
        private int cancelled;

        public int getAll() {
            return all;
        }

        public int getAssign() {
            return assign;
        }

        public int getConfirmed() {
            return confirmed;
        }

        public int getReceived() {
            return received;
        }

        public int getFinish() {
            return finish;
        }

        public int getCancelled() {
            return cancelled;
        }
    }
}
