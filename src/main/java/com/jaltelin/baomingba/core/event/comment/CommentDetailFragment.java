/*
 * Shows one root comment with its sub-comments in a paged list and lets the user like, reply to
 * and delete them. Data flows through CommentDetailPresenter: loadComment fills the root via
 * updateComment, and loadSubComments appends pages via showComments. Results of like, reply and
 * delete come back through the other CommentView callbacks. The reply input bar belongs to the
 * host layout, and its InputBarCallback events drive reply start and list scrolling. The host must
 * implement ReplyHintListener and is told when a reply is ready and when the comment has reloaded.
 */
package com.jaltelin.baomingba.core.event.comment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.BMBBaseListFragment;
import com.jaltelin.baomingba.component.customView.BMBCommentInputBar;
import com.jaltelin.baomingba.component.customView.InputBarCallback;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.core.authenticate.LoginActivity;
import com.jaltelin.baomingba.core.event.CommentActionListener;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.model.CommentModel;
import com.jaltelin.baomingba.utils.SharedState;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评论+所有子评论
 * 1. 对单条评论进行回复
 * 2. 删除该评论
 * 3. 加载更多子评论
 * 4. 刷新评论+子评论
 */
public class CommentDetailFragment extends BMBBaseListFragment
        implements InputBarCallback, CommentActionListener, CommentView {

    /**
     * Set in onAttach; the cast throws ClassCastException if the hosting Activity does not
     * implement ReplyHintListener.
     */
    private ReplyHintListener host;
    /**
     * Exposed to the host activity, which uses it in its own touch handling.
     */
    public BMBCommentInputBar inputBar;
    private int commentId;
    private String eventId;
    private boolean canAddComment;

    private CommentDetailPresenter commentPresenter;
    private CommentAdapter commentAdapter;
    private CommentModel rootComment;

    /**
     * 参数说明：
     *
     * @param commentId   评论Id，主评论Id
     * @param canAddComment 是否可以添加评论
     */
    public static CommentDetailFragment newInstance(int commentId, String eventId, boolean canAddComment) {
        Bundle args = new Bundle();
        args.putInt("ARG_COMMENT_ID", commentId);
        args.putString("ARG_EVENT_ID", eventId);
        args.putBoolean("ARG_CAN_ADD_COMMENT", canAddComment);
        CommentDetailFragment fragment = new CommentDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public BMBCommentInputBar getInputBar() {
        return inputBar;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        host = (ReplyHintListener) context;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            commentId = getArguments().getInt("ARG_COMMENT_ID");
            eventId = getArguments().getString("ARG_EVENT_ID");
            canAddComment = getArguments().getBoolean("ARG_CAN_ADD_COMMENT");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Looked up from the container's root view because the bar lives in the activity layout,
        // which must therefore contain R.id.input_bar; it starts hidden until a reply is started.
        inputBar = (BMBCommentInputBar) container.getRootView().findViewById(R.id.input_bar);
        inputBar.setDelegate(this);
        inputBar.setInputHidden(true);

        commentPresenter = new CommentDetailPresenter(this);
        commentPresenter.setEventId(eventId);
        setPresenter(commentPresenter);

        showInitLoading();
        // The first load runs as soon as the view exists; refresh and reload both repeat this same
        // call.
        commentPresenter.loadComment(commentId);

        return view;
    }

    @Override
    protected void initAdapter() {
        commentAdapter = new CommentAdapter(getContext());
        commentAdapter.setListener(this);
        setAdapter(commentAdapter);
    }

    @Override
    protected void doRefresh() {
        commentPresenter.loadComment(commentId);
    }

    @Override
    protected void doLoadMore() {
        // Paging is keyed by the id of the last loaded sub-comment, not by a page number.
        commentPresenter.loadSubComments(commentId, commentAdapter.getLastSubCommentId());
    }

    @Override
    protected void doReload() {
        commentPresenter.loadComment(commentId);
    }

    @Override
    public void updateComment(final CommentModel comment, String qiniuPrefix) {
        rootComment = comment;
        if (comment != null) {
            commentAdapter.setQiniuPrefix(qiniuPrefix);
            commentAdapter.setComment(rootComment);
            commentAdapter.notifyDataSetChanged();
            // Passes true when the root comment already carries three or more sub-comments (2
            // gives false); a null comment falls back to the no-argument form.
            showData(comment.getSubComments().size() >= 3);
        } else {
            showData();
        }
        // Each root load tells the host, which then hides its new-reply hint.
        if (host != null) {
            host.onCommentPosted();
        }
    }

    @Override
    public void showToast(String s) {
        showData(false);
        ToastUtil.show(getActivity(), s, Toast.LENGTH_SHORT);
    }

    @Override
    public void showComments(List<CommentModel> comments) {
        if (comments != null) {
            commentAdapter.addSubComments(comments);
            commentAdapter.notifyDataSetChanged();
            // A page of 10 or more items reports that more may follow; a page of 7 ends paging.
            notifyLoadMoreComplete(comments.size() >= 10);
        } else {
            notifyLoadMoreComplete(false);
        }
    }

    @Override
    public void showLoadError(String s) {
        notifyLoadMoreFail();
        ToastUtil.show(getActivity(), s, Toast.LENGTH_SHORT);
    }

    @Override
    public void onCommentSupported() {
        commentAdapter.refreshHeader(mListView);
    }

    @Override
    public void showSupportMessage(String s) {
        ToastUtil.show(getContext(), s, Toast.LENGTH_SHORT);
    }

    @Override
    public void showReplyResult(boolean success, String msg) {
        if (success) {
            commentAdapter.notifyDataSetChanged();
        } else {
            ToastUtil.show(getContext(), msg, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void showDeleteResult(final CommentModel comment, boolean success, String msg) {
        if (success) {
            commentAdapter.removeSubComment(comment);
        } else {
            ToastUtil.show(getContext(), msg, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void resetInput() {
        // Tells the host to show its new-reply hint.
        if (host != null) {
            host.onSubmitReady();
        }
    }

    @Override
    public void onCommentLike(final CommentModel comment) {
        // Logged-out users are sent to login instead of liking.
        if (!UserPrefs.getInstance().isLoggedIn()) {
            LoginActivity.start(getActivity());
        } else {
            commentPresenter.supportComment(comment);
        }
    }

    @Override
    public void onCommentReply(int itemIndex, String position, int childIndex, CommentModel subComment, String subIndex) {

        if (!UserPrefs.getInstance().isLoggedIn()) {
            // Replying needs login (request code 11) and canAddComment; otherwise a toast explains
            // the organizer restriction.
            LoginActivity.startForResult(getActivity(), 11);
        } else if (!canAddComment) {
            ToastUtil.show(getContext(), "主办方设置，报名成功才能评论", Toast.LENGTH_SHORT);
        } else {
            // childIndex is an adapter position, so the first visible position is subtracted to
            // reach the on-screen child; the item must be visible for a child view to exist.
            View commentView = mListView.getChildAt(childIndex - mListView.getFirstVisiblePosition());
            int[] location = new int[2];

            commentView.getLocationOnScreen(location);

            int dif = 0;
            // Only items whose top lies below a third of SharedState.secondValue get an offset,
            // and here it is the negative distance from that line to the item's bottom: with
            // secondValue 1800, top 900 and height 200, dif = 600 - 1100 = -500.
            if (location[1] > SharedState.secondValue / 3) {
                dif = SharedState.secondValue / 3 - (location[1] + commentView.getHeight());
            }

            // These keys are read back later: SCROLL_DIF by scrollByKeyboardOffset, while a Map
            // payload is what lets onTrackEvent start the reply.
            Map map = new HashMap();
            map.put("ROOT_COMMENT_MODEL", subComment);
            map.put("REPLY_NAME", subIndex);
            map.put("POSITION", childIndex);
            map.put("SCROLL_DIF", dif);
            String msg = "回复 " + subIndex + ":";

            // Posted to the list so it runs after the current layout pass.
            mListView.post(new CommentReloadTask(this, itemIndex, position, msg, map));
        }
    }

    @Override
    public void onCommentSubmit(int itemIndex, String position, int childIndex, int subChildIndex, CommentModel subComment, String subIndex) {

        if (!UserPrefs.getInstance().isLoggedIn()) {
            LoginActivity.startForResult(getActivity(), 11);
        } else if (!canAddComment) {
            ToastUtil.show(getContext(), "主办方设置，报名成功才能评论", Toast.LENGTH_SHORT);
        } else {

            // Here the view is looked up by subChildIndex, while POSITION in the map still stores
            // childIndex.
            View commentView = mListView.getChildAt(subChildIndex - mListView.getFirstVisiblePosition());
            int[] location = new int[2];

            commentView.getLocationOnScreen(location);

            int dif = 0;
            // Unlike onCommentReply, the offset is the positive distance of the item's top below
            // the one-third line: with secondValue 1800 and top 900, dif = 900 - 600 = 300; the
            // item's height is not used.
            if (location[1] > SharedState.secondValue / 3) {
                dif = location[1] - SharedState.secondValue / 3;
            }

            Map map = new HashMap();
            map.put("ROOT_COMMENT_MODEL", subComment);
            map.put("REPLY_NAME", subIndex);
            map.put("POSITION", childIndex);
            map.put("SCROLL_DIF", dif);
            // The prompt uses the sub-comment's username, while REPLY_NAME still holds subIndex.
            String msg = "回复 " + subComment.getUsername() + ":";

            mListView.post(new CommentReloadTaskAlt(this, itemIndex, position, msg, map));

        }
    }

    @Override
    public void onCommentOpen(final CommentModel comment, String eventId) {
    }

    @Override
    public void onCommentDelete(final CommentModel comment) {
        commentPresenter.deleteComment(comment);
    }

    @Override
    public void onTrackEvent(String eventKey, long sender, String keyboardVisible, Object replyTo) {
        // Only a Map payload, as built by the two reply handlers, starts a reply; the presenter
        // gets rootComment with the keyboard state and event key.
        if (replyTo != null && (replyTo instanceof Map)) {
            commentPresenter.startReplyTo(eventId, rootComment, keyboardVisible, eventKey);
        }
    }

    @Override
    public void onKeyboardHidden(Rect rect, Object keyboard) {
        scrollByKeyboardOffset(rect, keyboard);
    }

    @Override
    public void onKeyboardHiddenAnimated(Rect rect, Object keyboard, boolean hasAnimation) {
        scrollByKeyboardOffset(rect, keyboard);
    }

    @Override
    public void onKeyboardShown(Rect rect, Object keyboard) {
        scrollByKeyboardOffset(rect, keyboard);
    }

    /**
     * All three keyboard callbacks share this path, and non-Map payloads do nothing. The Map's
     * SCROLL_DIF must hold an Integer because it is unboxed. The scroll is posted so it runs after
     * layout.
     */
    private void scrollByKeyboardOffset(Rect rect, Object keyboard) {
        if (keyboard instanceof Map) {
            int dif = (int) ((Map) keyboard).get("SCROLL_DIF");
            mListView.post(new CommentScrollTask(this, dif));
        }
    }



}
