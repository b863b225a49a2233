/*
 * Shows one coupon's details and lets the user redeem it. onCreate reads the coupon id and list
 * position from the intent, sizes the images from the screen width and asks the presenter for the
 * coupon. showCouponDetail stores the coupon and fills the views from it. The show-coupon button
 * opens a confirm dialog handled by ConfirmUseCouponDialogListener. showUseCouponResult marks the
 * coupon used, and on back the position is returned as the activity result.
 */
package com.jaltelin.baomingba.core.coupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.component.image.ImageHelper;
import com.jaltelin.baomingba.model.CouponModel;
import com.jaltelin.baomingba.network.response.coupon.CouponDetailResponse;
import com.jaltelin.baomingba.network.response.coupon.UseCouponResponse;
import com.jaltelin.baomingba.utils.DateTimeUtils;
import com.jaltelin.baomingba.utils.DensityUtils;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.StringUtil;

import java.util.Date;

public class CouponDetailActivity extends BMBBaseActivity implements
        CouponDetailView {

    @Bind(R.id.avatar)
    ImageView     avatar;
    @Bind(R.id.name)
    TextView      name;
    @Bind(R.id.applicable_store_count)
    TextView      applicableStoreCount;
    @Bind(R.id.condition)
    TextView      condition;
    @Bind(R.id.valid_period)
    TextView      validPeriod;
    @Bind(R.id.intro_pic)
    ImageView     introPic;
    @Bind(R.id.discount)
    TextView      discount;
    @Bind(R.id.show_coupon)
    TextView      showCouponBtn;
    String        couponId;
    CouponDetailPresenter presenter;
    CouponModel   coupon;
    private boolean couponUsed;
    /**
     * -1 means the caller gave no position; onBackPressed then sets no result.
     */
    private int dataPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_detail);
        ButterKnife.bind(this);
        couponId = getIntent().getStringExtra("INTENT_COUPON_ID");
        dataPosition = getIntent().getIntExtra("INTENT_DATA_POSITION", -1);
        adjustImageSizes();
        presenter = new CouponDetailPresenter(this);
        setPresenter(presenter);
        // The loading view covers the container until showCouponDetail or showError dismisses it.
        showLoadingView(R.id.container);
        presenter.loadCouponDetail(couponId);
    }

    private void adjustImageSizes() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenW = dm.widthPixels;
        int padding = DensityUtils.dpToPx(this, 28.0F);
        // Example: on a 1080 px wide screen, if dpToPx turns 28 dp into 84 px, the intro picture
        // height is (1080 - 84) / 2 = 498 px. Its width is left to the layout.
        int couponIconSize = (screenW - padding) / 2;
        ViewGroup.LayoutParams params = introPic.getLayoutParams();
        params.height = couponIconSize;
        introPic.setLayoutParams(params);

        // The avatar is square at 14% of screen width; 1080 px gives (int) 151.2 = 151 px per
        // side.
        int avatarSize = (int) (0.14 * dm.widthPixels);
        ViewGroup.LayoutParams params2 = avatar.getLayoutParams();
        params2.height = avatarSize;
        params2.width = avatarSize;
        avatar.setLayoutParams(params2);
    }

    @Override
    public void showCouponDetail(CouponDetailResponse response) {
        dismissLoadingView();
        // A null response or coupon shows the failure layout and leaves coupon unset.
        if (response != null && response.getCoupon() != null) {
            coupon = response.getCoupon();
            bindCouponViews();
        } else {
            showErrorView(R.id.container, R.layout.err_load_info_fail);
        }
    }

    private void bindCouponViews() {
        ImageHelper
                .getInstance()
                .display(coupon.getMerchantAvatar(), avatar,
                        ImageUtils.couponAvatarOptions());
        name.setText(coupon.getMerchantName());
        applicableStoreCount.setText(getString(
                R.string.applicable_store_count,
                coupon.getSubMerchantCount()));

        bindCondition();
        bindValidPeriod();
        bindIntroPic();
        bindDiscount();
        bindCouponButton();
    }

    private void bindCondition() {
        String firstRow;
        // A limit of 0 means no spending condition; otherwise the limit string fills the
        // discount_condition text inside the use-condition line.
        if (coupon.getLimit() == 0) {
            firstRow = getString(R.string.coupon_use_condition,
                    getString(R.string.coupon_no_condition));
        } else {
            firstRow = getString(
                    R.string.coupon_use_condition,
                    getString(R.string.discount_condition,
                            coupon.getLimitString()));
        }
        String text;
        // Extra condition text is appended after a full-width comma; a blank condition leaves only
        // the first row.
        if (!StringUtil.isBlank(coupon.getCondition())) {
            text = firstRow + "，" + coupon.getCondition();
        } else {
            text = firstRow;
        }
        condition.setText(text);
    }

    private void bindValidPeriod() {
        // A blank description hides the whole row instead of showing an empty label.
        if (StringUtil.isBlank(coupon.getValidTimeDesc())) {
            validPeriod.setVisibility(View.GONE);
        } else {
            validPeriod.setVisibility(View.VISIBLE);
            validPeriod.setText(getString(R.string.coupon_valid_period,
                    coupon.getValidTimeDesc()));
        }
    }

    private void bindIntroPic() {
        if (StringUtil.isBlank(coupon.getCover())) {
            introPic.setVisibility(View.GONE);
        } else {
            introPic.setVisibility(View.VISIBLE);
            ImageHelper.getInstance().display(coupon.getCover(),
                    introPic, ImageUtils.bannerOptions());
            // Only a cover that is shown gets the click listener.
            introPic.setOnClickListener(new OpenWebViewClickListener(this));
        }
    }

    private void bindDiscount() {
        // Only the number and discount types show a discount figure; other types hide it. The
        // figure is disabled for an invalid coupon, and 32 is passed to getDiscountDesc here
        // versus 20 in the confirm dialog.
        if (coupon.getType() == CouponModel.COUPON_TYPE_NUMBER
                || coupon.getType() == CouponModel.COUPON_TYPE_DISCOUNT) {
            discount.setVisibility(View.VISIBLE);
            discount.setEnabled(coupon.isCouponValid());
            SpannableString content = coupon.getDiscountDesc(this, 32);
            discount.setText(content);
        } else {
            discount.setVisibility(View.GONE);
        }
    }

    private void bindCouponButton() {
        showCouponBtn.setEnabled(coupon.isCouponValid());
        // The params are fetched once; both branches only change their width, and they are applied
        // at the end.
        ViewGroup.LayoutParams params = showCouponBtn.getLayoutParams();
        if (coupon.isCouponValid()) {
            showCouponBtn.setText(getString(R.string.show_coupon));
            params.width = DensityUtils.dpToPx(this, 136.0F);
        } else {
            params.width = DensityUtils.dpToPx(this, 210.0F);
            if (coupon.isExpire()) {
                showCouponBtn.setText(getString(R.string.coupon_expired));
            } else {
                // Date reads getUseTime as epoch milliseconds. Any coupon that is neither valid
                // nor expired is shown as used at that time.
                String useDate = DateTimeUtils.formatSafely(new Date(coupon.getUseTime()),
                                "yyyy.MM.dd HH:mm");
                showCouponBtn.setText(getString(R.string.coupon_used, useDate));
            }
        }
        showCouponBtn.setLayoutParams(params);
    }

    @Override
    public void showError(String errorString) {
        // A load failure shows both the failure layout and a toast with the message.
        dismissLoadingView();
        showErrorView(R.id.container, R.layout.err_load_info_fail);
        ToastUtil.show(this, errorString, Toast.LENGTH_SHORT);
    }

    @Override
    public void showUseCouponResult(UseCouponResponse result) {
        // onBackPressed checks this flag, so it is set before the success dialog appears.
        couponUsed = true;
        new SmartDialogBuilder(this)
                .setIconType(2)
                .setCancelable(false)
                .setMessage(getString(R.string.use_coupon_success))
                .setPositiveText(getString(R.string.dialog_positive_confirm))
                .setListener(new UseCouponDialogListener(this, result)).show();
    }
    
    @Override
    public void showWarning(String warningString) {
        ToastUtil.show(this, warningString, Toast.LENGTH_SHORT);
    }

    @OnClick(R.id.show_coupon)
    public void showCoupon() {
        // Inflated with a null parent because the dialog is not shown yet. If coupon has not
        // loaded, the views keep the layout's defaults.
        View view = LayoutInflater.from(this).inflate(
                R.layout.dialog_confirm_use_coupon, null);
        ImageView avatar = (ImageView) view.findViewById(R.id.avatar);
        TextView name = (TextView) view.findViewById(R.id.name);
        TextView discount = (TextView) view.findViewById(R.id.discount);
        TextView condition = (TextView) view.findViewById(R.id.use_condition);
        if (coupon != null) {
            ImageHelper.getInstance().display(coupon.getMerchantAvatar(),
                    avatar, ImageUtils.couponAvatarOptions());
            name.setText(coupon.getMerchantName());
            if (coupon.getType() == CouponModel.COUPON_TYPE_NUMBER
                    || coupon.getType() == CouponModel.COUPON_TYPE_DISCOUNT) {
                discount.setText(coupon.getDiscountDesc(this, 20));
            } else {
                discount.setVisibility(View.GONE);
            }
            // No limit shows the no-condition text. A number-type coupon with a limit shows its
            // limit and value strings. Any other case hides the line.
            if (coupon.getLimit() == 0) {
                condition.setText(getString(R.string.coupon_no_condition));
            } else if (coupon.getType() == CouponModel.COUPON_TYPE_NUMBER) {
                condition.setText(getString(R.string.coupon_use_condition_in_dialog,
                        coupon.getLimitString(), coupon.getValueString()));
            } else {
                condition.setVisibility(View.GONE);
            }
        }
        new SmartDialogBuilder(this).setCustomView(view, false)
                .setCanceledOnTouchOutside(false)
                .setPositiveText(getString(R.string.dialog_positive_use_coupon_confirm))
                .setNegativeText(getString(R.string.dialog_negative_close))
                .setListener(new ConfirmUseCouponDialogListener(this)).show();
    }

    @OnClick(R.id.applicable_store_wrapper)
    public void showApplicableStores() {
        Intent intent = new Intent(CouponDetailActivity.this,
                ApplicableStoresActivity.class);
        // Requires coupon to be loaded, since its id and merchant avatar are read here.
        intent.putExtra("INTENT_COUPON_ID", coupon.getId());
        intent.putExtra("INTENT_AVATAR_URL", coupon.getMerchantAvatar());
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Only a redeemed coupon with a known position returns RESULT_OK carrying that position;
        // otherwise no result is set before closing.
        if (couponUsed && dataPosition != -1) {
            Intent result = new Intent();
            result.putExtra("INTENT_DATA_POSITION", dataPosition);
            setResult(Activity.RESULT_OK, result);
        }
        super.onBackPressed();
    }
}
