/*
 * Runs the wallet screen: it shows the cash balance from WalletPresenter, hosts
 * BalanceDetailFragment for the order list, and requires a bound phone and a payment password
 * before withdrawal. The balance is requested on create and again on every resume, and arrives
 * through onBalanceLoaded or onBalanceError, both of which dismiss the loading view. The
 * hasPayPassword flag from AccountManager decides which items the popup menu offers and how
 * onItemSelect maps positions, so the two must change together. A successful withdrawal result
 * (request 100) refreshes the list, and a successful password setup (request 101) rebuilds the
 * menu.
 */
package com.jaltelin.baomingba.core.pay.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.cache.BalanceChangedEvent;
import com.jaltelin.baomingba.cache.BalanceSettings;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.component.popup.MenuItemSelectListener;
import com.jaltelin.baomingba.component.popup.MenuPopupWindow;
import com.jaltelin.baomingba.core.pay.balance.WalletFAQActivity;
import com.jaltelin.baomingba.core.pay.password.ManageTradePswActivity;
import com.jaltelin.baomingba.core.pay.withdrawal.WithdrawalCashActivity;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.DensityUtils;
import com.jaltelin.baomingba.utils.MoneyUtil;
import com.jaltelin.baomingba.utils.SharedState;
import com.jaltelin.baomingba.utils.StringUtil;

import de.greenrobot.event.EventBus;

public class WalletActivity extends BMBBaseActivity implements MenuItemSelectListener,WalletEmptyListener, WalletBalanceView {

    @Bind(R.id.balance_display)
    TextView mBalanceDisplay;

    BalanceDetailFragment balanceFragment;

    MenuPopupWindow popupMenu;

    private WalletPresenter presenter;

    View toolbar;

    private SmartDialog dialog;

    /**
     * Read in onCreate and again after a successful request 101; it decides both the popup's items
     * and whether withdrawal goes ahead.
     */
    private boolean hasPayPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);
        presenter = new WalletPresenter(this);
        setPresenter(presenter);
        // The loading view stays until the first balance callback dismisses it, whether the load
        // succeeds or fails.
        showLoadingView(R.id.container);
        hasPayPassword = AccountManager.getInstance().getAccountInfo().isHasPayPasswd();
        DebugLog.logInfo("9527++","isManagePaymentShowing is:" + hasPayPassword);
        initPopupMenu();
        balanceFragment = (BalanceDetailFragment) getSupportFragmentManager().findFragmentById(R.id.container1);
        // The fragment is added only when none was restored into the container.
        if (balanceFragment == null) {
            balanceFragment = new BalanceDetailFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.container1, balanceFragment).commit();
        }
        // onResume also calls refreshBalance, so on first start the balance is requested twice.
        refreshBalance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshBalance();
        refreshUser();
        // Registered only between onResume and onPause, so balance-change events posted while the
        // screen is paused are not received here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    private void refreshBalance() {
        if (presenter != null) {
            presenter.loadBalance();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_wallet, menu);
        return true;
    }

    private void initPopupMenu() {
        toolbar = findViewById(R.id.toolbar);
        // When a pay password exists, any existing popup is dropped and rebuilt, so a menu that
        // had only the FAQ item gains the payment-manage item after request 101. Without a
        // password an existing menu is kept as it is.
        if (hasPayPassword && null != popupMenu) {
            popupMenu = null ;
        }

        if (null == popupMenu) {
            int[] menuIconIdList = new int[0];
            // Item order matters: onItemSelect treats position 0 as payment management only when
            // hasPayPassword is true, and as FAQ otherwise.
            int[] menuTextIdList = hasPayPassword?
                    new int[] {R.string.wallet_menu_payment_manage, R.string.wallet_menu_faq} : new int[] {R.string.wallet_menu_faq} ;
            popupMenu = new MenuPopupWindow(this, menuIconIdList, menuTextIdList,135, 38);
            popupMenu.setOnItemSelectListener(this);
        }

    }

    @Override
    public void onItemSelect(int id) {
        // Positions are indexes into menuTextIdList. With a password, 1 opens FAQ; without one, 0
        // opens FAQ and other positions do nothing.
        if (hasPayPassword) {
            switch (id) {
                case 0:
                    popupMenu.dismiss();
                    openPaymentManage();
                    break;

                case 1:
                    popupMenu.dismiss();
                    openFaq();
                    break;

                default:
            }
        } else {
            switch (id) {
                case 0:
                    popupMenu.dismiss();
                    openFaq();
                    break;

                default:
            }

        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        popupMenu.setFocusable(true);
        // The x offset is screen width minus popup width minus 6dp, so the popup's right edge sits
        // 6dp in from the right when the toolbar starts at the left edge. For example, a 1080px
        // screen, a 400px popup and 6dp of 18px give x = 662. The y offset lifts the popup by 4dp.
        popupMenu.showAsDropDown(toolbar, SharedState.screenWidth - (popupMenu.getWidth() + DensityUtils.dp2px(this,6.0F)),
                -DensityUtils.dp2px(this,4.0F));

        return true;
    }

    private void showBalance(String balance) {
        // The first balance.length() characters are sized 30dp and the unit suffix after them
        // 12dp; a 6-character balance string spans 0 to 6 at 30dp and the suffix spans 6 to 7 at
        // 12dp.
        final String balanceDisplay = balance + "元";
        SpannableString sp = new SpannableString(balanceDisplay);
        int index = balance.length();
        sp.setSpan(new AbsoluteSizeSpan(30, true), 0, index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sp.setSpan(new AbsoluteSizeSpan(12, true), index, balanceDisplay.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mBalanceDisplay.setText(sp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results act. Request 100 comes from the withdrawal screen started in
        // navigateToWithDraw and reloads the order list; request 101 comes from password setup and
        // re-reads the password flag.
        if (Activity.RESULT_OK == resultCode) {
            if (100 == requestCode) {
                balanceFragment.doRefresh();
            } else if (101 == requestCode) {
                hasPayPassword = AccountManager.getInstance().getAccountInfo().isHasPayPasswd();
                initPopupMenu();
            }
        }
    }

    private void openPaymentManage() {
        Intent intent = new Intent(this,ManageTradePswActivity.class);
        startActivity(intent);
    }

    private void openFaq() {
        Intent intent = new Intent(this, WalletFAQActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.with_draw)
    public void navigateToWithDraw() {
        // Null account info skips the phone check and falls through to the password check; a blank
        // telephone stops withdrawal and shows the bind-phone dialog instead.
        if (AccountManager.getInstance().getAccountInfo() != null && StringUtil.isBlank(AccountManager.getInstance()
                .getAccountInfo().getTelephone())) {
            // A previous bind-phone dialog that is still showing is dismissed before the field is
            // replaced, so only one stays on screen.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = new SmartDialogBuilder(this).title(getResources().getString(R.string.bind_phone_tips)).positiveText("去绑定")
                    .onPositive(new BindPhoneDialogListener(this)).negativeText("取消")
                    .onNegative(new CancelDialogListener(this)).build();
            dialog.show();
            return;
        }

        // Without a pay password, the prompt leads to SetPasswordDialogListener, whose result
        // comes back here as request 101.
        if (!hasPayPassword) {
            new SmartDialogBuilder(this).content("你还没有支付密码，为了你的账户资金安全，请立即设置")
                    .positiveTextRes(R.string.dialog_positive_go_to_set).negativeTextRes(R.string.dialog_negative_cancel)
                    .onPositive(new SetPasswordDialogListener(this)).show();
        } else {
            // Request code 100 makes a successful withdrawal refresh the order list in
            // onActivityResult.
            startActivityForResult(new Intent().setClass(this, WithdrawalCashActivity.class), 100);
        }

    }

    private void refreshUser() {
        BalanceSettings.getInstance().getBalanceCount();
    }

    /**
     * EventBus calls this on the main thread for each BalanceChangedEvent posted while the
     * activity is resumed.
     */
    public void onEventMainThread(BalanceChangedEvent event) {
        refreshUser();
    }

    @Override
    public void onBalanceLoaded(long balance) {
        dismissLoadingView();
        try {
            // MoneyUtil.centsToYuanGrouped formats the raw long before showBalance adds the unit;
            // any exception from formatting is printed and the previous text stays.
            showBalance(MoneyUtil.centsToYuanGrouped(balance));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBalanceError(String message) {
        // Only the loading view is dismissed; the balance text keeps whatever it showed before and
        // no message is displayed.
        dismissLoadingView();
    }

    @Override
    public void setEmptyVisible(boolean visible) {
        // BalanceDetailFragment calls this after each full list replacement, passing true when the
        // list is empty.
        findViewById(R.id.empty_balance_img).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

}
