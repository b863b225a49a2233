package com.jaltelin.baomingba.core.event.signup;

/**
 * Empty marker interface.
 */
public interface SignUpMarker {
}
