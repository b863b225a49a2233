/*
 * Callback through which a password view asks for entered input to be deleted.
 */
package com.jaltelin.baomingba.core.pay.password;

/**
 * 删除密码回调
 */
public interface PasswordClearListener {

    void onDelete();
}
