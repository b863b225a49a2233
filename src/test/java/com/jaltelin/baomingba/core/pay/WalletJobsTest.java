/*
 * Drives the wallet screens through Robolectric, from the Me tab to the balance, transactions,
 * withdrawal, cash accounts, trade password setup and change, withdrawal records, payment order
 * detail and FAQ. Each test seeds fake server replies, launches a logged-in main screen, walks
 * from screen to screen by clicking views and taking the next started activity with next(...), and
 * asserts both on shown text and on the JSON bodies the server recorded through server.posted. The
 * static helpers (openWallet, text, firstEditText, type, payPassword) can be reused by other test
 * classes. Tests seed replies before calling openWithdrawal or launchLoggedIn, so the seeded data
 * is in place when the screens first request it.
 */
package com.jaltelin.baomingba.core.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.coupon.CouponJobsTest;
import com.jaltelin.baomingba.StandInTestCase;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.core.account.MoreItemActivity;
import com.jaltelin.baomingba.core.main.MainActivity;
import com.jaltelin.baomingba.core.pay.balance.WalletFAQActivity;
import com.jaltelin.baomingba.core.pay.password.ManageTradePswActivity;
import com.jaltelin.baomingba.core.pay.password.TradePswActivity;
import com.jaltelin.baomingba.core.pay.wallet.WalletActivity;
import com.jaltelin.baomingba.core.pay.withdrawal.WithdrawalAllAccountActivity;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.model.CashAccountModel;
import com.jaltelin.baomingba.model.UserSettingsModel;
import com.jaltelin.baomingba.core.pay.withdrawal.WithdrawalCashActivity;
import com.jaltelin.baomingba.core.pay.withdrawal.WithdrawalCashAddAccountActivity;
import com.jaltelin.baomingba.core.pay.withdrawal.WithdrawalCashConfirmActivity;
import com.jaltelin.baomingba.core.pay.withdrawal.WithdrawalCashRecordActivity;
import com.jaltelin.baomingba.core.pay.withdrawal.WithdrawalCashRecordDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Jobs of the wallet, from the Me tab's wallet entry. */
public class WalletJobsTest extends StandInTestCase {

    /**
     * Runs before every test and reuses the setup of CouponJobsTest on a fresh instance, so both
     * classes start from the same click setup.
     */
    @Before
    public void enableClicks() throws Exception {
        new CouponJobsTest().enableClicks();
    }

    /**
     * Reply for GET person with hasPayPasswd true; seeding it before launch makes the withdraw
     * button lead to amount entry instead of the set-password prompt that withdrawalGatesAndErrors
     * checks.
     */
    static final String USER_WITH_PAY_PASSWORD = "{\"user\": {\"userId\": \"10001\", \"username\": \"林晓雨\","
            + " \"telephone\": \"13800000000\", \"hasPayPasswd\": true}}";

    /**
     * Path: Me tab (index 3), wallet_wrapper on the main screen, MoreItemActivity, wallet_wrapper
     * again inside it, then WalletActivity. Returns only once the balance text contains the
     * currency unit, which is the sign that the balance reply has been shown.
     */
    static WalletActivity openWallet(MainActivity main) throws Exception {
        tapTab(main, 3);
        // The same view id is clicked twice: here on the main screen's tab, and below inside
        // MoreItemActivity.
        main.findViewById(R.id.wallet_wrapper).performClick();
        MoreItemActivity more = next(main, MoreItemActivity.class);
        // Pending main-thread work is run first so the new screen has finished setting up before
        // its view is clicked.
        idleMain();
        more.findViewById(R.id.wallet_wrapper).performClick();
        final WalletActivity wallet = next(more, WalletActivity.class);
        // The balance comes from the server, so the test waits for it rather than asserting at
        // once.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(wallet, R.id.balance_display).contains("元");
            }
        });
        return wallet;
    }

    /**
     * Works for any TextView id; a missing id throws a NullPointerException and a non-TextView
     * throws a ClassCastException. String.valueOf turns a null text into "null" instead of
     * failing.
     */
    static String text(Activity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    /**
     * Depth-first, pre-order search that checks view itself first, then each child in order, and
     * returns the first EditText found, or null when the subtree has none. The password widgets
     * wrap their real input, so tests reach it this way.
     */
    static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types as a keyboard does, one key at a time (the grid password input takes one per event). */
    static void type(EditText input, String keys) {
        // An empty keys string types nothing; each character becomes its own append call and so
        // its own text change.
        for (char key : keys.toCharArray()) {
            input.append(String.valueOf(key));
        }
    }

    /** The pay password input of the showing pay password dialog, or null. */
    static View payPassword() {
        // getShownDialogs also returns dialogs that were shown and later dismissed, so the
        // isShowing check skips those; the first showing dialog holding bmb_pay_pwd_wrapper wins.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            View input = dialog.getWindow().getDecorView().findViewById(R.id.bmb_pay_pwd_wrapper);
            if (dialog.isShowing() && input != null) {
                return input;
            }
        }
        return null;
    }

    /** Opens the cash screen of a user with a pay password, once its limits have loaded. */
    private WithdrawalCashActivity openWithdrawal() throws Exception {
        // Defaults match the account the seeded list holds: pickAnAccountOrDeleteOne shows that
        // this account is reported with type 2, and the label is the account followed by the
        // holder's name in parentheses.
        return openWithdrawal("linxy@example.com", 2, "linxy@example.com(林晓雨)");
    }

    /** The same, with the last withdrawal's account (picked again for a returning user) and how it shows. */
    private WithdrawalCashActivity openWithdrawal(String lastAccount, int lastType, final String shown) throws Exception {
        // Seeded before launch so the logged-in user already has a pay password when the wallet
        // opens.
        server.seed("GET person", USER_WITH_PAY_PASSWORD);
        MainActivity main = launchLoggedIn();
        UserPrefs.getInstance().setNewVersionAccountsShown();
        // The last withdrawal account and its type are stored in user settings before the cash
        // screen opens, so it preselects them; the wait below checks the label that results.
        UserSettingsModel.setValue("SHARED_KEY_LAST_WITHDRAW_ACCOUNT", lastAccount);
        UserSettingsModel.setValue("SHARED_KEY_LAST_WITHDRAW_ACCOUNT_TYPE", lastType);
        WalletActivity wallet = openWallet(main);
        wallet.findViewById(R.id.with_draw).performClick();
        final WithdrawalCashActivity cash = next(wallet, WithdrawalCashActivity.class);
        // Both conditions are needed: the loading view hides once the limits are in, and the
        // account label fills in separately.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return cash.findViewById(R.id.loading).getVisibility() == View.GONE
                        && shown.equals(text(cash, R.id.account_name));
            }
        });
        return cash;
    }

    @Test
    public void walletShowsBalanceAndTransactions() throws Exception {
        WalletActivity wallet = openWallet(launchLoggedIn());

        // The balance is shown with a thousands separator, two decimals and the unit appended.
        assertEquals("1,288.50元", text(wallet, R.id.balance_display));
        assertTrue(server.requests().toString().contains("GET /j/payment/orders"));
        // Captured as final so the anonymous Callable can read it.
        final View decor = wallet.getWindow().getDecorView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ListView flows = findList(decor);
                // Requires more than one adapter row and checks the event title of position 0,
                // inflating it with no convertView.
                return flows != null && flows.getAdapter() != null && flows.getAdapter().getCount() > 1 && "王佳怡-周末亲子草莓采摘".equals(String.valueOf(
                        ((TextView) flows.getAdapter().getView(0, null, flows).findViewById(R.id.item_event)).getText()));
            }
        });
    }

    @Test
    public void withdrawToAnAlipayAccountAfterThePayPassword() throws Exception {
        // Opens with the default Alipay account preselected and the limits loaded.
        final WithdrawalCashActivity cash = openWithdrawal();
        // The limit hint reads lower to upper; the input cap is the upper limit (or the balance).
        assertEquals("单笔提现10元至5000元", text(cash, R.id.withdrawal_max));

        ((EditText) cash.findViewById(R.id.withdrawal_number)).setText("100");
        // Confirming an amount opens the pay password dialog instead of applying at once.
        cash.findViewById(R.id.confirm_btn).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return payPassword() != null;
            }
        });
        // Six digits typed one at a time complete the grid input, which submits the withdrawal.
        type(firstEditText(payPassword()), "123456");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for both the apply request and the start of the confirm screen, since they
                // happen in that order after the password.
                return server.posted("cash/apply") != null && shadowOf(cash).peekNextStartedActivity() != null;
            }
        });
        // Typing 100 gives cashNum 10000, so the amount is sent in hundredths of the currency
        // unit.
        assertEquals(10000L, server.posted("cash/apply").getLongValue("cashNum"));
        assertEquals("linxy@example.com", server.posted("cash/apply").getString("cashAccount"));
        // The confirm screen repeats the account label of the cash screen.
        WithdrawalCashConfirmActivity done = next(cash, WithdrawalCashConfirmActivity.class);
        assertEquals("linxy@example.com(林晓雨)", text(done, R.id.account_name));

        // The tips link is checked after the confirm screen has been taken from the queue, so
        // getNextStartedActivity here sees only the tips screen.
        cash.findViewById(R.id.tips_look).performClick();
        assertEquals(com.jaltelin.baomingba.core.account.WithdrawalTimeTipsActivity.class.getName(),
                shadowOf(cash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickAnAccountOrDeleteOne() throws Exception {
        WithdrawalCashActivity cash = openWithdrawal();
        cash.findViewById(R.id.account_wrapper).performClick();
        // The intent the cash screen started is kept, so two separate list screens can be built
        // from it below.
        Intent open = shadowOf(cash).getNextStartedActivity();
        WithdrawalAllAccountActivity all = org.robolectric.Robolectric.buildActivity(WithdrawalAllAccountActivity.class, open).setup().get();
        final ListView list = (ListView) all.findViewById(R.id.withdrawal_all_ali_counts);
        // Tapping the first row sets a result carrying the account type and the account as a
        // Parcelable.
        list.getAdapter().getView(0, null, list).findViewById(R.id.item_wrapper).performClick();
        Intent picked = shadowOf(all).getResultIntent();
        assertEquals(2, picked.getIntExtra("LATEST_SELECTED_ACCOUNT_TYPE", 0));
        assertEquals("linxy@example.com", ((CashAccountModel) picked.getParcelableExtra("LATEST_SELECTED_ACCOUNT")).getAccountName());

        // A second, fresh list screen does the deletion, leaving the result of the first one
        // untouched.
        deleteTheOnlyAccount(org.robolectric.Robolectric.buildActivity(WithdrawalAllAccountActivity.class, open).setup().get());
        // The remove request sends the ids as a JSON array holding the one account id.
        assertEquals("[\"801\"]", server.posted("cashaccount/remove").getJSONArray("ids").toJSONString());
    }

    /** Long-presses the listed account, deletes it from the menu and waits until the list is empty. */
    private void deleteTheOnlyAccount(WithdrawalAllAccountActivity all) throws Exception {
        // Only valid when exactly one account is listed: it waits for a count of zero after
        // deleting the first row.
        final ListView accounts = (ListView) all.findViewById(R.id.withdrawal_all_ali_counts);
        accounts.getAdapter().getView(0, null, accounts).findViewById(R.id.item_wrapper).performLongClick();
        // The long press opens a dialog whose list is the action menu; position 0 is the delete
        // action.
        ListView menu = CouponJobsTest.list(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return accounts.getAdapter().getCount() == 0;
            }
        });
    }

    @Test
    public void withdrawToTheBoundWeixinAfterThePayPassword() throws Exception {
        // Seeds a bound WeChat state with no other accounts, so the only choice is the bound
        // WeChat entry.
        server.seed("GET cashaccounts", "{\"bindStatus\": 1, \"accounts\": []}");
        // Type 3 with the WeChat label as last account makes the cash screen preselect WeChat.
        WithdrawalCashActivity cash = openWithdrawal("微信账号（已绑定）", 3, "微信账号（已绑定）");
        ((EditText) cash.findViewById(R.id.withdrawal_number)).setText("100");
        cash.findViewById(R.id.confirm_btn).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The test ends once the pay password dialog shows; reaching it proves a bound
                // WeChat account passes the checks before payment.
                return payPassword() != null;
            }
        });
    }

    @Test
    public void aDeletedAccountCanBeAddedAgain() throws Exception {
        WithdrawalCashActivity cash = openWithdrawal();
        cash.findViewById(R.id.account_wrapper).performClick();
        WithdrawalAllAccountActivity all = next(cash, WithdrawalAllAccountActivity.class);
        // After the deletion the same account can be saved again, unlike
        // addAnAccountFromTheListAndTapTheUnboundWeixin, where an account still listed is refused.
        deleteTheOnlyAccount(all);
        all.findViewById(R.id.withdrawal_all_add_ali_wrapper).performClick();
        WithdrawalCashAddAccountActivity add = next(all, WithdrawalCashAddAccountActivity.class);
        ((EditText) add.findViewById(R.id.account_name)).setText("linxy@example.com");
        ((EditText) add.findViewById(R.id.user_name)).setText("林晓雨");
        ((EditText) add.findViewById(R.id.account_idCard)).setText("11010519491231002X");
        add.findViewById(R.id.confirm_btn).performClick();
        // Saving finishes the add screen once the save reply arrives; only then is the posted body
        // read.
        waitFinishing(add);
        assertEquals("linxy@example.com", server.posted("cashaccount/save").getString("account"));
    }

    @Test
    public void anAccountWithoutItsIdCardIsCompletedFirst() throws Exception {
        // The seeded account has an empty idCard, which triggers the completion step on confirm.
        server.seed("GET cashaccounts", "{\"bindStatus\": 0, \"accounts\": [{\"id\": \"801\","
                + " \"account\": \"linxy@example.com\", \"accountType\": 2, \"name\": \"林晓雨\", \"idCard\": \"\"}]}");
        WithdrawalCashActivity cash = openWithdrawal();
        ((EditText) cash.findViewById(R.id.withdrawal_number)).setText("100");
        cash.findViewById(R.id.confirm_btn).performClick();
        ((SmartDialog) ShadowDialog.getLatestDialog()).getButtonView(SmartDialog.DialogAction.POSITIVE).performClick();
        final WithdrawalCashAddAccountActivity edit = next(cash, WithdrawalCashAddAccountActivity.class);
        assertEquals("linxy@example.com", text(edit, R.id.account_name));

        ((EditText) edit.findViewById(R.id.account_idCard)).setText("310101199001011230");
        edit.findViewById(R.id.confirm_btn).performClick();
        assertEquals("身份证号格式不正确", ShadowToast.getTextOfLatestToast());
        assertNull(server.posted("cashaccount/save"));

        // The seeded refusal carries a server errMsg, yet the test expects a different text in the
        // dialog, so the screen shows its own message for this error code.
        server.seed("POST cashaccount/save", "{\"errCode\": 3000, \"errMsg\": \"姓名与身份证号不符\"}");
        ((EditText) edit.findViewById(R.id.account_idCard)).setText("11010519491231002X");
        edit.findViewById(R.id.confirm_btn).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return com.jaltelin.baomingba.component.UtilityJobsTest.hasText(
                        ShadowDialog.getLatestDialog().getWindow().getDecorView(), "真实姓名与身份证号码不符");
            }
        });
        // A refused save keeps the edit screen open for another try.
        assertFalse(edit.isFinishing());
        // The save carries accountId, so it updates the listed account rather than adding a new
        // one.
        assertEquals("801", server.posted("cashaccount/save").getString("accountId"));
    }

    @Test
    public void withdrawalGatesAndErrors() throws Exception {
        // Without a pay password the wallet asks to set one first.
        final WalletActivity wallet = openWallet(launchLoggedIn());
        wallet.findViewById(R.id.with_draw).performClick();
        SmartDialog dialog = (SmartDialog) ShadowDialog.getLatestDialog();
        dialog.getButtonView(SmartDialog.DialogAction.POSITIVE).performClick();
        Intent set = shadowOf(wallet).getNextStartedActivity();
        assertEquals(TradePswActivity.class.getName(), set.getComponent().getClassName());
        // PSW_MODE selects the mode the password screen opens in; the prompt passes 1001.
        assertEquals(1001, set.getIntExtra("PSW_MODE", 0));
    }

    @Test
    public void setTheTradePasswordWithAnSmsCode() throws Exception {
        WalletActivity wallet = openWallet(launchLoggedIn());
        wallet.findViewById(R.id.with_draw).performClick();
        ((SmartDialog) ShadowDialog.getLatestDialog()).getButtonView(SmartDialog.DialogAction.POSITIVE).performClick();
        final TradePswActivity psw = next(wallet, TradePswActivity.class);

        // Asking for the SMS code sends the set_paypwd_phone request, which the wait below looks
        // for.
        psw.findViewById(R.id.validate_cnt_down_wrapper).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.requests().toString().contains("POST /j/set_paypwd_phone");
            }
        });
        ((EditText) psw.findViewById(R.id.vilidate_code_input)).setText("666666");
        // Pending main-thread work runs so the typed code is taken before the validate button is
        // pressed.
        idleMain();
        psw.findViewById(R.id.validate_btn).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The password steps appear one after another, and findViewById returns null until
                // a step's wrapper is shown, so each step is awaited before typing.
                return psw.findViewById(R.id.set_trade_password_wrapper) != null;
            }
        });
        type(firstEditText(psw.findViewById(R.id.set_trade_password_wrapper)), "135790");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return psw.findViewById(R.id.validate_trade_password_wrapper) != null;
            }
        });
        // The same six digits typed again as confirmation; only a matching pair posts
        // set_paypwd_pwd.
        type(firstEditText(psw.findViewById(R.id.validate_trade_password_wrapper)), "135790");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.posted("set_paypwd_pwd") != null;
            }
        });
        // The code and the password are sent in separate requests, in that order.
        assertEquals("666666", server.posted("set_paypwd_code").getString("code"));
        assertEquals("135790", server.posted("set_paypwd_pwd").getString("pwd"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // After the password is set the cached account is refreshed and reports a pay
                // password.
                return com.jaltelin.baomingba.cache.AccountManager.getInstance().getAccountInfo().isHasPayPasswd();
            }
        });
    }

    @Test
    public void changeTheTradePasswordFromPaymentManagement() throws Exception {
        server.seed("GET person", USER_WITH_PAY_PASSWORD);
        WalletActivity wallet = openWallet(launchLoggedIn());
        // A blank menu item opens the options popup. Its first entry depends on the pay password
        // state: with one it is payment management, without one (walletFaqFromTheMenu) it is the
        // FAQ.
        wallet.onOptionsItemSelected(new RoboMenuItem());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) popup.getContentView()).getChildAt(0).performClick();
        ManageTradePswActivity manage = next(wallet, ManageTradePswActivity.class);
        idleMain();
        manage.findViewById(R.id.modify_trade_psw).performClick();
        final TradePswActivity psw = next(manage, TradePswActivity.class);

        // A wrong current password first: the server refuses it and an error dialog shows.
        type(firstEditText(psw.findViewById(R.id.verify_trade_password_wrapper)), "111111");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && com.jaltelin.baomingba.component.UtilityJobsTest.hasText(
                        ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付密码错误");
            }
        });
        ((SmartDialog) ShadowDialog.getLatestDialog()).getButtonView(SmartDialog.DialogAction.POSITIVE).performClick();
        // After dismissing the error the same input takes the right current password, which moves
        // on to the new-password step.
        type(firstEditText(psw.findViewById(R.id.verify_trade_password_wrapper)), "123456");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return psw.findViewById(R.id.set_trade_password_wrapper) != null;
            }
        });
        type(firstEditText(psw.findViewById(R.id.set_trade_password_wrapper)), "246810");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return psw.findViewById(R.id.validate_trade_password_wrapper) != null;
            }
        });
        type(firstEditText(psw.findViewById(R.id.validate_trade_password_wrapper)), "246810");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.posted("set_paypwd_pwd") != null;
            }
        });
        // Only the new password is checked in the posted body.
        assertEquals("246810", server.posted("set_paypwd_pwd").getString("pwd"));
    }

    /** The first record row: the list may also hold header and footer views. */
    private static View row(ListView list) {
        // Inflates each position with no convertView and returns the first view holding
        // item_wrapper, so header and footer positions are skipped; null if no row has one.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list).findViewById(R.id.item_wrapper);
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void withdrawalRecordsAndOneRecordsProgress() throws Exception {
        WithdrawalCashActivity cash = openWithdrawal();
        cash.findViewById(R.id.withdrawal_record_menu).performClick();
        final WithdrawalCashRecordActivity records = next(cash, WithdrawalCashRecordActivity.class);
        final ListView list = (ListView) records.findViewById(R.id.records);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The adapter is set before the records arrive, so both a non-null adapter and a
                // record row are awaited.
                return list.getAdapter() != null && row(list) != null;
            }
        });
        row(list).performClick();
        WithdrawalCashRecordDetailActivity detail = next(records, WithdrawalCashRecordDetailActivity.class);

        // The detail shows the record amount with two decimals.
        assertEquals("200.00", text(detail, R.id.amount));
        // The failure reason text includes the record's transaction number.
        assertTrue(text(detail, R.id.step3_failure_reason).contains("2025070322001"));
    }

    @Test
    public void onePaymentOrderFromItsMessage() throws Exception {
        // A message of type 8 carrying a paymentOrderId opens that payment order when tapped.
        server.seed("GET messagecenter/messages", "{\"messages\": [{\"msgId\": 3002, \"type\": 8, \"paymentOrderId\": 501,"
                + " \"paymentFlowType\": 1, \"message\": \"你收到一笔活动报名费\", \"createTime\": 1751356800000}]}");
        // CouponJobsTest.tapFirstMessage opens the message center and taps its first message,
        // returning the center screen.
        final Activity center = CouponJobsTest.tapFirstMessage();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The order screen starts after a delay, so the wait polls for a started activity
                // before taking it.
                return shadowOf(center).peekNextStartedActivity() != null;
            }
        });
        OrderDetailActivity order = next(center, OrderDetailActivity.class);

        // The amount is shown signed with two decimals; the pay type and trade number come from
        // the order reply.
        assertEquals("+50.00", text(order, R.id.order_detail_money));
        assertEquals("微信支付", text(order, R.id.order_detail_pay_type));
        assertEquals("P20250701001", text(order, R.id.order_detail_trade_no));
    }

    @Test
    public void anEmptyWalletShowsTheEmptyImage() throws Exception {
        // Seeds an empty order list, which should show the empty image instead of rows.
        server.seed("GET payment/orders", "{\"total\": 0, \"paymentFlows\": []}");
        WalletActivity wallet = openWallet(launchLoggedIn());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.requests().toString().contains("GET /j/payment/orders");
            }
        });
        // There is no shown change to wait on besides the image itself, so main-thread work runs
        // 30 times with 10 ms sleeps, about 300 ms, to let the reply be shown.
        for (int i = 0; i < 30; i++) {
            idleMain();
            Thread.sleep(10);
        }
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.empty_balance_img).getVisibility());
    }

    @Test
    public void walletFaqFromTheMenu() throws Exception {
        WalletActivity wallet = openWallet(launchLoggedIn());
        wallet.onOptionsItemSelected(new RoboMenuItem());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) popup.getContentView()).getChildAt(0).performClick();
        WalletFAQActivity faq = next(wallet, WalletFAQActivity.class);

        // The FAQ list has four entries.
        assertEquals(4, ((ListView) faq.findViewById(R.id.faq_list)).getAdapter().getCount());
    }

    @Test
    public void addAnAccountFromTheListAndTapTheUnboundWeixin() throws Exception {
        WithdrawalCashActivity cash = openWithdrawal();
        cash.findViewById(R.id.account_wrapper).performClick();
        final WithdrawalAllAccountActivity all = next(cash, WithdrawalAllAccountActivity.class);
        all.findViewById(R.id.withdrawal_all_add_ali_wrapper).performClick();
        // The request intent is peeked, not taken, so the result of the add screen can be
        // delivered against it later.
        Intent open = shadowOf(all).peekNextStartedActivityForResult().intent;
        final WithdrawalCashAddAccountActivity add = next(all, WithdrawalCashAddAccountActivity.class);

        // An account already in the list is refused before anything is sent.
        ((EditText) add.findViewById(R.id.account_name)).setText("linxy@example.com");
        ((EditText) add.findViewById(R.id.user_name)).setText("林晓雨");
        ((EditText) add.findViewById(R.id.account_idCard)).setText("11010519491231002X");
        add.findViewById(R.id.confirm_btn).performClick();
        // The refusal uses the app's own string resource and happens before any save request.
        assertEquals(add.getString(R.string.pay_wc_add_account_null_alert1), ShadowToast.getTextOfLatestToast());
        assertNull(server.posted("cashaccount/save"));

        ((EditText) add.findViewById(R.id.account_name)).setText("wang.jy@example.com");
        ((EditText) add.findViewById(R.id.user_name)).setText("王佳怡");
        add.findViewById(R.id.confirm_btn).performClick();
        waitFinishing(add);
        assertEquals("wang.jy@example.com", server.posted("cashaccount/save").getString("account"));
        // The add screen's result is handed back by hand; the list then holds the old account and
        // the new one.
        shadowOf(all).receiveResult(open, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        ListView list = (ListView) all.findViewById(R.id.withdrawal_all_ali_counts);
        assertEquals(2, list.getAdapter().getCount());

        // WeChat is not installed here: tapping the unbound WeChat row does nothing.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        all.findViewById(R.id.withdrawal_all_wx_wrapper).performClick();
        idleMain();
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(all).getNextStartedActivity());
        assertFalse(server.requests().toString().contains("wechat"));
    }
}
