/*
 * Adds no behaviour: the button callback is inherited unchanged from ApplyCountResetRetryListener,
 * bound to the given PublishFragment.
 */
package com.jaltelin.baomingba.core.publish;

/**
 * Charge change alert after error 601: resets both per-person limits to one and then applies, as
 * ApplyCountResetRetryListener does. The button pressed is ignored.
 */
class ChargeChangeAlertListener extends ApplyCountResetRetryListener {

    ChargeChangeAlertListener(PublishFragment fragment) {
        super(fragment);
    }
}
