/*
 * Shows one request, with the applicant's avatar, name, tags, times, status and contact details,
 * and lets the user approve or refuse it. onCreate reads two ids from the intent, binds the views
 * and asks JoinOrgVipPresenter for the record. The presenter answers through the IJoinOrgVipView
 * callbacks, and onFetchMessageDetailSucc fills the screen and records whether the request is
 * already decided. A tap on approve or refuse opens a confirm dialog, a positive answer submits
 * the review, and on success the message id goes back to the caller with RESULT_OK. mHaveDone
 * makes Back return that same result for a record that was already decided.
 */
package com.jaltelin.baomingba.core.contacts.orgVip;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import java.util.Date;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.customView.ProgressDialogBuilder;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialog.DialogAction;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.model.OrgVipModel;
import com.jaltelin.baomingba.utils.DateTimeUtils;
import com.jaltelin.baomingba.utils.DensityUtils;
import com.jaltelin.baomingba.utils.ImageUtils;

import java.util.List;

public class ReviewOrgVipActivity extends BMBBaseActivity implements View.OnClickListener, IJoinOrgVipView {

    public static final String INTENT_CONTENT_ORGVIP_ID = "INTENT_CONTENT_ORGVIP_ID";
    public static final String INTENT_CONTENT_MSG_ID = "INTENT_CONTENT_MSG_ID";

    @Bind(R.id.user_img)
    ImageView mUserImg;
    @Bind(R.id.user_name)
    TextView mUserName;
    @Bind(R.id.tags_wrapper)
    LinearLayout mTagsWrapper;
    @Bind(R.id.no_tag_hint)
    View mNoTagHint;
    @Bind(R.id.create_time)
    TextView mCreateTime;
    @Bind(R.id.attend_time)
    TextView mAttendTime;
    @Bind(R.id.status)
    TextView mStatus;
    @Bind(R.id.name)
    TextView mName;
    @Bind(R.id.tel)
    TextView mTel;
    @Bind(R.id.id_card)
    TextView mIdCard;
    @Bind(R.id.go_to_post_wrapper)
    View mPostWrapper;
    @Bind(R.id.aggree_wrapper)
    View mAggreeWrapper;
    @Bind(R.id.refuse_wrapper)
    View mRefuseWRapper;

    private String mOrgVipId;
    private String mMsgId;
    private JoinOrgVipPresenter mPresenter;
    /**
     * Null until the first submit. The review callbacks dismiss it only when it has been set.
     */
    private ProgressDialog mProcessDialog;
    /**
     * True when the loaded record already has status 2 or 3. It makes Back report the message id
     * as a result instead of doing a plain back.
     */
    private boolean mHaveDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // -1 is the default for an absent extra, so a missing id of either kind leads to finish().
        int orgVipId = getIntent().getIntExtra(INTENT_CONTENT_ORGVIP_ID, -1);
        int msgId = getIntent().getIntExtra(INTENT_CONTENT_MSG_ID, -1);
        if (orgVipId == -1 || msgId == -1) {
            finish();
        }

        // Both ids are kept as strings for the presenter, so 42 becomes "42". setBackValue parses
        // mMsgId back into an int.
        mOrgVipId = "" + orgVipId;
        mMsgId = "" + msgId;

        setContentView(R.layout.activity_review_org_vip);
        ButterKnife.bind(this);

        mPresenter = new JoinOrgVipPresenter(this);
        setPresenter(mPresenter);

        // The loading view covers R.id.container until onFetchMessageDetailSucc dismisses it.
        showLoadingView(R.id.container);
        mPresenter.fetchOrgVipInfo(mOrgVipId, null, null);
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if(mHaveDone) {
            setBackValue();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Must run after ButterKnife.bind, because the wrapper fields are null until then.
     */
    public void initListener() {
        mAggreeWrapper.setOnClickListener(this);
        mRefuseWRapper.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The status codes sent to the presenter are 2 for approve and 3 for refuse.
            // onFetchMessageDetailSucc uses the same values to mark a decided record.
            case R.id.aggree_wrapper:
                reviewResult(2, mAggreeWrapper);
                break;
            case R.id.refuse_wrapper:
                reviewResult(3, mRefuseWRapper);
                break;
        }
    }

    private void reviewResult(final int status, final View view) {

        // The view stays disabled until the dialog is answered, so repeated taps cannot stack
        // dialogs. The dialog cannot be cancelled, so only the negative button enables it again;
        // after a positive answer it stays disabled while the request runs, until a failure.
        view.setClickable(false);

        // Any status other than 2 gets the refusal title and button text.
        String title = status == 2 ? "审核通过" : "审核拒绝";
        String confirmStr = status == 2 ? "通过" : "拒绝通过";

        new SmartDialogBuilder(this)
                .setTitle(title)
                .setCancelable(false)
                .setPositiveText(confirmStr)
                .setNegativeText("再考虑一下")
                .setOnPositiveClick(new DialogClickListener() {
                    @Override
                    public void onClick(final SmartDialog dialog, DialogAction action) {
                        doPostReview(status);
                    }
                })
                .setOnNegativeClick(new DialogClickListener() {
                    @Override
                    public void onClick(SmartDialog dialog, DialogAction action) {
                        view.setClickable(true);
                    }
                }).show();
    }

    /**
     * Stores the progress dialog in mProcessDialog so that whichever review callback arrives can
     * dismiss it.
     */
    public void doPostReview(int status) {
        mProcessDialog = new ProgressDialogBuilder(ReviewOrgVipActivity.this)
                .setTitle("正在提交...").show();
        mPresenter.reviewOrgVipInfo(mOrgVipId, mMsgId, status);
    }

    /**
     * Shared ending for a decided review. A successful submit and Back on a decided record both
     * return the message id as an int with RESULT_OK, then close the screen.
     */
    private void setBackValue() {
        Intent intent = new Intent();
        intent.putExtra(ReviewOrgVipActivity.INTENT_CONTENT_MSG_ID, Integer.parseInt(mMsgId));
        ReviewOrgVipActivity.this.setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onReviewMessageSucc() {

        if (mProcessDialog != null) {
            mProcessDialog.dismiss();
        }

        setBackValue();
    }

    @Override
    public void onReviewMessageFail(String msg) {
        if (mProcessDialog != null) {
            mProcessDialog.dismiss();
        }
        // Re-enables both buttons, because after a positive answer in the dialog the tapped one
        // was left unclickable.
        mAggreeWrapper.setClickable(true);
        mRefuseWRapper.setClickable(true);
        ToastUtil.show(this, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onFetchMessageDetailSucc(OrgVipModel orgVipModel) {

        if (orgVipModel != null) {

            // Statuses 2 and 3 hide the action buttons and mark the record as done, and only
            // status 2 also writes the update time into mAttendTime. Any other value shows as
            // pending and keeps the buttons visible.
            if(orgVipModel.getStatus() == 2) {
                mHaveDone = true;
                mPostWrapper.setVisibility(View.GONE);
                mAttendTime.setText(DateTimeUtils.formatWithPattern(new Date(orgVipModel.getUpdateTime()), "yyyy-MM-dd HH:mm"));
                mStatus.setText("已通过");
            } else if(orgVipModel.getStatus() == 3){
                mHaveDone = true;
                mPostWrapper.setVisibility(View.GONE);
                mStatus.setText("已拒绝");
            } else {
                mHaveDone = false;
                mStatus.setText("待审核");
            }

            mCreateTime.setText(DateTimeUtils.formatWithPattern(new Date(orgVipModel.getCreateTime()), "yyyy-MM-dd HH:mm"));
            mName.setText(orgVipModel.getContactName());
            mTel.setText(orgVipModel.getContactPhone());
            mIdCard.setText(orgVipModel.getContactId());

            ImageLoader.getInstance().displayImage(
                    orgVipModel.getHeadPhoto(),
                    mUserImg, ImageUtils.avatarDisplayOptions());

            mUserName.setText(orgVipModel.getUserName());

            renderTagStatus(orgVipModel);

            dismissLoadingView();
        } else {
            // A null record leaves the screen through onBackPressed, which returns a result only
            // if mHaveDone was set by an earlier load.
            onBackPressed();
        }
    }

    private void renderTagStatus(OrgVipModel orgVipModel) {
        // A null or empty tag list hides the wrapper and shows the no-tag hint instead.
        if (orgVipModel.getTags() == null || orgVipModel.getTags().size() == 0) {
            mTagsWrapper.setVisibility(View.GONE);
            mNoTagHint.setVisibility(View.VISIBLE);
        } else {

            mTagsWrapper.setVisibility(View.VISIBLE);
            mNoTagHint.setVisibility(View.GONE);

            // Clears the tag views from an earlier render, so a repeated result does not stack
            // duplicate tags.
            mTagsWrapper.removeAllViews();

            // Converts the dp sizes to pixels once, before the loop, so each tag reuses the same
            // values.
            int leftMargin = DensityUtils.dp2px(this, 4);
            int vPadding = DensityUtils.dp2px(this, 2);
            int hPadding = DensityUtils.dp2px(this, 5);
            LinearLayout.LayoutParams params;
            TextView tv;

            // Caps the tags at five, so a list of 8 shows only its first 5.
            int i = Math.min(orgVipModel.getTags().size(), 5);

            for (int count = 0; count < i; count++) {
                String yourText = orgVipModel.getTags().get(count);

                tv = new TextView(this);
                tv.setText(yourText);
                tv.setMaxLines(1);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // The 4dp value is used as the right margin, which spaces each tag from the next.
                params.rightMargin = leftMargin;
                tv.setLayoutParams(params);
                tv.setPadding(hPadding, vPadding, hPadding, vPadding);
                tv.setBackground(ContextCompat.getDrawable(this, R.drawable.template_tag_bkg));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                tv.setTextColor(ContextCompat.getColor(this, R.color.font_sublevel));
                mTagsWrapper.addView(tv);
            }
        }
    }

    @Override
    public void onFetchMessageDetailFail(String msg) {
        // Only shows the failure message as a short toast.
        ToastUtil.show(this, msg, Toast.LENGTH_SHORT);
    }

    /**
     * This screen only calls fetchOrgVipInfo and reviewOrgVipInfo, so the list, export and
     * validation callbacks of IJoinOrgVipView are left empty.
     */
    @Override
    public void onFetchMessageListSucc(List<OrgVipModel> orgVipModelList) {

    }

    @Override
    public void onFetchMessageListFail(String msg) {

    }

    @Override
    public void OnDoExportToEmailCompleted(String orgId, boolean isTemplate, String templateId) {

    }

    @Override
    public void onValidateMsgSent() {

    }

    @Override
    public void onValidateMsgSentFail(String msg) {

    }

    @Override
    public void onSaveMessageSucc() {
        //此界面用不到
    }

    @Override
    public void onSaveMessageFail(String msg) {
        //此界面用不到
    }
}
