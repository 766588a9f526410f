/*
 * Holds a list of records inside a response envelope made of an int code, a msg string and a time
 * string. Each record in data is a NearbyBean.DataBean, a plain holder of order-style fields plus
 * a merchant name, avatar and an int distance. Nothing here validates, converts or computes
 * anything. Every field starts at its Java default (0 or null) and keeps whatever a setter last
 * stored. The getters hand back the stored references unchanged, so all interpretation is left to
 * the callers.
 */
package com.mx.tordanix.model.bean;

import java.util.List;

/**
 * Mutable holder with a no-argument constructor. The getter and setter names match the snake_case
 * field names exactly, so any code that binds by property name depends on both being renamed
 * together.
 */
public class NearbyBean {

    /**
     * Plain int that defaults to 0 when never set; nothing in this class checks or interprets its
     * value.
     */
    private int code;
    private String msg;
    /**
     * Kept as raw text, not parsed into a date or number, so callers must parse it themselves and
     * handle null.
     */
    private String time;
    /**
     * Null, not an empty list, until setData is called, so callers should check for null before
     * iterating. getData returns this same list object, so adding to or removing from it changes
     * the bean.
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

    /**
     * Static nested type, so a DataBean can be created and used without any NearbyBean instance.
     * It is a different class from NearbyBeanS.DataBean, even though many of the field names
     * overlap.
     */
    public static class DataBean {

        private int id;
        /**
         * An int here, while NearbyBeanS.DataBean stores createtime as a String. Copying between
         * the two needs an explicit conversion, for example Integer.parseInt on the string.
         */
        private int createtime;
        private String o_worker_id;
        private String o_no;
        /**
         * Held as a String, unlike the int status in NearbyBeanS.DataBean. Compare it with equals
         * rather than ==, and allow for null when it was never set.
         */
        private String status;
        /**
         * The province, city and district fields are ints that default to 0. An unset value cannot
         * be told apart from an explicit 0.
         */
        private int o_province;
        private int o_city;
        private int o_district;
        /**
         * Like the other String fields, this stays null until set, so callers must null-check
         * before calling string methods on it.
         */
        private String o_cancel_reason;
        private String o_build_use;
        private int o_build_type;
        private String o_comment;
        private String o_object;
        private String o_area;
        /**
         * The start and finish times are text here, while W_OrderBean.DataBean keeps o_start_time
         * and o_finish_time as ints.
         */
        private String o_start_time;
        private String o_finish_time;
        private String o_w_take_time;
        private String o_m_confirm_time;
        private int o_days;
        private String o_address;
        /**
         * Latitude and longitude are stored as text. Doing arithmetic needs something like
         * Double.parseDouble, which throws NullPointerException on null and NumberFormatException
         * on malformed text.
         */
        private String o_lat;
        private String o_lng;
        /**
         * A single String whose inner format is not defined or parsed anywhere in this class.
         */
        private String o_ref_lnglat;
        private String o_remark;
        private int o_merch_id;
        private String updatetime;
        private String deletetime;
        private String o_m_cancel_time;
        private String o_m_finish_time;
        private String o_w_cancel_time;
        private String o_w_finish_time;
        /**
         * is_evaluate and is_private are flags stored as ints, not booleans. No allowed range is
         * enforced, so any int value can be set.
         */
        private int is_evaluate;
        private int is_private;
        private String m_name;
        private String m_avatar;
        /**
         * Whole-number only, because setDistance takes an int. A caller holding a fractional value
         * must round or truncate it first, for example 12.7 becomes 12 with an (int) cast. The
         * code gives no unit.
         */
        private int distance;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCreatetime() {
            return createtime;
        }

        public void setCreatetime(int createtime) {
            this.createtime = createtime;
        }

        public String getO_worker_id() {
            return o_worker_id;
        }

        public void setO_worker_id(String o_worker_id) {
            this.o_worker_id = o_worker_id;
        }

        public String getO_no() {
            return o_no;
        }

        public void setO_no(String o_no) {
            this.o_no = o_no;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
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

        public String getO_cancel_reason() {
            return o_cancel_reason;
        }

        public void setO_cancel_reason(String o_cancel_reason) {
            this.o_cancel_reason = o_cancel_reason;
        }

        public String getO_build_use() {
            return o_build_use;
        }

        public void setO_build_use(String o_build_use) {
            this.o_build_use = o_build_use;
        }

        public int getO_build_type() {
            return o_build_type;
        }

        public void setO_build_type(int o_build_type) {
            this.o_build_type = o_build_type;
        }

        public String getO_comment() {
            return o_comment;
        }

        public void setO_comment(String o_comment) {
            this.o_comment = o_comment;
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

        public String getO_w_take_time() {
            return o_w_take_time;
        }

        public void setO_w_take_time(String o_w_take_time) {
            this.o_w_take_time = o_w_take_time;
        }

        public String getO_m_confirm_time() {
            return o_m_confirm_time;
        }

        public void setO_m_confirm_time(String o_m_confirm_time) {
            this.o_m_confirm_time = o_m_confirm_time;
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

        public String getO_ref_lnglat() {
            return o_ref_lnglat;
        }

        public void setO_ref_lnglat(String o_ref_lnglat) {
            this.o_ref_lnglat = o_ref_lnglat;
        }

        public String getO_remark() {
            return o_remark;
        }

        public void setO_remark(String o_remark) {
            this.o_remark = o_remark;
        }

        public int getO_merch_id() {
            return o_merch_id;
        }

        public void setO_merch_id(int o_merch_id) {
            this.o_merch_id = o_merch_id;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public String getDeletetime() {
            return deletetime;
        }

        public void setDeletetime(String deletetime) {
            this.deletetime = deletetime;
        }

        public String getO_m_cancel_time() {
            return o_m_cancel_time;
        }

        public void setO_m_cancel_time(String o_m_cancel_time) {
            this.o_m_cancel_time = o_m_cancel_time;
        }

        public String getO_m_finish_time() {
            return o_m_finish_time;
        }

        public void setO_m_finish_time(String o_m_finish_time) {
            this.o_m_finish_time = o_m_finish_time;
        }

        public String getO_w_cancel_time() {
            return o_w_cancel_time;
        }

        public void setO_w_cancel_time(String o_w_cancel_time) {
            this.o_w_cancel_time = o_w_cancel_time;
        }

        public String getO_w_finish_time() {
            return o_w_finish_time;
        }

        public void setO_w_finish_time(String o_w_finish_time) {
            this.o_w_finish_time = o_w_finish_time;
        }

        public int getIs_evaluate() {
            return is_evaluate;
        }

        public void setIs_evaluate(int is_evaluate) {
            this.is_evaluate = is_evaluate;
        }

        public int getIs_private() {
            return is_private;
        }

        public void setIs_private(int is_private) {
            this.is_private = is_private;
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

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }
    }
}
