package com.mx.tordanix.model.bean;

/**
 * Reply of operate/info: the file (PDF or course page) of one document.
 */
public class operateBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String op_file;
        private int op_type_f_i;

        public String getOp_file() {
            return op_file;
        }

        public int getOp_type_f_i() {
            return op_type_f_i;
        }
    }
}
