/*
 * Callbacks the profile adapter raises for events, articles, members and apply taps.
 */
package com.jaltelin.baomingba.core.contacts;

public interface OrgProfileActionListener {
    public void onEventsClick();

    public void onArticlesClick();
    public void onMemberClick();
    public void onApplyClick();
}
