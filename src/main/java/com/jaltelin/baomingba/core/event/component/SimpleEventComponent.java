/*
 * Base for components whose inflated view needs no setup, since onViewCreated is empty.
 */
package com.jaltelin.baomingba.core.event.component;

public abstract class SimpleEventComponent extends EventComponent {
    @Override
    protected void onViewCreated() {
    }

}
