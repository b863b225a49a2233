package com.igexin.sdk.message;

/**
 * Plain stand-in for the Getui push service, written from this app's caller (GetuiIntentService):
 * the result of command 10011.
 */
public class UnBindAliasCmdMessage extends GTCmdMessage {

    private int sn;
    private int code;

    UnBindAliasCmdMessage(int sn, int code) {
        super(10011);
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
