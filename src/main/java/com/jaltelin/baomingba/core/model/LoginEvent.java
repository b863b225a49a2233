package com.jaltelin.baomingba.core.model;

/**
 * Posted on the EventBus by account.AccountManager.login. Has no fields or methods, so an instance
 * carries only its type.
 */
public class LoginEvent {
}
