/*
 * Carries one int delPositon, set by the constructor and replaceable through its setter, with no
 * range check.
 */
package com.mx.tordanix.model.bean;

public class MyEvent {
    //删除的位置
    private int delPositon;

    public void setDelPositon(int delPositon) {
        this.delPositon = delPositon;
    }

    public int getDelPositon() {
        return delPositon;
    }

    public MyEvent(int delPositon) {
        this.delPositon = delPositon;
    }
}
