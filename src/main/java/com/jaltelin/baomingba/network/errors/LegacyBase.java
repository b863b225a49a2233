/*
 * Empty deprecated abstract base class that declares only a no-argument constructor.
 */
package com.jaltelin.baomingba.network.errors;

@Deprecated
public abstract  class LegacyBase {
    public LegacyBase() {
    }
}
