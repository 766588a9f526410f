/*
 * Holds the version reply, read by field name: the outer code is the reply status, while DataBean
 * describes one build with its path, its own numeric code and its version name.
 */
package com.mx.tordanix.model.bean;

/**
 * Reply of version and UPV. data describes the newest app build.
 */
public class VersionBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String path;
        private int code;
        private String version;

        public String getPath() {
            return path;
        }

        public int getCode() {
            return code;
        }

        public String getVersion() {
            return version;
        }
    }
}
