package com.jaltelin.baomingba.cache;

/**
 * Declares no members, so instances differ only by identity.
 */
public class EmptyHolder {

}
