/*
 * Holds a single mall item reply: the nested DataBean puts the worker's own points beside the
 * item's price, name, image and unit, so one request gives everything needed to judge an exchange.
 */
package com.mx.tordanix.model.bean;

/**
 * Reply of integral_info and integral_order. points is what the worker owns, integral what
 * the item costs.
 */
public class ExchangeBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;
        private int exchange;
        /**
         * Both points and integral are ints, so the balance and the price compare directly, with
         * no parsing, unlike the string money fields elsewhere.
         */
        private int points;
        private String unit;
        private int integral;
        private String img;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getExchange() {
            return exchange;
        }

        public int getPoints() {
            return points;
        }

        public String getUnit() {
            return unit;
        }

        public int getIntegral() {
            return integral;
        }

        public String getImg() {
            return img;
        }
    }
}
