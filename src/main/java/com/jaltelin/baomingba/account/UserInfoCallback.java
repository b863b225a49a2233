/*
 * Result callback for fetching the current user: onUserInfo gets the user id and profile after
 * login, and onError gets a readable failure message.
 */
package com.jaltelin.baomingba.account;

import com.jaltelin.baomingba.model.PersonInfo;

/***************************************************************************************************
 * 用户信息获取回调
 *
 **************************************************************************************************/
public interface UserInfoCallback {
    public void onUserInfo(String userId, PersonInfo personInfo);
    public void onError(String msg);
}
