/*
 * Drives the app's wholesale product and order screens through Robolectric, then checks both what
 * the screens show and the requests recorded by the server the tests talk to. Most tests start
 * from a logged-in main screen and walk tab by tab into the screen under test, picking up each
 * started activity with next(). Loads are asynchronous, so the tests poll with waitFor rather than
 * sleep for a fixed time. openFirstOrderWith seeds a changed order detail answer before that walk,
 * so the detail screen loads the changed order. The static textView and tap helpers find views by
 * their visible text.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.StandInTestCase;
import com.jaltelin.baomingba.component.UtilityJobsTest;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.core.coupon.CouponJobsTest;
import com.jaltelin.baomingba.core.discover.recommend.GoodsOrderDetailActivity;
import com.jaltelin.baomingba.core.event.GoodsBuyActivity;
import com.jaltelin.baomingba.core.event.GoodsDetailPageActivity;
import com.jaltelin.baomingba.core.main.MainActivity;
import com.jaltelin.baomingba.core.manage.calendar.GoodsOrderCalendarActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

/**
 * Buying a wholesale product from tab 2. My wholesale orders from the Me tab: the
 * list, searching it, the calendar, one order, deleting it.
 */
public class GoodsOrderJobsTest extends StandInTestCase {

    @Before
    public void enableClicks() throws Exception {
        // Runs the same before-test setup as CouponJobsTest, by calling its method on a fresh
        // instance.
        new CouponJobsTest().enableClicks();
    }

    /**
     * Index 3 is the Me tab. The list may still be loading when this returns, so callers wait for
     * its rows with loadedList.
     */
    private GoodsOrderListActivity openOrders() throws Exception {
        MainActivity main = launchLoggedIn();
        tapTab(main, 3);
        main.findViewById(R.id.my_order_wrapper).performClick();
        return next(main, GoodsOrderListActivity.class);
    }

    /**
     * Waits until the order number field shows the first order's number, because that text appears
     * only after the detail request answers. Callers can then read any field of the detail without
     * polling.
     */
    private GoodsOrderDetailActivity openFirstOrder() throws Exception {
        GoodsOrderListActivity orders = openOrders();
        ListView list = CouponJobsTest.loadedList(orders);
        CouponJobsTest.clickFirstRow(list);
        final GoodsOrderDetailActivity detail = next(orders, GoodsOrderDetailActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "GO20250705001".equals(String.valueOf(((TextView) detail.findViewById(R.id.goods_order_no)).getText()));
            }
        });
        return detail;
    }

    /**
     * Opens the overflow menu, then clicks the child at the given index of the newest popup's
     * content view. Both delete tests use index 2.
     */
    private void pickMenuItem(GoodsOrderDetailActivity detail, int index) {
        detail.findViewById(R.id.selected_more).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) popup.getContentView()).getChildAt(index).performClick();
    }

    @Test
    public void anOrderFromTheListAndDeletingIt() throws Exception {
        final GoodsOrderDetailActivity detail = openFirstOrder();
        assertEquals("户外折叠露营椅", CouponJobsTest.text(detail, R.id.goods_title));
        assertEquals("GO20250705001", CouponJobsTest.text(detail, R.id.goods_order_no));

        // Deleting asks for confirmation, and the positive button of the latest dialog gives it.
        pickMenuItem(detail, 2);
        ((SmartDialog) ShadowDialog.getLatestDialog()).getButtonView(SmartDialog.DialogAction.POSITIVE).performClick();
        // The screen closes once the delete answers, so the request and the toast are checked only
        // after it is finishing.
        waitFinishing(detail);
        assertTrue(server.requests().toString().contains("POST /j/goodorders/deleteOrder/G1001"));
        assertEquals("订单删除成功", ShadowToast.getTextOfLatestToast());
    }

    /** The view showing the text, or null. */
    static TextView textView(View view, String part) {
        // Searches depth-first in child order. The first TextView whose text contains part is
        // returned.
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(part)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        // No view in this subtree matched.
        return null;
    }

    /** Taps the text as a user would: the click goes to the nearest view that takes clicks. */
    static void tap(View root, String part) {
        // Assumes the text is on screen and that some ancestor has a click listener. A label often
        // has none, so the walk climbs parents until it finds one.
        View view = textView(root, part);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Taps the first product of the wholesale tab. */
    private GoodsDetailPageActivity openProduct() throws Exception {
        final MainActivity main = launchLoggedIn();
        // Index 2 is the wholesale tab. Its goods arrive asynchronously, so the product title is
        // awaited before it is tapped.
        tapTab(main, 2);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return textView(main.getWindow().getDecorView(), "户外野餐垫") != null;
            }
        });
        tap(main.getWindow().getDecorView(), "户外野餐垫");
        return next(main, GoodsDetailPageActivity.class);
    }

    /** A product from the wholesale tab, its spec and count, the order form, WeChat Pay. */
    @Test
    public void buyAWholesaleProductWithWeChatPay() throws Exception {
        GoodsDetailPageActivity detail = openProduct();
        ListView page = CouponJobsTest.loadedList(detail);
        // Scrolls the product page so the spec and count rows are laid out, then idles the main
        // looper so findViewById can reach their views.
        page.setSelection(2);
        idleMain();
        page.findViewById(R.id.goods_specs_select).performClick();
        // The spec picker opens as a popup. The first spec is chosen with an item click on row 0
        // and confirmed with the next-step button.
        View specs = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView specList = (ListView) specs.findViewById(R.id.all_item);
        specList.performItemClick(specList.getAdapter().getView(0, null, specList), 0, 0);
        specs.findViewById(R.id.next_step_btn).performClick();
        // One tap on increase; the posted order below carries count 2.
        page.findViewById(R.id.goods_count_increase).performClick();
        detail.findViewById(R.id.goods_notvip_wrapper).performClick();

        // The non-member buy button opens the order form, and idling lets the form finish its
        // setup before fields are filled.
        GoodsBuyActivity buy = next(detail, GoodsBuyActivity.class);
        idleMain();
        ((EditText) buy.findViewById(R.id.receiver_name)).setText("林晓雨");
        ((EditText) buy.findViewById(R.id.receiver_phone)).setText("13800000000");
        // The address wrapper opens a region dialog. Confirming it picks a region, which the
        // posted address puts before the comma and the typed street.
        buy.findViewById(R.id.addressWrapper).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        ((EditText) buy.findViewById(R.id.addressInput)).setText("世纪大道100号");
        // Confirms the form, chooses WeChat Pay, then submits. The order is posted to
        // good/50001/weixin.
        buy.findViewById(R.id.confirm_btn_wrapper).performClick();
        buy.findViewById(R.id.bmb_pay_wx_wrapper).performClick();
        buy.findViewById(R.id.go_to_pay_wrapper).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.posted("good/50001/weixin") != null;
            }
        });
        // WeChat is not installed here: the order is made, the payment is not started.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Idles the main looper in 100 ms steps, so the answer's callbacks and the toast
                // can run between polls.
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                return "请先安装微信".equals(ShadowToast.getTextOfLatestToast());
            }
        });

        // The posted body shows what the form sent: count 2, the charge, spec 60011 from the first
        // spec row, isAuth 0 and the typed receiver.
        JSONObject order = server.posted("good/50001/weixin");
        assertEquals(2, order.getIntValue("count"));
        assertEquals(17800, order.getIntValue("charge"));
        assertEquals(60011, order.getIntValue("specsId"));
        assertEquals(0, order.getIntValue("isAuth"));
        assertEquals("林晓雨", order.getString("receiverName"));
        assertTrue(order.getString("receiverAddress"), order.getString("receiverAddress").endsWith(",世纪大道100号"));
        // The buy screen stays open because payment never started.
        assertFalse(buy.isFinishing());
    }

    @Test
    public void aProductNeedsASpecAndAGoneOneCloses() throws Exception {
        // With no spec chosen, the buy button only shows a toast and starts no activity.
        GoodsDetailPageActivity detail = openProduct();
        CouponJobsTest.loadedList(detail);
        detail.findViewById(R.id.goods_notvip_wrapper).performClick();
        assertEquals("请选择商品规格", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());

        // Seeds a failure for the product request, then builds a second page from the same intent
        // so that it loads the failing answer. That page must close itself and toast the error
        // message after a fixed prefix.
        server.seed("GET good/{uid}", "{\"errCode\": 7000, \"errMsg\": \"商品已下架\"}");
        final GoodsDetailPageActivity gone = org.robolectric.Robolectric.buildActivity(GoodsDetailPageActivity.class,
                detail.getIntent()).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                return gone.isFinishing();
            }
        });
        assertEquals("加载商品详情失败:商品已下架", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aProductPageGivenANewIntentLoadsThatProduct() throws Exception {
        // Logs in first, because the page is built directly rather than reached by taps.
        launchLoggedIn();
        ActivityController<GoodsDetailPageActivity> page = org.robolectric.Robolectric.buildActivity(GoodsDetailPageActivity.class,
                new android.content.Intent().putExtra("INTENT_EVENT_ID", "50001")).setup();
        CouponJobsTest.loadedList(page.get());
        // newIntent hands a different event id to the live page. The page must then request
        // product 50002 instead of keeping 50001.
        page.newIntent(new android.content.Intent().putExtra("INTENT_EVENT_ID", "50002"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.requests().toString().contains("GET /j/good/50002");
            }
        });
    }

    @Test
    public void searchMyOrdersByName() throws Exception {
        final GoodsOrderListActivity orders = openOrders();
        final ListView list = CouponJobsTest.loadedList(orders);
        EditText search = (EditText) orders.findViewById(R.id.search_input);
        // The user taps the field (it takes focus), types and presses the keyboard's search key.
        search.requestFocus();
        // Robolectric's activity answers getCurrentFocus() from its own field, not from the
        // focused view: it is set here as the tap on the field sets it on a device.
        shadowOf(orders).setCurrentFocus(search);
        // The query is typed only after focus is set, in the same order as a real search.
        search.setText("露营椅");
        // Calling onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // The list sends an empty an, l=10, and the name URL-encoded as UTF-8.
                return server.requests().toString().contains("GET /j/goodorders/myorder?an=&l=10&name="
                        + URLEncoder.encode("露营椅", "UTF-8"));
            }
        });
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                idleMain();
                // Counts data rows only. For example, with one header and one footer, getCount 3
                // gives 3 - 1 - 1 = 1, the single matching order.
                return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1;
            }
        });
        // The first data row sits at position getHeaderViewsCount(), and the adapter builds it so
        // its title can be checked.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertTrue(UtilityJobsTest.hasText(row, "户外折叠露营椅"));
        // The list still reports search mode after the results arrive.
        assertTrue(orders.isSearching());
    }

    @Test
    public void myOrdersByCalendarMonth() throws Exception {
        final GoodsOrderListActivity orders = openOrders();
        CouponJobsTest.loadedList(orders);

        // The toolbar icon opens the calendar, whose list becomes visible once the month's orders
        // load.
        orders.findViewById(R.id.toolbar_icon).performClick();
        final GoodsOrderCalendarActivity calendar = next(orders, GoodsOrderCalendarActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return calendar.findViewById(R.id.list).getVisibility() == android.view.View.VISIBLE;
            }
        });
        // The calendar asks for the current month, formatted as yyyy-MM in the default time zone.
        String month = new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date());
        assertTrue(server.requests().toString().contains("GET /j/goodorders/myorder/calendar?dt=" + month));
    }

    /** Opens the first order with one field of the seeded order changed. */
    private GoodsOrderDetailActivity openFirstOrderWith(String field, int value) throws Exception {
        // Reads the seed file from a path relative to the working directory and takes the entry
        // keyed by the order detail request. Only the one named field of goodorder is overwritten.
        JSONObject seeded = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/server/seed-wallet.json")), "UTF-8"))
                .getJSONObject("GET goodorders/myorder/{orderId}");
        seeded.getJSONObject("goodorder").put(field, value);
        // Seeding has to come before openFirstOrder, because the detail screen loads the order
        // while it opens.
        server.seed("GET goodorders/myorder/{orderId}", seeded.toJSONString());
        return openFirstOrder();
    }

    @Test
    public void anOrderOnItsWayAwaitsReceipt() throws Exception {
        // A logistiscStatus of 3 must be shown as awaiting receipt.
        GoodsOrderDetailActivity detail = openFirstOrderWith("logistiscStatus", 3);

        assertEquals("待收货", CouponJobsTest.text(detail, R.id.logistics_status));
    }

    @Test
    public void onlyAFinishedTradeMayBeDeleted() throws Exception {
        // A tradeStatus of 1 blocks deletion: the delete entry shows a toast, sends no deleteOrder
        // request and leaves the screen open.
        GoodsOrderDetailActivity detail = openFirstOrderWith("tradeStatus", 1);
        pickMenuItem(detail, 2);

        assertEquals("交易已完成才能删除订单", ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests().toString().contains("deleteOrder"));
        assertFalse(detail.isFinishing());
    }
}
