package com.jaltelin.baomingba.core.model;

/**
 * Name/flag pair. The fields are package-visible, so same-package code can change them.
 */
public class NamedFlag {

    String name;
    boolean enabled;

    public NamedFlag(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
