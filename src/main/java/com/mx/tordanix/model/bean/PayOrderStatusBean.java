package com.mx.tordanix.model.bean;

/**
 * Reply of pay_order_status. No field is read.
 */
public class PayOrderStatusBean {
}
