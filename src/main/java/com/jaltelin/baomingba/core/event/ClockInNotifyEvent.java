package com.jaltelin.baomingba.core.event;

/**
 * Bus event: a clock-in (sign-in) notice arrived; the publish tab shows its red spot.
 */
public class ClockInNotifyEvent {
}
