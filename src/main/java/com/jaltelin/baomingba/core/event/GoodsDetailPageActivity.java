/*
 * Shows a goods item with a fading toolbar and a footer of two price buttons, and starts the
 * purchase screen. onCreate reads the goods model and event id from the intent, then either adds
 * the content fragment under the tag "fragment:content" or, after recreation, finds it by that
 * tag. onNewIntent reads the intent again and passes the new values to that fragment. The fragment
 * calls back through GoodsDetailHost: bindGoods once the item is known, setHeaderAlpha on scroll,
 * and onLocationPicked when a spec and count are picked. Those picks feed startBuy, which hands
 * fees, count and spec to GoodsBuyActivity under request code 102.
 */
package com.jaltelin.baomingba.core.event;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.model.AuthenticateStatus;
import com.jaltelin.baomingba.model.GoodsModel;
import com.jaltelin.baomingba.model.PersonInfo1;
import com.jaltelin.baomingba.utils.DebugLog;

public class GoodsDetailPageActivity extends BMBBaseActivity implements View.OnClickListener, GoodsDetailHost {

    private GoodsDetailContentFragment contentFragment;
    private GoodsModel goods;
    private String eventId;
    private Drawable navigationIcon;
    /**
     * Last fade value from the fragment: 0 with the header fully in view and 1 once it is scrolled
     * past.
     */
    private float bannerPercent;

    @Bind(R.id.toolbar) Toolbar mToolbar;
    @Bind(R.id.container) View mContainer;
    @Bind(R.id.event_detail_title) TextView mEventTitle;
    @Bind(R.id.popup_anchor) View mPopupAnchor;
    @Bind(R.id.footer_wrapper) View mFootView;

    @Bind(R.id.goods_kefu) View mKefu;
    @Bind(R.id.goods_notvip_wrapper) View mNotVipWrapper;
    @Bind(R.id.goods_vip_wrapper) View mVipWrapper;
    @Bind(R.id.goods_notvip_price) TextView mNotVipPrice;
    @Bind(R.id.goods_vip_price) TextView mVipPrice;

    // for goods pay
    private boolean specChosen = false;
    /**
     * Purchase state set by onLocationPicked. specChosen gates startBuy, the two fees are per-unit
     * prices first filled from the goods in bindGoods, and specsId stays "0" until a spec is
     * picked.
     */
    private int goodsCount = 1;
    private double notVipFee = 0;
    private double vipFee = 0;
    private double totalFee = 0;
    private String specsId = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntent();
        initViews();
        // On recreation the fragment manager restores the old fragment, so it is looked up by tag
        // instead of adding a second one. commitAllowingStateLoss lets the add go through even
        // after the state was saved.
        if (savedInstanceState != null) {
            contentFragment = (GoodsDetailContentFragment) getSupportFragmentManager().findFragmentByTag("fragment:content");
        }
        if (contentFragment == null) {
            contentFragment = GoodsDetailContentFragment.newInstance(eventId, goods);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, contentFragment, "fragment:content").commitAllowingStateLoss();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 102: request code of the goods purchase screen
        if(Activity.RESULT_OK == resultCode && 102 == requestCode) {
            // A completed purchase closes this screen too and passes RESULT_OK back to whoever
            // opened it.
            setResult(Activity.RESULT_OK);
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent has to come first because readIntent reads getIntent(). The fragment then
        // reloads or rebinds with the new values.
        setIntent(intent);
        readIntent();
        if (contentFragment != null) {
            contentFragment.setGoods(eventId, goods);
        }
    }

    private void initViews() {
        setContentView(R.layout.activity_goods_detail_page);
        ButterKnife.bind(this);
        // The navigation icon is kept so updateToolbarAlpha can tint and fade it.
        navigationIcon = getToolbar().getNavigationIcon();
        mKefu.setOnClickListener(this);
        mNotVipWrapper.setOnClickListener(this);
        mVipWrapper.setOnClickListener(this);
    }

    private void readIntent() {
        Intent intent = getIntent();
        goods = intent.getParcelableExtra("INTENT_GOODS_MODEL");
        eventId = intent.getStringExtra("INTENT_EVENT_ID");
    }

    /**
     * Called by the fragment when the item is shown. It reveals the footer and seeds both per-unit
     * fees from the goods. Double.parseDouble throws NumberFormatException if a fee string is not
     * a number.
     */
    @Override
    public void bindGoods(GoodsModel goods) {
        this.goods = goods;
        resetToolbarStyle();
        mFootView.setVisibility(View.VISIBLE);

        mNotVipPrice.setText(goods.getPriceStr(goods.getFee(), specChosen));
        mVipPrice.setText(goods.getPriceStr(goods.getVipFee(), specChosen));
        notVipFee = Double.parseDouble(goods.getFee());
        vipFee = Double.parseDouble(goods.getVipFee());
    }

    @Override
    public int getWidgetType() {
        return mToolbar.getHeight();
    }

    @Override
    public void setHeaderAlpha(float percent) {
        bannerPercent = percent;
        updateToolbarAlpha(bannerPercent);
    }

    @Override
    public void onLocationPicked(int count, double notVipFee, double vipFee, boolean hasSpecChosen, String specsId) {
        // Fees and spec are only replaced when a spec was chosen, while the count always is. The
        // shown prices are unit fee times count, so a vip fee of 12.5 with a count of 3 shows
        // 37.5.
        if (hasSpecChosen) {
            this.notVipFee = notVipFee;
            this.vipFee = vipFee;
            this.specsId = specsId;
            this.specChosen = hasSpecChosen;
        }
        this.goodsCount = count;
        mNotVipPrice.setText(goods.getPriceStr(this.notVipFee * this.goodsCount, hasSpecChosen));
        mVipPrice.setText(goods.getPriceStr(this.vipFee * this.goodsCount, hasSpecChosen));
    }

    private void resetToolbarStyle() {
        // The last call with 1 overrides the transparent background and white title set just
        // before it. After bindGoods the toolbar is therefore opaque, with a gray title and icon,
        // until the next setHeaderAlpha.
        mToolbar.getBackground().setAlpha(0);
        if (navigationIcon != null) {
            navigationIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        }
        mEventTitle.setTextColor(Color.WHITE);
        updateToolbarAlpha(1.f);
    }

    private float alphaFromPercent(float percent) {
        return percent;
    }

    /**
     * Maps a fade of 0 to 1, 0.5 to 0 and 1 to -1. The sign picks the color and the magnitude
     * picks the alpha.
     */
    private float invertPercent(float percent) {
        return 1 -percent * 2f;
    }

    /**
     * Background alpha follows the fade directly, so 0.5 gives 127. The title and icon fade out in
     * white over the first half and back in as gray over the second half. For example, 0.25 gives
     * white at alpha 127, 0.5 gives alpha 0, and 0.75 gives gray 0x55 at alpha 127.
     */
    private void updateToolbarAlpha(float percent) {
        DebugLog.logDebug("Kaiwen", "banner hidden percent: " + percent);
        float invertedPercent = alphaFromPercent(percent);
        mToolbar.getBackground().setAlpha((int) (invertedPercent * 255));
        invertedPercent = invertPercent(percent);
        int a =  toAlphaInt(invertedPercent);
        if (invertedPercent > 0) {
            mEventTitle.setTextColor(Color.argb(a, 255, 255, 255));
            navigationIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            navigationIcon.setAlpha(a);
        } else {
            mEventTitle.setTextColor(Color.argb(a, 0x55, 0x55, 0x55));
            navigationIcon.setColorFilter(ContextCompat.getColor(this, R.color.font_paragraph), PorterDuff.Mode.SRC_IN);
            navigationIcon.setAlpha(a);
        }
    }

    /**
     * Returns the magnitude scaled to 0..255 for inputs between -1 and 1, so -0.5 and 0.5 both
     * give 127.
     */
    private int toAlphaInt(float alpha) {
        return alpha > 0 ?
                (int) (alpha * 255) :
                (int) (-alpha * 255)
                ;
    }

    @Override
    public void onClick(View v) {
        // The vip button checks certification before startBuy, which checks again. A failed check
        // shows its own dialog, and startBuy is then not reached.
        switch (v.getId()) {
            case R.id.goods_kefu:
                showServiceDialog();
                break;
            case R.id.goods_notvip_wrapper:
                startBuy(false);
                break;
            case R.id.goods_vip_wrapper:
                if (checkVipAuth()) {
                    startBuy(true);
                }
                break;
        }
    }

    //展示客服的dialog
    private void showServiceDialog() {
        // Shows a non-cancelable notice with a customer service contact and a single confirm
        // button.
        new SmartDialogBuilder(GoodsDetailPageActivity.this)
                .setTitle("温馨提示")
                .setMessage("请咨询客服微信：kefu_demo01")
                .setPositiveTextRes(R.string.dialog_positive_confirm)
                .setCancelable(false)
                .setButtonListener(new GoodsDetailPageDialogListener(GoodsDetailPageActivity.this))
                .show();
    }

    /**
     * Without a picked spec, only a toast is shown. The total is unit fee times count; for
     * example, a plain fee of 20 with a count of 2 gives 40. The buy screen also gets both unit
     * fees, the spec id, which price was chosen, and the goods id under INTENT_EVENT_ID. Request
     * code 102 is what onActivityResult listens for.
     */
    private void startBuy(boolean chooseVip) {
        if (!specChosen) {
            ToastUtil.show(GoodsDetailPageActivity.this, getString(R.string.goods_specs_pick_one_please), Toast.LENGTH_SHORT);
            return;
        }
        if (chooseVip && !checkVipAuth()) {
            return;
        }
        if (chooseVip) {
            totalFee = vipFee * goodsCount;
        } else {
            totalFee = notVipFee * goodsCount;
        }
        Intent intent = new Intent(GoodsDetailPageActivity.this, GoodsBuyActivity.class);
        intent.putExtra("INTENT_GOODS_MODEL", goods);
        intent.putExtra("INTENT_EVENT_ID", goods.getId());
        intent.putExtra("INTENT_GOODS_COUNT", goodsCount);
        intent.putExtra("INTENT_GOODS_VIP_PRICE", vipFee);
        intent.putExtra("INTENT_GOODS_NOTVIP_PRICE", notVipFee);
        intent.putExtra("INTENT_GOODS_SPECS_ID", specsId);
        intent.putExtra("INTENT_GOODS_TOTAL_FEE", totalFee);
        intent.putExtra("INTENT_GOODS_CHOOSE_VIP_PRICE", chooseVip);
        startActivityForResult(intent, 102);
    }

    //检查是否认证会员
    private boolean checkVipAuth() {
        // Only an auth status of 2 counts as certified. Without account info it returns false and
        // shows nothing. Otherwise a failed check shows a non-cancelable dialog with a single
        // button.
        boolean isAuth = false;
        PersonInfo1 accountInfo = AccountManager.getInstance().getAccountInfo();
        if (accountInfo != null) {
            AuthenticateStatus authenticateStatus = accountInfo.getAuthenticateStatus();
            if (authenticateStatus != null
                    && authenticateStatus.getAuthStatus() == 2) {
                isAuth = true;
            } else {
                isAuth = false;
            }

            if (!isAuth) {

                new SmartDialogBuilder(GoodsDetailPageActivity.this)
                        .setTitle("温馨提示")
                        .setMessage("请至个人页面申请成为【认证会员】")
                        .setPositiveText("我知道了")
                        .setCancelable(false)
                        .setButtonListener(new GoodsDetailPageCancelListener(GoodsDetailPageActivity.this))
                        .show();
            }
        }
        return isAuth;
    }

    /**
     * getHeadView and getTitleView give the fragment the popup anchor and the price footer, which
     * it passes on to its adapter.
     */
    @Override
    public View getHeadView() {
        return mPopupAnchor;
    }

    @Override
    public View getTitleView() {
        return mFootView;
    }

}
