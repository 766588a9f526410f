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

    /** The same document entry as the course college's. */
    public static class DataBean extends CollegeBean.DataBean {
    }
}
