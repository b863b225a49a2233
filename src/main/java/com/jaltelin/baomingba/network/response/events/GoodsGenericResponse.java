/*
 * Wraps one value of caller-chosen type T in the field good.
 */
package com.jaltelin.baomingba.network.response.events;

public class GoodsGenericResponse<T> {

    T good;

    public void setGood(T good) {
        this.good = good;
    }

    public T getGood() {
        return good;
    }
}
