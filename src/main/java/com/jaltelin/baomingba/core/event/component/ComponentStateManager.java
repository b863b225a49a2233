/*
 * Keeps one lifecycle level for a group of EventComponents and moves every registered component to
 * it whenever the host calls create, start, resume, pause, stop or destroy. moveToState steps
 * through each intermediate transition in order, so a component is never resumed without first
 * being created and started. addComponent brings a component added late straight up to the current
 * level, and components can be found by their numeric id or by the tag built from it.
 */
package com.jaltelin.baomingba.core.event.component;

import android.view.LayoutInflater;

import java.util.ArrayList;

public class ComponentStateManager {
    // lifecycle states: 0 not created, 1 created, 3 started, 4 resumed
    int state = 0;
    ArrayList<EventComponent> components = new ArrayList<EventComponent>();

    public void create() {
        state = 1;
        for (EventComponent component : components) {
            moveToState(component, state);
        }
    }

    public void start() {
        state = 3;
        for (EventComponent component : components) {
            moveToState(component, state);
        }
    }

    public void resume() {
        state = 4;
        for (EventComponent component : components) {
            moveToState(component, state);
        }
    }

    public void pause() {
        state = 3;
        for (EventComponent component : components) {
            moveToState(component, state);
        }
    }

    public void stop() {
        state = 1;
        for (EventComponent component : components) {
            moveToState(component, state);
        }
    }

    public void destroy() {
        state = 0;
        for (EventComponent component : components) {
            moveToState(component, state);
        }
    }

    /**
     * Relies on switch fall-through: going from 0 to 4 runs create and inflate, then start, then
     * resume; going from 4 to 0 runs pause, stop and destroy. Each if ends the chain at the
     * target, so going from 0 to 3 stops before resume.
     */
    public void moveToState(EventComponent component, int targetState) {
        int cmpState = component.state;
        if (cmpState < targetState) {
            // whenever a rendering cycle occurs, all previous states should be ensured.
            switch (cmpState) {
                case 0:
                    if (targetState > 0) {
                        component.createIfNeeded();
                        LayoutInflater inflater = component.getLayoutInflater();
                        component.inflateView(inflater, component.getContainer());
                    }
                case 1:
                    if (targetState > 1)
                        component.startWidget();
                case 3:
                    if (targetState > 3)
                        component.resumeWidget();
            }
        } else if (cmpState > targetState) {
            // whenever a state descending occurs, pass the necessary pause/stop/destroy events in order.
            switch (cmpState) {
                case 4:
                    if (targetState < 4)
                        component.pauseWidget();
                case 3:
                    if (targetState < 3)
                        component.stopWidget();
                case 1:
                    if (targetState < 1)
                        component.destroyWidget();
            }
        }
        // Records the target even when it already equals the component's state; the widget methods
        // above have set their own values by this point.
        component.state = targetState;
    }

    public EventComponent findByTag(String tag) {
        for (EventComponent component : components) {
            if (component.tag.equals(tag))
                return component;
        }

        return null;
    }

    /**
     * Tag and id are set before moveToState, so lookups already work during the component's create
     * and inflate steps. Example: adding id 7 while the manager is resumed gives tag bmb:widget:7
     * and runs create through resume at once.
     */
    public void addComponent(EventComponent component, int id) {
        this.components.add(component);
        assignIdAndTag(component, id);
        moveToState(component, state);
    }

    private void assignIdAndTag(EventComponent component, int id) {
        String tag = "bmb:widget:" + id;
        component.widgetId = id;
        component.tag = tag;
    }

    public EventComponent findById(int id) {
        for (EventComponent component : components) {
            // Ids are not checked for uniqueness; when ids repeat, the earliest-added component
            // wins.
            if (component.widgetId == id)
                return component;
        }

        return null;
    }
}
