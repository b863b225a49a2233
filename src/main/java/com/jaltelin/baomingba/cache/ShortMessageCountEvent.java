package com.jaltelin.baomingba.cache;

/**
 * Posted when the short-message count changed, so the SMS screens reload it.
 */
public class ShortMessageCountEvent {
}
