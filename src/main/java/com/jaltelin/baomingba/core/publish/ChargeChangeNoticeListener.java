/*
 * A separately named type with the inherited ApplyCountResetRetryListener behaviour, acting on the
 * PublishFragment passed in.
 */
package com.jaltelin.baomingba.core.publish;

/**
 * Charge change notice after error 601: resets both per-person limits to one and then applies, as
 * ApplyCountResetRetryListener does. The button pressed is ignored.
 */
class ChargeChangeNoticeListener extends ApplyCountResetRetryListener {

    ChargeChangeNoticeListener(PublishFragment fragment) {
        super(fragment);
    }
}
