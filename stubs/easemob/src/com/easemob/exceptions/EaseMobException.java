package com.easemob.exceptions;

/**
 * Plain stand-in for the Easemob chat service (2.x API), written from this app's callers (core/chat/*).
 * Thrown when a chat operation fails (for example a group that is not found).
 */
public class EaseMobException extends Exception {

    public EaseMobException(String message) {
        super(message);
    }
}
