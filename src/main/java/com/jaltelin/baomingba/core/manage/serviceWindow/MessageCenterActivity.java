/*
 * Shows the user's message-center list: the activity reads two boolean extras and adds one list
 * fragment, which asks a presenter for cached and then network pages of messages and renders them
 * through an adapter. Tapping a row branches on the item's numeric type: it opens a detail screen,
 * shows a dialog, or asks the presenter for refund or payment data that returns through the view
 * callbacks. A long press stores the row's message id, type and status in fields and shows a popup
 * delete button; that button's click handler reads those fields. Results from screens opened for a
 * result mark adapter items read or redraw the first row, and a back press clears the presenter's
 * cache before the default back handling.
 */
package com.jaltelin.baomingba.core.manage.serviceWindow;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.StringUtils;
import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.cache.MessageCenterUnread;
import com.jaltelin.baomingba.component.BMBBaseListFragment;
import com.jaltelin.baomingba.component.customView.BMBLoadMoreListView;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.core.contacts.OrganizationProfileActivity;
import com.jaltelin.baomingba.core.contacts.orgVip.ReviewOrgVipActivity;
import com.jaltelin.baomingba.core.coupon.CouponListActivity;
import com.jaltelin.baomingba.core.event.EventDetailPageActivity;
import com.jaltelin.baomingba.core.event.EventDetailStat;
import com.jaltelin.baomingba.core.friends.HomePageActivity;
import com.jaltelin.baomingba.core.pay.OrderDetailActivity;
import com.jaltelin.baomingba.core.pay.smspackage.ActivityMemberExportDetailActivity;
import com.jaltelin.baomingba.core.pay.smspackage.ShortMessageSendDetailActivity;
import com.jaltelin.baomingba.core.pay.withdrawal.WithdrawalCashRecordDetailActivity;
import com.jaltelin.baomingba.core.publish.PublishEventActivity;
import com.jaltelin.baomingba.core.publish.ballot.canvass.CanvassDetailActivity;
import com.jaltelin.baomingba.data.db.schema.MessageCenterItem;
import com.jaltelin.baomingba.data.db.schema.PaymentOrder;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.model.AuthenticateStatus;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.response.pay.BmbRefundResponse;
import com.jaltelin.baomingba.utils.DateTimeUtils;

import java.util.List;

/**
 * 消息中心列表
 */
public class MessageCenterActivity extends BMBBaseActivity {

    /**
     * Assigned only when the activity is first created; after a recreation from saved state this
     * field stays null, so back presses then skip the cache clear.
     */
    MessageCenterFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_message_center);

        // Both flags default to false when the launching intent does not carry them; they are
        // handed to the fragment through its arguments.
        boolean needRefresh = getIntent().getBooleanExtra("INTENT_NEED_REFRESH", false);
        boolean filterApplyRefund = getIntent().getBooleanExtra("INTENT_FILTER_APPLY_REFUND", false);

        // On recreation the fragment manager restores the fragment that was added before, so
        // adding here again would stack a second copy in the container.
        if (savedInstanceState == null) {
            fragment = MessageCenterFragment.newInstance(needRefresh, filterApplyRefund);
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Lets the fragment clear the presenter's cache first, then the default back handling
        // runs.
        if (fragment != null) {
            fragment.handleBackPressed();
        }
        super.onBackPressed();
    }

    /**
     * Acts as the view for the presenter and as the adapter's load-state listener; list refresh,
     * load-more and reload requests from the base list fragment are forwarded to the presenter,
     * whose callbacks update the adapter.
     */
    public static class MessageCenterFragment extends BMBBaseListFragment implements View.OnClickListener,
            MessageCenterView, LoadStateListener {

        private static final String PARAM_NEED_REFRESH = "PARAM_NEED_REFRESH";
        private static final String PARAM_NEED_FILTER_APPLY_REFUND = "PARAM_NEED_FILTER_APPLY_REFUND";

        private MessageCenterPresenter presenter;
        private MessageCenterAdapter adapter;
        private PopupWindow deletePopup;
        private ImageView deleteButton;
        private int deleteBtnWidth;
        private int deleteBtnHeight;
        private int deleteBtnMargin;
        private int horizontalMargin;
        private int msgId;
        private int itemType;
        private int itemStatus;
        private boolean needRefresh = false;
        private boolean needFilterApplyRefund = false;

        /**
         * Puts the flags into the arguments bundle instead of fields, so the framework can restore
         * them when it recreates the fragment.
         */
        public static MessageCenterFragment newInstance(boolean needRefresh, boolean filterApplyRefund) {
            Bundle args = new Bundle();
            args.putBoolean(PARAM_NEED_REFRESH, needRefresh);
            args.putBoolean(PARAM_NEED_FILTER_APPLY_REFUND, filterApplyRefund);
            MessageCenterFragment fragment = new MessageCenterFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Arguments are null only if the fragment was built without newInstance; the flags
            // then keep their false defaults.
            if (getArguments() != null) {
                needRefresh = getArguments().getBoolean(PARAM_NEED_REFRESH);
                needFilterApplyRefund = getArguments().getBoolean(PARAM_NEED_FILTER_APPLY_REFUND);
            }

        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The base implementation builds the list views first; mPtrFrame and mListView are
            // used right after it.
            View view = super.onCreateView(inflater, container, savedInstanceState);

            BMBLoadMoreListView listView = (BMBLoadMoreListView) mPtrFrame.findViewById(R.id.hot_event_list);
            listView.setLoadingFooterBackGroundColor(Color.WHITE);
            mListView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            // Pixel sizes read once here and used by onItemLongClick to place the delete popup
            // relative to the pressed row.
            deleteBtnWidth = getResources().getDimensionPixelOffset(R.dimen.message_center_delete_btn_width);
            deleteBtnHeight = getResources().getDimensionPixelOffset(R.dimen.message_center_delete_btn_height);
            deleteBtnMargin = getResources().getDimensionPixelOffset(R.dimen.message_center_delete_btn_margin);
            horizontalMargin = getResources().getDimensionPixelOffset(R.dimen.activity_horizontal_margin);

            // Inflated without a parent because the popup gets its width and height explicitly
            // from the dimensions above.
            View deleteBtnContainer = inflater.inflate(R.layout.message_center_delete_btn, null);
            deleteButton= (ImageView) deleteBtnContainer.findViewById(R.id.delete);
            deleteButton.setOnClickListener(this);
            // Created focusable; together with a non-null background and setOutsideTouchable, a
            // touch outside the popup dismisses it.
            deletePopup = new PopupWindow(deleteBtnContainer, deleteBtnWidth, deleteBtnHeight, true);
            deletePopup.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.color.transparent));
            deletePopup.setOutsideTouchable(true);

            return view;
        }

        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            // The presenter is built here, after the views exist, and shown cached messages first;
            // the refund filter flag is passed on every load so all pages agree.
            presenter = new MessageCenterPresenter(this);
            setPresenter(presenter);
            presenter.loadCachedMessages(true, needFilterApplyRefund);
            refreshAuthStatus();
        }

        /**
         * Only logged-in users have person info to load; the listener keeps a reference to this
         * fragment for the result.
         */
        public void refreshAuthStatus() {
            if (UserPrefs.getInstance().isLoggedIn()) {
                AccountManager.getInstance().loadPersonInfo(new PersonInfoLoadListener(this));
            }
        }

        @Override
        protected void initAdapter() {
            // The adapter's listener is this fragment, so its load-state events reach onLoadStart,
            // onLoadEnd, onRefreshRequested and onLoadMoreRequested.
            adapter = new MessageCenterAdapter(getContext());
            setAdapter(adapter);
            adapter.setListener(this);
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position 0 is not a message row, so list positions run one ahead of adapter indices:
            // a tap at position 3 reads adapter item 2.
            if (position > 0) {
                MessageCenterItem item = adapter.getItem(position - 1);
                if (item == null) return;
                // Types with no case here, such as 5 or 6, do nothing on tap.
                switch (item.getType()) {
                    case 1: {
                        Intent intent = new Intent(getContext(), EventDetailPageActivity.class);
                        intent.putExtra("INTENT_EVENT_ID", item.getEventId());
                        intent.putExtra("INTENT_ANCHOR", 515);
                        intent.putExtra("INTENT_SRC_STAT", EventDetailStat.fromSource("donatenotify"));
                        startActivity(intent);
                        break;
                    }
                    // Opens the publish screen in the mode selected by the constant 1004, with the
                    // event id and its scheduled auto-publish time.
                    case 2: {
                        // 活动自动发布
                        Intent intent = new Intent(getContext(), PublishEventActivity.class);
                        intent.putExtra("INTENT_PUBLISH_MODE", 1004);
                        intent.putExtra("INTENT_EVENT_ID", item.getEventId());
                        intent.putExtra("INTENT_EVENT_START_TIME", item.getAutopubTime());
                        startActivity(intent);
                        break;
                    }
                    case 3: { // 提现
                        Intent intent = new Intent(getContext(), WithdrawalCashRecordDetailActivity.class);
                        intent.putExtra("INTENT_RECORD_ORDER_ID", item.getPaymentOrderId());
                        startActivity(intent);
                        break;
                    }
                    case 4: { // 投票
                        Intent intent = new Intent(getContext(), CanvassDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("INTENT_EVENT_ID", item.getEventId());
                        bundle.putString("INTENT_USER_ID", item.getUserId());
                        bundle.putInt("INTENT_OPTION_ID", item.getVoteOptionId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    }
                    // The result comes back asynchronously through onRefundSucceeded or
                    // onRefundFailed, with the same item passed along.
                    case 7: { // 退款
                        presenter.refundMessage(item.getRefundId(), item);
                        break;
                    }
                    // The result comes back through showPaymentOrder or showPaymentError.
                    case 8: { // 支付订单
                        // 获取订单详情
                        presenter.loadPaymentFlow(item.getPaymentOrderId(), item.getPaymentFlowType());
                        break;
                    }
                    case 9: { // 机构消息
                        Intent intent = new Intent(getContext(), OrganizationProfileActivity.class);
                        intent.putExtra("INTENT_ORG_ID", item.getOrgUid());
                        startActivity(intent);
                        break;
                    }
                    case 10: { // 优惠券
                        Intent intent = new Intent(getContext(), CouponListActivity.class);
                        startActivity(intent);
                        break;
                    }
                    case 11: { // 短信发送结果
                        Intent intent = new Intent(getContext(), ShortMessageSendDetailActivity.class);
                        // The SMS id is stored as a string; an empty one is sent as 0, otherwise
                        // it is parsed as a decimal int.
                        intent.putExtra("SMS_FLOW_DETAIL", Integer.valueOf(StringUtils.isEmpty(item.getSmsId()) ? 0 : Integer.parseInt(item.getSmsId())));
                        startActivity(intent);
                        break;
                    }
                    case 12: { // 认证结果
                        showAuthResultDialog(item);
                        break;
                    }
                    case 13: { // 认证到期提醒
                        showAuthExpiryDialog(item);
                        break;
                    }
                    case 14: { // 志愿者申请
                        openReviewOrHomePage(item);
                        break;
                    }
                    case 15: { // 成员导出
                        Intent intent = new Intent(getContext(), ActivityMemberExportDetailActivity.class);
                        intent.putExtra("ACT_MEMBER_URL", item.getMessage());
                        intent.putExtra("ACT_MEMBER_TITLE", item.getTitle());
                        intent.putExtra("ACT_MEMBER_COVER", item.getCover());
                        intent.putExtra("ACT_MEMBER_EVENTID", item.getEventId());
                        startActivity(intent);
                        break;
                    }
                }
            }
        }

        /**
         * With no user id the org-membership review page opens for result with request code 1002;
         * onActivityResult then marks that message read using the returned message id.
         */
        private void openReviewOrHomePage(MessageCenterItem item) {
            if (StringUtils.isEmpty(item.getUserId())) {
                // 没有用户ID时打开组织会员审核页
                Intent intent = new Intent(getContext(), ReviewOrgVipActivity.class);
                intent.putExtra("INTENT_CONTENT_ORGVIP_ID", item.getOrgVipId());
                intent.putExtra("INTENT_CONTENT_MSG_ID", item.getMsgId());
                startActivityForResult(intent, 1002);
            } else {
                // 打开申请人的主页
                Intent intent = new Intent(getActivity(), HomePageActivity.class);
                intent.putExtra("INTENT_CONTENT_USER_ID", item.getUserId());
                startActivity(intent);
            }
        }

        // 展示认证结果弹框
        private void showAuthResultDialog(final MessageCenterItem item) {
            AccountManager.getInstance().getAccountInfo().getAuthenticateStatus().getAuthStatus();
            // Status 1 shows the approval dialog with a shortcut to the profile editor, status 0
            // shows the rejection reason, and any other status shows nothing.
            if (item.getStatus() == 1) {
                // 审核通过
                new SmartDialogBuilder(getContext())
                        .setTitle("审核通过").setCancelable(true)
                        .setMessage("请前往“我”-“编辑”-“个人介绍”填写信息，信息会在活动详情名片中展示")
                        .setNegativeText("我知道了")
                        .setPositiveText("立即前往")
                        .setListener(new OpenPersonInfoClickListener(this))
                        .show();
            } else if (item.getStatus() == 0) {
                // 审核失败，展示原因
                new SmartDialogBuilder(getContext())
                        .setTitle("审核未通过").setCancelable(true)
                        .setMessage("主办方审核未通过：\n" + item.getReason())
                        .setNegativeText("我知道了")
                        .show();
            }
        }

        // 展示认证过期提醒弹框
        private void showAuthExpiryDialog(MessageCenterItem item) {
            // The dialog text is built from the account's cached authentication status, not from
            // the tapped message.
            AuthenticateStatus authenticateStatus = AccountManager.getInstance().getAccountInfo().getAuthenticateStatus();
            authenticateStatus.getAuthStatus();
            long authTime = authenticateStatus.getStartTime();
            int authType = authenticateStatus.getAuthType();
            authenticateStatus.getAuthFlag();
            authenticateStatus.getAuthLimit();

            // authType 1 gives the personal label, 2 the enterprise label, and every other value
            // the organization label; the start time is formatted with a year-month-day pattern.
            String content = "您于" + DateTimeUtils.formatMillis(authTime,"yyyy年MM月dd日")+ "审核通过的"
                    +(authType==1 ? "【个人认证会员】":(authType == 2 ?"【企业认证会员】":"【组织认证会员】"))
                    + "，认证有效期一年。请前往【我】页面，再次认证通过后，有效期自动延长一年。如过期，原认证权益全部失效。";

            new SmartDialogBuilder(getContext())
                    .setTitle("认证到期提醒").setCancelable(true)
                    .setMessage(content)
                    .setNegativeText("我知道了")
                    .show();
        }

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            if (position > 0) {
                MessageCenterItem item = adapter.getItem(position - 1);
                if (item == null) return false;
                // Saved in fields because the delete button's onClick has no access to the pressed
                // row; a later long press overwrites them.
                msgId = item.getMsgId();
                itemType = item.getType();
                itemStatus = item.getStatus();
                View messageBkg = view.findViewById(R.id.message_bkg);
                int[] location = new int[2];
                // The background's window coordinates give the vertical anchor for the popup,
                // while the row's right edge sets the horizontal one.
                messageBkg.getLocationInWindow(location);
                // location numbers are not relative to ListView, but to the window, left - top
                if (view.getTop() >= deleteBtnHeight) {
                    // the pop up is above pressed item
                    deleteButton.setImageResource(R.mipmap.message_center_delete_above);
                    // Example: right edge 1080, button width 100, horizontal margin 48 gives x =
                    // 932; a background at window y 500 with height 60 and margin 10 puts the
                    // button at y = 430, just above it.
                    deletePopup.showAtLocation(parent, Gravity.LEFT | Gravity.TOP,
                            view.getRight() - deleteBtnWidth - horizontalMargin,
                            location[1] - deleteBtnHeight - deleteBtnMargin);
                } else {
                    // Used when the row's top lies less than one button height below the list's
                    // top; with background at y 500, height 200 and margin 10 the button sits at y
                    // = 710, below the row.
                    deleteButton.setImageResource(R.mipmap.message_center_delete_below);
                    deletePopup.showAtLocation(parent, Gravity.LEFT | Gravity.TOP,
                            view.getRight() - deleteBtnWidth - horizontalMargin,
                            location[1] + messageBkg.getHeight() + deleteBtnMargin);
                }
                // Returning true consumes the long press, so no item click follows it.
                return true;
            }
            return false;
        }

        @Override
        protected void doRefresh() {
            // Pull-to-refresh and reload both fetch the first page from scratch.
            presenter.loadMessages(needFilterApplyRefund);
        }

        @Override
        protected void doLoadMore() {
            // Loads the page after the adapter's last anchor, so it depends on the adapter holding
            // the previous pages in order.
            presenter.loadMessagesAfter(adapter.getLastAnchor(), needFilterApplyRefund);
        }

        @Override
        protected void doReload() {
            presenter.loadMessages(needFilterApplyRefund);
        }

        @Override
        public void showMessages(List<MessageCenterItem> list, boolean hasMore, boolean isRefresh) {
            // Replaces the whole data set, then hasMore decides whether the footer still offers
            // more pages.
            adapter.resetData(list);
            adapter.notifyDataSetChanged();
            showData(hasMore);
        }

        @Override
        public void showRefreshError(String error) {
            // Leaves the current rows on screen and only reports the failure.
            showData();
            ToastUtil.show(getActivity(), "刷新失败：" + error, Toast.LENGTH_SHORT);
        }

        @Override
        public void appendMessages(List<MessageCenterItem> list, boolean hasMore) {
            // Adds the page to the end, after the rows already shown.
            adapter.appendData(list);
            adapter.notifyDataSetChanged();
            notifyLoadMoreComplete(hasMore);
        }

        @Override
        public void showLoadError(String error) {
            // Puts the footer into its failed state so the user can retry loading more.
            notifyLoadMoreFail();
            ToastUtil.show(getActivity(), "加载更多失败：" + error, Toast.LENGTH_SHORT);
        }

        @Override
        public void showEmptyState() {
            // An empty result shows the initial loading state.
            showInitLoading();
        }

        @Override
        public void showMessage(MessageCenterItem message) {
            // Adds a single message to the current list rather than replacing it.
            adapter.addMessage(message);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onRefundSucceeded(BmbRefundResponse response, final MessageCenterItem item) {
            // Shows the amount to return with the currency sign, then asks whether to approve the
            // cancellation; the listener gets the response and the item to act on the choice.
            String title = "将返回报名费：\u00A5" + response.getApplicantCharge() + "元";
            String desc = "是否同意 " + response.getName() + " 取消活动报名";
            new SmartDialogBuilder(getContext()).setTitle(title)
                    .setMessage(desc)
                    .setPositiveText(getContext().getString(R.string.dialog_positive_agree))
                    .setNegativeText(getContext().getString(R.string.dialog_negative_ignore))
                    .setListener(new RefundPayClickListener(this, response, item))
                    .show();
        }

        @Override
        public void onRefundFailed(NetworkResponse response, MessageCenterItem item) {
            // Codes 2100, 400, 103, 111 and 2101 get a dialog with specific text; 2101 shares the
            // generic server-error text with no extra line, and every other code shows the server
            // message as a toast.
            int serverErrCode = response.getCode();
            if (serverErrCode == 2100 || serverErrCode == 400
                    || serverErrCode == 103 || serverErrCode == 111
                    || serverErrCode == 2101) {
                String title = null;
                String desc = null;
                if (serverErrCode == 2100){
                    title = "已退款，无需再次处理";
                } else if (serverErrCode == 103) { //活动已取消举办
                    desc = "无需处理";
                    title = "活动已取消举办，已退款";
                } else if (serverErrCode == 400) {
                    desc = "无需处理";
                    title = "你已拒绝他的报名，已退款";
                } else if (serverErrCode == 111) {
                    desc = "无需处理";
                    title = "TA已签到，无需再退款";
                }else {
                    title = "服务器异常，请稍候重试";
                }
                String positiveBtnStr = "我知道了";
                new SmartDialogBuilder(getContext()).setTitle(desc).setMessage(title)
                        .setPositiveText(positiveBtnStr)
                        .show();
                // Only for 2100, 103 and 400, and only for a non-null unhandled item (status 0)
                // with a non-negative refund id, is the refund marked read, because those codes
                // mean nothing remains to do.
                if (serverErrCode != 2101 && serverErrCode != 111
                        && item != null && item.getRefundId() >= 0 && item.getStatus() == 0) {
                    adapter.markRefundRead(item.getRefundId());
                    adapter.notifyDataSetChanged();
                }
            } else {
                ToastUtil.show(getContext(), response.getMessage(), Toast.LENGTH_SHORT);
            }
        }

        @Override
        public void showPaymentOrder(PaymentOrder order) {
            // Order is null-tolerant: a null order or a null create time sends 0 as the create
            // time, otherwise the time in milliseconds.
            Intent intent = new Intent(getContext(), OrderDetailActivity.class);
            intent.putExtra("ORDER_DETAIL", order);
            intent.putExtra("ORDER_DETAIL_CREATE_TIME",
                    order == null ? 0 : order.getCreateTime() == null ? 0 : order.getCreateTime().getTime());
            startActivity(intent);
        }

        @Override
        public void showPaymentError(String error) {
            ToastUtil.show(getContext(), error, Toast.LENGTH_SHORT);
        }

        public void handleBackPressed() {
            // Clears the presenter's cached messages.
            presenter.clearCache();
        }

        @Override
        public void onRefreshRequested() {
            refreshFirstItem();
        }

        /**
         * Redraws the top row in place only while it is on screen, passing the current first child
         * to getView as the view to reuse, instead of rebuilding the whole list.
         */
        private void refreshFirstItem() {
            if (mListView != null && mListView.getFirstVisiblePosition() == 0) {
                View view = mListView.getChildAt(0);
                mListView.getAdapter().getView(0, view, mListView);
            }
        }

        @Override
        public void onLoadMoreRequested() {
            refreshFirstItem();
        }

        @Override
        public void onMessageRemoved(int msgId) {
            // Drops the row, refreshes the list state, and removes the message from the unread
            // counter cache so the counts stay in step.
            adapter.removeMessage(msgId);
            adapter.notifyDataSetChanged();
            showData();
            MessageCenterUnread.getInstance().deleteMessage(msgId);
        }

        @Override
        public void showDeleteError(String error) {
            ToastUtil.show(getContext(), error, Toast.LENGTH_SHORT);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Cancelled or failed results are ignored; only RESULT_OK carries data to act on.
            if (resultCode == Activity.RESULT_OK) {
                // Request 1000 returns a refund id; -1 or any negative value means none, so
                // nothing is marked.
                if (requestCode == 1000) {
                    int loadedId = data.getIntExtra("BMB_REFUND_ID", -1);
                    if (loadedId >= 0) {
                        adapter.markRefundRead(loadedId);
                        adapter.notifyDataSetChanged();
                    }
                } else if (requestCode == 1001) {
                    int type = data.getIntExtra("INTENT_LIST_TYPE", 0);
                    if (type == 5 || type == 6) {
                        refreshFirstItem();
                    }
                } else if (requestCode == 1002) {
                    int msgId = data.getIntExtra("INTENT_CONTENT_MSG_ID", -1);
                    if (msgId >= 0) {
                        adapter.markRecommendRead(msgId);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
            // The base class still gets every result after the handling above.
            super.onActivityResult(requestCode, resultCode, data);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.delete: {
                    // A volunteer application (type 14) that is still unhandled (status 0) may not
                    // be deleted; the popup closes in either case.
                    if (itemType == 14 && itemStatus == 0) {
                        ToastUtil.show(getActivity(), "志愿者申请还未处理不能删除", Toast.LENGTH_SHORT);
                    } else {
                        presenter.deleteMessage(msgId);
                    }
                    deletePopup.dismiss();
                    break;
                }
            }
        }

        @Override
        public void onLoadStart() {
            // Opens the recommended-message list as type 6 for result 1001, so the first row is
            // redrawn on return.
            Intent intent = new Intent(getContext(), RecommendMessageActivity.class);
            intent.putExtra("INTENT_LIST_TYPE", 6);
            startActivityForResult(intent, 1001);
        }

        @Override
        public void onLoadEnd() {
            // Same as onLoadStart but with list type 5; onActivityResult treats both types the
            // same way.
            Intent intent = new Intent(getContext(), RecommendMessageActivity.class);
            intent.putExtra("INTENT_LIST_TYPE", 5);
            startActivityForResult(intent, 1001);
        }

    }


}
