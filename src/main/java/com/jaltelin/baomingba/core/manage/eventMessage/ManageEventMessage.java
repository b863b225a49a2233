/*
 * Event-bus message that tells listeners which request produced a change (source), which part of
 * the view it affects (action), and whether it succeeded, with optional error text.
 */
package com.jaltelin.baomingba.core.manage.eventMessage;

public class ManageEventMessage {

    // 1: first page request, 2: next page request, 3: local change
    int source;

    // 0 and 1: event list, 2: user guides
    int action;

    boolean success;

    String errorMessage;

    public int getSource() {
        return source;
    }

    public int getAction() {
        return action;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Shortcut for a successful message that has no error text.
     */
    public ManageEventMessage(int source, int action) {
        this(source, action, true, null);
    }

    public ManageEventMessage(int source, int action, boolean success, String errorMessage) {
        this.source = source;
        this.action = action;
        this.success = success;
        this.errorMessage = errorMessage;
    }
}
