/*
 * Shows an event's applicants in three pager tabs and lets the organiser pick applicants for a
 * group text or request an export of the list. onCreate reads event details from the intent,
 * attaches ReviewPagerAdapter and the tab strip, and registers on EventBus. It also asks
 * BatchTextPresenter for phones and applicant ids, which arrive in showBatchTextPhones.
 * ReviewRefreshEvent posts update the counts, the summary and the footer. In selection mode, the
 * adapter and onSelectionChanged keep selectedIds in step. The next button then starts
 * BatchTextingActivity with request 1008, and an OK result for that request closes this screen.
 */
package com.jaltelin.baomingba.core.manage.review;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.cache.EventItemManager;
import com.jaltelin.baomingba.cache.UnreadPlaceholder;
import com.jaltelin.baomingba.component.customView.CustomViewPager;
import com.jaltelin.baomingba.component.customView.PagerSlidingTabStrip;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.core.event.share.ManualShareActivity;
import com.jaltelin.baomingba.core.event.share.ShareScene;
import com.jaltelin.baomingba.utils.ShareUtil.ShareInfo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ReviewActivity extends BMBBaseActivity
        implements ViewPager.OnPageChangeListener, View.OnClickListener, BatchTextView {

    @Bind(R.id.export_to_mailbox)
    TextView mExportToMailbox;
    @Bind(R.id.batch_message)
    TextView mBatchMessage;
    @Bind(R.id.pager)
    CustomViewPager mPager;
    @Bind(R.id.tabs)
    PagerSlidingTabStrip mSlidingTab;
    @Bind(R.id.tabs_all_pick)
    LinearLayout tabsAllPick;
    @Bind(R.id.footer_bar_step1)
    LinearLayout footerBarStep1;
    @Bind(R.id.footer_bar_step2)
    LinearLayout footerBarStep2;
    @Bind(R.id.user_sms_all_select)
    ImageView userAllSelect;
    @Bind(R.id.user_sms_select_count)
    TextView userSelectCount;
    @Bind(R.id.batch_message_cancel)
    TextView batchMessageCancel;
    @Bind(R.id.batch_message_next)
    TextView batchMessageNext;

    private ReviewPagerAdapter pagerAdapter;
    /**
     * Holds a status code per tab rather than a page index: page 0 maps to 2, page 1 to 3 and page
     * 2 to 5. The footer is shown only while it is 2.
     */
    private int currentTab = 2;
    boolean needPay;
    boolean isOrgPublish;
    boolean isCanceled;
    boolean isEnded;
    String eventTitle;
    String eventCover;
    private String summaryText;
    String eventId;
    int category;
    /**
     * Applied count from the last ReviewRefreshEvent. Above 10000, enterBatchMode refuses with a
     * toast.
     */
    private int totalCount;
    private boolean inBatchMode = false;
    private boolean allSelected = false;
    /**
     * These three lists are cleared and refilled rather than replaced, so the same objects
     * persist. selectedIds is the list handed to BatchTextingActivity.
     */
    private ArrayList<Integer> allApplicantIds = new ArrayList<Integer>();
    private ArrayList<Integer> selectedIds = new ArrayList<Integer>();
    private ArrayList<String> phones = new ArrayList<String>();
    private ShareInfo shareInfo;

    /**
     * Start at zero; updateCounts rewrites them from each refresh event that shows tabs.
     */
    String reportedLabel = "已报名 0";
    String rejectedLabel = "已拒绝 0";
    String cancelledLabel = "已取消 0";

    private View footerBar;
    BatchTextPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review1);
        ButterKnife.bind(this);

        // Pairs with the unregister in onDestroy. The onEvent methods receive posts only in
        // between.
        EventBus.getDefault().register(this);

        eventId = getIntent().getStringExtra("INTENT_EVENT_ID");
        eventTitle = getIntent().getStringExtra("INTENT_EVENT_TITLE");
        eventCover = getIntent().getStringExtra("INTENT_EVENT_COVER");
        // Missing extras default to false, except isOrgPublish and isEnded, which default to true,
        // and category, which defaults to 0.
        needPay = getIntent().getBooleanExtra("INTENT_EVENT_NEED_PAY", false);
        isOrgPublish = getIntent().getBooleanExtra("INTENT_EVENT_IS_ORG_PUBLISH", true);
        isCanceled = getIntent().getBooleanExtra("INTENT_IS_CANCELED", false);
        category = getIntent().getIntExtra("INTENT_EVENT_CATEGORY", 0);
        isEnded = getIntent().getBooleanExtra("INTENT_IS_ENDED", true);
        shareInfo = getIntent().getParcelableExtra("INTENT_SHARE_INFO");

        pagerAdapter = new ReviewPagerAdapter(this, getSupportFragmentManager(), category);
        mPager.setAdapter(pagerAdapter);
        mSlidingTab.setShouldExpand(true);
        mSlidingTab.setViewPager(mPager);
        mSlidingTab.setOnPageChangeListener(this);

        // Looked up by hand because it is not among the bound fields; onEvent shows or hides it.
        footerBar = findViewById(R.id.footer_bar);

        bindClickListeners();

        presenter = new BatchTextPresenter(this);
        setPresenter(presenter);
        // Until showBatchTextPhones succeeds, phones stays empty and the batch button does
        // nothing.
        presenter.fetchBatchTextPhones(eventId, this);
    }

    @Override
    public void onBackPressed() {
        // In selection mode the first back press only leaves the mode, and a second one closes the
        // screen.
        if (inBatchMode) {
            exitBatchMode();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void bindClickListeners() {
        mBatchMessage.setOnClickListener(this);
        mExportToMailbox.setOnClickListener(this);
        userAllSelect.setOnClickListener(this);
        batchMessageCancel.setOnClickListener(this);
        batchMessageNext.setOnClickListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // Each selection asks the adapter to refresh that page. Opening the third tab also hides
        // its badge and reports this to EventItemManager.
        switch (position) {
            case 0:
                currentTab = 2;
                pagerAdapter.refreshPage(0);
                break;
            case 1:
                currentTab = 3;
                pagerAdapter.refreshPage(1);
                break;
            case 2:
                currentTab = 5;
                if (mSlidingTab.hasBadge(2)) {
                    mSlidingTab.setBadgeVisible(2, false);
                    EventItemManager.getInstance().setBadgeRead(eventId, false);
                }
                pagerAdapter.refreshPage(2);
                break;
        }
    }

    public void onEvent(ReviewRefreshEvent event) {
        // Without tabs, paging is locked and the footer depends only on whether anyone applied;
        // for example, appliedCount 0 hides it. With tabs, the footer also needs the first tab
        // (currentTab 2), and the summary changes only when status is 2.
        if (!event.showTabs) {
            mSlidingTab.setVisibility(View.GONE);
            totalCount = event.appliedCount;
            summaryText = event.summary;
            mPager.setCanScroll(false);

            if (totalCount < 1) {
                footerBar.setVisibility(View.GONE);
            } else {
                footerBar.setVisibility(View.VISIBLE);
            }
        } else {
            mSlidingTab.setVisibility(View.VISIBLE);
            mPager.setCanScroll(true);
            updateCounts(event);
            if (event.status == 2) {
                summaryText = event.summary;
            }
            totalCount = event.appliedCount;
            if (totalCount > 0 && currentTab == 2) {
                footerBar.setVisibility(View.VISIBLE);
            } else {
                footerBar.setVisibility(View.GONE);
            }

            // Unread items show the third tab's badge; otherwise the strip repopulates its tabs.
            if (EventItemManager.getInstance().hasUnread(eventId)) {
                mSlidingTab.setBadgeVisible(2, true);
            } else {
                mSlidingTab.populateTabs();
            }
        }

        // In selection mode the strip stays hidden even when the event asked to show tabs.
        if (inBatchMode) {
            mSlidingTab.setVisibility(View.GONE);
        }
    }

    /**
     * Any UnreadPlaceholder post shows the third tab's badge, whatever its contents.
     */
    public void onEvent(UnreadPlaceholder placeholder) {
        mSlidingTab.setBadgeVisible(2, true);
    }

    private void updateCounts(ReviewRefreshEvent event) {
        reportedLabel = "已报名 " + event.appliedCount;
        rejectedLabel = "已拒绝 " + event.rejectedCount;
        cancelledLabel = "已取消 " + event.cancelledCount;
    }

    private void enterBatchMode(ArrayList<String> phones) {
        // Past 10000 applicants only a toast appears. Otherwise the footer switches to its
        // selection step, the adapter receives allApplicantIds through setSelectedIds and becomes
        // editable.
        if (totalCount > 10000) {
            ToastUtil.show(ReviewActivity.this, getString(R.string.review_menu_batch_msg_over_count), Toast.LENGTH_SHORT);
        } else {
            inBatchMode = true;
            setTitle(getString(R.string.title_activity_review1));
            mSlidingTab.setVisibility(View.GONE);
            tabsAllPick.setVisibility(View.VISIBLE);
            footerBarStep1.setVisibility(View.GONE);
            footerBarStep2.setVisibility(View.VISIBLE);
            pagerAdapter.setSelectedIds(allApplicantIds);
            setBatchMode(inBatchMode);
        }
    }

    public void showExportConfirm() {
        // Tapping outside does not dismiss the dialog; both buttons hand control to listener
        // classes that hold this activity.
        new SmartDialogBuilder(ReviewActivity.this)
                .setMessage("导出报名名单需片刻时间，成功后至【我的消息】查看")
                .setPositiveText("确定")
                .setNegativeText("取消")
                .setCanceledOnTouchOutside(false)
                .setPositiveListener(new ExportConfirmListener(ReviewActivity.this))
                .setNegativeListener(new ExportCancelListener(ReviewActivity.this))
                .show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_sms_all_select:
                toggleSelectAll();
                break;
            case R.id.batch_message:
                if (phones != null && phones.size() > 0) {
                    enterBatchMode(phones);
                }
                break;
            case R.id.export_to_mailbox:
                showExportConfirm();
                break;
            case R.id.batch_message_cancel:
                exitBatchMode();
                break;
            case R.id.batch_message_next:
                // The next button proceeds only when at least one applicant is selected.
                if (selectedIds != null && selectedIds.size() > 0) {
                    goToBatchTexting();
                }
                break;
        }
    }

    /**
     * Restores the normal layout but leaves selectedIds and allSelected as they were.
     */
    public void exitBatchMode() {
        inBatchMode = false;
        setTitle(getString(R.string.title_activity_review));
        mSlidingTab.setVisibility(View.VISIBLE);
        tabsAllPick.setVisibility(View.GONE);
        footerBarStep1.setVisibility(View.VISIBLE);
        footerBarStep2.setVisibility(View.GONE);
        setBatchMode(inBatchMode);
    }

    public void setBatchMode(boolean editable) {
        pagerAdapter.setEditable(editable);
    }

    public void toggleSelectAll() {
        // Flips the flag and mirrors it to the adapter. For example, with 25 ids, selecting all
        // shows （已选25人） and copies all 25 into selectedIds; toggling back empties the list and
        // shows 0.
        allSelected = !allSelected;
        pagerAdapter.setSelectAll(allSelected);
        if (allSelected) {
            userSelectCount.setText("（已选" + allApplicantIds.size() + "人）");
            batchMessageNext.setText("下一步（已选" + allApplicantIds.size() + "人）");
            userAllSelect.setSelected(true);
            selectedIds.clear();
            selectedIds.addAll(allApplicantIds);
        } else {
            userSelectCount.setText("（已选0人）");
            batchMessageNext.setText("下一步（已选0人）");
            userAllSelect.setSelected(false);
            selectedIds.clear();
        }
    }

    public void goToBatchTexting() {
        Intent intent = new Intent().setClass(ReviewActivity.this, BatchTextingActivity.class);
        // Request 1008 is matched in onActivityResult, where an OK result finishes this screen as
        // well.
        intent.putIntegerArrayListExtra("INTENT_APPLICANT_IDS", selectedIds);
        intent.putStringArrayListExtra("INTENT_PHONES", phones);
        intent.putExtra("INTENT_EVENT_ID", eventId);
        startActivityForResult(intent, 1008);
    }

    @Override
    public void showBatchTextPhones(boolean succ, List<String> phones, String errorMessage, List<Integer> ids) {
        // On failure the batch button hides and the previous lists stay. On success both lists are
        // replaced; this is needed because the parameter phones shadows the field.
        if (!succ) {
            mBatchMessage.setVisibility(View.GONE);
        } else {
            mBatchMessage.setVisibility(View.VISIBLE);
            this.phones.clear();
            this.phones.addAll(phones);
            this.allApplicantIds.clear();
            this.allApplicantIds.addAll(ids);
        }
    }

    @Override
    public void showToast(boolean succ, String message) {
        // Every call shows the message, whether succ is true or false.
        ToastUtil.show(ReviewActivity.this, message, Toast.LENGTH_SHORT);
    }

    public void shareManually() {
        ManualShareActivity.start(this, shareInfo, ShareScene.EMPTY);
    }

    public void onSelectionChanged(List<Integer> selectIds, boolean isAllSelected, boolean isAllShow, List<Integer> allIds) {
        // A null or empty selection shows 0. allApplicantIds is replaced only when isAllShow is
        // true. allSelected follows the adapter's flag, so the next toggleSelectAll flips from the
        // adapter's state.
        if (selectIds != null && selectIds.size() > 0) {
            userSelectCount.setText("（已选" + selectIds.size() + "人）");
            batchMessageNext.setText("下一步（已选" + selectIds.size() + "人）");
            selectedIds.clear();
            selectedIds.addAll(selectIds);
        } else {
            userSelectCount.setText("（已选0人）");
            batchMessageNext.setText("下一步（已选0人）");
            selectedIds.clear();
        }
        if (isAllSelected) {
            userAllSelect.setSelected(true);
        } else {
            userAllSelect.setSelected(false);
        }
        if (isAllShow) {
            allApplicantIds.clear();
            allApplicantIds.addAll(allIds);
        }
        allSelected = isAllSelected;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            // Only request 1008 is handled; other results are ignored.
            switch (requestCode) {
                case 1008:
                    finish();
                    break;
            }
        }
    }
}
