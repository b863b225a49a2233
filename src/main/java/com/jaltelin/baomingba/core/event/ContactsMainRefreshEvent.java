package com.jaltelin.baomingba.core.event;

/**
 * Bus event delivered on the main thread: the contacts screens reload.
 */
public class ContactsMainRefreshEvent {
}
