/*
 * Callbacks from ConditionAdapter to its host: follow toggles, forwarded widget events and commit
 * taps.
 */
package com.jaltelin.baomingba.core.event.signup;

public interface SignupActionListener {

    public void onFollowChanged(boolean isFollowChecked);

    public void onValueChanged(int position, String value);

    public void onTextChanged(int position, String value);

    public void onCommit();
}
