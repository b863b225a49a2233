/*
 * Writes the selected item's position index straight into BallotFragment.voteNum, so the index
 * itself is the stored value.
 */
package com.jaltelin.baomingba.core.publish.ballot;

import android.view.View;

import com.jaltelin.baomingba.component.customView.ItemSelectListener;

class FragmentPositionListener implements ItemSelectListener {
    final BallotFragment fragment;

    FragmentPositionListener(BallotFragment x1) {
        fragment = x1;
    }

    @Override
    public void onItemSelected(View view, int position) {
        fragment.voteNum = position;
    }
}
