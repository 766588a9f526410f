package com.mx.tordanix.model.bean;

import java.util.List;

/**
 * Reply of w_service_list, w_service_save and w_service_del: the worker's service areas
 * (at most three). id is what w_service_del takes.
 */
public class ServiceListBean {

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
        private String province_name;
        private String city_name;
        private String district_name;

        public int getId() {
            return id;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getDistrict_name() {
            return district_name;
        }
    }
}
