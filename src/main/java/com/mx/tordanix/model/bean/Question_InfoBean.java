package com.mx.tordanix.model.bean;

/**
 * Reply of quest_info. No field is read.
 */
public class Question_InfoBean {
}
