package com.jaltelin.baomingba.cache;

/**
 * Declares no state. Its constructor does nothing.
 */
public class EmptyUserHolder {

    public EmptyUserHolder(){
    }
}
