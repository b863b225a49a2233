package com.jaltelin.baomingba.core.authenticate;

/**
 * Result of checking the SMS code sent to the new phone number; handled as BindCodeCallback does.
 */
class ChangeCodeCallback extends BindCodeCallback {

    ChangeCodeCallback(ValidateMsgFragment fragment) {
        super(fragment);
    }
}
