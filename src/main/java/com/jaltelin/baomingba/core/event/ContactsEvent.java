package com.jaltelin.baomingba.core.event;

/**
 * Bus event: the contacts changed; receivers reload their lists.
 */
public class ContactsEvent {
}
