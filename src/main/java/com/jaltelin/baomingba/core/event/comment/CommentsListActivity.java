/*
 * Shows an event's comments in a list fragment and lets users like, reply to, delete and open
 * them. The activity reads the event id, photo prefix and comment permission from its intent, adds
 * the fragment once, and gates the add-comment button behind login and that permission. The
 * fragment wires a CommentListPresenter to a CommentAdapter and to an input bar it finds in the
 * activity layout. A reply tap stores the root comment and a scroll distance in a map, which the
 * input bar hands back on submit and on keyboard changes. A touch outside the visible input bar
 * hides it.
 */
package com.jaltelin.baomingba.core.event.comment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.BMBBaseListFragment;
import com.jaltelin.baomingba.component.customView.BMBCommentInputBar;
import com.jaltelin.baomingba.component.customView.BmbListView;
import com.jaltelin.baomingba.component.customView.InputBarCallback;
import com.jaltelin.baomingba.component.customView.ProgressDialogBuilder;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.DialogSelectionListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.core.authenticate.LoginActivity;
import com.jaltelin.baomingba.core.event.CommentActionListener;
import com.jaltelin.baomingba.core.event.CommentAdapter;
import com.jaltelin.baomingba.core.model.NamedFlag;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.model.CommentModel;
import com.jaltelin.baomingba.utils.SharedState;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class CommentsListActivity extends BMBBaseActivity implements View.OnClickListener {

    /**
     * Event id from INTENT_EVENT_ID; it is passed to the fragment and to AddCommentActivity.
     */
    private String eventId;

    private int commentsCount;

    /**
     * Defaults to true when the intent lacks INTENT_CAN_ADD_COMMENT, so only an explicit false
     * blocks the add button.
     */
    private boolean canAddComment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_comments_list);

        findViewById(R.id.add_comment).setOnClickListener(this);

        eventId = getIntent().getStringExtra("INTENT_EVENT_ID");
        commentsCount = getIntent().getIntExtra("INTENT_COMMENTS_CNT", 0);

        String prefix = getIntent().getStringExtra("INTENT_PHOTO_PREFIX");
        canAddComment = getIntent().getBooleanExtra("INTENT_CAN_ADD_COMMENT", true);

        // After recreation the fragment manager has already restored the fragment into
        // R.id.container; reusing it avoids adding a second copy on top.
        if (savedInstanceState != null) {
            commentFragment = (CommentListFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
        // Covers both a fresh start and a restore in which no fragment was found.
        if (commentFragment == null) {
            commentFragment = CommentListFragment.newInstance(prefix, eventId);

            // Add the list fragment to the container
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, commentFragment).commit();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_comment:
                // Login is checked before permission, so a logged-out user is sent to login with
                // request code 11 even when commenting is blocked.
                if (!UserPrefs.getInstance().isLoggedIn()) {
                    LoginActivity.startForResult(this, 11);
                } else if (!canAddComment) {
                    // When the intent flag blocks commenting, a short fixed message is shown
                    // instead of opening the add screen.
                    ToastUtil.show(this,
                            "\u4e3b\u529e\u65b9\u8bbe\u7f6e\uff0c\u62a5\u540d\u6210\u529f\u624d\u80fd\u8bc4\u8bba", 0);
                } else {
                    // Only the event id is handed to the add screen.
                    Intent i = new Intent(this, AddCommentActivity.class);
                    i.putExtra("INTENT_EVENT_ID", eventId);
                    startActivity(i);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Set in onCreate, either restored or newly added; dispatchTouchEvent reads its input bar.
     */
    private CommentListFragment commentFragment;

    /**
     * List half of the screen. It loads comments through its presenter. As CommentActionListener
     * it receives row actions from the adapters, as CommentListView it receives request results,
     * and as InputBarCallback it receives submitted text and keyboard changes from the input bar.
     */
    public static class CommentListFragment extends BMBBaseListFragment implements InputBarCallback,
            CommentActionListener, CommentListView {

        public BMBCommentInputBar getInputBar() {
            return inputBar;
        }

        /**
         * Lives in the activity layout, not in this fragment's view; it is set in onCreateView and
         * also read by the activity.
         */
        public BMBCommentInputBar inputBar;

        /**
         * Arguments go through a Bundle so they survive the system recreating the fragment.
         */
        public static CommentListFragment newInstance(String prefix, String eventId) {
            CommentListFragment fragment = new CommentListFragment();
            Bundle args = new Bundle();
            args.putString("ARG_PREFIX", prefix);
            args.putString("ARG_EVENT_ID", eventId);
            fragment.setArguments(args);
            return fragment;
        }

        private String prefix;

        private String eventId;

        private CommentListPresenter presenter;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                // Missing arguments become empty strings; with no arguments bundle at all, both
                // fields stay null.
                prefix = getArguments().getString("ARG_PREFIX", "");
                eventId = getArguments().getString("ARG_EVENT_ID", "");
            }

            // Registration lasts the whole fragment lifetime and is undone in onDestroy, so
            // NamedFlag posts reach onEvent between these two calls.
            EventBus.getDefault().register(this);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            EventBus.getDefault().unregister(this);
        }

        /**
         * Only an added comment reloads, and it reloads from the first page. Relies on presenter,
         * which is set in onCreateView.
         */
        public void onEvent(NamedFlag flag) {
            if (flag.isCommentAdded()) {
                presenter.loadComments(eventId);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = super.onCreateView(inflater, container, savedInstanceState);

            // Looks up the bar beside the container in the activity layout, so the layout must
            // place R.id.input_bar in the container's parent.
            inputBar = (BMBCommentInputBar) ((View) container.getParent()).findViewById(R.id.input_bar);
            inputBar.setDelegate(this);
            inputBar.setInputHidden(true);

            initEmptyView(R.layout.empty_comments_list);
            // A fresh presenter is made for each created view; it registers itself with its own
            // requester so that results come back here.
            presenter = new CommentListPresenter(this);
            setPresenter(presenter);

            showInitLoading();
            presenter.loadComments(eventId);

            return view;
        }

        @Override
        protected void initAdapter() {
            adapter = new CommentAdapter(getActivity());
            adapter.setEventId(prefix);
            adapter.setListener(this);
            setAdapter(adapter);
        }

        @Override
        protected void doRefresh() {
            presenter.loadComments(eventId);
        }

        @Override
        protected void doLoadMore() {
            // Pages from the id of the last comment the adapter holds.
            presenter.loadCommentsPage(eventId, adapter.getLastCommentId());
        }

        @Override
        protected void doReload() {
            presenter.loadComments(eventId);
        }

        private CommentAdapter adapter;

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Only the viewer's own comments open the one-item menu; tapping other comments does
            // nothing.
            if (adapter.getItem(position).isOwned()) {
                SmartDialogBuilder builder = new SmartDialogBuilder(getActivity());
                builder.setItems(new String[]{"删除评论"}).setItemsCallback(new DeleteConfirmSelectionListener(this)).show();
            }
        }

        private static class DeleteConfirmSelectionListener implements DialogSelectionListener {

            final CommentListFragment fragment;

            DeleteConfirmSelectionListener(CommentListFragment fragment) {
                this.fragment = fragment;
            }

            @Override
            public void onSelection(SmartDialog dialog, View view, int which, CharSequence selection) {
                if (which == 0) {
                    new ProgressDialogBuilder(fragment.getActivity()).setTitle("正在删除...").show();
                }
            }
        }

        @Override
        public void notifyDataChanged() {
            adapter.notifyDataSetChanged();
        }

        @Override
        public void showToast(String string) {
            ToastUtil.show(this.getContext(), string, 0);
        }

        @Override
        public void onReplyResult(boolean success, String errorMsg) {
            // On success, ReplyCallback has already added the new sub comment to the root model,
            // so redrawing is enough.
            if (success) {
                adapter.notifyDataSetChanged();
            } else {
                ToastUtil.show(this.getContext(), errorMsg, 0);
            }
        }

        @Override
        public void onDeleteResult(boolean success, String errorMsg) {
            // Only failures are reported, with the text taken from the network error.
            if (!success) {
                ToastUtil.show(this.getContext(), errorMsg, 0);
            }
        }

        @Override
        public void onCommentLike(CommentModel comment) {
            presenter.supportComment(comment);
        }

        @Override
        public void onCommentReply(int id, String targetUserId, int position, CommentModel target, String username) {
            // Child views exist only for visible rows, so the adapter position is shifted by the
            // header count and the first visible position; for example, 1 header, position 5 and
            // first visible 3 give child 3.
            int headCount = mListView.getHeaderViewsCount();

            View view = mListView.getChildAt(headCount + position - mListView.getFirstVisiblePosition());

            int[] location = new int[2];
            view.getLocationOnScreen(location);

            // Distance that would bring the row's top to one third of the screen height. With a
            // 1920 px screen and the row at y=1000, it is 1000 - 640 = 360; a row at or above 640
            // gives 0.
            int scrollDif;
            if (location[1] > SharedState.screenHeight / 3) {
                scrollDif = location[1] - SharedState.screenHeight / 3;
            } else {
                scrollDif = 0;
            }

            // The input bar receives this map as its user info and returns it in onTrackEvent and
            // the keyboard callbacks, which read ROOT_COMMENT_MODEL and SCROLL_DIF.
            Map<String, Object> extraInfo = new HashMap<>();
            extraInfo.put("ROOT_COMMENT_MODEL", target);
            extraInfo.put("REPLY_NAME", username);
            extraInfo.put("POSITION", position);
            extraInfo.put("SCROLL_DIF", scrollDif);

            String reply = "回复 " + username + ":";

            // Posting defers setTarget to the list view's message queue, so it runs after this tap
            // has been handled.
            mListView.post(new ScrollToCommentRunnable(this, id, targetUserId, reply, extraInfo));
        }

        @Override
        public void onCommentSubmit(int rootId, String targetUserId, int position, int selectedIndex, CommentModel model, String userName) {
            int headCount = mListView.getHeaderViewsCount();

            View origin = mListView.getChildAt(headCount + position - mListView.getFirstVisiblePosition());

            // The tapped reply sits in the nested list inside the root comment's row, so its
            // position is measured from that inner row.
            BmbListView subComments = (BmbListView) origin.findViewById(R.id.sub_comments);

            // Same visible-row shift as for the outer list, but without a header offset.
            View view = subComments.getChildAt(selectedIndex - subComments.getFirstVisiblePosition());

            int[] location = new int[2];
            view.getLocationOnScreen(location);

            int scrollDif;
            if (location[1] > SharedState.screenHeight / 3) {
                scrollDif = location[1] - SharedState.screenHeight / 3;
            } else {
                scrollDif = 0;
            }

            Map<String, Object> extraInfo = new HashMap<>();
            // Stores the root comment, not the tapped reply, so the new reply is sent under the
            // root and added to it.
            extraInfo.put("ROOT_COMMENT_MODEL", model);
            extraInfo.put("REPLY_NAME", userName);
            extraInfo.put("POSITION", position);
            extraInfo.put("SCROLL_DIF", scrollDif);

            String reply = "回复 " + userName + ":";

            mListView.post(new ScrollToSubCommentRunnable(this, rootId, targetUserId, reply, extraInfo));
        }

        @Override
        public void onCommentOpen(CommentModel model, String eventId) {
            // Opens the detail screen with request code 10086. The eventId argument is not used.
            Intent i = new Intent(getContext(), CommentDetailActivity.class);
            i.putExtra("INTENT_COMMENT_ROOTID", model.getId());
            i.putExtra("INTENT_EVENT_ID", this.eventId);
            startActivityForResult(i, 10086);
        }

        @Override
        public void onCommentDelete(CommentModel model) {
            presenter.deleteComment(model);
        }


        /**
         * Applies the captured reply target to the input bar when the posted runnable runs.
         */
        private static class ScrollToCommentRunnable implements Runnable {

            final CommentListFragment fragment;

            final int commentId;

            final String userId;

            final String replyPrefix;

            final Map extraInfo;

            ScrollToCommentRunnable(CommentListFragment fragment, final int id, final String targetUserId,
                                    String reply, Map extraInfo) {
                this.fragment = fragment;
                this.commentId = id;
                this.userId = targetUserId;
                this.replyPrefix = reply;
                this.extraInfo = extraInfo;
            }

            @Override
            public void run() {
                fragment.inputBar.setTarget(commentId, userId, replyPrefix, true, extraInfo);
            }
        }

        /**
         * Same action as ScrollToCommentRunnable, used for taps on a reply inside a root comment.
         */
        private static class ScrollToSubCommentRunnable implements Runnable {

            final CommentListFragment fragment;

            final int commentId;

            final String userId;

            final String replyPrefix;

            final Map extraInfo;

            ScrollToSubCommentRunnable(CommentListFragment fragment, final int id, final String targetUserId,
                                    String reply, Map extraInfo) {
                this.fragment = fragment;
                this.commentId = id;
                this.userId = targetUserId;
                this.replyPrefix = reply;
                this.extraInfo = extraInfo;
            }

            @Override
            public void run() {
                fragment.inputBar.setTarget(commentId, userId, replyPrefix, true, extraInfo);
            }
        }

        @Override
        public void onTrackEvent(String message, long fieldId, String userId, Object userInfo) {
            if (userInfo != null && userInfo instanceof Map) {
                // The reply goes under the root comment stored in the map; message is the typed
                // text and userId is the reply target.
                presenter.replyComment(eventId, (CommentModel) ((Map) userInfo).get("ROOT_COMMENT_MODEL"),
                        userId, message);
            }
        }

        @Override
        public void onKeyboardHidden(Rect rect, Object userInfo) {
            scrollListBy(rect, userInfo);
        }

        @Override
        public void onKeyboardHiddenAnimated(Rect rect, Object userInfo, boolean closeAllPanels) {
            scrollListBy(rect, userInfo);
        }

        @Override
        public void onKeyboardShown(Rect rect, Object userInfo) {
            scrollListBy(rect, userInfo);
        }

        /**
         * Each keyboard change scrolls by the distance saved at tap time; the map must hold
         * SCROLL_DIF as an Integer, which both reply handlers put.
         */
        private void scrollListBy(Rect rect, Object userInfo) {
            if (userInfo instanceof Map) {
                int scrollDif = (Integer) ((Map) userInfo).get("SCROLL_DIF");

                mListView.post(new ScrollByRunnable(this, scrollDif));

            }
        }

        /**
         * A positive distance moves the list content up over 100 ms, bringing the chosen row near
         * one third of the screen height.
         */
        private static class ScrollByRunnable implements Runnable {

            final CommentListFragment fragment;

            final int scrollDif;

            ScrollByRunnable(CommentListFragment fragment, int scrollDif) {
                this.fragment = fragment;
                this.scrollDif = scrollDif;
            }

            @Override
            public void run() {
                fragment.mListView.smoothScrollBy(scrollDif, 100);
            }
        }
    }

    // Hides the input bar when a touch starts outside of it
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checks only the start of each gesture.
        if (commentFragment != null && ev.getAction() == MotionEvent.ACTION_DOWN) {
            BMBCommentInputBar input = commentFragment.getInputBar();
            if (input.getVisibility() == View.VISIBLE) {
                int[] location = new int[2];
                input.getLocationOnScreen(location);

                // The rectangle spans the bar's width from the bar's top down to the screen
                // bottom, so taps below the bar also count as inside.
                Rect barRect = new Rect(location[0], location[1], location[0] + input.getWidth(),
                        SharedState.screenHeight);

                if (!barRect.contains((int)ev.getRawX(), (int)ev.getRawY())) {
                    input.hide();
                }
            }
        }
        // The touch is still passed on, so the tap that hides the bar also reaches the view
        // beneath it.
        return super.dispatchTouchEvent(ev);
    }
}
