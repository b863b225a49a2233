/*
 * Callback handed a UserInfo; UserInfoLoaderStepThree implements it.
 */
package com.jaltelin.baomingba.cache;

import com.jaltelin.baomingba.model.UserInfo;

public interface UserInfoCallback {
    public void onUserInfo(UserInfo userInfo);
}
