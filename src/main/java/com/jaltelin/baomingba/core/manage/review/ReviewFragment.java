/*
 * Shows one tab of an event's signups for review, loading pages of ten through ReviewPresenter and
 * rendering them with ReviewSignupAdapter. Event details arrive as fragment arguments, which
 * onCreate reads before requesting the first page. Presenter results come back through the
 * ReviewActionView methods, which fill the adapter, post ReviewRefreshEvent counts on the EventBus
 * and show toasts on failure. Row actions from the adapter arrive through ReviewActionCallback: a
 * reject opens a reason dialog, and selection changes go up to the hosting ReviewActivity, which
 * pushes selection state back down through the setters at the end.
 */
package com.jaltelin.baomingba.core.manage.review;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.BMBBaseListFragment;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.core.pay.PayStatusUtils;
import com.jaltelin.baomingba.model.ReviewContentModel;
import com.jaltelin.baomingba.model.ReviewSignup;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.response.pay.BmbRefundResponse;

import de.greenrobot.event.EventBus;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class ReviewFragment extends BMBBaseListFragment implements View.OnClickListener,
        ReviewActionCallback, ReviewActionView {
    /**
     * Keys for the arguments bundle that newInstance writes and onCreate reads back.
     */
    private static final String ARG_EVENT_ID = "ARG_EVENT_ID";
    private static final String ARG_TAB_TYPE = "ARG_TAB_TYPE";
    private static final String ARG_EVENT_IS_CANCELED = "ARG_EVENT_IS_CANCELED";
    private static final String ARG_EVENT_IS_END = "ARG_EVENT_IS_END";
    private static final String ARG_EVENT_NEED_PAY = "ARG_EVENT_NEED_PAY";
    private static final String ARG_EVENT_TITLE = "ARG_EVENT_TITLE";
    private static final String ARG_EVENT_COVER = "ARG_EVENT_COVER";
    private static final String ARG_EVENT_ORG_PUBLISH = "ARG_EVENT_ORG_PUBLISH";
    /**
     * Sent to the server as the list filter; the values 2, 3 and 5 also pick distinct empty views
     * in setupEmptyView.
     */
    private int tabType;
    private boolean eventCanceled;
    private boolean eventEnded;
    private boolean needPay;
    private boolean payEnabled;
    /**
     * Package-visible, like eventTitle, eventCover, presenter and adapter, so the listener classes
     * in this package can read them.
     */
    String eventId;
    private boolean orgPublish;
    /**
     * Becomes true after the first successful load and travels in every ReviewRefreshEvent and
     * into the adapter's filter.
     */
    private boolean dataLoaded;
    String eventCover;
    String eventTitle;
    ReviewPresenter presenter;
    ReviewSignupAdapter adapter;
    /**
     * The last full first-page result; showApproveResult changes its totals in place.
     */
    private ReviewContentModel reviewContent;

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Returning false keeps the pull-down gesture from ever starting a refresh; reloads come
        // only from doRefresh, doReload or a payment result.
        return false;
    }

    /**
     * All values go into the arguments bundle so they survive the system recreating the fragment;
     * onCreate reads them back.
     */
    public static ReviewFragment newInstance(String eventId, int tabType, boolean eventCanceled,
                                             boolean eventEnded, String eventTitle, String eventCover, boolean needPay, boolean orgPublish) {
        ReviewFragment fragment = new ReviewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_EVENT_ID, eventId);
        args.putInt(ARG_TAB_TYPE, tabType);
        args.putBoolean(ARG_EVENT_IS_CANCELED, eventCanceled);
        args.putBoolean(ARG_EVENT_IS_END, eventEnded);
        args.putString(ARG_EVENT_TITLE, eventTitle);
        args.putString(ARG_EVENT_COVER, eventCover);
        args.putBoolean(ARG_EVENT_NEED_PAY, needPay);
        args.putBoolean(ARG_EVENT_ORG_PUBLISH, orgPublish);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The empty public constructor lets the system recreate the fragment; callers use newInstance
     * to supply the arguments.
     */
    public ReviewFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, eventId stays null and tabType 0, and the load below still runs with
        // them.
        if (getArguments() != null) {
            eventId = getArguments().getString(ARG_EVENT_ID);
            tabType = getArguments().getInt(ARG_TAB_TYPE);
            eventCanceled = getArguments().getBoolean(ARG_EVENT_IS_CANCELED);
            eventEnded = getArguments().getBoolean(ARG_EVENT_IS_END);
            eventTitle = getArguments().getString(ARG_EVENT_TITLE);
            eventCover = getArguments().getString(ARG_EVENT_COVER);
            needPay = getArguments().getBoolean(ARG_EVENT_NEED_PAY);
            orgPublish = getArguments().getBoolean(ARG_EVENT_ORG_PUBLISH);
        }
        presenter = new ReviewPresenter(this);
        setPresenter(presenter);
        presenter.loadReviews(eventId, tabType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after super.onCreateView because it looks up the invite button in the view returned
        // there.
        setupEmptyView(contentView);
        showInitLoading();
        return contentView;
    }

    private void setupEmptyView(View contentView) {
        // Only tabs 2, 3 and 5 get an empty view, and only tab 2's layout has an invite button,
        // which is wired to onClick.
        switch (tabType) {
            case 2:
                initEmptyView(R.layout.empty_review_signup);
                View inviteButton = contentView.findViewById(R.id.invite_btn);
                inviteButton.setOnClickListener(this);
                break;
            case 3:
                initEmptyView(R.layout.empty_review_signup_rejected);
                break;
            case 5:
                initEmptyView(R.layout.empty_review_signup_canceled);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initAdapter() {
        // The adapter gets the tab and event state to choose its row display, and this fragment as
        // its row-action callback.
        adapter = new ReviewSignupAdapter(getActivity(), tabType, eventCanceled, eventEnded);
        adapter.setCallback(this);
        setAdapter(adapter);
    }

    @Override
    protected void doRefresh() {
        presenter.loadReviews(eventId, tabType);
    }

    @Override
    protected void doLoadMore() {
        // Pages onward from the anchor of the last loaded row, whereas the first load sends an
        // empty anchor.
        presenter.loadMoreReviews(eventId, tabType, adapter.getLastAnchor());
    }

    @Override
    protected void doReload() {
        presenter.loadReviews(eventId, tabType);
    }

    @Override
    public void showContentResult(boolean result, ReviewContentModel review, String msg) {
        if (!result) {
            ToastUtil.show(getActivity(), msg, Toast.LENGTH_SHORT);
            showData(false);
        } else {
            dataLoaded = true;
            payEnabled = PayStatusUtils.isClosedStatus(review.getPayPath());
            // Subscribers get this tab's row count, which counts only this first page, plus the
            // passed, rejected and canceled totals.
            EventBus.getDefault().post(new ReviewRefreshEvent(tabType, dataLoaded, review.getSignUps().size(), review.getPassedTotal(), review.getRejectedTotal(), review.getCanceledTotal(), review.getEmail()));
            reviewContent = review;
            List<ReviewSignup> signUps = review.getSignUps();
            adapter.resetData(signUps);
            adapter.setFilter(review.getQiniuPhotoPrefix(), review.getPayPath(), dataLoaded);
            adapter.notifyDataSetChanged();
            // showData gets true only for a full page of 10 or more, the page size the presenter
            // requests; e.g. 7 rows give false, so no further page is expected.
            showData(signUps.size() >= 10);
        }
        
    }

    @Override
    public void showContentUpdate(boolean result, ReviewContentModel review, String msg) {
        if (!result) {
            ToastUtil.show(getActivity(), msg, Toast.LENGTH_SHORT);
            // A failed page keeps the rows already shown and only reports the load-more failure.
            notifyLoadMoreFail();
        } else {
            List<ReviewSignup> signUps = review.getSignUps();
            adapter.appendData(signUps);
            adapter.notifyDataSetChanged();
            // The same full-page rule as the first load: fewer than 10 new rows end paging.
            notifyLoadMoreComplete(signUps.size() >= 10);
        }
    }

    @Override
    public void showApproveResult(boolean result, int id, String msg) {
        if (result) {
            // On success the row leaves this list and the stored totals shift by one from passed
            // to rejected before a fresh ReviewRefreshEvent is posted.
            adapter.removeById(id);
            adapter.notifyDataSetChanged();
            reviewContent.setPassedTotal(reviewContent.getPassedTotal() - 1);
            reviewContent.setRejectedTotal(reviewContent.getRejectedTotal() + 1);
            EventBus.getDefault().post(new ReviewRefreshEvent(tabType, dataLoaded, reviewContent.getSignUps().size(), reviewContent.getPassedTotal(), reviewContent.getRejectedTotal(), reviewContent.getCanceledTotal(), reviewContent.getEmail()));
        } else {
            ToastUtil.show(getActivity(), msg, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.invite_btn:
                // The cast assumes the host is a ReviewActivity.
                if (getActivity() != null) {
                    ((ReviewActivity) getActivity()).shareManually();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showRejectDialog(final ReviewSignup signup, final boolean mAllChecked, final List<Integer> mSelectedIds, final List<Integer> mAllIds) {
        // Paid events published by an organisation get a notice dialog in place of the reason
        // dialog, so no reject is sent.
        if (orgPublish && needPay) {
            new SmartDialogBuilder(getActivity()).setMessage("组织号活动，暂不支持退款\n敬请期待").setPositiveButton("确定").show();
        } else {
            View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.reject_dialog, null, false);
            final EditText input = (EditText) dialogView.findViewById(R.id.reject_reason);
            final ImageView checkView = (ImageView) dialogView.findViewById(R.id.allow_check);
            View checkText = dialogView.findViewById(R.id.allow_resign_again_wrapper);
            // Tapping anywhere on the wrapper toggles the check image, whose state becomes the
            // permit flag on confirm.
            checkText.setOnClickListener(new AllowCheckClickListener(this, checkView));

            // setCancelable(false) keeps the dialog open until a button is chosen; the positive
            // listener gets mAllIds before mSelectedIds, the reverse of this method's parameter
            // order.
            new SmartDialogBuilder(getActivity()).setTitle("是否拒绝" + signup.getUsername() + "的报名")
                    .setCustomView(dialogView, false)
                    .setPositiveButton(R.string.dialog_positive_yes)
                    .setNegativeButton(R.string.dialog_negative_no)
                    .setCancelable(false)
                    .setPositiveListener(new RejectConfirmListener(this, input, signup, checkView, mAllChecked, mAllIds, mSelectedIds))
                    .setNegativeListener(new DismissDialogListener(this))
                    .show();
        }

    }

    @Override
    public void toggleSignupPermit(ReviewSignup signup) {
        // Shows a loading state before the request; the presenter sends the opposite of the
        // signup's current permit value.
        showHalfLoading();
        presenter.toggleSignupPermit(signup);
    }

    @Override
    public void updateSelection(List<Integer> mSelectedIds, boolean allChecked, boolean allPermit, List<Integer> mAllIds) {
        // Skipped when detached; otherwise the cast assumes a ReviewActivity host.
        if (getActivity() != null) {
            ((ReviewActivity) getActivity()).onSelectionChanged(mSelectedIds, allChecked, allPermit, mAllIds);
        }
    }

    @Override
    public void showMessage(boolean result, String msg) {
        // Rows are redrawn whether or not the request succeeded; only a failure shows the message.
        adapter.notifyDataSetChanged();
        if (!result) {
            ToastUtil.show(getContext(), msg, Toast.LENGTH_SHORT);
        }
        showData();
    }

    @Override
    public void showRefund(BmbRefundResponse response) {
        // A detached fragment or a null response shows nothing; confirming opens payment through
        // RefundPayListener, while cancel has no listener.
        if (getActivity() != null && response != null) {
            new SmartDialogBuilder(getActivity()).setTitle("将返还活动费：￥" + response.getApplicantCharge() + "元").setMessage("确定拒绝 " + response.getName() + " 的报名").setNegativeButton("取消").setPositiveButton("确认").setPositiveListener(new RefundPayListener(this, response)).show();
        }
    }

    @Override
    public void showRefundError(NetworkResponse result) {
        if (getActivity() != null) {
            ToastUtil.show(getActivity(), result.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the refund payment's request code with RESULT_OK reloads the first page; other
        // results are ignored.
        if (requestCode == 10068 && resultCode == Activity.RESULT_OK) {
            doRefresh();
        }
    }

    public void setSelectAll(boolean allowSelection) {
        // Turns the adapter's selectable mode on or off.
        adapter.setSelectable(allowSelection);
    }

    public void setSelectionEnabled(boolean allChecked) {
        // Sets the adapter's all-checked flag.
        adapter.setAllChecked(allChecked);
    }

    public void setSelectedIds(List<Integer> allIds) {
        // Hands the adapter the full id list.
        adapter.setAllIds(allIds);
    }
}
