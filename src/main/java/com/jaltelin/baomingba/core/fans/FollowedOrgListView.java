/*
 * Screen contract for followed organizations; refresh marks whether a result or error answers a
 * reload or a further page.
 */
package com.jaltelin.baomingba.core.fans;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.FollowedOrgModel;

import java.util.List;

public interface FollowedOrgListView extends BaseView {
    void showOrgs(List<FollowedOrgModel> orgList, boolean refresh);

    void showOrgListError(String errorMsg, boolean refresh);
}
