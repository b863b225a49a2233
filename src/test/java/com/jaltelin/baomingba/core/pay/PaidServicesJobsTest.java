package com.jaltelin.baomingba.core.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.StandInTestCase;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.core.account.MoreItemActivity;
import com.jaltelin.baomingba.core.coupon.CouponJobsTest;
import com.jaltelin.baomingba.core.main.MainActivity;
import com.jaltelin.baomingba.core.pay.authenticate.AuthenticateActivity;
import com.jaltelin.baomingba.core.pay.authenticate.AuthenticateDoneActivity;
import com.jaltelin.baomingba.core.pay.authenticate.AuthenticateTypeActivity;
import com.jaltelin.baomingba.core.pay.password.TradePswActivity;
import com.jaltelin.baomingba.core.pay.smspackage.ShortMessageActivity;
import com.jaltelin.baomingba.core.pay.smspackage.ShortMessageBuyActivity;
import com.jaltelin.baomingba.core.pay.vidpackage.ValidateIdActivity;
import com.jaltelin.baomingba.core.pay.vidpackage.ValidateIdBuyActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Jobs K1 (authenticated member) from the Me tab, K3 (SMS packages) and K4 (ID-check packages) from its "more" screen. */
public class PaidServicesJobsTest extends StandInTestCase {

    @Before
    public void enableClicks() throws Exception {
        new CouponJobsTest().enableClicks();
    }

    private MoreItemActivity openMore(boolean withPayPassword) throws Exception {
        if (withPayPassword) {
            server.seed("GET person", WalletJobsTest.USER_WITH_PAY_PASSWORD);
        }
        MainActivity main = launchLoggedIn();
        tapTab(main, 3);
        main.findViewById(R.id.wallet_wrapper).performClick();
        MoreItemActivity more = next(main, MoreItemActivity.class);
        ShadowLooper.idleMainLooper();
        return more;
    }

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
        final ListView packages = (ListView) buy.findViewById(R.id.condition_list);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return packages.getAdapter() != null && packages.getAdapter().getCount() > 0;
            }
        });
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
        waitForText(sms, R.id.sms_left_count, "380");
        assertEquals("500", String.valueOf(((TextView) sms.findViewById(R.id.sms_all_count)).getText()));
        assertTrue(server.requests().toString().contains("GET /j/sms/shortMessageflows"));

        ShadowLooper.idleMainLooper();
        sms.findViewById(R.id.buy_smspackage).performClick();
        ShortMessageBuyActivity buy = next(sms, ShortMessageBuyActivity.class);
        pickFirstPackage(buy, "10.00元");
    }

    @Test
    public void idCheckPackagesUsageAndPickingOne() throws Exception {
        MoreItemActivity more = openMore(true);
        more.findViewById(R.id.vidpackage_wrapper).performClick();
        ValidateIdActivity vid = next(more, ValidateIdActivity.class);
        waitForText(vid, R.id.vid_left_count, "150");

        ShadowLooper.idleMainLooper();
        vid.findViewById(R.id.buy_vidpackage).performClick();
        ValidateIdBuyActivity buy = next(vid, ValidateIdBuyActivity.class);
        pickFirstPackage(buy, "20.00元");
    }

    private MainActivity meTabOf(String authenticateStatus) throws Exception {
        server.seed("GET person", "{\"user\": {\"userId\": \"10001\", \"username\": \"林晓雨\", \"telephone\": \"13800000000\","
                + " \"authenticateStatus\": " + authenticateStatus + "}}");
        final MainActivity main = launchLoggedIn();
        tapTab(main, 3);
        waitForText(main, R.id.user_name, "林晓雨");
        ShadowLooper.idleMainLooper();
        return main;
    }

    @Test
    public void anAuthenticatedMemberSeesTheResult() throws Exception {
        MainActivity main = meTabOf("{\"authStatus\": 2, \"authType\": 1, \"authId\": 88, \"sameUser\": true}");
        main.findViewById(R.id.go_auth_wrapper).performClick();
        AuthenticateDoneActivity done = next(main, AuthenticateDoneActivity.class);
        waitForText(done, R.id.org_user_name_info, "林**");

        assertEquals("3****************4", String.valueOf(((TextView) done.findViewById(R.id.org_user_code_info)).getText()));
        assertTrue(server.requests().toString().contains("GET /j/authmember/authtype/done?id=88"));
    }

    @Test
    public void authenticationUnderReviewOrNotYetStarted() throws Exception {
        MainActivity main = meTabOf("{\"authStatus\": 1, \"authType\": 1, \"authId\": 88, \"sameUser\": true}");
        main.findViewById(R.id.go_auth_wrapper).performClick();
        assertEquals("您申请的认证正在审核", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void startingAnAuthenticationPicksItsType() throws Exception {
        MainActivity main = meTabOf("{\"authStatus\": 0, \"sameUser\": true}");
        main.findViewById(R.id.go_auth_wrapper).performClick();
        AuthenticateActivity start = next(main, AuthenticateActivity.class);
        ShadowLooper.idleMainLooper();
        start.findViewById(R.id.fast_authenticate).performClick();
        assertEquals(AuthenticateTypeActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buyingAPackageNeedsAPayPasswordFirst() throws Exception {
        MoreItemActivity more = openMore(false);
        more.findViewById(R.id.smspackage_wrapper).performClick();
        ShortMessageActivity sms = next(more, ShortMessageActivity.class);
        waitForText(sms, R.id.sms_left_count, "380");
        ShadowLooper.idleMainLooper();
        sms.findViewById(R.id.buy_smspackage).performClick();

        ((SmartDialog) ShadowDialog.getLatestDialog()).getButtonView(SmartDialog.DialogAction.POSITIVE).performClick();
        assertEquals(TradePswActivity.class.getName(), shadowOf(sms).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(sms).getNextStartedActivity());
    }
}
