/*
 * Walks the paid services end to end: SMS and ID-check packages reached from the wallet's more
 * screen, organiser verification and member authentication reached from tab 3, and the
 * pay-password and fee steps between them. Each test seeds the person record, and sometimes other
 * endpoints, before launching, so the first screen already reflects that state. Loading happens
 * after each click, so the tests then wait on text or on started activities. Activities are handed
 * on with next, and results are checked through toasts, dialogs and the bodies the server recorded
 * as posted or uploaded.
 */
package com.jaltelin.baomingba.core.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.StandInTestCase;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.core.account.MoreItemActivity;
import com.jaltelin.baomingba.core.coupon.CouponJobsTest;
import com.jaltelin.baomingba.core.main.MainActivity;
import com.jaltelin.baomingba.core.pay.authenticate.AuthenticateActivity;
import com.jaltelin.baomingba.core.pay.authenticate.AuthenticateBuyActivity;
import com.jaltelin.baomingba.core.pay.authenticate.AuthenticateInfoActivity;
import com.jaltelin.baomingba.core.pay.authenticate.AuthenticateDoneActivity;
import com.jaltelin.baomingba.core.pay.authenticate.AuthenticateTypeActivity;
import com.jaltelin.baomingba.core.pay.password.TradePswActivity;
import com.jaltelin.baomingba.core.pay.smspackage.ShortMessageActivity;
import com.jaltelin.baomingba.core.pay.smspackage.ShortMessageBuyActivity;
import com.jaltelin.baomingba.core.pay.vidpackage.ValidateIdActivity;
import com.jaltelin.baomingba.core.pay.vidpackage.ValidateIdBuyActivity;
import com.jaltelin.baomingba.core.pay.userverify.UserVerifyActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Jobs of the authenticated member from the Me tab, SMS packages and ID-check packages from its "more" screen. */
public class PaidServicesJobsTest extends StandInTestCase {

    /**
     * Reuses the coupon tests' setup by calling it on a new instance, so both classes prepare
     * clicks the same way before every test.
     */
    @Before
    public void enableClicks() throws Exception {
        new CouponJobsTest().enableClicks();
    }

    /**
     * Without a pay password, the default person seed is used; the flag swaps in the wallet tests'
     * user who has one. The wallet entry on tab 3 opens the more screen, and idling lets its
     * start-up work finish before callers click.
     */
    private MoreItemActivity openMore(boolean withPayPassword) throws Exception {
        if (withPayPassword) {
            server.seed("GET person", WalletJobsTest.USER_WITH_PAY_PASSWORD);
        }
        MainActivity main = launchLoggedIn();
        tapTab(main, 3);
        main.findViewById(R.id.wallet_wrapper).performClick();
        MoreItemActivity more = next(main, MoreItemActivity.class);
        idleMain();
        return more;
    }

    /**
     * Polls until the view's text equals the expected string exactly, not just contains it. The id
     * must name a TextView, or the cast fails inside the poll.
     */
    private static void waitForText(final Activity activity, final int id, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(String.valueOf(((TextView) activity.findViewById(id)).getText()));
            }
        });
    }

    /**
     * Picks the first package: its price goes on the pay button. (The pay button itself is not
     * wired: the buy screens' onClick is registered on no view.)
     */
    private void pickFirstPackage(final Activity buy, String price) throws Exception {
        // Waits until the package list has at least one row, since it loads after the screen
        // opens.
        final ListView packages = (ListView) buy.findViewById(R.id.condition_list);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return packages.getAdapter() != null && packages.getAdapter().getCount() > 0;
            }
        });
        // Row 0 is built and clicked, then bound again with that row as convertView so the adapter
        // redraws it before the pay button's text is read.
        View row = packages.getAdapter().getView(0, null, packages);
        row.performClick();
        packages.getAdapter().getView(0, row, packages);
        assertTrue(String.valueOf(((TextView) buy.findViewById(R.id.go_to_pay)).getText()).contains(price));
    }

    @Test
    public void smsPackagesUsageAndPickingOne() throws Exception {
        MoreItemActivity more = openMore(true);
        more.findViewById(R.id.smspackage_wrapper).performClick();
        ShortMessageActivity sms = next(more, ShortMessageActivity.class);
        // 380 left and 500 in total come from the default SMS seed; waiting on the count left
        // ensures the usage request has answered.
        waitForText(sms, R.id.sms_left_count, "380");
        assertEquals("500", String.valueOf(((TextView) sms.findViewById(R.id.sms_all_count)).getText()));
        // The flows list is requested separately, and the test waits until that request is
        // recorded before moving on.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.requests().toString().contains("GET /j/sms/shortMessageflows");
            }
        });

        // Runs queued main-thread work so that no task left pending from loading runs after the
        // buy click.
        idleMain();
        sms.findViewById(R.id.buy_smspackage).performClick();
        ShortMessageBuyActivity buy = next(sms, ShortMessageBuyActivity.class);
        pickFirstPackage(buy, "10.00元");
    }

    @Test
    public void idCheckPackagesUsageAndPickingOne() throws Exception {
        MoreItemActivity more = openMore(true);
        more.findViewById(R.id.vidpackage_wrapper).performClick();
        ValidateIdActivity vid = next(more, ValidateIdActivity.class);
        // 150 is the seeded count of ID checks left; a match means the usage request has answered.
        waitForText(vid, R.id.vid_left_count, "150");

        idleMain();
        vid.findViewById(R.id.buy_vidpackage).performClick();
        ValidateIdBuyActivity buy = next(vid, ValidateIdBuyActivity.class);
        pickFirstPackage(buy, "20.00元");
    }

    /**
     * The string "null" is inserted as a JSON literal, so the person has no organiser verification
     * record.
     */
    private MainActivity meTabOf(String authenticateStatus) throws Exception {
        return meTabOf(authenticateStatus, "null");
    }

    private MainActivity meTabOf(String authenticateStatus, String userVerify) throws Exception {
        // Both arguments are spliced in unquoted, so each must already be a valid JSON value, such
        // as an object or null.
        server.seed("GET person", "{\"user\": {\"userId\": \"10001\", \"username\": \"林晓雨\", \"telephone\": \"13800000000\","
                + " \"authenticateStatus\": " + authenticateStatus + ", \"userVerify\": " + userVerify + "}}");
        final MainActivity main = launchLoggedIn();
        tapTab(main, 3);
        // The user name shows only once the seeded person has loaded, so from then on tab 3
        // reflects authenticateStatus.
        waitForText(main, R.id.user_name, "林晓雨");
        idleMain();
        return main;
    }

    @Test
    public void anAuthenticatedMemberSeesTheResult() throws Exception {
        // authStatus 2 with authId 88 is a finished authentication; the id comes back in the done
        // request asserted below.
        MainActivity main = meTabOf("{\"authStatus\": 2, \"authType\": 1, \"authId\": 88, \"sameUser\": true}");
        // An authenticated organiser sees the verified banner instead of the verify tips.
        assertTrue(main.findViewById(R.id.verify_tips_wrapper_top).isShown());
        assertTrue(!main.findViewById(R.id.verify_tips_wrapper).isShown());
        main.findViewById(R.id.go_auth_wrapper).performClick();
        AuthenticateDoneActivity done = next(main, AuthenticateDoneActivity.class);
        // The done screen shows both values masked: the name keeps only its first character, and
        // the ID code keeps its first and last.
        waitForText(done, R.id.org_user_name_info, "林**");

        assertEquals("3****************4", String.valueOf(((TextView) done.findViewById(R.id.org_user_code_info)).getText()));
        assertTrue(server.requests().toString().contains("GET /j/authmember/authtype/done?id=88"));
    }

    @Test
    public void authenticationUnderReviewOrNotYetStarted() throws Exception {
        // authStatus 1 is the in-review case: the click only shows a toast and starts nothing.
        MainActivity main = meTabOf("{\"authStatus\": 1, \"authType\": 1, \"authId\": 88, \"sameUser\": true}");
        main.findViewById(R.id.go_auth_wrapper).performClick();
        assertEquals("您申请的认证正在审核", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void startingAnAuthenticationPicksItsType() throws Exception {
        // authStatus 0 with no authId opens the start screen, and fast_authenticate moves on to
        // choosing a type.
        MainActivity main = meTabOf("{\"authStatus\": 0, \"sameUser\": true}");
        main.findViewById(R.id.go_auth_wrapper).performClick();
        AuthenticateActivity start = next(main, AuthenticateActivity.class);
        idleMain();
        start.findViewById(R.id.fast_authenticate).performClick();
        assertEquals(AuthenticateTypeActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buyingAPackageNeedsAPayPasswordFirst() throws Exception {
        // The default person has no pay password, so the buy click raises a dialog instead of
        // opening the buy screen.
        MoreItemActivity more = openMore(false);
        more.findViewById(R.id.smspackage_wrapper).performClick();
        ShortMessageActivity sms = next(more, ShortMessageActivity.class);
        waitForText(sms, R.id.sms_left_count, "380");
        idleMain();
        sms.findViewById(R.id.buy_smspackage).performClick();

        ((SmartDialog) ShadowDialog.getLatestDialog()).getButtonView(SmartDialog.DialogAction.POSITIVE).performClick();
        // The dialog's positive button leads to the trade password screen. getNextStartedActivity
        // consumes each intent, so the null check after it proves nothing else, such as the buy
        // screen, was started.
        assertEquals(TradePswActivity.class.getName(), shadowOf(sms).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(sms).getNextStartedActivity());
    }

    @Test
    public void resubmitARejectedOrganiserVerification() throws Exception {
        // userVerify status 3 carries a reject reason, which the tip dialog must show after its
        // fixed prefix.
        MainActivity main = meTabOf("{\"authStatus\": 0, \"sameUser\": true}", "{\"status\": 3, \"rejectReason\": \"手持证件照片模糊\"}");
        main.findViewById(R.id.verify_tips_wrapper).performClick();
        SmartDialog tip = (SmartDialog) ShadowDialog.getLatestDialog();
        assertTrue(com.jaltelin.baomingba.component.UtilityJobsTest.hasText(tip.getWindow().getDecorView(), "审核未通过，需重新提交信息：手持证件照片模糊"));
        tip.getButtonView(SmartDialog.DialogAction.POSITIVE).performClick();
        final UserVerifyActivity verify = next(main, UserVerifyActivity.class);
        // Waiting on the name ensures the rejected record has loaded into the form.
        waitForText(verify, R.id.user_name_info, "林晓雨");

        // The loaded photos stand; only a new SMS code is needed before submitting.
        verify.findViewById(R.id.go_to_post_wrapper).performClick();
        // Submitting before a new code is entered fails the empty-field check.
        assertEquals("填写内容不能为空", ShadowToast.getTextOfLatestToast());
        // Requesting a code starts the countdown, which disables the button, so the disabled state
        // confirms the code was requested.
        verify.findViewById(R.id.cnt_down_wrapper).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !verify.findViewById(R.id.cnt_down_wrapper).isEnabled();
            }
        });
        ((EditText) verify.findViewById(R.id.tel_code_info)).setText("520131");
        verify.findViewById(R.id.go_to_post_wrapper).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return com.jaltelin.baomingba.component.UtilityJobsTest.hasText(
                        ShadowDialog.getLatestDialog().getWindow().getDecorView(), "信息已提交，审核期三个工作日，请耐心等待");
            }
        });
        // The posted bodies show that the phone was bound, that the new code went under the
        // vertifycode key, and that the back photo and contactIdType 1 came from the loaded
        // record.
        assertEquals("13800000000", server.posted("verify/verify_bind_phone").getString("phone"));
        assertEquals("520131", server.posted("verify/add").getString("vertifycode"));
        assertEquals("http://127.0.0.1/img/verify-back-10001.jpg", server.posted("verify/add").getString("idPictureBack"));
        assertEquals(1, server.posted("verify/add").getIntValue("contactIdType"));

        ((SmartDialog) ShadowDialog.getLatestDialog()).getButtonView(SmartDialog.DialogAction.POSITIVE).performClick();
        // Confirming the success dialog returns to the main screen at tab index 3.
        assertEquals(3, shadowOf(verify).getNextStartedActivity().getIntExtra("INTENT_TAB_INDEX", 0));
    }

    @Test
    public void resumeAnUnpaidApplicationUpToTheFee() throws Exception {
        // authStatus 0 with authId 88 is an application that was saved but not paid.
        MainActivity main = meTabOf("{\"authStatus\": 0, \"authId\": 88, \"sameUser\": true}");
        main.findViewById(R.id.go_auth_wrapper).performClick();
        AuthenticateActivity start = next(main, AuthenticateActivity.class);
        idleMain();
        start.findViewById(R.id.fast_authenticate).performClick();
        final AuthenticateTypeActivity type = next(start, AuthenticateTypeActivity.class);
        // Polls the private field by reflection until the type screen has loaded the saved
        // application, so the info screen opened next starts from it.
        final java.lang.reflect.Field saved = AuthenticateTypeActivity.class.getDeclaredField("mAuthenticateModel");
        saved.setAccessible(true);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return saved.get(type) != null;
            }
        });
        type.findViewById(R.id.authenticate_user).performClick();
        final AuthenticateInfoActivity info = next(type, AuthenticateInfoActivity.class);
        assertEquals("林晓雨", String.valueOf(((TextView) info.findViewById(R.id.user_name_info)).getText()));

        // The photos of the saved application stand; the code is asked for again.
        info.findViewById(R.id.cnt_down_wrapper).performClick();
        // The disabled countdown button shows that the code request was made.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !info.findViewById(R.id.cnt_down_wrapper).isEnabled();
            }
        });
        ((EditText) info.findViewById(R.id.tel_code_info)).setText("520131");
        info.findViewById(R.id.go_to_post_wrapper).performClick();
        // peekNextStartedActivity leaves the started intent in place, so next can still hand on
        // the buy screen.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(info).peekNextStartedActivity() != null;
            }
        });
        assertEquals("13800000000", server.posted("auth/auth_bind_phone").getString("phone"));
        // authid 88 ties the resubmission to the saved application; a new application posts 0, as
        // a later test checks.
        assertEquals(88, server.posted("authmember").getIntValue("authid"));
        assertEquals("http://127.0.0.1/img/auth-front-10001.jpg", server.posted("authmember").getString("idPictureFront"));

        // The fee: WeChat pay is not installed here, so the order stays unpaid.
        final AuthenticateBuyActivity buy = next(info, AuthenticateBuyActivity.class);
        // Waiting for the type name ensures the fee request has answered before the price is read.
        waitForText(buy, R.id.bmb_type_place, "个人认证");
        assertTrue(String.valueOf(((TextView) buy.findViewById(R.id.go_to_pay)).getText()).contains("199.00元"));
        buy.findViewById(R.id.go_to_pay_wrapper).performClick();
        ((SmartDialog) ShadowDialog.getLatestDialog()).getButtonView(SmartDialog.DialogAction.POSITIVE).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each poll advances the main looper by 500 ms, which runs delayed tasks posted by
                // the pay flow.
                ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
                return "请先安装微信".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The fee is posted in cents: 199.00 yuan becomes 19900.
        assertEquals(19900L, server.posted("authmember/88/weixin").getLongValue("charge"));
        assertTrue(server.requests().toString().contains("GET /j/authmember/authtype/fee?id=88&t=1&"));
        // No payment order is requested, because the pay step stopped at the missing app.
        assertTrue(!server.requests().toString().contains("paymentorder"));
        buy.onBackPressed();
        // Backing out reports pay 0 to the caller; the default of -1 would mean the extra was
        // never set.
        assertEquals(0, shadowOf(buy).getResultIntent().getIntExtra("pay", -1));
    }

    /** Picks a picture from the gallery for slot and crops it, as a user does for an avatar. */
    private static void pickAndCrop(android.app.Activity host, int slot) throws Exception {
        // The slot click opens the picker; pickFromGallery and then crop answer it, in that order.
        host.findViewById(slot).performClick();
        pickFromGallery(host);
        crop(host);
    }

    @Test
    public void aNewApplicationUploadsItsIdPhotos() throws Exception {
        // A user without any application yet; the photo token is seeded.
        server.seed("GET authmember/authtype", "{}");
        // An empty authtype answer leaves no saved application, so the form starts blank and
        // authid stays 0.
        MainActivity main = meTabOf("{\"authStatus\": 0, \"sameUser\": true}");
        main.findViewById(R.id.go_auth_wrapper).performClick();
        AuthenticateActivity start = next(main, AuthenticateActivity.class);
        idleMain();
        start.findViewById(R.id.fast_authenticate).performClick();
        AuthenticateTypeActivity type = next(start, AuthenticateTypeActivity.class);
        idleMain();
        type.findViewById(R.id.authenticate_user).performClick();
        final AuthenticateInfoActivity info = next(type, AuthenticateInfoActivity.class);
        ((EditText) info.findViewById(R.id.user_name_info)).setText("林晓雨");
        ((EditText) info.findViewById(R.id.id_number_info)).setText("11010519491231002X");
        ((EditText) info.findViewById(R.id.bind_tel_info)).setText("13800000000");
        ((EditText) info.findViewById(R.id.tel_code_info)).setText("520131");
        // With the text fields filled but no photos, submission stops at the front-photo check
        // before anything is posted.
        info.findViewById(R.id.go_to_post_wrapper).performClick();
        assertEquals("手持证件正面照片未上传", ShadowToast.getTextOfLatestToast());

        // Front and then back are each picked and cropped separately, so two distinct files are
        // uploaded.
        pickAndCrop(info, R.id.front_pic);
        pickAndCrop(info, R.id.back_pic);
        info.findViewById(R.id.go_to_post_wrapper).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(info).peekNextStartedActivity() != null;
            }
        });
        // The photo keys are generated names starting with android/, and the server must have
        // received non-empty bytes under each one.
        String front = server.posted("authmember").getString("idPictureFront");
        String back = server.posted("authmember").getString("idPictureBack");
        assertTrue(front.startsWith("android/") && !front.equals(back));
        assertTrue(server.uploaded(front).length > 0 && server.uploaded(back).length > 0);
        assertEquals(0, server.posted("authmember").getIntValue("authid"));
        // A new application moves on to the fee screen.
        assertEquals(AuthenticateBuyActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFirstVerificationUploadsBothIdPhotos() throws Exception {
        // An empty query answer means there is no earlier verification, so the tip asks the user
        // to complete the organiser's details.
        server.seed("GET verify/query", "{}");
        MainActivity main = meTabOf("{\"authStatus\": 0, \"sameUser\": true}");
        main.findViewById(R.id.verify_tips_wrapper).performClick();
        SmartDialog tip = (SmartDialog) ShadowDialog.getLatestDialog();
        assertTrue(com.jaltelin.baomingba.component.UtilityJobsTest.hasText(tip.getWindow().getDecorView(), "发布活动需要完善主办方相关信息"));
        tip.getButtonView(SmartDialog.DialogAction.POSITIVE).performClick();
        final UserVerifyActivity verify = next(main, UserVerifyActivity.class);
        // The ID type label showing its default marks the form as ready for input.
        waitForText(verify, R.id.id_type_info, "身份证");
        ((EditText) verify.findViewById(R.id.user_name_info)).setText("林晓雨");
        ((EditText) verify.findViewById(R.id.id_number_info)).setText("11010519491231002X");
        ((EditText) verify.findViewById(R.id.bind_tel_info)).setText("13800000000");
        ((EditText) verify.findViewById(R.id.tel_code_info)).setText("520131");
        verify.findViewById(R.id.go_to_post_wrapper).performClick();
        assertEquals("手持证件正面照片未上传", ShadowToast.getTextOfLatestToast());

        pickAndCrop(verify, R.id.front_pic);
        pickAndCrop(verify, R.id.back_pic);
        verify.findViewById(R.id.go_to_post_wrapper).performClick();
        // Submission posts asynchronously, so the test waits until the verify/add body has been
        // recorded.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.posted("verify/add") != null;
            }
        });
        // Each photo must be uploaded with content under a different key, and the entered name
        // goes out as contactName.
        String front = server.posted("verify/add").getString("idPictureFront");
        String back = server.posted("verify/add").getString("idPictureBack");
        assertTrue(server.uploaded(front).length > 0 && server.uploaded(back).length > 0 && !front.equals(back));
        assertEquals("林晓雨", server.posted("verify/add").getString("contactName"));
    }
}
