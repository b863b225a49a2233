/*
 * Drives sign-up, password reset, phone rebinding and the WeChat account flows end to end under
 * Robolectric, against the `server` field, which records each posted body by endpoint key and can
 * be seeded with replies. The helpers build on each other. loginScreen reaches the Me tab's login
 * screen with its checkbox ticked. askCode types the phone, plus the picture code read from the
 * fragment's private field, and taps send. confirmCodeAndPassword waits for the countdown, enters
 * the SMS code and the password, and waits for the screen to finish. Tests then check posted
 * bodies, the login state in UserPrefs, or the toast and dialog texts shown on refusals.
 */
package com.jaltelin.baomingba.core.authenticate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.StandInTestCase;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.core.account.AccountActivity;
import com.jaltelin.baomingba.core.account.AccountJobsTest;
import com.jaltelin.baomingba.core.account.SettingsActivity;
import com.jaltelin.baomingba.core.main.MainActivity;
import com.jaltelin.baomingba.data.session.UserPrefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/** Jobs of signing up and signing in, from the login screen the Me tab opens. */
public class AuthenticateJobsTest extends StandInTestCase {

    /** The login screen of the Me tab, with the agreement accepted. */
    static LoginActivity loginScreen() throws Exception {
        // Tab index 3 is the tab that, for a user not yet logged in, starts LoginActivity, which
        // next returns.
        MainActivity main = launchToMain();
        tapTab(main, 3);
        LoginActivity login = next(main, LoginActivity.class);
        // The checkbox is clicked before the screen is returned, so every caller starts with it
        // ticked and need not click it again.
        login.findViewById(R.id.payment_protocol_checkbox).performClick();
        return login;
    }


    /**
     * setText replaces the whole text and runs the field's TextWatchers as typing would. The cast
     * fails if the id is not an EditText, and a missing view gives a NullPointerException.
     */
    static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Waits until the screen shows the view, as the next step of a flow. */
    static void waitForView(final android.app.Activity screen, final int id) throws Exception {
        // Used for views that only appear after an asynchronous reply, such as the password step
        // after the code is validated.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The null check covers a step whose layout is not inflated yet; isShown also
                // needs every ancestor to be visible.
                return screen.findViewById(id) != null && screen.findViewById(id).isShown();
            }
        });
    }

    /** Waits until the code was sent: the resend button counts down. */
    static void waitForCountdown(final android.app.Activity screen) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The send button is enabled before a request and disabled while it counts down,
                // so a disabled button means the server accepted the code request; after a refusal
                // it is enabled again.
                return !screen.findViewById(R.id.cnt_down_wrapper).isEnabled();
            }
        });
    }

    /**
     * Reads the private captchaCode field by reflection, so the tests can type the picture code
     * the fragment generated without reading an image; getDeclaredField throws if the field is
     * renamed.
     */
    static String captcha(InputPhoneFragment fragment) throws Exception {
        Field field = InputPhoneFragment.class.getDeclaredField("captchaCode");
        field.setAccessible(true);
        return (String) field.get(fragment);
    }

    /** A user's tap: only a shown, enabled, clickable view reacts. */
    static void tap(android.app.Activity screen, int id) {
        android.view.View view = screen.findViewById(id);
        // Checked before clicking because performClick runs the listener even on a hidden or
        // disabled view, which would let a test pass through a step a user could not take.
        assertTrue("not tappable", view.isShown() && view.isEnabled() && view.isClickable());
        view.performClick();
    }

    /** Types the phone and the picture code as shown, and asks for the SMS code. */
    static void askCode(android.app.Activity screen, String number) throws Exception {
        // Assumes the screen is a support FragmentActivity whose container currently holds the
        // phone step; the register, reset and rebind screens all start with it.
        InputPhoneFragment phone = (InputPhoneFragment) ((android.support.v4.app.FragmentActivity) screen)
                .getSupportFragmentManager().findFragmentById(R.id.container);
        type(screen, R.id.user_phone_input, number);
        type(screen, R.id.pic_code_input, captcha(phone));
        // Through tap, this fails at once when the send button is not clickable, as it is on the
        // register screen with the agreement off.
        tap(screen, R.id.cnt_down_wrapper);
    }

    /** After the code was sent: types it, then the new password on the next step. */
    static void confirmCodeAndPassword(final android.app.Activity screen, String password) throws Exception {
        // The code input is only used once the countdown shows that the code was sent.
        waitForCountdown(screen);
        // The same code is typed in every flow, and the tests assert that it reaches the reg_code
        // or bind_code body.
        type(screen, R.id.code_input, "520131");
        tap(screen, R.id.validate_btn);
        // The password input only exists after the code is accepted; a refused code leaves it
        // absent.
        waitForView(screen, R.id.user_password_input);
        type(screen, R.id.user_password_input, password);
        tap(screen, R.id.complete_btn);
        // Each flow's screen finishes on success, so a refusal makes this wait fail; tests that
        // expect a refusal write the steps out instead.
        waitFinishing(screen);
    }

    /** Registers the phone from the login screen: picture code, SMS code, password. */
    public static RegisterActivity register(String number, String password) throws Exception {
        // Public and static so other test classes can register a fresh account; the finished
        // screen is returned so its result can be read.
        LoginActivity login = loginScreen();
        tap(login, R.id.register);
        RegisterActivity register = next(login, RegisterActivity.class);
        askCode(register, number);
        confirmCodeAndPassword(register, password);
        return register;
    }

    @Test
    public void registerWithPhoneCodesAndPassword() throws Exception {
        register("13911112222", "abc12345");

        // The picture code's value comes from the fragment, so only its length, 4, is fixed here.
        assertEquals(4, server.posted("reg_phone").getString("imgCode").length());
        assertEquals("13911112222", server.posted("reg_phone").getString("phone"));
        assertEquals("520131", server.posted("reg_code").getString("code"));
        assertEquals("abc12345", server.posted("reg_pwd").getString("pwd"));
        // Finishing the password step leaves the user logged in, with no separate login step.
        assertTrue(UserPrefs.getInstance().isLoggedIn());
    }

    @Test
    public void resetForgottenPasswordBySms() throws Exception {
        LoginActivity login = loginScreen();
        tap(login, R.id.forget_ps);
        ResetPasswordActivity reset = next(login, ResetPasswordActivity.class);
        askCode(reset, "13800000000");
        confirmCodeAndPassword(reset, "newpass88");

        // The reset flow posts its SMS code under the same bind_code key as phone rebinding, but
        // the phone and password under reset_pwd keys.
        assertEquals("13800000000", server.posted("reset_pwd_phone").getString("phone"));
        assertEquals("520131", server.posted("bind_code").getString("code"));
        assertEquals("newpass88", server.posted("reset_pwd_pwd").getString("pwd"));
        assertTrue(UserPrefs.getInstance().isLoggedIn());
    }

    @Test
    public void changeTheBoundPhone() throws Exception {
        // Reaches the rebind screen through Me, Settings and Account, using AccountJobsTest's
        // helpers, each returning the screen its tap started.
        SettingsActivity settings = AccountJobsTest.open(AccountJobsTest.meTab(), R.id.settings_wrapper, SettingsActivity.class);
        AccountActivity account = AccountJobsTest.open(settings, R.id.account_wrapper, AccountActivity.class);
        final BindPhoneActivity bind = AccountJobsTest.open(account, R.id.rebind_phone, BindPhoneActivity.class);
        askCode(bind, "13922223333");
        // Rebinding has no password step, so confirmCodeAndPassword is not used; validating the
        // code ends the flow.
        waitForCountdown(bind);
        type(bind, R.id.code_input, "520131");
        tap(bind, R.id.validate_btn);
        waitFinishing(bind);

        assertEquals("13922223333", server.posted("bind_phone").getString("phone"));
        // The bind_phone body carries a version field next to the phone, asserted to be 2.
        assertEquals(2, server.posted("bind_phone").getIntValue("version"));
        assertEquals("520131", server.posted("bind_code").getString("code"));
        // The finished screen sets result code 2001; handing it back through receiveResult runs
        // the account screen's result handling, as a real return would.
        assertEquals(2001, shadowOf(bind).getResultCode());
        // Back on the account screen WeChat stays as it was, unbound.
        shadowOf(account).receiveResult(bind.getIntent(), 2001, shadowOf(bind).getResultIntent());
        // Runs the work queued on the main looper, so the account screen has redrawn before its
        // text is read.
        idleMain();
        assertEquals("未绑定", ((TextView) account.findViewById(R.id.weixin_bind_text)).getText().toString());

        // A phone bound to another account is refused.
        BindPhoneActivity again = AccountJobsTest.open(account, R.id.rebind_phone, BindPhoneActivity.class);
        // Seeded before askCode so the code request itself gets phoneStatus 2; the refusal arrives
        // asynchronously, hence the wait for its toast.
        server.seed("POST bind_phone", "{\"phoneStatus\": 2}");
        askCode(again, "13800000001");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "该手机号已被绑定".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void weixinLoginWithoutWeixinInstalled() throws Exception {
        LoginActivity login = loginScreen();
        tap(login, R.id.weixin_login_wrapper);
        // Robolectric's package manager has no WeChat app installed, so the tap shows a dialog and
        // sends no auth/wechat request.
        idleMain();

        assertTrue(AccountJobsTest.hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "未安装微信，请先安装微信"));
        assertFalse(server.requests().toString().contains("auth/wechat"));
        assertFalse(UserPrefs.getInstance().isLoggedIn());
    }

    @Test
    public void unbindWeixinFromAccountAndSecurity() throws Exception {
        // The seeded accounts reply marks WeChat as bound, so the account screen shows the bound
        // text the wait below looks for before the row is tapped.
        server.seed("GET person/accounts", "{\"phone\": \"13800000000\", \"wechat\": true}");
        SettingsActivity settings = AccountJobsTest.open(AccountJobsTest.meTab(), R.id.settings_wrapper, SettingsActivity.class);
        final AccountActivity account = AccountJobsTest.open(settings, R.id.account_wrapper, AccountActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AccountJobsTest.hasText(account.findViewById(R.id.weixin_bind_text), "已绑定");
            }
        });
        account.findViewById(R.id.weixin_wrapper).performClick();
        ((SmartDialog) ShadowDialog.getLatestDialog()).getButtonView(SmartDialog.DialogAction.POSITIVE).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The cached account info in AccountManager changes only after the unbind reply is
                // handled, so the test polls it.
                return !com.jaltelin.baomingba.cache.AccountManager.getInstance().getAccountInfo().isWeixinBind();
            }
        });
        assertTrue(server.requests().toString().contains("POST /j/unbind/wechat"));
    }

    @Test
    public void resetRefusedForDeregisteredAccount() throws Exception {
        LoginActivity login = loginScreen();
        tap(login, R.id.forget_ps);
        final ResetPasswordActivity reset = next(login, ResetPasswordActivity.class);
        // Only the password post is seeded to fail, so the phone and code steps succeed. The steps
        // are written out because confirmCodeAndPassword ends by waiting for a finish that never
        // comes here.
        server.seed("POST reset_pwd_pwd", "{\"errCode\": 6004, \"errMsg\": \"账号已注销\"}");
        askCode(reset, "13800000000");
        waitForCountdown(reset);
        type(reset, R.id.code_input, "520131");
        tap(reset, R.id.validate_btn);
        waitForView(reset, R.id.user_password_input);
        type(reset, R.id.user_password_input, "newpass88");
        tap(reset, R.id.complete_btn);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AccountJobsTest.hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您已成功注销平台账号");
            }
        });
        // The refusal dialog appears while the user stays logged out and the reset screen stays
        // open.
        assertFalse(UserPrefs.getInstance().isLoggedIn());
        assertFalse(reset.isFinishing());
    }

    @Test
    public void codeRequestChecksPictureCodePhoneAndServerRefusals() throws Exception {
        LoginActivity login = loginScreen();
        tap(login, R.id.forget_ps);
        final ResetPasswordActivity reset = next(login, ResetPasswordActivity.class);
        InputPhoneFragment phone = (InputPhoneFragment) reset.getSupportFragmentManager().findFragmentById(R.id.container);

        type(reset, R.id.user_phone_input, "13800000000");
        // A leading '#' makes the picture code wrong. The toast is read right after the tap, so
        // this check runs locally and synchronously.
        type(reset, R.id.pic_code_input, "#" + captcha(phone));
        tap(reset, R.id.cnt_down_wrapper);
        assertEquals("图形验证码错误，请重新输入", ShadowToast.getTextOfLatestToast());

        // A seven-digit phone is refused on the device, so nothing is posted under
        // reset_pwd_phone.
        askCode(reset, "1380000");
        assertEquals("请输入有效的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.posted("reset_pwd_phone"));

        // Error code 150 with its message; the message is shown as a toast, and the send button
        // stays enabled for another try.
        server.seed("POST reset_pwd_phone", "{\"errCode\": 150, \"errMsg\": \"该手机号未注册\"}");
        askCode(reset, "13700000000");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "该手机号未注册".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertTrue(reset.findViewById(R.id.cnt_down_wrapper).isEnabled());
    }

    @Test
    public void registerNeedsTheAgreementAndTheRightSmsCode() throws Exception {
        LoginActivity login = loginScreen();
        tap(login, R.id.register);
        final RegisterActivity register = next(login, RegisterActivity.class);
        InputPhoneFragment phone = (InputPhoneFragment) register.getSupportFragmentManager().findFragmentById(R.id.container);
        // The first tap turns the agreement off. With it off, send is not clickable and validate
        // is disabled, even with phone and picture code typed.
        tap(register, R.id.agree_checkbox);
        type(register, R.id.user_phone_input, "13911112222");
        type(register, R.id.pic_code_input, captcha(phone));
        assertFalse(register.findViewById(R.id.cnt_down_wrapper).isClickable());
        assertFalse(register.findViewById(R.id.validate_btn).isEnabled());

        // The second tap turns the agreement back on. The picture code is typed again from the
        // fragment's current field before send is tapped.
        tap(register, R.id.agree_checkbox);
        type(register, R.id.pic_code_input, captcha(phone));
        tap(register, R.id.cnt_down_wrapper);
        waitForCountdown(register);
        // Seeded after the code was sent, so only the validation post gets error 147.
        server.seed("POST reg_code", "{\"errCode\": 147, \"errMsg\": \"验证码错误\"}");
        type(register, R.id.code_input, "000000");
        tap(register, R.id.validate_btn);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "验证码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // A refused SMS code leaves the flow on its code step: the password input was never added.
        assertEquals(null, register.findViewById(R.id.user_password_input));
    }
}
