/*
 * Event posted on the EventBus to carry the current balance count to listeners.
 */
package com.jaltelin.baomingba.cache;

public class BalanceChangedEvent {
    int value;

    public BalanceChangedEvent(int value){
        this.value = value;
    }
}
