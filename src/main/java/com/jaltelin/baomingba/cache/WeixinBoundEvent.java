package com.jaltelin.baomingba.cache;

/**
 * Posted on the EventBus by WXEntryActivity once the Weixin account is bound. Declares no state.
 * Its constructor does nothing.
 */
public class WeixinBoundEvent {

    public WeixinBoundEvent(){
    }
}
