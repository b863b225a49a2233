package com.easemob;

/**
 * Plain stand-in for the Easemob chat service (2.x API), written from this app's callers (core/chat/*).
 * The app only keeps a field of this type; nobody else is online, so no events arrive.
 */
public interface EMEventListener {
}
