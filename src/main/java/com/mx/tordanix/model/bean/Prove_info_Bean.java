/*
 * Holds the credential status reply: five credentials, each an int status code inside DataBean. No
 * code values are defined or checked in this class.
 */
package com.mx.tordanix.model.bean;

/**
 * Reply of prove_info: the worker's other credentials, each as a status code.
 */
public class Prove_info_Bean {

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

        /**
         * If the reply omits a key, the field keeps Java's default of 0, so it reads the same as a
         * status of 0 that was actually sent.
         */
        private int education;
        private int veterans;
        private int social_security;
        private int medical_insurance;
        private int commercial_insurance;

        public int getEducation() {
            return education;
        }

        public int getVeterans() {
            return veterans;
        }

        public int getSocial_security() {
            return social_security;
        }

        public int getMedical_insurance() {
            return medical_insurance;
        }

        public int getCommercial_insurance() {
            return commercial_insurance;
        }
    }
}
