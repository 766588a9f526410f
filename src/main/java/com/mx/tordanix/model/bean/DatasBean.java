/*
 * Holds a status code and msg text alongside one nested DataBean record, which in turn may hold
 * one MerchantBean. All three are plain mutable holders whose methods only read or assign a field.
 * Nothing passes between the classes except by reference: getData returns the same DataBean object
 * that setData stored, and getMerchant does the same, so a change made through a returned object
 * is seen by every holder of it. No setter validates, converts or copies, and no call order is
 * required. Fields never set stay 0 for int and null for String, List and nested beans.
 */
package com.mx.tordanix.model.bean;

import java.util.List;

public class DatasBean {

    /**
     * Plain int, so a bean that was never given a code reads 0, and callers cannot tell an unset
     * code from an explicit 0.
     */
    private int code;
    private String msg;
    /**
     * Null until setData runs, so code that reads getData().getId() or any other DataBean field
     * must check for null first or it throws NullPointerException.
     */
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created with new DatasBean.DataBean() without an outer
     * DatasBean instance. It has only the implicit no-argument constructor, so every field starts
     * at its default.
     */
    public static class DataBean {

            private int id;
            /**
             * o_merch_id is an int that sits beside the merchant object below; nothing links them,
             * so setting one leaves the other unchanged.
             */
            private int o_merch_id;
            private String o_no;
            private String o_name;
            private String o_phone;
            /**
             * The three numeric location fields and the three *_name strings further down are
             * independent: setting o_province does not fill province_name, and either may be 0 or
             * null while the other is set.
             */
            private int o_province;
            private int o_city;
            private int o_district;
            private String o_address;
            /**
             * o_build_type here is an int, while o_build_types further down is a String; they are
             * separate fields with separate accessors, and neither is derived from the other.
             */
            private int o_build_type;
            private String o_area;
            private String o_start_time;
            private String o_finish_time;
            private int o_days;
            /**
             * Coordinates are held as Strings, so a caller doing distance or map math must parse
             * them first. For example, Double.parseDouble("22.5") gives 22.5, while a null or
             * non-numeric value makes that parse throw.
             */
            private String o_lat;
            private String o_lng;
            /**
             * Typed int here, whereas ResultBean in Index_Orderbean types the same-named field as
             * String, so a value copied between the two needs explicit conversion.
             */
            private int o_w_take_time;
            /**
             * o_note holds one String and o_notes further down holds a List<String>; the two are
             * stored and set separately.
             */
            private String o_note;
            private String o_remark;
            private String o_cancel_reason;
            private int status;
            /**
             * createtime is an int here but a String in Index_Orderbean.ResultBean. As an int it
             * cannot hold values above 2147483647, and an unset value reads 0.
             */
            private int createtime;
            /**
             * List setters store the caller's own list reference and getters hand that same
             * reference back, so adding to the list returned by getO_finish_img changes the bean's
             * contents. A null list stays null rather than becoming an empty list.
             */
            private List<String> o_finish_img;
            private int type_worker_id;
            private String type_worker_name;
            private String o_m_cancel_time;
            private String o_w_cancel_time;
            private List<String> o_notes;
            private int is_private;
            /**
             * o_objects is a List<String> while o_object below is a single String, and no accessor
             * keeps them in step. Index_Orderbean.ResultBean types its o_objects as a String
             * instead.
             */
            private List<String> o_objects;
            private String o_build_types;
            private String o_object;
            private String s_name;
            /**
             * Money values such as o_fee and pay_money are Strings, so arithmetic requires
             * parsing, for example new java.math.BigDecimal("12.50"). Comparing them as text puts
             * "10" before "9", so amounts should be parsed before ordering.
             */
            private String o_fee;
            /**
             * Nested merchant record, null until setMerchant runs; getMerchant returns the stored
             * object itself rather than a copy.
             */
            private MerchantBean merchant;
            private String o_service_type;
            private int worker_num;
            private int cooperation;
            private List<String> o_merchant_img_dis;
            private String pay_money;
            private int pay_type;
            private int order_type;
            private int is_evaluate;
        private String district_name;
        private String city_name;
        private String province_name;

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public void setDistrict_name(String district_name) {
            this.district_name = district_name;
        }

        public String getDistrict_name() {
            return district_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setWorker_num(int worker_num) {
            this.worker_num = worker_num;
        }

        /**
         * Returns 0 when worker_num was never set, so a caller reading it as a count sees zero
         * rather than an error.
         */
        public int getWorker_num() {
            return worker_num;
        }

        public void setType_worker_id(int type_worker_id) {
            this.type_worker_id = type_worker_id;
        }

        public void setType_worker_name(String type_worker_name) {
            this.type_worker_name = type_worker_name;
        }

        public String getType_worker_name() {
            return type_worker_name;
        }

        public int getType_worker_id() {
            return type_worker_id;
        }

        public void setIs_evaluate(int is_evaluate) {
            this.is_evaluate = is_evaluate;
        }

        /**
         * is_evaluate, is_private, cooperation and similar flag-like fields are plain ints, not
         * booleans. Any int may be stored, and callers comparing against a specific value must
         * allow for 0 from an unset bean.
         */
        public int getIs_evaluate() {
            return is_evaluate;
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

        public void setO_m_cancel_time(String o_m_cancel_time) {
            this.o_m_cancel_time = o_m_cancel_time;
        }

        public void setO_w_cancel_time(String o_w_cancel_time) {
            this.o_w_cancel_time = o_w_cancel_time;
        }

        public String getO_m_cancel_time() {
            return o_m_cancel_time;
        }

        public String getO_w_cancel_time() {
            return o_w_cancel_time;
        }

        public List<String> getO_notes() {
                return o_notes;
            }

            public void setO_notes(List<String> o_notes) {
                this.o_notes = o_notes;
            }
            public String getO_cancel_reason() {
                return o_cancel_reason;
            }

            public void setO_cancel_reason(String o_cancel_reason) {
                this.o_cancel_reason = o_cancel_reason;
            }

            public int getIs_private() {
                return is_private;
            }

            public void setIs_private(int is_private) {
                this.is_private = is_private;
            }

            public List<String> getO_finish_img() {
                return o_finish_img;
            }

            public void setO_finish_img(List<String> o_finish_img) {
                this.o_finish_img = o_finish_img;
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

            public String getO_fee() {
                return o_fee;
            }

            public void setO_fee(String o_fee) {
                this.o_fee = o_fee;
            }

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

        public void setO_objects(List<String> o_objects) {
            this.o_objects = o_objects;
        }

        public void setO_build_types(String o_build_types) {
            this.o_build_types = o_build_types;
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

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getCreatetime() {
                return createtime;
            }

            public void setCreatetime(int createtime) {
                this.createtime = createtime;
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

            public int getO_w_take_time() {
                return o_w_take_time;
            }

            public void setO_w_take_time(int o_w_take_time) {
                this.o_w_take_time = o_w_take_time;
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

            public String getO_build_types() {
                return o_build_types;
            }

        /**
         * Same sharing rule as the other list accessors: the returned list is the stored one, so
         * sorting or clearing it alters this bean.
         */
        public List<String> getO_merchant_img_dis() {
            return o_merchant_img_dis;
        }

        public void setO_merchant_img_dis(List<String> o_merchant_img_dis) {
            this.o_merchant_img_dis = o_merchant_img_dis;
        }

        /**
         * Static nested holder for one merchant's text and numeric location fields; like its
         * enclosing classes, it has only the default constructor and no validation.
         */
        public static class MerchantBean {

                private String m_name;
                private String m_contact;
                private String m_username;
                private String m_avatar;
                private String m_address;
                /**
                 * m_province, m_ctiy and m_district are ints that default to 0. No name strings
                 * accompany them here, unlike the *_name fields on DataBean.
                 */
                private int m_province;
                /**
                 * Spelled as the JSON key m_ctiy; the getter and setter carry the same spelling.
                 */
                private int m_ctiy;
                private int m_district;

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

                public int getM_province() {
                    return m_province;
                }

                public void setM_province(int m_province) {
                    this.m_province = m_province;
                }

                public int getM_ctiy() {
                    return m_ctiy;
                }

                public void setM_ctiy(int m_ctiy) {
                    this.m_ctiy = m_ctiy;
                }

                public int getM_district() {
                    return m_district;
                }

                public void setM_district(int m_district) {
                    this.m_district = m_district;
                }
            }
        }
    }
