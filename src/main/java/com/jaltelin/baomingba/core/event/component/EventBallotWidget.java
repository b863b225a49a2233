/*
 * A divider-less list that shows an event's ballot results through a BallotResultAdapter. Every
 * constructor applies the same padding and background through setupView. bindBallot creates the
 * adapter on the first call and rebinds the same adapter on later calls.
 */
package com.jaltelin.baomingba.core.event.component;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.BmbListView;
import com.jaltelin.baomingba.core.publish.ballot.BallotResultAdapter;
import com.jaltelin.baomingba.model.EventDetailModel;
import com.jaltelin.baomingba.utils.DensityUtils;

@Deprecated
public class EventBallotWidget extends BmbListView {

    private BallotResultAdapter mAdapter;


    public EventBallotWidget(final Context context) {
        super(context);
        setupView();
    }

    public EventBallotWidget(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public EventBallotWidget(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        setupView();
    }

    public void bindBallot(EventDetailModel eventDetailModel,boolean isEditable) {
        // Repeated calls reuse one adapter, so setAdapter runs only once for this view.
        if (mAdapter == null) {
            mAdapter = new BallotResultAdapter(getContext(),eventDetailModel,isEditable);
            setAdapter(mAdapter);
        } else {
            mAdapter.bind(eventDetailModel,isEditable);
        }
    }

    private void setupView(){
        // A divider height of 0 removes the lines between result rows; the padding adds 8 dip
        // above the first row.
        setDividerHeight(0);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.friend_event_nomal));
        setPadding(0, DensityUtils.dip2px(getContext(),8), 0, 0);
    }

}
