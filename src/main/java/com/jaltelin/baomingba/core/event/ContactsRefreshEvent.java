package com.jaltelin.baomingba.core.event;

/**
 * Bus event: asks the contacts screens to reload from the server.
 */
public class ContactsRefreshEvent {
}
