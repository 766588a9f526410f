package com.mx.tordanix.view.widget;

/**
 * QIta_Activity 只创建、不使用它
 */
public class MenJinType {
}
