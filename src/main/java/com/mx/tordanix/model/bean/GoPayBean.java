package com.mx.tordanix.model.bean;

/**
 * Reply of goPay. No field is read.
 */
public class GoPayBean {
}
