/*
 * Receives the number-keyboard key that was tapped.
 */
package com.jaltelin.baomingba.component.customView;

public interface KeyClickListener {
    void onKeyClick(NumberKeyboardKey numberKeyboardKey);
}
