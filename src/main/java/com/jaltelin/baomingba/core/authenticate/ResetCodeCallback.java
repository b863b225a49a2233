package com.jaltelin.baomingba.core.authenticate;

/**
 * Result of checking the SMS code for a password reset; handled as BindCodeCallback does.
 */
class ResetCodeCallback extends BindCodeCallback {

    ResetCodeCallback(ValidateMsgFragment fragment) {
        super(fragment);
    }
}
