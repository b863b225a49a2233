/*
 * Bean that wraps a UserInfo model under the field user for a user-info response.
 */
package com.jaltelin.baomingba.network.response.authenticate;

import com.jaltelin.baomingba.model.UserInfo;

public class UserInfoResponse {

    UserInfo user;

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public UserInfo getUser() {
        return user;
    }
}
