// Stand-in for the Aliyun real-person verification SDK (not served by any registry here): receives the end of a verification.
package com.alibaba.security.realidentity;

public abstract class RPEventListener {

    public abstract void onFinish(RPResult result, String code, String msg);
}
