/*
 * Holds a reply of which only code and msg are read; this class holds no data field at all. The
 * nested types exist only to give the received order rows a shape.
 */
package com.mx.tordanix.model.bean;

/**
 * Reply of index_person, fee and apply_private_domain: only the code and the server message
 * are read. DataBean.ResultBean is the order row of Received_Adepter.
 */
public class ReceivedBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * DataBean has no fields, and nothing in the outer class refers to it, so it serves only as
     * the enclosing name of ResultBean.
     */
    public static class DataBean {

        public static class ResultBean {

            /**
             * id is the numeric key of the row, while o_no is the order number kept as text.
             */
            private int id;
            private String o_no;
            private String o_build_types;
            private String o_objects;
            private String o_area;
            /**
             * Every time field in the row is a string, unlike the int times in other replies, so
             * any date arithmetic needs a parse first.
             */
            private String createtime;
            private String o_start_time;
            private String o_finish_time;
            private String o_address;
            /**
             * The merchant's name and avatar come with each row, so a row can be shown without a
             * second request.
             */
            private String m_name;
            private String avatar;

            public int getId() {
                return id;
            }

            public String getO_no() {
                return o_no;
            }

            public String getO_build_types() {
                return o_build_types;
            }

            public String getO_objects() {
                return o_objects;
            }

            public String getO_area() {
                return o_area;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getO_start_time() {
                return o_start_time;
            }

            public String getO_finish_time() {
                return o_finish_time;
            }

            public String getO_address() {
                return o_address;
            }

            public String getM_name() {
                return m_name;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
