/*
 * Holds the authentication details reply: the AuthenticateModel, an int authFlag, a submission
 * count authLimit, and two booleans, canUpdate and sameUser. The boolean getters are named
 * isCanUpdate and isSameUser, which bean naming maps back to the properties canUpdate and
 * sameUser.
 */
package com.jaltelin.baomingba.network.response.pay;

import com.jaltelin.baomingba.model.AuthenticateModel;

/**
 * 请求认证详情的返回.
 */
public class AuthenticateInfoResponse {
    AuthenticateModel authenticate;
    int authFlag;
    /**
     * A missing boolean reads false and a missing int reads 0. So a reply without canUpdate looks
     * the same as one that sends false.
     */
    boolean canUpdate;

    /**
     * 是否是同一用户请求的详情
     */
    boolean sameUser;

    /**
     * 认证提交次数
     */
    int authLimit;


    public void setAuthFlag(int authFlag) {
        this.authFlag = authFlag;
    }

    public void setAuthLimit(int authLimit) {
        this.authLimit = authLimit;
    }

    public void setAuthenticate(AuthenticateModel authenticate) {
        this.authenticate = authenticate;
    }

    public void setCanUpdate(boolean canUpdate) {
        this.canUpdate = canUpdate;
    }

    public void setSameUser(boolean sameUser) {
        this.sameUser = sameUser;
    }

    public AuthenticateModel getAuthenticate() {
        return authenticate;
    }

    public int getAuthFlag() {
        return authFlag;
    }

    public boolean isCanUpdate() {
        return canUpdate;
    }
    public boolean isSameUser() {
        return sameUser;
    }
    public int getAuthLimit() {
        return authLimit;
    }
}
