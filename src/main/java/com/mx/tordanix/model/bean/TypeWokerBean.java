package com.mx.tordanix.model.bean;

import java.util.List;

/**
 * Reply of get_type_worker: the trades a worker can choose from.
 */
public class TypeWokerBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * checkFlag is not sent by the server; it marks the entry picked on screen.
     */
    public static class DataBean {

        private int id;
        private String t_name;
        private boolean checkFlag;

        public int getId() {
            return id;
        }

        public String getT_name() {
            return t_name;
        }

        public boolean CheckFlag() {
            return checkFlag;
        }

        public void setCheckFlag(boolean checkFlag) {
            this.checkFlag = checkFlag;
        }
    }
}
