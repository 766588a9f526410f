/*
 * Holds a status code, msg and time string over one DataBean page, which carries a count, a page
 * number and a list of ResultBean rows. All methods only read or assign fields, with no
 * validation, conversion or copying, so objects and lists returned by getters are the stored ones
 * and changes through them are shared. A reader typically goes from getData to getResult to each
 * row's getters. Each step can yield null when the matching setter was never called, and int
 * fields fall back to 0.
 */
package com.mx.tordanix.model.bean;

import java.util.List;

public class Index_Orderbean {

    private int code;
    private String msg;
    /**
     * time is kept as an uninterpreted String; nothing here parses it, so comparison or arithmetic
     * on it needs parsing by the caller.
     */
    private String time;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * count and page are stored independently of result. Nothing ensures that count equals
         * result.size() or that page matches the rows held, so a page holding 10 rows may report
         * any count.
         */
        private int count;
        private int page;
        /**
         * Null until setResult runs. A loop such as for (ResultBean r : getResult()) throws
         * NullPointerException on a never-set list, while an empty list simply runs zero times.
         */
        private List<ResultBean> result;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        /**
         * Stores the caller's list itself, so later adds or removes on that list show up through
         * getResult without another set call.
         */
        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * Static nested row holder. Unlike DatasBean.DataBean, it keeps merchant contact data flat
         * in m_contact, m_username and m_name rather than in a nested object.
         */
        public static class ResultBean {

            private int id;
            private int o_merch_id;
            private String o_no;
            private String o_name;
            private String o_phone;
            private int o_province;
            private int o_city;
            private int o_district;
            private String o_address;
            /**
             * Object-typed fields such as o_ref_lnglat, o_merchant_img, o_cancel_reason and
             * deletetime accept any value. A reader must test with instanceof before casting,
             * because a wrong cast throws ClassCastException.
             */
            private Object o_ref_lnglat;
            private int o_build_type;
            private String o_area;
            private String o_start_time;
            private String o_finish_time;
            private String o_m_confirm_time;
            /**
             * o_w_take_time is a String here but an int in DatasBean.DataBean, so moving a value
             * between the two beans needs explicit conversion.
             */
            private String o_w_take_time;
            private int o_worker_id;
            private String o_note;
            private Object o_merchant_img;
            private String o_remark;
            private int o_days;
            private String o_lat;
            private String o_lng;
            /**
             * o_cancel_reason is Object here but String in DatasBean.DataBean; calling toString on
             * it works only when it is non-null.
             */
            private Object o_cancel_reason;
            private int status;
            /**
             * createtime is a String here while updatetime just below is an int, so the two cannot
             * be compared directly without converting one of them.
             */
            private String createtime;
            private int updatetime;
            private Object deletetime;
            private String o_m_cancel_time;
            private String o_w_cancel_time;
            private String o_build_types;
            /**
             * o_objects is a single String in this class, unlike the List<String> of the same name
             * in DatasBean.DataBean; o_object beside it is a separate String with its own
             * accessors.
             */
            private String o_objects;
            private String o_object;
            private String avatar;
            /**
             * pay_money and o_fee are Strings, so parse them before arithmetic: new
             * java.math.BigDecimal("30.00").add(new java.math.BigDecimal("5.50")) yields 35.50.
             */
            private String pay_money;
            private int is_evaluate;
            /**
             * o_m_finish_time and o_w_finish_time are ints, whereas o_finish_time above is a
             * String; each has its own accessor and none is computed from another.
             */
            private int o_m_finish_time;
            private int o_w_finish_time;
            /**
             * is_private, is_fee and is_evaluate are ints rather than booleans, so any int can be
             * stored and an unset row reads 0.
             */
            private int is_private;
            private int is_fee;

            private String m_contact;
            private String m_username;
            private String m_name;
            private String apply_time;
            /**
             * Same list-sharing rule as result: getO_merchant_img_dis returns the stored list, so
             * edits to it change this row, and an unset list is null, not empty.
             */
            private List<String> o_merchant_img_dis;

            /**
             * The field this writes is declared further down among the methods, as are
             * type_worker_name, type_worker_id, o_fee, order_type, o_service_type and s_name.
             * Where a field sits in the class body does not change how it is read or written.
             */
            public void setWorker_num(int worker_num) {
                this.worker_num = worker_num;
            }

            public void setPay_money(String pay_money) {
                this.pay_money = pay_money;
            }

            public int getWorker_num() {
                return worker_num;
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

            public int getType_worker_id() {
                return type_worker_id;
            }

            public String getType_worker_name() {
                return type_worker_name;
            }

            public void setApply_time(String apply_time) {
                this.apply_time = apply_time;
            }

            public String getApply_time() {
                return apply_time;
            }

            public void setOrder_type(int order_type) {
                this.order_type = order_type;
            }

            public int getOrder_type() {
                return order_type;
            }

            private int worker_num;


            private String type_worker_name;
            /**
             * type_worker_id and type_worker_name are set separately, so a row can carry an id
             * with a null name, or a name with id 0.
             */
            private int type_worker_id;

            public String getO_fee() {
                return o_fee;
            }

            public void setO_fee(String o_fee) {
                this.o_fee = o_fee;
            }

            private String o_fee;
            private int order_type;
            private String o_service_type;
            private String s_name;

            public String getO_service_type() {
                return o_service_type;
            }

            public void setO_service_type(String o_service_type) {
                this.o_service_type = o_service_type;
            }

            public String getS_name() {
                return s_name;
            }

            public void setS_name(String s_name) {
                this.s_name = s_name;
            }

            public String getO_name() {
                return o_name;
            }

            public void setO_name(String o_name) {
                this.o_name = o_name;
            }

            public String getO_phone() {
                return o_phone;
            }

            public void setO_phone(String o_phone) {
                this.o_phone = o_phone;
            }

            public String getO_note() {
                return o_note;
            }

            public void setO_note(String o_note) {
                this.o_note = o_note;
            }

            /**
             * id is an int defaulting to 0, so an unset row reports id 0 rather than failing.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public int getO_worker_id() {
                return o_worker_id;
            }

            public void setO_worker_id(int o_worker_id) {
                this.o_worker_id = o_worker_id;
            }

            public String getO_no() {
                return o_no;
            }

            public void setO_no(String o_no) {
                this.o_no = o_no;
            }

            /**
             * status is a plain int with no range check; it returns whatever value the setter
             * received, or 0 when never set.
             */
            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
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

            public Object getO_cancel_reason() {
                return o_cancel_reason;
            }

            public void setO_cancel_reason(Object o_cancel_reason) {
                this.o_cancel_reason = o_cancel_reason;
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

            /**
             * Returns the raw Object. Unlike o_lat and o_lng, which are Strings, its runtime type
             * is whatever the setter received.
             */
            public Object getO_ref_lnglat() {
                return o_ref_lnglat;
            }

            public void setO_ref_lnglat(Object o_ref_lnglat) {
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

            public int getUpdatetime() {
                return updatetime;
            }

            public void setUpdatetime(int updatetime) {
                this.updatetime = updatetime;
            }

            /**
             * Returns Object, and null means either that setDeletetime was never called or that it
             * was called with null; the two cases cannot be told apart here.
             */
            public Object getDeletetime() {
                return deletetime;
            }

            public void setDeletetime(Object deletetime) {
                this.deletetime = deletetime;
            }

            public String getO_m_cancel_time() {
                return o_m_cancel_time;
            }

            public void setO_m_cancel_time(String o_m_cancel_time) {
                this.o_m_cancel_time = o_m_cancel_time;
            }

            public String getO_w_cancel_time() {
                return o_w_cancel_time;
            }

            public void setO_w_cancel_time(String o_w_cancel_time) {
                this.o_w_cancel_time = o_w_cancel_time;
            }
            public String getO_build_types() {
                return o_build_types;
            }

            public void setO_build_types(String o_build_types) {
                this.o_build_types = o_build_types;
            }

            public String getO_objects() {
                return o_objects;
            }

            public void setO_objects(String o_objects) {
                this.o_objects = o_objects;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getO_w_finish_time() {
                return o_w_finish_time;
            }

            public void setO_w_finish_time(int o_w_finish_time) {
                this.o_w_finish_time = o_w_finish_time;
            }

            public int getO_m_finish_time() {
                return o_m_finish_time;
            }

            public void setO_m_finish_time(int o_m_finish_time) {
                this.o_m_finish_time = o_m_finish_time;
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

            public int getIs_fee() {
                return is_fee;
            }

            public void setIs_fee(int is_fee) {
                this.is_fee = is_fee;
            }

            public Object getO_merchant_img() {
                return o_merchant_img;
            }

            public void setO_merchant_img(Object o_merchant_img) {
                this.o_merchant_img = o_merchant_img;
            }

            /**
             * Merchant fields live directly on the row, so a caller building a
             * DatasBean.DataBean.MerchantBean from them must copy each value across.
             */
            public String getM_contact() {
                return m_contact;
            }

            public void setM_contact(String m_contact) {
                this.m_contact = m_contact;
            }

            public String getM_username() {
                return m_username;
            }

            public void setM_username(String m_username) {
                this.m_username = m_username;
            }

            public String getM_name() {
                return m_name;
            }

            public void setM_name(String m_name) {
                this.m_name = m_name;
            }

            public List<String> getO_merchant_img_dis() {
                return o_merchant_img_dis;
            }

            public void setO_merchant_img_dis(List<String> o_merchant_img_dis) {
                this.o_merchant_img_dis = o_merchant_img_dis;
            }
        }
    }
}
