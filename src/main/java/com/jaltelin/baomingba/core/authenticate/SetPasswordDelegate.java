/*
 * Host-activity hook that SetPasswordFragment's callbacks call when a password request succeeds.
 */
package com.jaltelin.baomingba.core.authenticate;

public interface SetPasswordDelegate {
    void onPasswordSet();
}
