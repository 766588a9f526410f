package com.mx.tordanix.model.bean;

import java.util.List;

/**
 * Reply of integral_list: the worker's points and the items of the points mall.
 */
public class CardBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int points;
        private List<ListBean> list;

        public int getPoints() {
            return points;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One mall item. id is what ExchangeActivity receives as the "id" extra.
         */
        public static class ListBean {

            private int id;
            private String name;
            private String img;
            private int integral;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public int getIntegral() {
                return integral;
            }
        }
    }
}
