/*
 * Pairs a list row with its component and the position it last displayed.
 */
package com.jaltelin.baomingba.core.event.component;

class WidgetHolder {
    int position;
    EventComponent widget;

    public WidgetHolder(int position, EventComponent widget) {
        this.position = position;
        this.widget = widget;
    }
}
