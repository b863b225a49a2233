/*
 * Toggles the expanded part of a signup row when its head is clicked, swapping the arrow icon and
 * storing the state on the signup so that fillData restores it when the row is bound again.
 */
package com.jaltelin.baomingba.core.manage.review;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.ReviewSignup;

class ExpandClickListener implements View.OnClickListener {
    final ReviewSignup signup;
    final ReviewSignupViewHolder owner;

    ExpandClickListener(ReviewSignupViewHolder viewHolder, ReviewSignup signup) {
        this.owner = viewHolder;
        this.signup = signup;
    }

    @Override
    public void onClick(View v) {
        if (owner.expandedWrapper.getVisibility() != View.VISIBLE) {
            owner.expandedWrapper.setVisibility(View.VISIBLE);
            // Expanding refreshes the condition list; reasonAdapter is null unless fillData ran in
            // mode 3 or 5, hence the check.
            owner.conditionList.refresh();
            if (owner.reasonAdapter != null) {
                owner.reasonAdapter.notifyDataSetChanged();
            }
            owner.expandFlag.setImageDrawable(ContextCompat.getDrawable(owner.owner.context, R.mipmap.review_up_arrow));
            signup.setConditionViewVisible(true);
        } else {
            owner.expandedWrapper.setVisibility(View.GONE);
            signup.setConditionViewVisible(false);
            owner.expandFlag.setImageDrawable(ContextCompat.getDrawable(owner.owner.context, R.mipmap.review_down_arrow));
        }
    }
}
