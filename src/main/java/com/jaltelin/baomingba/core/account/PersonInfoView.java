package com.jaltelin.baomingba.core.account;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.PersonInfo1;

/**
 * showCounts takes the events, follow and fans counts as separate ints.
 */
public interface PersonInfoView extends BaseView {
    void showLoginState(boolean loggedIn);
    void showCouponBadge(boolean show);
    void showCounts(int events, int follows, int fans);
    void showMessageUnread(int count);
    void showFansUnread(int count);
    void showAccountInfo(PersonInfo1 resp);
}
