package com.jaltelin.baomingba.core.model;

/**
 * Title/visibility pair. The fields are package-visible and so mutable within this package.
 */
public class NamedSwitch {

    String title;
    boolean visible;

    public NamedSwitch(String title, boolean visible) {
        this.title = title;
        this.visible = visible;
    }

    public String getTitle() {
        return title;
    }

    public boolean isVisible() {
        return visible;
    }
}
