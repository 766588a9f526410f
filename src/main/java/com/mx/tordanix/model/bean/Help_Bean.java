package com.mx.tordanix.model.bean;

import java.util.List;

/**
 * Reply of construction_skills: the skill documents of a category. id is sent back to
 * operate/info.
 */
public class Help_Bean {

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

        private int id;
        private String op_title;
        private String op_cover_image;

        public int getId() {
            return id;
        }

        public String getOp_title() {
            return op_title;
        }

        public String getOp_cover_image() {
            return op_cover_image;
        }
    }
}
