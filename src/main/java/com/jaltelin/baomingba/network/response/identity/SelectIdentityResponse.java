/*
 * Carries two integer flags, newOrgFlag and studentFlag, from the identity reply. Both read 0 when
 * absent, and no code here interprets their values.
 */
package com.jaltelin.baomingba.network.response.identity;

/**
 * 设置用户身份返回.
 */
public class SelectIdentityResponse {
    int newOrgFlag;
    int studentFlag;

    public void setNewOrgFlag(int newOrgFlag) {
        this.newOrgFlag = newOrgFlag;
    }

    public void setStudentFlag(int studentFlag) {
        this.studentFlag = studentFlag;
    }

    public int getStudentFlag() {
        return studentFlag;
    }

    public int getNewOrgFlag() {
        return newOrgFlag;
    }
}
