/*
 * Holds one shared value for the whole process and pushes every new value to registered observers.
 */
package com.jaltelin.baomingba.core.common;

import java.util.Observable;

/**
 * Process-wide data holder. Observers registered on it are told whenever setData stores a new
 * value.
 */
public class DataCenter extends Observable {
    private static final DataCenter INSTANCE = new DataCenter();

    private Object data;

    public static DataCenter getInstance() {
        return INSTANCE;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
        // Observable only notifies observers once it is marked changed, so without this call
        // notifyObservers would do nothing.
        setChanged();
        notifyObservers(data);
    }
}
