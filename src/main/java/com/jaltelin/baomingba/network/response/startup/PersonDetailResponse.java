/*
 * Wraps a single UserInfo under the name user, stored and returned by reference.
 */
package com.jaltelin.baomingba.network.response.startup;

import com.jaltelin.baomingba.model.UserInfo;

public class PersonDetailResponse {
    UserInfo user;

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public UserInfo getUser() {
        return user;
    }
}
