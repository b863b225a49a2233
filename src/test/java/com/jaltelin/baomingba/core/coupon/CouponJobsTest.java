/*
 * Drives the coupon screens end to end under Robolectric, starting from a coupon message in the
 * message centre. The path runs to the coupon list, one coupon's detail, its redeem request, the
 * overdue list and the stores where it applies. The static helpers (list, loadedList,
 * clickFirstRow, text, tapFirstMessage) walk view trees and adapters the way a user's tap would,
 * and DebugJobsTest reuses enableClicks from here. Every test enters through openCoupons, so each
 * relies on the GET messagecenter/messages reply being seeded before the message centre fetches
 * it. Results are checked against the server's request log, read as one string.
 */
package com.jaltelin.baomingba.core.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.StandInTestCase;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.core.main.MainActivity;
import com.jaltelin.baomingba.core.manage.serviceWindow.MessageCenterActivity;
import com.jaltelin.baomingba.core.manage.serviceWindow.MessageCenterAdapter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

/** My coupons from the message centre's coupon message, one coupon, where it applies. */
public class CouponJobsTest extends StandInTestCase {

    /**
     * ButterKnife's click debounce is a static flag, set again by a runnable posted to the main
     * looper; a test that ends before it runs leaves every later @OnClick of the run ignored.
     */
    @Before
    public void enableClicks() throws Exception {
        // The field is private and static, so reflection opens it and sets it with a null
        // receiver; this must run before any performClick of the test.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Depth-first search that tests a view before its children and returns the first ListView met;
     * null when the tree holds none, which callers polling a screen that is still inflating must
     * allow for.
     */
    public static ListView list(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the screen's list shows at least one row of data and returns it. */
    public static ListView loadedList(final Activity activity) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ListView l = list(activity.getWindow().getDecorView());
                // Header and footer views are taken off the count: an adapter with one header and
                // no data has count 1, equal to 1 + 0, so the wait goes on.
                return l != null && l.getAdapter() != null
                        && l.getAdapter().getCount() > l.getHeaderViewsCount() + l.getFooterViewsCount();
            }
        });
        // The tree is searched again because the list found inside the check is local to it.
        return list(activity.getWindow().getDecorView());
    }

    /** Clicks the first data row as the list would (its own click listener or the list's). */
    public static void clickFirstRow(ListView l) {
        // Headers come first in a ListView's adapter, so the first data row sits at the header
        // count: with one header it is position 1.
        int position = l.getHeaderViewsCount();
        // A fresh row is built from the adapter with no recycled view, so it carries whatever
        // listeners the adapter set on it.
        View row = l.getAdapter().getView(position, null, l);
        // performItemClick reaches only the list's item listener and performClick only the row's
        // own listener, so the branch picks whichever the adapter wired.
        if (row.hasOnClickListeners()) {
            row.performClick();
        } else {
            l.performItemClick(row, position, l.getAdapter().getItemId(position));
        }
    }

    /**
     * String.valueOf turns a null text into the string "null" instead of throwing.
     */
    public static String text(Activity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    /** Logs in, opens the message centre from the Me tab and taps its first (seeded) message. */
    public static MessageCenterActivity tapFirstMessage() throws Exception {
        MainActivity main = launchLoggedIn();
        // Tab 3 holds the message_wrapper entry that the next line taps.
        tapTab(main, 3);
        main.findViewById(R.id.message_wrapper).performClick();
        final MessageCenterActivity center = next(main, MessageCenterActivity.class);
        // Row 0 of the message list is its fixed entry row; the messages follow it.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ListView l = list(center.getWindow().getDecorView());
                // A list or adapter that is not there yet makes the check false instead of
                // throwing.
                ListAdapter rows = l == null ? null : l.getAdapter();
                // A list with headers wraps its adapter in HeaderViewListAdapter, so it is
                // unwrapped before the type test; without headers the adapter is tested as it
                // stands.
                if (rows instanceof HeaderViewListAdapter) {
                    rows = ((HeaderViewListAdapter) rows).getWrappedAdapter();
                }
                // Readiness is judged on the wrapped adapter, whose item 0 is the first message
                // once the list has loaded.
                return rows instanceof MessageCenterAdapter && ((MessageCenterAdapter) rows).getItem(0) != null;
            }
        });
        ListView messages = list(center.getWindow().getDecorView());
        // Position 1 skips the fixed entry row; the id passed is 1 as well.
        messages.performItemClick(messages.getAdapter().getView(1, null, messages), 1, 1);
        return center;
    }

    private CouponListActivity openCoupons() throws Exception {
        // The seed must come before tapFirstMessage, since the message list is fetched when the
        // centre opens and its only message is what the tap lands on.
        server.seed("GET messagecenter/messages", "{\"messages\": [{\"msgId\": 3001, \"type\": 10,"
                + " \"message\": \"你获得了一张满100减20优惠券\", \"createTime\": 1751529600000}]}");
        return next(tapFirstMessage(), CouponListActivity.class);
    }

    private CouponDetailActivity openFirstCoupon() throws Exception {
        CouponListActivity coupons = openCoupons();
        clickFirstRow(loadedList(coupons));
        final CouponDetailActivity detail = next(coupons, CouponDetailActivity.class);
        // The detail's name fills in only after its request returns, so the test waits for the
        // expected store name instead of reading it at once.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "鲜果时光".equals(text(detail, R.id.name));
            }
        });
        return detail;
    }

    @Test
    public void validAndExpiredCoupons() throws Exception {
        CouponListActivity coupons = openCoupons();
        ListView valid = loadedList(coupons);
        // Only data rows are counted: exactly two coupons once headers and footers are taken away.
        assertEquals(2, valid.getAdapter().getCount() - valid.getHeaderViewsCount() - valid.getFooterViewsCount());

        coupons.findViewById(R.id.check_overdue_coupons).performClick();
        OverdueCouponListActivity overdue = next(coupons, OverdueCouponListActivity.class);
        loadedList(overdue);
        // The whole log is searched as one string, so the path matches as a substring with or
        // without a query string.
        assertTrue(server.requests().toString().contains("GET /j/invalid/coupons"));
    }

    @Test
    public void openACouponAndRedeemIt() throws Exception {
        final CouponDetailActivity detail = openFirstCoupon();
        assertEquals("鲜果时光", text(detail, R.id.name));
        // An enabled show_coupon button is the state in which the coupon can still be redeemed.
        assertTrue(detail.findViewById(R.id.show_coupon).isEnabled());

        // Redeeming asks for confirmation in a SmartDialog, and the POSITIVE button is what sends
        // the use request.
        detail.findViewById(R.id.show_coupon).performClick();
        ((SmartDialog) ShadowDialog.getLatestDialog()).getButtonView(SmartDialog.DialogAction.POSITIVE).performClick();
        // The POST may be sent after the click returns, so the log is watched until it shows.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.requests().toString().contains("POST /j/coupon/7001/use");
            }
        });
    }

    @Test
    public void whereACouponCanBeUsed() throws Exception {
        // Declares the telephony feature on the shadowed package manager before the screens open,
        // ahead of the dial step below.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        CouponDetailActivity detail = openFirstCoupon();
        detail.findViewById(R.id.applicable_store_wrapper).performClick();
        ApplicableStoresActivity stores = next(detail, ApplicableStoresActivity.class);
        ListView l = loadedList(stores);
        // The first data row is built from the adapter, so its views exist even before the list
        // lays out.
        View row = l.getAdapter().getView(l.getHeaderViewsCount(), null, l);

        assertEquals("鲜果时光(陆家嘴店)", String.valueOf(((TextView) row.findViewById(R.id.name)).getText()));
        row.findViewById(R.id.phone_wrapper).performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue of started activities;
        // ACTION_DIAL opens the dialler with the number filled in rather than placing a call.
        Intent dial = shadowOf(stores).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:021-58881234", dial.getDataString());
    }

    @Test
    public void usedOrFailingCoupons() throws Exception {
        // Seeded before the coupon opens, so the redeem call below gets errCode 8001, whose errMsg
        // the screen is expected to show as a toast.
        server.seed("POST coupon/{couponId}/use", "{\"errCode\": 8001, \"errMsg\": \"优惠券已使用\"}");
        final CouponDetailActivity detail = openFirstCoupon();
        detail.findViewById(R.id.show_coupon).performClick();
        ((SmartDialog) ShadowDialog.getLatestDialog()).getButtonView(SmartDialog.DialogAction.POSITIVE).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Any toast ends the wait; the assertion after it checks which one.
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertEquals("优惠券已使用", ShadowToast.getTextOfLatestToast());
        // A refused redeem leaves the detail screen open.
        assertFalse(detail.isFinishing());
    }
}
