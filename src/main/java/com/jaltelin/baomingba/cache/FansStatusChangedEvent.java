package com.jaltelin.baomingba.cache;

/**
 * Posted when a new fan was added, so the red spots refresh.
 */
public class FansStatusChangedEvent {
}
