/*
 * Carries one string, set in the constructor and never changed afterwards.
 */
package com.mx.tordanix.model.bean;

public class FirstEvent{

    public FirstEvent(String strMsg) {
        this.strMsg = strMsg;
    }

    public String getStrMsg() {
        return strMsg;
    }

    private String strMsg;
}
