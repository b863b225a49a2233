/*
 * Events from option rows: title edits, deletions, and picking or removing a cover by row
 * position.
 */
package com.jaltelin.baomingba.core.publish.ballot;

public interface OptionActionListener {
    public void onOptionsRefresh();
    public void onOptionsChanged();
    public void onCoverPick(int position);
    public void onCoverRemove(int position);
}
