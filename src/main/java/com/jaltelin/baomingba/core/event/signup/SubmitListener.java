/*
 * Callback contract with one method that takes no arguments and returns nothing.
 */
package com.jaltelin.baomingba.core.event.signup;

/**
 * Told when the commit row of the sign-up list is tapped.
 */
public interface SubmitListener {
    void onSubmit();
}
