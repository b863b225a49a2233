/*
 * Bean for a login result; fastjson's JSONField maps the response key "wechat" onto the weixinBind
 * field.
 */
package com.jaltelin.baomingba.network.response.authenticate;

import com.alibaba.fastjson.annotation.JSONField;

public class LoginResponse {

    @JSONField(name = "wechat")
    boolean weixinBind;

    public void setWeixinBind(boolean weixinBind) {
        this.weixinBind = weixinBind;
    }

    public boolean isWeixinBind() {
        return weixinBind;
    }
}
