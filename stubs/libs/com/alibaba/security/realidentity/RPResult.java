// Stand-in for the Aliyun real-person verification SDK (not served by any registry here): outcome of a verification.
package com.alibaba.security.realidentity;

public enum RPResult {
    AUDIT_PASS,
    AUDIT_FAIL,
    AUDIT_NOT,
    AUDIT_IN_AUDIT,
    AUDIT_EXCEPTION
}
