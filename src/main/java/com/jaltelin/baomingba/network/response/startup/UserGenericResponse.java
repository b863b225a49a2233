/*
 * Wraps a user value whose type T is chosen by the caller.
 */
package com.jaltelin.baomingba.network.response.startup;

public class UserGenericResponse<T> {
    T user;

    public void setUser(T user) {
        this.user = user;
    }

    public T getUser() {
        return user;
    }
}
