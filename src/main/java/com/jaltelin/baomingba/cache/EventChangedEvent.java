package com.jaltelin.baomingba.cache;

/**
 * Posted when stored events changed as a whole, so lists reload.
 */
public class EventChangedEvent {
}
