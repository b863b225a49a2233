package com.easemob.chat;

/**
 * Plain stand-in for the Easemob chat service (2.x API), written from this app's callers (core/chat/*).
 * The content of a message.
 */
public abstract class MessageBody {
}
