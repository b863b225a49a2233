/*
 * Holds the single userName string returned after a remark is set, written by setUserName and read
 * back by getUserName.
 */
package com.jaltelin.baomingba.network.response.fans;

/**
 * 设置用户备注返回实体.
 */
public class SetRemarkResponse {
    //取的名字
    String userName;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }
}
