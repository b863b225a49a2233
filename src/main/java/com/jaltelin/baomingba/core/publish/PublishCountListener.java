/*
 * Reports a new allowed apply-count range, or a count change as a difference.
 */
package com.jaltelin.baomingba.core.publish;

public interface PublishCountListener {
    void onCountRangeChanged(int minApplyCount, int maxApplyCount);
    void onCountChanged(int diffCount);
}
