package com.igexin.sdk.message;

import java.io.Serializable;

/**
 * Plain stand-in for the Getui push service, written from this app's caller (GetuiIntentService):
 * the result of a command (10006 feedback, 10009 set tag, 10010 bind alias, 10011 unbind alias).
 * The stand-in runs no commands, so none is created.
 */
public class GTCmdMessage implements Serializable {

    private int action;

    GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
