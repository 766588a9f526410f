package com.mx.tordanix.model.bean;

import java.util.List;

/**
 * Reply of banner/index: the banner slides, each with a cover image and an optional link.
 */
public class BannerBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String op_cover_image;
        private String w_link;

        public String getOp_cover_image() {
            return op_cover_image;
        }

        public String getW_link() {
            return w_link;
        }
    }
}
