package com.jaltelin.baomingba.core.contacts.namelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.StandInTestCase;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.core.coupon.CouponJobsTest;
import com.jaltelin.baomingba.core.discover.recommend.GoodsOrderDetailActivity;
import com.jaltelin.baomingba.core.main.MainActivity;
import com.jaltelin.baomingba.core.manage.calendar.GoodsOrderCalendarActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

/** Job L5: my wholesale orders from the Me tab: the list, the calendar, one order, deleting it. */
public class GoodsOrderJobsTest extends StandInTestCase {

    @Before
    public void enableClicks() throws Exception {
        new CouponJobsTest().enableClicks();
    }

    private GoodsOrderListActivity openOrders() throws Exception {
        MainActivity main = launchLoggedIn();
        tapTab(main, 3);
        main.findViewById(R.id.my_order_wrapper).performClick();
        return next(main, GoodsOrderListActivity.class);
    }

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

        pickMenuItem(detail, 2);
        ((SmartDialog) ShadowDialog.getLatestDialog()).getButtonView(SmartDialog.DialogAction.POSITIVE).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return detail.isFinishing();
            }
        });
        assertTrue(server.requests().toString().contains("POST /j/goodorders/deleteOrder/G1001"));
        assertEquals("订单删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myOrdersByCalendarMonth() throws Exception {
        final GoodsOrderListActivity orders = openOrders();
        CouponJobsTest.loadedList(orders);

        orders.findViewById(R.id.toolbar_icon).performClick();
        final GoodsOrderCalendarActivity calendar = next(orders, GoodsOrderCalendarActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return calendar.findViewById(R.id.list).getVisibility() == android.view.View.VISIBLE;
            }
        });
        String month = new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date());
        assertTrue(server.requests().toString().contains("GET /j/goodorders/myorder/calendar?dt=" + month));
    }

    @Test
    public void onlyAFinishedTradeMayBeDeleted() throws Exception {
        JSONObject seeded = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/server/seed-wallet.json")), "UTF-8"))
                .getJSONObject("GET goodorders/myorder/{orderId}");
        seeded.getJSONObject("goodorder").put("tradeStatus", 1);
        server.seed("GET goodorders/myorder/{orderId}", seeded.toJSONString());
        GoodsOrderDetailActivity detail = openFirstOrder();
        pickMenuItem(detail, 2);

        assertEquals("交易已完成才能删除订单", ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests().toString().contains("deleteOrder"));
        assertFalse(detail.isFinishing());
    }
}
