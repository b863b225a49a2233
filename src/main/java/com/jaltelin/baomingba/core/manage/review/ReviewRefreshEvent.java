/*
 * Value carrier posted on the event bus after a review list loads. All fields are public and final
 * and are copied from the constructor arguments without any checks.
 */
package com.jaltelin.baomingba.core.manage.review;

/**
 * Bus event with the sign-up counts of the review list just loaded, so the host updates its tab
 * labels, footer and summary without loading them again. showTabs is false for a single list
 * (ballot voters); summary is the mailbox the export goes to.
 */
public class ReviewRefreshEvent {
    /**
     * Status of the list that was loaded, as given by the sender; its values are not interpreted
     * here.
     */
    public final int status;
    public final boolean showTabs;
    /**
     * Rows in the list that was loaded.
     */
    public final int listCount;
    /**
     * The applied, rejected and cancelled counts are separate values and are not checked against
     * listCount or against each other.
     */
    public final int appliedCount;
    public final int rejectedCount;
    public final int cancelledCount;
    public final String summary;

    public ReviewRefreshEvent(int status, boolean showTabs, int listCount, int appliedCount,
                              int rejectedCount, int cancelledCount, String summary) {
        this.status = status;
        this.showTabs = showTabs;
        this.listCount = listCount;
        this.appliedCount = appliedCount;
        this.rejectedCount = rejectedCount;
        this.cancelledCount = cancelledCount;
        this.summary = summary;
    }
}
