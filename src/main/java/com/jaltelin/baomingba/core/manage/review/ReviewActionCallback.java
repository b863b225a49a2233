/*
 * Row actions that the signup adapter's listeners call back into; ReviewFragment implements them,
 * sending permit toggles to the presenter and selection changes to the activity.
 */
package com.jaltelin.baomingba.core.manage.review;

import com.jaltelin.baomingba.model.ReviewSignup;

import java.util.List;

public interface ReviewActionCallback {

    public void toggleSignupPermit(ReviewSignup signup);

    void showRejectDialog(ReviewSignup signup, boolean batchMode, List<Integer> mSelectedIds, List<Integer> mAllIds);

    void updateSelection(List<Integer> mSelectedIds, boolean b, boolean b1, List<Integer> mAllIds);
}
