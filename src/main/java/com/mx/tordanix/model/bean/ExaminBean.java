package com.mx.tordanix.model.bean;

import java.util.List;

/**
 * Reply of no_examin: one notice per entry, with the merchant's user name and name.
 */
public class ExaminBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String m_username;
        private String m_name;

        public String getM_username() {
            return m_username;
        }

        public String getM_name() {
            return m_name;
        }
    }
}
