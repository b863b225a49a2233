package com.jaltelin.baomingba.component.customView;

/**
 * Marks a host that takes event selections from the publish home screen.
 */
public interface EventSelectionListener {
}
