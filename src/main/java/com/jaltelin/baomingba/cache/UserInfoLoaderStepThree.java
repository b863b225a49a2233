/*
 * Last step of the user info chain: when account info arrives it marks the AccountManager, reached
 * through StepTwo and StepOne, as logged in, then calls StepOne's completion callback if there is
 * one.
 */
package com.jaltelin.baomingba.cache;

import com.jaltelin.baomingba.model.UserInfo;

/**
 *
 * 加载新的个人信息(第3步)
 */
class UserInfoLoaderStepThree implements UserInfoCallback {

    final UserInfoLoaderStepTwo owner;

    UserInfoLoaderStepThree(UserInfoLoaderStepTwo owner){
        this.owner = owner;
    }

    @Override
    public void onUserInfo(UserInfo info) {
        owner.owner.owner.loggedIn = true;
        if(owner.owner.callback!=null){
            owner.owner.callback.onComplete();
        }
    }
}
