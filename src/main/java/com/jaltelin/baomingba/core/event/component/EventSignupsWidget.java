/*
 * Shows an event's signup list as a grid, together with a count and a header, in a FrameLayout
 * that inflates its own content. Each constructor inflates and binds the views, so the fields are
 * ready as soon as construction ends. Lists arrive through setProps or addSignupAnimated, and both
 * go through updateSignups. updateSignups creates the SmallIdentityAdapter on first use and only
 * refreshes it after that. Taps on the wrappers and on grid items go to listener objects that are
 * given this widget.
 */
package com.jaltelin.baomingba.core.event.component;

import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.BmbGridView;
import com.jaltelin.baomingba.core.event.signup.IdentityItem;
import com.jaltelin.baomingba.core.event.signup.SmallIdentityAdapter;
import com.jaltelin.baomingba.utils.SharedState;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class EventSignupsWidget extends FrameLayout {

    EventSignupsCallback delegate;

    public void setDelegate(EventSignupsCallback delegate) {
        this.delegate = delegate;
    }

    @Bind(R.id.event_signup_list)
    BmbGridView mSignupGrid;
    @Bind(R.id.event_signup_count)
    TextView mSignupCntText;

    @Bind(R.id.signup_list_wrapper)
    View mSignupListWrapper;
    @Bind(R.id.signup_title_wrapper)
    View mSignupTitleWrapper;

    @Bind(R.id.event_header_text)
    TextView mHeaderText;

    SmallIdentityAdapter adapter;

    public EventSignupsWidget(Context context) {
        super(context);
        initViews();
    }

    public EventSignupsWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public EventSignupsWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // attachToRoot is true, so the inflated views become children of this FrameLayout, and
        // ButterKnife.bind(this) can find them there.
        LayoutInflater.from(getContext()).inflate(R.layout.inner_event_detail_signups, this, true);
        ButterKnife.bind(this);

        final View.OnClickListener listener = new EventSignupsClickListener(this);
        mSignupTitleWrapper.setOnClickListener(listener);
        mSignupListWrapper.setOnClickListener(listener);
        mSignupGrid.setOnItemClickListener(new EventSignupsItemClickListener(this));

    }

    public void setProps(List<? extends IdentityItem> signupCards) {
        // A null list leaves the current grid as it is instead of clearing it.
        if (signupCards != null) {
            updateSignups(signupCards);
        }
    }

    public void setCountText(int count) {
        mSignupCntText.setText(count + "");
    }

    public List<IdentityItem> getProps() {
        // Returns null until the first non-null list has been set.
        return adapter == null ? null : adapter.getItems();
    }

    public void setHeaderText(String title) {
        if (title != null) {
            mHeaderText.setText(title);
        }
    }

    private void updateSignups(List<? extends IdentityItem> data) {
        final int SIGNUP_NUM_MAX_OF_VIEW = 5;
        // The column count is SharedState.thirdValue when that is nonzero, and 5 otherwise. The
        // same number goes to the adapter and to the grid so they agree, and it stays fixed once
        // the adapter exists.
        if (adapter == null) {
            adapter = new SmallIdentityAdapter<>(getContext(),
                    data,
                    (SharedState.thirdValue != 0 ? SharedState.thirdValue : SIGNUP_NUM_MAX_OF_VIEW));
            mSignupGrid.setNumColumns((SharedState.thirdValue != 0 ? SharedState.thirdValue : SIGNUP_NUM_MAX_OF_VIEW));
            mSignupGrid.setAdapter(adapter);
        } else {
            adapter.setItems(data);
            adapter.notifyDataSetChanged();
        }
    }

    public void addSignupAnimated(IdentityItem item, AnimatorSet inAnim, AnimatorSet outAnim) {
        // With no adapter yet, the item becomes a one-element list that creates the adapter.
        // Otherwise it is inserted at position 0. The animation is posted so it runs after this
        // call has returned.
        if (adapter == null) {
            List<IdentityItem> list = new ArrayList<>();
            list.add(item);
            updateSignups(list);
        } else {
            adapter.insertItem(item, 0);
        }
        mSignupGrid.post(new EventSignupsAnimationRunnable(this, inAnim, outAnim));
    }

    public void playSignupAnimation(int index, AnimatorSet inAnim, AnimatorSet outAnim) {
        // getChildAt counts only the grid's current child views, so an index with no child skips
        // the animation. inAnim targets the cell and outAnim targets its signup_head_small view,
        // and the two start together.
        final View target = mSignupGrid.getChildAt(index);
        if (target != null) {
            inAnim.setTarget(target);
            outAnim.setTarget(target.findViewById(R.id.signup_head_small));
            AnimatorSet set = new AnimatorSet();
            set.playTogether(inAnim, outAnim);
            set.start();
        }
    }


}
