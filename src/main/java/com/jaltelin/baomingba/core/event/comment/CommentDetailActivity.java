/*
 * Hosts CommentDetailFragment for one root comment and shows a new-reply hint bar above it. The
 * fragment reports back through ReplyHintListener: onSubmitReady shows the hint, and
 * onCommentPosted, sent after each load of the root comment, hides it. Tapping the hint scrolls
 * the fragment to the top and refreshes it. Touches are also watched so that a tap outside the
 * fragment's input bar collapses the bar.
 */
package com.jaltelin.baomingba.core.event.comment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.BMBCommentInputBar;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.utils.SharedState;

/**
 * 评论详情页
 * 1. 没有加载出评论就提示
 * 2. 加载更多
 * 3. 通知是否刷新新的回复内容
 */
public class CommentDetailActivity extends BMBBaseActivity implements View.OnClickListener, ReplyHintListener {

    private TextView newReplyHint;

    private CommentDetailFragment detailFragment;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_comment_detail);

        newReplyHint = (TextView) findViewById(R.id.new_reply_hint);
        newReplyHint.setOnClickListener(this);

        int rootId = getIntent().getIntExtra("INTENT_COMMENT_ROOTID", -1);
        String eventId = getIntent().getStringExtra("INTENT_EVENT_ID");

        // A missing root id (default -1) closes the screen with a toast; otherwise the fragment is
        // added only for ids above 0.
        if (rootId == -1) {
            ToastUtil.show(this, "无效评论", Toast.LENGTH_SHORT);
            finish();
        } else {
            boolean canAddComment = getIntent().getBooleanExtra("INTENT_CAN_ADD_COMMENT", true);

            if (rootId > 0) {
                detailFragment = CommentDetailFragment.newInstance(rootId, eventId, canAddComment);
                getSupportFragmentManager().beginTransaction().add(R.id.container, detailFragment).commit();
            }
        }
    }


    @Override
    public void onClick(final View v) {
        if (v == newReplyHint) {
            newReplyHint.setVisibility(View.GONE);

            // The refresh runs only while the fragment is on screen; its reload then calls
            // onCommentPosted.
            if (detailFragment != null && detailFragment.isVisible()) {
                detailFragment.goTopAndRefresh();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        // Checked on ACTION_DOWN only, before normal dispatch, and the event is always passed on
        // afterwards so the tap still reaches its target.
        if (detailFragment != null && ev.getAction() == MotionEvent.ACTION_DOWN) {

            BMBCommentInputBar bmbCommentInputBar = detailFragment.getInputBar();
            if (bmbCommentInputBar.getVisibility() == View.VISIBLE) {
                //如果输入框显示，先看看点击位置是不是在输入框上
                int[] location = new int[2];
                bmbCommentInputBar.getLocationOnScreen(location);
                // The rectangle spans from the bar's top-left corner on screen down to
                // SharedState.secondValue as its bottom edge.
                Rect rect = new Rect(location[0], location[1], location[0] + bmbCommentInputBar.getWidth(), SharedState.secondValue);

                if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    //在输入框外就收起输入框
                    bmbCommentInputBar.hide();
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onSubmitReady() {
        newReplyHint.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCommentPosted() {
        if (newReplyHint.getVisibility() == View.VISIBLE) {
            newReplyHint.setVisibility(View.GONE);
        }
    }
}
