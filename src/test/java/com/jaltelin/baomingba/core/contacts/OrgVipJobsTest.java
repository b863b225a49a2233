/*
 * Drives the organisation VIP screens end to end through the UI under Robolectric, against a local
 * test server whose logged requests and posted bodies the tests check. Each test starts from the
 * Me screen with openMe and moves between activities with next. Screens load asynchronously, so
 * steps wait on requests, dialogs or toasts before acting. openJoinVip and tapVip are the shared
 * route into the join form. server.seed replaces a response before the screen that asks for it
 * opens, so seeding must come before navigation.
 */
package com.jaltelin.baomingba.core.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.core.contacts.orgVip.JoinOrgVipActivity;
import com.jaltelin.baomingba.core.contacts.orgVip.OrgVipListActivity;
import com.jaltelin.baomingba.core.contacts.orgVip.ReviewOrgVipActivity;
import com.jaltelin.baomingba.core.fans.FansActivity;
import com.jaltelin.baomingba.core.fans.PeopleTestCase;
import com.jaltelin.baomingba.core.friends.HomePageActivity;
import com.jaltelin.baomingba.core.main.MainActivity;
import com.jaltelin.baomingba.core.manage.serviceWindow.MessageCenterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Join as an organisation's VIP with phone and code; list, export and review its VIPs. */
public class OrgVipJobsTest extends PeopleTestCase {

    /** Me -> fans -> an organiser's page -> its VIP sign-up. */
    private JoinOrgVipActivity openJoinVip() throws Exception {
        // The fans list, then an organiser's home page, then its VIP row lead to the join form for
        // that organiser.
        MainActivity main = openMe();
        main.findViewById(R.id.fans_wrapper).performClick();
        FansActivity fans = next(main, FansActivity.class);
        waitForText(fans, "陈思远");
        // tapRow picks a row by position, so the fan's name must have loaded before the tap, or
        // the row may not exist yet.
        tapRow(fans.getWindow().getDecorView(), 1);
        HomePageActivity page = next(fans, HomePageActivity.class);
        tapVip(page);
        JoinOrgVipActivity join = next(page, JoinOrgVipActivity.class);
        // Returning only after the query for org 10003 arrives means the form already holds its
        // initial state from the server. Callers can then type into it without racing that load.
        waitForRequest("GET /j/orgvip/query?orgId=10003");
        return join;
    }

    /** Taps the VIP row of the page's user info, once the profile has loaded. */
    private static void tapVip(final HomePageActivity page) throws Exception {
        final View list = page.findViewById(R.id.list);
        // The VIP row sits in a list that is filled only when the profile loads, so it is absent
        // at first. Clicking before it appears would fail on a null view.
        waitFor(() -> list.findViewById(R.id.org_vip_wrapper) != null);
        list.findViewById(R.id.org_vip_wrapper).performClick();
    }

    /**
     * Sets the text directly, with no focus or key events, so only text-change listeners on the
     * field see it.
     */
    private static void type(JoinOrgVipActivity join, int id, String text) {
        ((EditText) join.findViewById(id)).setText(text);
    }

    @Test
    public void joinAnOrganisersVipsWithPhoneAndCode() throws Exception {
        final JoinOrgVipActivity join = openJoinVip();
        type(join, R.id.user_name_info, "林晓雨");
        type(join, R.id.id_number_info, "310101199003071230");
        type(join, R.id.bind_tel_info, "13800000000");
        // The countdown button sends the bind-phone request for the code. It then disables itself
        // while counting, which the wait below checks.
        join.findViewById(R.id.cnt_down_wrapper).performClick();
        waitForRequest("POST /j/join/orgvip_bind_phone");
        assertEquals("13800000000", server.posted("join/orgvip_bind_phone").getString("phone"));
        waitFor(() -> !join.findViewById(R.id.cnt_down_wrapper).isEnabled());

        type(join, R.id.tel_code_info, "246810");
        join.findViewById(R.id.go_to_post_wrapper).performClick();
        // After orgvip/add succeeds, the form shows a success prompt, which waitForDialog returns
        // so its confirm button can be pressed.
        Dialog done = waitForDialog("志愿者申请已提交");
        // orgId matches the org queried when the form opened. contactId carries the identity
        // number typed into the form.
        assertEquals("10003", server.posted("orgvip/add").getString("orgId"));
        assertEquals("310101199003071230", server.posted("orgvip/add").getString("contactId"));
        ((SmartDialog) done).getButtonView(SmartDialog.DialogAction.POSITIVE).performClick();
        // Confirming the success prompt closes the join screen.
        assertTrue(join.isFinishing());
    }

    @Test
    public void vipFormChecksItsFieldsAndShowsAWrongCode() throws Exception {
        final JoinOrgVipActivity join = openJoinVip();
        // A seven-digit phone number is rejected locally before any request, so the toast can be
        // read at once without waiting.
        type(join, R.id.bind_tel_info, "1380000");
        join.findViewById(R.id.cnt_down_wrapper).performClick();
        assertEquals("请输入有效的手机号", ShadowToast.getTextOfLatestToast());

        type(join, R.id.user_name_info, "林晓雨");
        type(join, R.id.bind_tel_info, "13800000000");
        // The identity number and code are still blank, so submitting stops on the empty-field
        // toast.
        join.findViewById(R.id.go_to_post_wrapper).performClick();
        assertEquals("填写内容不能为空", ShadowToast.getTextOfLatestToast());
        // This number differs from the one accepted later only in its last digit. The form's own
        // identity check refuses it and shows the message from the string resource.
        type(join, R.id.id_number_info, "310101199003071231");
        type(join, R.id.tel_code_info, "111111");
        join.findViewById(R.id.go_to_post_wrapper).performClick();
        assertEquals(join.getString(R.string.pay_wc_add_user_idCard_wrong_alert), ShadowToast.getTextOfLatestToast());
        // Neither rejected submit reached the server.
        assertFalse(server.requests().toString().contains("orgvip/add"));

        // With the accepted number the form posts, and the server answers code 111111 with an
        // error that appears as a toast, so the wait polls for it.
        type(join, R.id.id_number_info, "310101199003071230");
        join.findViewById(R.id.go_to_post_wrapper).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the submit button takes clicks again and the screen stays open, so the
        // user can retry.
        assertTrue(join.findViewById(R.id.go_to_post_wrapper).isClickable());
        assertFalse(join.isFinishing());
    }

    @Test
    public void anApplicationUnderReviewIsNotSentAgain() throws Exception {
        // Seeded before the form opens: the query returns an existing application with status 1.
        // The screen then shows a waiting-for-review dialog instead of letting the user apply
        // again.
        server.seed("GET orgvip/query", "{\"orgVip\": {\"contactName\": \"林晓雨\", \"status\": 1}}");
        openJoinVip();
        waitForDialog("申请已提交，等待审核");
    }

    @Test
    public void myVipsListedAndExportedToTheClipboard() throws Exception {
        // Opening one's own page through user_wrapper makes the VIP row lead to the list of VIPs
        // instead of the join form.
        MainActivity main = openMe();
        main.findViewById(R.id.user_wrapper).performClick();
        HomePageActivity page = next(main, HomePageActivity.class);
        tapVip(page);
        OrgVipListActivity list = next(page, OrgVipListActivity.class);
        waitForRow(list, "王佳怡");
        // list_num shows how many VIPs the server returned, two in the seeded data.
        assertEquals("2", ((TextView) list.findViewById(R.id.list_num)).getText().toString());

        // Exporting takes two confirmations: one to export the list, one to copy the returned
        // link.
        list.findViewById(R.id.export_list).performClick();
        ((SmartDialog) waitForDialog("导出名单")).getButtonView(SmartDialog.DialogAction.POSITIVE).performClick();
        ((SmartDialog) waitForDialog("点击确定复制链接")).getButtonView(SmartDialog.DialogAction.POSITIVE).performClick();
        ClipboardManager clipboard = (ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is the one the test server returns, whose file name carries org id
        // 10001.
        assertEquals("http://127.0.0.1/export/orgvip-10001.xlsx", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void reviewAVipApplicationFromTheMessageCentre() throws Exception {
        // One unread message of type 14 carrying orgVipId 701 is seeded. Tapping it opens the
        // review screen for that application.
        server.seed("GET messagecenter/messages", "{\"messages\": [{\"msgId\": 801, \"type\": 14, \"orgVipId\": 701, "
                + "\"title\": \"志愿者申请\", \"message\": \"陈思远申请成为你的志愿者\", \"createTime\": 1751950000000, \"status\": 0}]}");
        MainActivity main = openMe();
        main.findViewById(R.id.message_wrapper).performClick();
        MessageCenterActivity centre = next(main, MessageCenterActivity.class);
        waitForRow(centre, "陈思远申请成为你的志愿者");
        tapRow(centre.getWindow().getDecorView(), 1);
        final ReviewOrgVipActivity review = next(centre, ReviewOrgVipActivity.class);
        // The review screen shows the pending status once the application has loaded, which is why
        // the test waits before approving.
        waitForText(review, "待审核");

        // Approval goes through a confirmation dialog before anything is posted.
        review.findViewById(R.id.aggree_wrapper).performClick();
        ((SmartDialog) waitForDialog("审核通过")).getButtonView(SmartDialog.DialogAction.POSITIVE).performClick();
        waitFor(() -> review.isFinishing());
        // tId is the message's orgVipId, posted as a string, and status 2 is the value posted for
        // approval.
        assertEquals("701", server.posted("orgvip/review").getString("tId"));
        assertEquals(2, server.posted("orgvip/review").getIntValue("status"));
        // The review screen puts message id 801 into its result intent so the message centre can
        // update that message. Here -1 is only the fallback if the extra is missing.
        assertEquals(801, shadowOf(review).getResultIntent().getIntExtra(ReviewOrgVipActivity.INTENT_CONTENT_MSG_ID, -1));
    }
}
