package com.mx.tordanix.model.bean;

/**
 * Reply of INFO_BEAN. No field is read.
 */
public class Info_Bean {
}
