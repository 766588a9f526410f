/*
 * Holds the take reply. The nested DataBean is reached through getData and, on code 1024, carries
 * the parts of a WeChat pay request, which go unchanged into the pay call.
 */
package com.mx.tordanix.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of take. On code 1024 data carries the WeChat pay request.
 */
public class TakeBean {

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

        private int id;
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * package is a Java keyword, so the field is named packageX and the SerializedName
         * annotation maps the JSON key "package" onto it.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        private String timestamp;
        /**
         * The server signs the other request fields with sign, so none of them may be altered
         * before the pay call or the signature no longer matches.
         */
        private String sign;

        public int getId() {
            return id;
        }

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
