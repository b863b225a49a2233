/*
 * Flips one signup's selection for messaging: updates the adapter's selectedIds and allChecked,
 * reports the new selection to the callback, then flips the checkbox.
 */
package com.jaltelin.baomingba.core.manage.review;

import android.view.View;

import com.jaltelin.baomingba.model.ReviewSignup;

class SignupSelectClickListener implements View.OnClickListener {
    final ReviewSignupViewHolder owner;
    final ReviewSignup signup;

    SignupSelectClickListener(ReviewSignupViewHolder owner, ReviewSignup signup) {
        this.owner = owner;
        this.signup = signup;
    }

    @Override
    public void onClick(View v) {
        boolean preSelected = owner.userSmsCheckbox.isSelected();
        if (!preSelected) {
            // Only ids present in allIds can be added.
            if (owner.owner.allIds.contains(signup.getId())) {
                owner.owner.selectedIds.add(signup.getId());
            }
        } else {
            // Integer.valueOf makes this remove(Object), so it removes the id itself rather than
            // the element at that index.
            owner.owner.selectedIds.remove(Integer.valueOf(signup.getId()));
        }
        // True once the counts match, for example 3 selected out of 3.
        boolean allChecked = owner.owner.selectedIds.size() == owner.owner.allIds.size();
        owner.owner.allChecked = allChecked;
        owner.owner.callback.updateSelection(owner.owner.selectedIds, allChecked, false, owner.owner.allIds);
        owner.userSmsCheckbox.setSelected(!preSelected);
    }
}
