/*
 * Callback through which the lottery rule dialog asks its owner to close it.
 */
package com.jaltelin.baomingba.core.event.groupAssist;

public interface DismissListener {
    void dismissLotteryRule();
}
