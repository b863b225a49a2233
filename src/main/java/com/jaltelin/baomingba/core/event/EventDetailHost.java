/*
 * Contract for the screen that hosts event detail parts. It exposes the comment input bar and the
 * scroll offset, and accepts the header offset, detail binding and loading state.
 */
package com.jaltelin.baomingba.core.event;

import com.jaltelin.baomingba.component.customView.BMBCommentInputBar;
import com.jaltelin.baomingba.model.EventDetailModel;

public interface EventDetailHost {

    BMBCommentInputBar getCommentInputBar();

    void setHeaderOffset(float offset);

    void bindEventDetail(EventDetailModel event, long signupCnt, boolean isReward);

    void setLoading(boolean loading);

    int getScrollOffset();
}
