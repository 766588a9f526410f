/*
 * Wraps a single W_OrderBean.DataBean in an envelope of msg and code, with no time field and no
 * list. The record combines order fields and application counts with payment and worker fields. It
 * also holds name strings next to the int province, city and district ids, plus several String
 * lists. A nested MerchantBean carries merchant details as Strings. None of the classes compute or
 * validate anything: each getter returns the stored value or reference and each setter replaces
 * it.
 */
package com.mx.tordanix.model.bean;

import java.util.List;

/**
 * Unlike NearbyBean and NearbyBeanS, data here is one object rather than a list, so callers read a
 * single record directly.
 */
public class W_OrderBean {

    private String msg;
    private int code;
    /**
     * Null until setData is called. Callers should check it before dereferencing, for example
     * before calling getData().getMerchant().
     */
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested type, so it can be built without an enclosing W_OrderBean. It is a distinct
     * class from the DataBean types in NearbyBean and NearbyBeanS.
     */
    public static class DataBean {

        private int id;
        /**
         * createtime, o_start_time and o_finish_time are all ints here. The other beans keep the
         * start and finish times as Strings, and NearbyBeanS also keeps createtime as a String.
         */
        private int createtime;
        private String o_no;
        private int o_province;
        private int o_city;
        private int o_district;
        private int o_build_type;
        private String o_object;
        private String o_area;
        private int o_start_time;
        private int o_finish_time;
        private int o_days;
        private String o_address;
        private String o_remark;
        private int o_merch_id;
        /**
         * is_apply is an int flag with no enforced range. applyCount and successCount use
         * camelCase, unlike the snake_case apply_counts in NearbyBeanS.DataBean, so the two never
         * line up by name.
         */
        private int is_apply;
        private int applyCount;
        private int successCount;
        /**
         * Null until setMerchant is called. getMerchant returns the same object, so changes made
         * through it affect this record.
         */
        private MerchantBean merchant;
        /**
         * A plain int with no range check; an unset value reads as 0.
         */
        private int cooperation;
        /**
         * Kept as a String, which preserves leading zeros and a leading plus sign that an int
         * would lose.
         */
        private String o_phone;
        private String o_name;
        private String o_service_type;
        private String o_note;
        /**
         * The name Strings sit alongside the int o_province, o_city and o_district. Nothing here
         * derives one from the other or checks that they agree.
         */
        private String city_name;
        private String district_name;
        private String province_name;
        /**
         * A plain String that stays null until setS_name is called. Nothing in this class ties it
         * to any other field.
         */
        private String s_name;
        /**
         * A List of Strings here, while NearbyBeanS.DataBean holds o_objects as a single String.
         * Moving values between the two therefore needs explicit joining or splitting.
         */
        private List<String> o_objects;
        /**
         * o_notes is a list and o_note is a separate single String; setting one does not affect
         * the other.
         */
        private List<String> o_notes;
        /**
         * Still a single String here even though o_objects is a list, so the two plural fields
         * have different shapes.
         */
        private String o_build_types;
        /**
         * pay_money stays text and must be parsed before arithmetic. pay_type is an int with no
         * enforced set of values.
         */
        private String pay_money;
        private int pay_type;
        private int order_type;
        /**
         * type_worker_id and type_worker_name are stored independently, and nothing here keeps
         * them matched.
         */
        private int type_worker_id;
        private String type_worker_name;
        private int worker_num;
        /**
         * Null until set. Like the other list fields, the getter returns the stored list itself
         * rather than a copy.
         */
        private List<String> o_merchant_img_dis;

        public List<String> getO_merchant_img_dis() {
            return o_merchant_img_dis;
        }

        public void setO_merchant_img_dis(List<String> o_merchant_img_dis) {
            this.o_merchant_img_dis = o_merchant_img_dis;
        }

        public void setIs_apply(int is_apply) {
            this.is_apply = is_apply;
        }

        public int getIs_apply() {
            return is_apply;
        }

        public void setDistrict_name(String district_name) {
            this.district_name = district_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getDistrict_name() {
            return district_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setWorker_num(int worker_num) {
            this.worker_num = worker_num;
        }

        public int getWorker_num() {
            return worker_num;
        }

        public void setType_worker_id(int type_worker_id) {
            this.type_worker_id = type_worker_id;
        }

        public void setType_worker_name(String type_worker_name) {
            this.type_worker_name = type_worker_name;
        }

        public int getType_worker_id() {
            return type_worker_id;
        }

        public String getType_worker_name() {
            return type_worker_name;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public int getOrder_type() {
            return order_type;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }
        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }
        public int getPay_type() {
            return pay_type;
        }
        public String getPay_money() {
            return pay_money;
        }

        public List<String> getO_notes() {
            return o_notes;
        }

        public void setO_notes(List<String> o_notes) {
            this.o_notes = o_notes;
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

        public String getS_name() {
            return s_name;
        }

        public void setS_name(String s_name) {
            this.s_name = s_name;
        }

        public String getO_note() {
            return o_note;
        }

        public void setO_note(String o_note) {
            this.o_note = o_note;
        }

        public String getO_phone() {
            return o_phone;
        }

        public void setO_phone(String o_phone) {
            this.o_phone = o_phone;
        }

        public String getO_name() {
            return o_name;
        }

        public void setO_name(String o_name) {
            this.o_name = o_name;
        }

        public String getO_service_type() {
            return o_service_type;
        }

        public void setO_service_type(String o_service_type) {
            this.o_service_type = o_service_type;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getO_no() {
            return o_no;
        }

        public void setO_no(String o_no) {
            this.o_no = o_no;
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

        public int getO_start_time() {
            return o_start_time;
        }

        public void setO_start_time(int o_start_time) {
            this.o_start_time = o_start_time;
        }

        public int getO_finish_time() {
            return o_finish_time;
        }

        public void setO_finish_time(int o_finish_time) {
            this.o_finish_time = o_finish_time;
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

        public int getCreatetime() {
            return createtime;
        }

        public void setCreatetime(int createtime) {
            this.createtime = createtime;
        }

        public int getApplyCount() {
            return applyCount;
        }

        public void setApplyCount(int applyCount) {
            this.applyCount = applyCount;
        }

        public int getSuccessCount() {
            return successCount;
        }

        public void setSuccessCount(int successCount) {
            this.successCount = successCount;
        }

        public MerchantBean getMerchant() {
            return merchant;
        }

        public void setMerchant(MerchantBean merchant) {
            this.merchant = merchant;
        }

        public int getCooperation() {
            return cooperation;
        }

        public void setCooperation(int cooperation) {
            this.cooperation = cooperation;
        }

        public List<String> getO_objects() {
            return o_objects;
        }

        public void setO_objects(List<String> o_objects) {
            this.o_objects = o_objects;
        }

        public String getO_build_types() {
            return o_build_types;
        }

        public void setO_build_types(String o_build_types) {
            this.o_build_types = o_build_types;
        }

        /**
         * Nested inside DataBean, and every field is a String, including m_province. DataBean's
         * o_province is an int, so a comparison between them needs a conversion.
         */
        public static class MerchantBean {

            private String m_name;
            private String m_avatar;
            private String m_address;
            private String m_province;
            /**
             * Its getter and setter use the same spelling as the field, so all three must be
             * renamed together if ever changed.
             */
            private String m_ctiy;
            private String m_district;
            private String m_username;
            /**
             * m_contact and m_username are free text with no format check, and both are null until
             * set.
             */
            private String m_contact;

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

            public String getM_address() {
                return m_address;
            }

            public void setM_address(String m_address) {
                this.m_address = m_address;
            }

            public String getM_avatar() {
                return m_avatar;
            }

            public void setM_avatar(String m_avatar) {
                this.m_avatar = m_avatar;
            }

            public String getM_province() {
                return m_province;
            }

            public void setM_province(String m_province) {
                this.m_province = m_province;
            }

            public String getM_ctiy() {
                return m_ctiy;
            }

            public void setM_ctiy(String m_ctiy) {
                this.m_ctiy = m_ctiy;
            }

            public String getM_district() {
                return m_district;
            }

            public void setM_district(String m_district) {
                this.m_district = m_district;
            }
        }
    }

}
