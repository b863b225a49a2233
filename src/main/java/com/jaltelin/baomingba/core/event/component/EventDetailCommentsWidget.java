/*
 * Event-detail component that renders the event's comment count, a preview list of comments and
 * the current user's avatar, and handles adding, liking, replying to, opening and deleting
 * comments. newInstance or setEventModel stores the model, onCreateInternal creates the presenter,
 * createView inflates and binds the views and sets up the list adapter, and onViewCreated fills
 * them from the model. Reply taps measure where the tapped comment sits on screen, pack that into
 * a Map and post a runnable to the list. The keyboard-hidden callbacks then scroll using that same
 * Map. Presenter outcomes come back through the CommentView methods, which refresh the adapter or
 * show toasts.
 */
package com.jaltelin.baomingba.core.event.component;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.component.customView.BMBCircleImageView;
import com.jaltelin.baomingba.component.customView.BMBCommentInputBar;
import com.jaltelin.baomingba.component.customView.BmbListView;
import com.jaltelin.baomingba.component.customView.InputBarCallback;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.customView.ProgressDialogBuilder;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.core.authenticate.LoginActivity;
import com.jaltelin.baomingba.core.event.CommentActionListener;
import com.jaltelin.baomingba.core.event.CommentAdapter;
import com.jaltelin.baomingba.core.event.comment.AddCommentActivity;
import com.jaltelin.baomingba.core.event.comment.CommentDetailActivity;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.model.CommentModel;
import com.jaltelin.baomingba.model.EventDetailModel;
import com.jaltelin.baomingba.utils.DensityUtils;
import com.jaltelin.baomingba.utils.ImageUtils;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows an event's comment count, the first comments and the current user's avatar, and routes
 * reply, open and delete actions from the comment list to CommentWidgetPresenter.
 */
public class EventDetailCommentsWidget extends EventComponent implements InputBarCallback, CommentActionListener, CommentView {

    /**
     * These view fields are filled by the generated ViewBinder in createView and set back to null
     * by its unbind.
     */
    @Bind(R.id.event_comment_count)
    TextView mCommentsText;
    @Bind(R.id.event_comment_list)
    BmbListView mCommentList;
    @Bind(R.id.comment_input_bar)
    View mCommentBar;
    @Bind(R.id.comment_avatar)
    BMBCircleImageView mCommentAvatar;


    /**
     * refreshView, addComment and every reply handler dereference this model, so it must be set
     * before the view is created or tapped.
     */
    private EventDetailModel eventModel;
    private CommentAdapter commentAdapter;

    /**
     * This provider is read only in initCommentList. It must therefore be set before createView,
     * otherwise inputBar stays null.
     */
    CommentInputHost inputBarProvider;
    BMBCommentInputBar inputBar;

    /**
     * This dialog is replaced on each delete and dismissed by whichever delete outcome the
     * presenter reports.
     */
    private ProgressDialog loadingDialog;

    /**
     * The presenter is created in onCreateInternal. The like, reply and delete paths assume that
     * has already run.
     */
    private CommentWidgetPresenter presenter2;

    /**
     * Acts only when v is a Map like the ones built in onCommentReply and onCommentSubmit. It
     * takes the root comment from that Map and forwards labels and eventID unchanged to
     * replyComment. Any other v is ignored.
     */
    @Override
    public void onTrackEvent(String eventID, long type, String labels, Object v) {
        if (v != null && v instanceof Map) {
            Map map = (Map) v;
            CommentModel rootCommentModel = (CommentModel) map.get("ROOT_COMMENT_MODEL");
            presenter2.replyComment(eventModel.getId(), rootCommentModel, labels, eventID);
        }
    }

    /**
     * Both hidden callbacks scroll the same way, and the animated flag is not used.
     */
    @Override
    public void onKeyboardHidden(Rect keyboardArea, Object v) {
        scrollToReply(keyboardArea, v);
    }

    @Override
    public void onKeyboardHiddenAnimated(Rect keyboardArea, Object v, boolean animated) {
        scrollToReply(keyboardArea, v);
    }

    /**
     * Nothing happens while the keyboard opens. Scrolling only follows the hidden callbacks.
     */
    @Override
    public void onKeyboardShown(Rect keyboardArea, Object v) {

    }

    /**
     * SCROLL_DIF is the screen bottom of the tapped comment, and subtracting the keyboard's bottom
     * gives the scroll distance. For example, 1500 − 1200 gives 300. The int unboxing throws if
     * the key is absent. Posting defers the scroll until the list has handled pending layout.
     */
    private void scrollToReply(Rect keyboardArea, Object v) {
        if (v instanceof Map) {
            Map map = (Map) v;
            int scrollDif = (int) map.get("SCROLL_DIF");
            int scrollAmount = scrollDif - keyboardArea.bottom;
            final CommentPositionRunnable runnable = new CommentPositionRunnable(this, scrollAmount);

            mCommentList.post(runnable);
        }
    }


    public void setInputBarProvider(CommentInputHost provider) {
        this.inputBarProvider = provider;
    }

    public static EventDetailCommentsWidget newInstance(EventDetailModel eventModel) {
        EventDetailCommentsWidget comment = new EventDetailCommentsWidget();
        comment.setEventModel(eventModel);
        return comment;
    }

    public void setEventModel(EventDetailModel eventModel) {
        this.eventModel = eventModel;

        initIfCreated();
    }

    @Override
    void onCreateInternal() {
        super.onCreateInternal();
        presenter2 = new CommentWidgetPresenter(this);
        attachPresenter(presenter2);
    }

    public View getCommentBar() {
        return mCommentBar;
    }

    /**
     * Checks run in this order: login first (request code 11), then the organiser's comment
     * permission, and only then is AddCommentActivity opened with the event id.
     */
    @OnClick(R.id.add_comment)
    public void addComment() {
        if (!UserPrefs.getInstance().isLoggedIn()) {
            LoginActivity.startForResult(getActivity(), 11);
        } else if (!eventModel.checkCanUserComment()) {
            ToastUtil.show(getActivity(), "主办方设置，报名成功才能评论", Toast.LENGTH_SHORT);
        } else {
            final Intent addCommentIntent = new Intent(getContext(), AddCommentActivity.class);
            addCommentIntent.putExtra("INTENT_EVENT_ID", eventModel.getId());
            startActivity(addCommentIntent);
        }
    }


    @Override
    protected void onViewCreated() {
        refreshView();
    }

    /**
     * Views must be bound before initCommentList, because it configures mCommentList.
     */
    @Override
    View createView(LayoutInflater inflater, ViewGroup parent) {
        View v = inflater.inflate(R.layout.widget_detail_comments, parent, false);
        ButterKnife.bind(this, v);

        initCommentList();

        return v;
    }

    /**
     * Items are separated by a white divider 30 dp tall. The adapter reports comment actions to
     * this widget. When a provider exists, its input bar starts hidden and calls back into this
     * widget as its InputBarCallback.
     */
    private void initCommentList() {
        commentAdapter = new CommentAdapter(getContext());
        commentAdapter.setListener(this);
        mCommentList.setDivider(new ColorDrawable(Color.WHITE));
        mCommentList.setDividerHeight(DensityUtils.dpToPx(getContext(), 30));
        mCommentList.setAdapter(commentAdapter);
        if (inputBarProvider != null) {
            inputBar = inputBarProvider.getInputBar();
            inputBar.setDelegate(this);
            inputBar.setInputHidden(true);
        }
    }

    /**
     * The avatar URL is the event's avatar prefix concatenated with the account's avatar path.
     * Without a login or account info, the default head image is shown instead.
     */
    private void refreshView() {
        if (UserPrefs.getInstance().isLoggedIn() && AccountManager.getInstance().getAccountInfo() != null) {
            ImageLoader.getInstance().displayImage(eventModel.getAvatarPrefix() + AccountManager.getInstance().getAccountInfo().getAvatar(),
                    mCommentAvatar, ImageUtils.headOptions());
        } else {
            mCommentAvatar.setImageResource(R.mipmap.comment_head_default);
        }
        // counts above 10000 are shown in units of ten thousand
        if (eventModel.getCommentCount() > 10000) {
            String numString = NumberFormat.getInstance().format(eventModel.getCommentCount());
            mCommentsText.setText(numString.charAt(0) + "." + numString.charAt(1) + "万");
        } else {
            mCommentsText.setText(String.valueOf(eventModel.getCommentCount()));
        }
        List<CommentModel> comments = eventModel.getComments();
        commentAdapter.setEventId(eventModel.getQiniuPhotoPrefix());
        // The adapter data is replaced before the list is told it changed.
        commentAdapter.resetData(comments);
        commentAdapter.notifyDataSetChanged();
    }


    /**
     * Liking only requires a login. Unlike replying, it does not check the organiser's comment
     * permission.
     */
    @Override
    public void onCommentLike(CommentModel comment) {
        if (!UserPrefs.getInstance().isLoggedIn()) {
            LoginActivity.startForResult(getActivity(), 11);
        } else {
            presenter2.supportComment(comment);
        }
    }

    /**
     * Finds the tapped row among the list's visible children. For example, with 1 header,
     * subPosition 4 and first visible position 2, that is child 3. The row must be a LinearLayout.
     * When it has a first child, that child's height is used instead of the whole row's height.
     */
    @Override
    public void onCommentReply(int rootPosition, String rootId, int subPosition, CommentModel comment, String replyName) {
        if (!UserPrefs.getInstance().isLoggedIn()) {
            LoginActivity.startForResult(getActivity(), 11);
        } else if (!eventModel.checkCanUserComment()) {
            ToastUtil.show(getContext(), "主办方设置，报名成功才能评论", Toast.LENGTH_SHORT);
        } else {
            int headerCount = mCommentList.getHeaderViewsCount();
            View replyView = mCommentList.getChildAt(headerCount + subPosition - mCommentList.getFirstVisiblePosition());
            View subComments = ((LinearLayout) replyView).getChildAt(0);
            int[] viewLocaltion = new int[2];
            replyView.getLocationOnScreen(viewLocaltion);
            int viewPosition2 = viewLocaltion[1]; // screen y of the tapped item
            // screen bottom of the tapped comment, used to scroll it above the keyboard
            int scrollAmount = (subComments != null ? subComments.getHeight() : replyView.getHeight()) + viewPosition2;

            // The POSITION and REPLY_NAME entries travel with the Map. SCROLL_DIF is read by
            // scrollToReply and ROOT_COMMENT_MODEL by onTrackEvent.
            Map map = new HashMap();
            map.put("ROOT_COMMENT_MODEL", comment);
            map.put("REPLY_NAME", replyName);
            map.put("POSITION", subPosition);
            map.put("SCROLL_DIF", scrollAmount);
            String hint = "回复 " + replyName + ":";

            // The runnable receives the root position, root id, reply hint and Map. It is posted
            // so it runs on the list's next message-loop turn.
            final CommentSubmitRunnable runnable = new CommentSubmitRunnable(this, rootPosition, rootId, hint, map);

            mCommentList.post(runnable);
        }
    }

    /**
     * Same flow as onCommentReply, but one level deeper. It locates the row's nested sub_comments
     * list and then that list's visible child at groupPosition. For example, groupPosition 3 with
     * first visible position 1 gives child 2. The scroll target is that sub comment's screen
     * bottom.
     */
    @Override
    public void onCommentSubmit(int rootPosition, String rootId, int subPosition, int groupPosition, CommentModel comment, String replyName) {
        if (!UserPrefs.getInstance().isLoggedIn()) {
            LoginActivity.startForResult(getActivity(), 11);
        } else if (!eventModel.checkCanUserComment()) {
            ToastUtil.show(getContext(), "主办方设置，报名成功才能评论", Toast.LENGTH_SHORT);
        } else {
            int headerCount = mCommentList.getHeaderViewsCount();
            BmbListView listView = (BmbListView) mCommentList.getChildAt(headerCount + subPosition - mCommentList.getFirstVisiblePosition()).findViewById(R.id.sub_comments);
            View replyView = listView.getChildAt(groupPosition - listView.getFirstVisiblePosition());
            int[] viewLocaltion = new int[2];
            replyView.getLocationOnScreen(viewLocaltion);
            int viewPosition2 = viewLocaltion[1]; // screen y of the tapped sub comment
            int scrollAmount = replyView.getHeight() + viewPosition2;

            Map map = new HashMap();
            map.put("ROOT_COMMENT_MODEL", comment);
            map.put("REPLY_NAME", replyName);
            map.put("POSITION", subPosition);
            map.put("SCROLL_DIF", scrollAmount);
            String hint = "回复 " + replyName + ":";

            final CommentRetryRunnable runnable = new CommentRetryRunnable(this, rootPosition, rootId, hint, map);

            mCommentList.post(runnable);
        }
    }

    /**
     * The eventId parameter is ignored and the model's id is sent instead. The detail screen is
     * started with request code 1 and receives the current comment permission.
     */
    @Override
    public void onCommentOpen(CommentModel comment, String eventId) {
        Intent commentIntent = new Intent(getContext(), CommentDetailActivity.class);
        commentIntent.putExtra("INTENT_COMMENT_ROOTID", comment.getId());
        commentIntent.putExtra("INTENT_CAN_ADD_COMMENT", eventModel.checkCanUserComment());
        commentIntent.putExtra("INTENT_EVENT_ID", eventModel.getId());
        startActivityForResult(commentIntent, 1);
    }

    @Override
    public void onCommentDelete(CommentModel comment) {
        // The dialog is closed in onCommentDeleted or showCommentMessage, whichever the presenter
        // reports.
        loadingDialog = new ProgressDialogBuilder(getContext()).setTitle("正在删除").show();
        presenter2.deleteComment(comment);
    }

    /**
     * commentId is not used. The whole adapter is redrawn.
     */
    @Override
    public void onCommentSupported(int commentId) {
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.show(getContext(), message, Toast.LENGTH_SHORT);
    }

    /**
     * In both outcomes a follow-up runnable is posted to the list after the adapter refresh or the
     * toast.
     */
    @Override
    public void showResult(boolean success, String message) {
        if (success) {
            commentAdapter.notifyDataSetChanged();
        } else {
            ToastUtil.show(getContext(), message, Toast.LENGTH_SHORT);
        }
        mCommentList.post(new EventDetailCommentsRunnable(this));
    }

    /**
     * The dialog is dismissed before the comment is removed from the adapter, and only if it is
     * still showing.
     */
    @Override
    public void onCommentDeleted(CommentModel comment) {

        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        commentAdapter.removeComment(comment);
    }

    /**
     * The presenter's message is shown after a fixed delete-failure prefix.
     */
    @Override
    public void showCommentMessage(String message) {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        ToastUtil.show(getContext(), "删除失败," + message, Toast.LENGTH_SHORT);
    }
}
