/*
 * Holds one page of the message list. Each DataBean entry carries the message title and content,
 * its status, its creation time and the jump target, which m_type selects. Only code is read at
 * the top level, with no msg.
 */
package com.mx.tordanix.model.bean;

import java.util.List;

/**
 * Reply of merchMailList: one page of messages.
 */
public class MerchMailListBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * m_type 1 opens m_url in a web page, 2 opens the order m_query; is_jump_link 0 allows
     * either.
     */
    public static class DataBean {

        private int id;
        private int m_id;
        private String m_title;
        private String m_count;
        /**
         * The creation time arrives as a string, unlike the int times in FlowingBean and
         * ProgressDetailsBean, so it needs its own parsing if compared.
         */
        private String m_create_time;
        private int m_status;
        private int m_type;
        private int is_jump_link;
        /**
         * m_url matters only for m_type 1 and m_query only for m_type 2, so for any one entry one
         * of the two is left unused.
         */
        private String m_url;
        private String m_query;

        public int getId() {
            return id;
        }

        public int getM_id() {
            return m_id;
        }

        public String getM_title() {
            return m_title;
        }

        public String getM_count() {
            return m_count;
        }

        public String getM_create_time() {
            return m_create_time;
        }

        public int getM_status() {
            return m_status;
        }

        public int getM_type() {
            return m_type;
        }

        public int getIs_jump_link() {
            return is_jump_link;
        }

        public String getM_url() {
            return m_url;
        }

        public String getM_query() {
            return m_query;
        }
    }
}
