/*
 * Change callback with no arguments; it carries no data.
 */
package com.jaltelin.baomingba.core.moments;

/**
 * Told when the moments statistics (new comments and likes) change; it reads them back from
 * MomentPresenter.
 */
public interface MomentStatListener {
    void refreshStat();
}
