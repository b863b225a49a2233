package com.igexin.sdk.message;

/**
 * Plain stand-in for the Getui push service, written from this app's caller (GetuiIntentService):
 * the result of command 10009.
 */
public class SetTagCmdMessage extends GTCmdMessage {

    private int sn;
    private int code;

    SetTagCmdMessage(int sn, int code) {
        super(10009);
        this.sn = sn;
        this.code = code;
    }

    public int getSn() {
        return sn;
    }

    public int getCode() {
        return code;
    }
}
