/*
 * Event carrying the validate-id count that ValidateIdSettings posts on login and logout.
 */
package com.jaltelin.baomingba.cache;

public class ValidateIdChangedEvent {

    int count;

    public ValidateIdChangedEvent(int count){
        this.count = count;
    }
}
