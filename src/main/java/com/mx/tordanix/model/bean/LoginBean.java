/*
 * Holds both the login reply and the code-sending reply in one shape. After a login, the nested
 * DataBean carries the session values: the token, the phone, the user name, the avatar and two
 * separate numeric ids.
 */
package com.mx.tordanix.model.bean;

/**
 * Reply of login and send. data is only read after a login.
 */
public class LoginBean {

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
         * id and w_id are separate keys in the reply; neither is derived from the other here.
         */
        private int id;
        private String w_phone;
        private String token;
        private int w_id;
        private String w_username;
        private String w_avatar;

        public int getId() {
            return id;
        }

        public String getW_phone() {
            return w_phone;
        }

        public String getToken() {
            return token;
        }

        public int getW_id() {
            return w_id;
        }

        public String getW_username() {
            return w_username;
        }

        public String getW_avatar() {
            return w_avatar;
        }
    }
}
