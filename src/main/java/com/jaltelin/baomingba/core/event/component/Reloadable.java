/*
 * Anything whose content can be asked to load again through one call.
 */
package com.jaltelin.baomingba.core.event.component;

public interface Reloadable {
    void reload();
}
