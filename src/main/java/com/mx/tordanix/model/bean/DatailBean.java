/*
 * Holds the profile reply: code and msg at the top, with the profile itself in the nested DataBean
 * reached through getData.
 */
package com.mx.tordanix.model.bean;

import java.util.List;

/**
 * Reply of datail and logout: the worker's profile.
 */
public class DatailBean {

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

        private String w_username;
        private String w_avatar;
        /**
         * Money and the average grade arrive as strings, so any arithmetic on them needs a parse
         * first, while points is already an int.
         */
        private String w_money;
        private String avg;
        private int w_points;
        /**
         * Labels come here as plain names, whereas LableBean reports the picked labels only as id
         * objects.
         */
        private List<String> w_label;
        /**
         * The trade is sent twice, once as a name to show and once as a numeric id.
         */
        private String type_worker_name;
        private int type_worker_id;

        public String getW_username() {
            return w_username;
        }

        public String getW_avatar() {
            return w_avatar;
        }

        public String getW_money() {
            return w_money;
        }

        public String getAvg() {
            return avg;
        }

        public int getW_points() {
            return w_points;
        }

        public List<String> getW_label() {
            return w_label;
        }

        public String getType_worker_name() {
            return type_worker_name;
        }

        public int getType_worker_id() {
            return type_worker_id;
        }
    }
}
