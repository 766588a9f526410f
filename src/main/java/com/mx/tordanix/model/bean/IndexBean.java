/*
 * Holds the FAQ reply as a flat list; each entry pairs a title with its content text, and the id
 * tells entries apart.
 */
package com.mx.tordanix.model.bean;

import java.util.List;

/**
 * Reply of question/index: the FAQ entries.
 */
public class IndexBean {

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
        private String content;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
