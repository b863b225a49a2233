/*
 * EventBus event with an int code; the shown senders post 1 after the WeChat flag update and 2
 * after a personal info update.
 */
package com.jaltelin.baomingba.cache;

public class UserUpdateEvent {

    int value;

    public UserUpdateEvent(int value){
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
