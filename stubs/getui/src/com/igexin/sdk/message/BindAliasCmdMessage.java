package com.igexin.sdk.message;

/**
 * Plain stand-in for the Getui push service, written from this app's caller (GetuiIntentService):
 * the result of command 10010.
 */
public class BindAliasCmdMessage extends GTCmdMessage {

    private int sn;
    private int code;

    BindAliasCmdMessage(int sn, int code) {
        super(10010);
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
