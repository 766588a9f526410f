/*
 * Holds the label reply, in which the full catalogue and the worker's current picks come together
 * in one DataBean.
 */
package com.mx.tordanix.model.bean;

import java.util.List;

/**
 * Reply of label: every label the worker can pick, and the ids of those already picked.
 */
public class LableBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<LabelListBean> label_list;
        /**
         * w_label carries ids only, so a picked label's name has to be found by matching its id
         * against the entries of label_list.
         */
        private List<WLabelBean> w_label;

        public List<LabelListBean> getLabel_list() {
            return label_list;
        }

        public List<WLabelBean> getW_label() {
            return w_label;
        }

        public static class LabelListBean {

            private int id;
            private String l_name;

            public int getId() {
                return id;
            }

            public String getL_name() {
                return l_name;
            }
        }

        public static class WLabelBean {

            private int id;

            public int getId() {
                return id;
            }
        }
    }
}
