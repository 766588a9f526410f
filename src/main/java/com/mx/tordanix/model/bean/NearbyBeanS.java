/*
 * Wraps a list of NearbyBeanS.DataBean records in the same code, msg, time and data envelope that
 * NearbyBean uses. This record type differs from NearbyBean.DataBean: status is an int and
 * createtime is a String. It also adds application counts, worker and payment fields, and a list
 * of image strings. One field, clickFlag, holds per-item UI selection state rather than any value
 * from the envelope. There is no logic beyond getters and setters, and each returns or replaces
 * the stored reference as is.
 */
package com.mx.tordanix.model.bean;

import java.util.List;

/**
 * Separate from NearbyBean, even though the envelope fields are identical, so an instance of one
 * cannot be passed where the other is expected.
 */
public class NearbyBeanS {

    private int code;
    private String msg;
    private String time;
    /**
     * Null until setData is called. getData returns the same list object, so edits made through it
     * show up in the bean.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The only field not mirrored by any field in the other beans here, and the only one with
         * a non-default initial value. Because it is a boxed Boolean, setClickFlag(null) is
         * accepted, and using getClickFlag() where a primitive boolean is needed would then throw
         * NullPointerException.
         */
        private Boolean clickFlag = false;

        private int id;
        private int o_days;
        private String o_address;
        private String o_lat;
        private String o_lng;
        private String o_area;
        /**
         * o_build_types and o_objects are Strings kept next to the int o_build_type and the String
         * o_object. Nothing here keeps the singular and plural fields consistent with each other.
         */
        private String o_build_types;
        private String o_objects;
        private String o_start_time;
        private String o_finish_time;
        /**
         * An int here but a String in NearbyBean.DataBean, so code shared between the two must
         * branch or convert.
         */
        private int status;
        private int o_build_type;
        private String o_object;
        /**
         * A String here, while both NearbyBean.DataBean and W_OrderBean.DataBean use an int
         * createtime.
         */
        private String createtime;
        private String m_name;
        private String m_avatar;
        private int distance;
        /**
         * The explicit 0 is the same as Java's default for an int. It only makes the starting
         * value visible and does not change behaviour.
         */
        private int is_see = 0;
        /**
         * Like is_see, is_apply is an int flag with no enforced range. apply_counts and worker_num
         * are plain counts that default to 0.
         */
        private int is_apply;
        private int apply_counts;
        private int worker_num;
        private int type_worker_id;
        private String type_worker_name;
        private int order_type;
        /**
         * The amount is kept as text so it stays exactly as given. Arithmetic needs parsing first,
         * for example new BigDecimal(pay_money), which fails on null or non-numeric text.
         */
        private String pay_money;
        private int o_province;
        private int o_city;
        private int o_district;
        /**
         * Null until set. The getter returns this same list, so callers must null-check it and
         * should not assume they hold a private copy.
         */
        private List<String> o_merchant_img_dis;

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }

        public String getPay_money() {
            return pay_money;
        }

        public void setType_worker_name(String type_worker_name) {
            this.type_worker_name = type_worker_name;
        }

        public void setType_worker_id(int type_worker_id) {
            this.type_worker_id = type_worker_id;
        }

        public String getType_worker_name() {
            return type_worker_name;
        }

        public int getType_worker_id() {
            return type_worker_id;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public int getOrder_type() {
            return order_type;
        }

        public void setClickFlag(Boolean clickFlag) {
            this.clickFlag = clickFlag;
        }

        public Boolean getClickFlag() {
            return clickFlag;
        }

        public void setWorker_num(int worker_num) {
            this.worker_num = worker_num;
        }

        public int getWorker_num() {
            return worker_num;
        }

        public int getO_province() {
            return o_province;
        }

        public void setO_province(int o_province) {
            this.o_province = o_province;
        }

        public int getO_city() {
            return o_city;
        }

        public void setO_city(int o_city) {
            this.o_city = o_city;
        }

        public int getO_district() {
            return o_district;
        }

        public void setO_district(int o_district) {
            this.o_district = o_district;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public List<String> getO_merchant_img_dis() {
            return o_merchant_img_dis;
        }

        public void setO_merchant_img_dis(List<String> o_merchant_img_dis) {
            this.o_merchant_img_dis = o_merchant_img_dis;
        }

        public int getIs_see() {
            return is_see;
        }

        public void setIs_see(int is_see) {
            this.is_see = is_see;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getO_days() {
            return o_days;
        }

        public void setO_days(int o_days) {
            this.o_days = o_days;
        }

        public String getO_address() {
            return o_address;
        }

        public void setO_address(String o_address) {
            this.o_address = o_address;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getO_build_type() {
            return o_build_type;
        }

        public void setO_build_type(int o_build_type) {
            this.o_build_type = o_build_type;
        }

        public String getO_object() {
            return o_object;
        }

        public void setO_object(String o_object) {
            this.o_object = o_object;
        }

        public String getO_area() {
            return o_area;
        }

        public void setO_area(String o_area) {
            this.o_area = o_area;
        }

        public String getO_start_time() {
            return o_start_time;
        }

        public void setO_start_time(String o_start_time) {
            this.o_start_time = o_start_time;
        }

        public String getO_finish_time() {
            return o_finish_time;
        }

        public void setO_finish_time(String o_finish_time) {
            this.o_finish_time = o_finish_time;
        }

        public String getO_lat() {
            return o_lat;
        }

        public void setO_lat(String o_lat) {
            this.o_lat = o_lat;
        }

        public String getO_lng() {
            return o_lng;
        }

        public void setO_lng(String o_lng) {
            this.o_lng = o_lng;
        }

        public String getM_name() {
            return m_name;
        }

        public void setM_name(String m_name) {
            this.m_name = m_name;
        }

        public String getM_avatar() {
            return m_avatar;
        }

        public void setM_avatar(String m_avatar) {
            this.m_avatar = m_avatar;
        }

        public String getO_build_types() {
            return o_build_types;
        }

        public void setO_build_types(String o_build_types) {
            this.o_build_types = o_build_types;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public int getIs_apply() {
            return is_apply;
        }

        public void setIs_apply(int is_apply) {
            this.is_apply = is_apply;
        }

        public int getApply_counts() {
            return apply_counts;
        }

        public void setApply_counts(int apply_counts) {
            this.apply_counts = apply_counts;
        }

        public String getO_objects() {
            return o_objects;
        }

        public void setO_objects(String o_objects) {
            this.o_objects = o_objects;
        }
    }
}
