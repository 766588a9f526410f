package com.mx.tordanix.model.bean;

/**
 * Reply of edit, prove and upload. No field is read.
 */
public class UpLoadBean {
}
