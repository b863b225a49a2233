package com.jaltelin.baomingba.cache;

/**
 * Posted when an event's unread state changed, so the review tabs refresh their badge.
 */
public class UnreadPlaceholder {
}
