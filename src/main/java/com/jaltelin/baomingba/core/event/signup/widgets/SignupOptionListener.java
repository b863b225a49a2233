/*
 * Callbacks that report an option value added or removed at a list position.
 */
package com.jaltelin.baomingba.core.event.signup.widgets;

public interface SignupOptionListener {
    void onItemAdded(int position, String value);
    void onItemRemoved(int position, String value);
}
