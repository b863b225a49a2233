/*
 * Second step of the user info chain: it ignores the personal info it receives and asks
 * AccountManager to load account info, passing StepThree to continue.
 */
package com.jaltelin.baomingba.cache;

import com.jaltelin.baomingba.model.PersonInfo1;

/**
 *
 * 加载新的个人信息(第2步)
 */
class UserInfoLoaderStepTwo implements PersonInfoCallback {

    final UserInfoLoaderStepOne owner;

    UserInfoLoaderStepTwo(UserInfoLoaderStepOne owner){
        this.owner = owner;
    }

    @Override
    public void onPersonInfo(PersonInfo1 info) {
        owner.owner.loadAccountInfo(new UserInfoLoaderStepThree(this));
    }
}
