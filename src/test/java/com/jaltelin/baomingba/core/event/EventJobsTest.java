package com.jaltelin.baomingba.core.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.StandInTestCase;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.core.event.comment.AddCommentActivity;
import com.jaltelin.baomingba.core.event.comment.CommentDetailActivity;
import com.jaltelin.baomingba.core.event.reward.RewardListActivity;
import com.jaltelin.baomingba.core.event.share.ManualShareActivity;
import com.jaltelin.baomingba.core.event.signup.SignUpFormActivity;
import com.jaltelin.baomingba.core.discover.DiscoverJobsTest;
import com.jaltelin.baomingba.core.event.eventSquare.EventSquareActivity;
import com.jaltelin.baomingba.core.main.MainActivity;
import com.jaltelin.baomingba.core.pay.BMBPayActivity;
import com.jaltelin.baomingba.core.manage.EventManageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** Jobs of taking part in an event, from an event of tab 0 through its detail page. */
public class EventJobsTest extends StandInTestCase {

    static {
        // Retrofit hands Call callbacks to the main thread only on Dalvik, as the app expects.
        System.setProperty("java.vm.name", "Dalvik");
    }

    /** Logs in, opens the event titled title from tab 0, then its detail page from the manage header. */
    public static EventDetailPageActivity openDetail(String title) throws Exception {
        // openManage has already logged in and opened the event, so tapping the header here leads
        // on to the detail page.
        EventManageActivity manage = openManage(title);
        manage.findViewById(R.id.event_head).performClick();
        // The detail page is started from the manage screen, so that activity is the one handed to
        // next.
        EventDetailPageActivity detail = next(manage, EventDetailPageActivity.class);
        // Waiting for the title means callers get a page whose event has been fetched, not an
        // empty layout.
        waitFor(hasText(detail.getWindow().getDecorView(), title));
        return detail;
    }

    /** Logs in, then opens the event id from its bmb:// link and waits for text on its page. */
    static EventDetailPageActivity openLink(String id, String text) throws Exception {
        // The login comes first, before the link is handled, so the page opens with a session.
        launchLoggedIn();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("bmb://event/" + id));
        // setup() runs the activity through create, start and resume, so the page has already read
        // the link when it returns.
        EventDetailPageActivity detail = Robolectric.buildActivity(EventDetailPageActivity.class, link).setup().get();
        // The text to wait for is chosen by the caller, because a linked event may show something
        // other than its title first.
        waitFor(hasText(detail.getWindow().getDecorView(), text));
        return detail;
    }

    /** Opens the manage screen of the event titled title from tab 0. */
    static EventManageActivity openManage(final String title) throws Exception {
        MainActivity main = launchLoggedIn();
        // Tab 0 holds the list that the event rows appear in.
        tapTab(main, 0);
        final ListView list = findList(main.getWindow().getDecorView());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // rowOf gives -1 until the list has a row holding the title, so the wait lasts
                // until the events have loaded.
                return rowOf(list, title) >= 0;
            }
        });
        // The row is looked up again after the wait, because the list may have changed while it
        // was loading.
        int i = rowOf(list, title);
        // The tap is made with a freshly inflated row, its position and the adapter's id for it,
        // as a real tap on that row would pass.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
        final EventManageActivity manage = next(main, EventManageActivity.class);
        // The manage screen is only returned once it shows the same title, which proves it loaded
        // the chosen event.
        waitFor(hasText(manage.getWindow().getDecorView(), title));
        return manage;
    }

    @Test
    public void detailShowsInfoSignUpsAndComments() throws Exception {
        // The helper opens the run event through the manage screen, so the GET asserted below
        // comes from this flow.
        EventDetailPageActivity detail = openDetail("滨江夜跑5公里");
        ListView page = findList(detail.getWindow().getDecorView());
        // The widgets below the intro appear only after the page is rendered, so the row lookups
        // would fail without this step.
        rendered(page);
        // A result above 0 requires the text in a row after the first one, not in row 0.
        assertTrue(rowOf(page, "下雨也跑吗") > 0);
        assertTrue(rowOf(page, "东昌路渡口") > 0);
        // The trailing "?" makes the assertion require a query string on the event GET.
        assertTrue(server.requests().toString().contains("GET /j/event/20002?"));
    }

    @Test
    public void theOlderDetailScreenLoadsAnEventOfTheSquare() throws Exception {
        // This flow needs only the main screen, so the discover fragment is hosted on it directly.
        MainActivity main = launchToMain();
        DiscoverJobsTest.host(main, new HomeDiscoverFragment()).getView().findViewById(R.id.square).performClick();
        EventSquareActivity square = next(main, EventSquareActivity.class);
        DiscoverJobsTest.waitForText(square, "城市定向越野赛");
        ListView list = findList(square.getWindow().getDecorView());
        int i = rowOf(list, "城市定向越野赛");
        list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
        // A row of the square opens EventDetailActivity, not the newer detail page.
        EventDetailActivity detail = next(square, EventDetailActivity.class);
        waitFor(hasText(detail.getWindow().getDecorView(), "西湖文化广场"));
        // The date text is checked at once, because the wait above already shows that the event
        // has loaded.
        assertTrue(contains(detail.getWindow().getDecorView(), "8月3日 09:00"));
    }

    @Test
    public void aDetailScreenGivenANewIntentShowsItsEvent() throws Exception {
        launchLoggedIn();
        // The controller is kept so that the same activity can be given a second intent below.
        ActivityController<EventDetailPageActivity> page = Robolectric.buildActivity(EventDetailPageActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("bmb://event/20010"))).setup();
        waitFor(hasText(page.get().getWindow().getDecorView(), "亲子陶艺体验课"));
        // newIntent reuses the activity, so the second event's text only appears if the page
        // reloads for the new link.
        page.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("bmb://event/20011")));
        waitFor(hasText(page.get().getWindow().getDecorView(), "戳这里秒杀"));

        // The older screen takes its event id from the INTENT_EVENT_ID extra rather than from a
        // link.
        ActivityController<EventDetailActivity> older = Robolectric.buildActivity(EventDetailActivity.class,
                new Intent().putExtra("INTENT_EVENT_ID", "30006")).setup();
        waitFor(hasText(older.get().getWindow().getDecorView(), "西湖文化广场"));
        // As with the link above, the new extra must replace the shown event, here with event
        // 20002.
        older.newIntent(new Intent().putExtra("INTENT_EVENT_ID", "20002"));
        waitFor(hasText(older.get().getWindow().getDecorView(), "滨江夜跑5公里"));
    }

    @Test
    public void detailShowsTheGuests() throws Exception {
        // The seeded event has no comments, photos or sign-ups but one guest, so a guest row is
        // the only new content.
        server.seed("GET event/30001", "{\"event\": {\"id\": \"30001\", \"title\": \"崇明草莓园亲子采摘\", \"status\": 1, \"userStatus\": {\"signupPermit\": true},"
                + " \"eventStatus\": {\"signUpVisible\": true}, \"comments\": [], \"photos\": [], \"signUps\": [], \"guests\": [{\"name\": \"吴园长\"}]}}");
        // openLink waits for the seeded title, so the page has the seeded body before rendered
        // runs.
        ListView page = findList(openLink("30001", "崇明草莓园亲子采摘").getWindow().getDecorView());
        rendered(page);
        assertTrue(rowOf(page, "吴园长") > 0);
    }

    /** The intro's web view has drawn its content: the page shows all its widgets. */
    public static void rendered(ListView page) {
        ((EventDetailAdapter) ((android.widget.HeaderViewListAdapter) page.getAdapter()).getWrappedAdapter()).reload();
        // The line above reaches the EventDetailAdapter through the wrapper that ListView adds
        // when it has headers or footers, then reloads it. idleMain then runs the work this posts
        // so the rows are rebuilt before callers read them.
        idleMain();
    }

    /**
     * Every row is inflated from scratch with no convert view, so rows scrolled out of sight are
     * searched too. The result is the first index whose view holds the text anywhere, or -1 when
     * no row does, and an empty list gives -1.
     */
    public static int rowOf(ListView list, String title) {
        for (int i = 0; i < list.getCount(); i++) {
            if (contains(list.getAdapter().getView(i, null, list), title)) {
                return i;
            }
        }
        return -1;
    }

    /** Signs up for the priced event 20003 on its form: fills the empty name and submits. */
    public static SignUpFormActivity signUp(EventDetailPageActivity detail) throws Exception {
        // The priced sign-up button is the one that opens the form here.
        detail.findViewById(R.id.visitor_tosign_charged).performClick();
        final SignUpFormActivity form = next(detail, SignUpFormActivity.class);
        // The name label appears once the form's fields have loaded, so commit is not run on an
        // empty list.
        waitFor(hasText(form.findViewById(R.id.condition_list), "姓名"));
        return commit(form);
    }

    /** Fills the empty name on the sign-up form and submits it. */
    static SignUpFormActivity commit(SignUpFormActivity form) {
        // Rows are visited in order, so the name row must come before the row with the commit
        // button, or the form is sent before the name is filled.
        ListView fields = (ListView) form.findViewById(R.id.condition_list);
        for (int i = 0; i < fields.getCount(); i++) {
            View row = fields.getAdapter().getView(i, null, fields);
            // Each row that holds the name label gets its first EditText filled, and a row that
            // also has the commit button is clicked after it.
            if (contains(row, "姓名")) {
                ((EditText) find(row, EditText.class)).setText("林晓雨");
            }
            // findViewById returns null for rows without the button, and those rows are not
            // clicked.
            if (row.findViewById(R.id.commit) != null) {
                row.findViewById(R.id.commit).performClick();
            }
        }
        return form;
    }

    @Test
    public void signUpSubmitsTheFormAndGoesOnToPay() throws Exception {
        // signUp fills only the name, so any other value that is sent must come from the form
        // itself.
        SignUpFormActivity form = signUp(openDetail("手机摄影入门沙龙"));
        // The wait ends once the form starts its next activity, which follows the server's answer
        // to the submit.
        waitFor(started(form));
        String sent = server.requests().toString();
        // The joined request log is passed as the message, so a failure shows what was actually
        // sent.
        assertTrue(sent, sent.contains("\"name\":\"name\",\"value\":\"林晓雨\""));
        // The form sends this value although the test never typed it, so it checks a field that
        // comes already filled.
        assertTrue(sent, sent.contains("\"value\":\"女\""));
        // The extra is read with a default of 0, so a missing pay type fails as 0 against 12.
        assertEquals(12, shadowOf(form).getNextStartedActivity().getIntExtra("BMB_PAY_TYPE", 0));
    }


    @Test
    public void pickAPriceTierThenPreSignUpWithAPicture() throws Exception {
        // Event 20010 shows a list of price tiers in a popup rather than going straight to the
        // form.
        EventDetailPageActivity detail = openLink("20010", "预报名抢福利");
        detail.findViewById(R.id.visitor_tosign_charged).performClick();
        // The tier list is a popup window, so it is found through the application's latest popup
        // rather than the activity's views.
        View tiers = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView rows = (ListView) tiers.findViewById(R.id.all_item);
        // Position 1 picks the second tier, with 1 passed as its id.
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        tiers.findViewById(R.id.next_step_btn).performClick();
        // The dialog is checked at once, without waiting, because it appears as a direct result of
        // the click.
        assertTrue(dialogSays("没抢到会退款").call());
        ((SmartDialog) ShadowDialog.getLatestDialog()).getButtonView(SmartDialog.DialogAction.POSITIVE).performClick();
        // Confirming the dialog is what opens the form.
        SignUpFormActivity form = next(detail, SignUpFormActivity.class);
        ListView fields = (ListView) form.findViewById(R.id.condition_list);
        waitFor(hasText(fields, "孩子照片"));
        ((GridView) find(fields.getAdapter().getView(rowOf(fields, "孩子照片"), null, fields), GridView.class)).performItemClick(null, 0, 0);
        // Clicking the first cell of the picture grid starts the gallery pick that this step
        // completes.
        pickFromGallery(form);
        commit(form);
        waitFor(started(form));
        assertEquals(12, shadowOf(form).getNextStartedActivity().getIntExtra("BMB_PAY_TYPE", 0));
        // Each logged request that starts as the sign-up POST must carry the chosen tier's charge
        // id and a photo whose name starts with the upload prefix.
        for (String line : server.requests()) {
            if (line.startsWith("POST /j/event/20010/signup")) {
                assertTrue(line, line.contains("{\"name\":\"chargeId\",\"value\":72}") && line.contains("\"name\":\"photos\",\"value\":[{\"name\":\"android/signup"));
            }
        }
        // The photo's upload is logged as its own request, with the same key prefix as the photo
        // name in the sign-up.
        assertTrue(server.requests().toString().contains("POST / key=android/signup"));
    }

    @Test
    public void grabThePlaceOncePreSignedUp() throws Exception {
        // Event 20011 is already pre-signed up, so its button grabs a place instead of opening a
        // form.
        EventDetailPageActivity detail = openLink("20011", "戳这里秒杀");
        detail.findViewById(R.id.visitor_tosign_charged).performClick();
        // The finish call is logged before the success toast, so the two waits follow that order.
        waitFor(logged("POST /j/event/20011/finish_signup"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "恭喜你，人品爆发，抢到啦！".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // no form or pay screen: the page reloads the event in its new state
        assertFalse(started(detail).call());
    }

    @Test
    public void signUpForAPriceListEventWithNoPricesOpensTheForm() throws Exception {
        // The event needs payment and uses pay path 5 with an empty charge list, so there is no
        // tier to choose and the form opens directly.
        server.seed("GET event/30001", "{\"event\": {\"id\": \"30001\", \"title\": \"崇明草莓园亲子采摘\", \"status\": 1, \"payPath\": 5, \"activityCharges\": [],"
                + " \"userStatus\": {\"signupPermit\": true}, \"eventStatus\": {\"signUpVisible\": true, \"needPay\": true}, \"comments\": [], \"photos\": [], \"signUps\": []}}");
        EventDetailPageActivity page = openLink("30001", "崇明草莓园亲子采摘");
        page.findViewById(R.id.visitor_tosign_charged).performClick();
        // next must find the form started from the newer page.
        next(page, SignUpFormActivity.class);

        // The same seeded event is opened on the older screen to check its own sign-up path.
        EventDetailActivity older = Robolectric.buildActivity(EventDetailActivity.class,
                new Intent().putExtra("INTENT_EVENT_ID", "30001")).setup().get();
        waitFor(hasText(older.getWindow().getDecorView(), "崇明草莓园亲子采摘"));
        // onClick is called directly with the button, which runs the older screen's handler for
        // it.
        older.onClick(older.findViewById(R.id.visitor_tosign_charged));
        next(older, SignUpFormActivity.class);
    }

    @Test
    public void signUpFormShowsADateField() throws Exception {
        // The form for 20003 is replaced by two fields: a required name and an optional field of
        // type local_date.
        server.seed("GET event/20003/signup", "{\"eventId\": \"20003\", \"signUpEventId\": \"20003\", \"conditions\": ["
                + "{\"text\": \"姓名\", \"name\": \"name\", \"type\": \"text\", \"value\": \"\", \"required\": 1, \"enabled\": true},"
                + "{\"text\": \"出生日期\", \"name\": \"birthday\", \"type\": \"local_date\", \"required\": 0, \"enabled\": true}]}");
        SignUpFormActivity form = signUp(openDetail("手机摄影入门沙龙"));
        // The date field counts only if it shows as a row after the first one.
        assertTrue(rowOf((ListView) form.findViewById(R.id.condition_list), "出生日期") > 0);
    }

    @Test
    public void deletedOrBlockedEventsShowTheirDialog() throws Exception {
        // Opening the event now returns an error body instead of the event, so the detail page
        // must show the matching dialog.
        server.seed("GET event/20002", "{\"errCode\": 117, \"errMsg\": \"活动已删除\"}");
        EventManageActivity manage = openManage("滨江夜跑5公里");
        manage.findViewById(R.id.event_head).performClick();
        // The detail page is still started, and the dialog is shown over it.
        next(manage, EventDetailPageActivity.class);
        waitFor(dialogSays("该活动已被发布者删除"));

        // A second error body is seeded before tapping the header again.
        server.seed("GET event/20002", "{\"errCode\": 121, \"errMsg\": \"违规\"}");
        // The main looper runs for one second of pending and delayed work from the first round
        // before the second tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        manage.findViewById(R.id.event_head).performClick();
        next(manage, EventDetailPageActivity.class);
        // The second error body must lead to its own dialog text.
        waitFor(dialogSays("禁止访问"));
    }

    @Test
    public void signUpChecksRequiredFieldsAndShowsServerRefusals() throws Exception {
        EventDetailPageActivity detail = openDetail("手机摄影入门沙龙");
        detail.findViewById(R.id.visitor_tosign_charged).performClick();
        SignUpFormActivity form = next(detail, SignUpFormActivity.class);
        ListView fields = (ListView) form.findViewById(R.id.condition_list);
        waitFor(hasText(fields, "姓名"));
        // The commit button sits in the last row of the field list.
        View commit = fields.getAdapter().getView(fields.getCount() - 1, null, fields).findViewById(R.id.commit);
        commit.performClick();
        // With the name empty, the form shows a toast and sends nothing, which the next line
        // checks.
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(logged("POST /j/event/20003/signup").call());

        // From here on the server answers the sign-up with an error body, whose message must reach
        // the user as a toast.
        server.seed("POST event/20003/signup", "{\"errCode\": 109, \"errMsg\": \"报名人数已满\"}");
        ((EditText) find(fields.getAdapter().getView(1, null, fields), EditText.class)).setText("林晓雨");
        // The same button view is clicked again after the name in row 1 has been filled.
        commit.performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "报名人数已满".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /**
     * The latest dialog is null until one has been shown, and the check returns false in that case
     * instead of failing.
     */
    static Callable<Boolean> dialogSays(final String part) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The whole decor view of the dialog is searched, so text from its title, message
                // or buttons all match.
                return ShadowDialog.getLatestDialog() != null && contains(ShadowDialog.getLatestDialog().getWindow().getDecorView(), part);
            }
        };
    }

    @Test
    public void payByWeChatOrBalanceStopsAtWeChatAndTradePasswordGates() throws Exception {
        // signUp returns once the form has been submitted, and the wait below lasts until it
        // starts the pay screen.
        SignUpFormActivity form = signUp(openDetail("手机摄影入门沙龙"));
        waitFor(started(form));
        final BMBPayActivity pay = next(form, BMBPayActivity.class);
        // The balance text shows that the pay settings have loaded.
        waitFor(hasText(pay.getWindow().getDecorView(), "钱包余额：1288.5元"));

        // the balance is chosen first: the bound phone and trade password gates stand before it
        pay.findViewById(R.id.go_to_pay_wrapper).performClick();
        // Either gate message is accepted, since the test does not depend on which one the account
        // hits first.
        View gate = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(contains(gate, "你还没有支付密码") || contains(gate, "请先绑定手机号"));

        // Switching to WeChat avoids the balance gates.
        pay.findViewById(R.id.bmb_pay_wx_checkbox).performClick();
        // The agreement box starts checked, so this click clears it and paying is then refused
        // with a dialog.
        pay.findViewById(R.id.payment_protocol_checkbox).performClick();
        pay.findViewById(R.id.go_to_pay_wrapper).performClick();
        assertTrue(contains(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请先知悉报名吧协议"));
        // While the agreement is unchecked, the WeChat pay request must not be sent.
        assertFalse(logged("GET /j/event/pay/weixin/20003/2").call());

        // Checking the agreement again lets the payment go on to the WeChat step.
        pay.findViewById(R.id.payment_protocol_checkbox).performClick();
        pay.findViewById(R.id.go_to_pay_wrapper).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // the pay settings come back on the main looper, the toast follows a moment later
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                return "请先安装微信".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The balance sign-up must not be sent when paying by WeChat.
        assertFalse(logged("POST /j/event/20003/balance/signup").call());
    }

    /** Picks the item at position of the list in the dialog on top. */
    public static void pick(int position) {
        // The first ListView in the top dialog holds the choices.
        ListView items = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The position is also passed as the item id.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        // Running the main looper lets the effects of the choice happen before the caller checks
        // them.
        idleMain();
    }

    @Test
    public void askForARefundOrCancelMySignUp() throws Exception {
        EventDetailPageActivity detail = openDetail("滨江夜跑5公里");
        // Tapping the sign-up state opens a dialog of reasons, and position 1 is the one posted as
        // the refund reason below.
        detail.findViewById(R.id.charged_footer_visitor_signup_state_wrapper).performClick();
        pick(1);
        waitFor(dialogSays("等待主办方确认"));
        // server.posted gives the JSON body of the POST to the given path.
        assertEquals("临时有事来不了", server.posted("refund/requestdelappl/20002").getString("reason"));

        // nothing paid to give back: the sign-up is cancelled at once
        server.seed("POST refund/requestdelappl/20002", "{\"activityId\": \"20002\", \"applicantCharge\": 0}");
        // The looper runs for one second before the footer is tapped again.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        detail.findViewById(R.id.charged_footer_visitor_signup_state_wrapper).performClick();
        // Position 0 gives a different reason, sent with the cancel request.
        pick(0);
        waitFor(logged("POST /j/event/20002/remove_signup"));
        assertEquals("信息填写错误想重报", server.posted("event/20002/remove_signup").getString("reason"));
    }

    @Test
    public void favourTheEventThenTakeItBack() throws Exception {
        EventDetailPageActivity detail = openDetail("滨江夜跑5公里");
        detail.findViewById(R.id.favor).performClick();
        final EventDetailPageActivity page = detail;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The like state is read from the page's eventDetail field, so the wait lasts
                // until the like reply has been applied.
                return page.eventDetail.getUserStatus().isLiked();
            }
        });
        // A second tap on a liked event sends the unlike request.
        detail.findViewById(R.id.favor).performClick();
        waitFor(logged("POST /j/event/20002/unlike"));
    }

    @Test
    public void shareCopiesTheLinkSendsSmsAndAsksForWeChat() throws Exception {
        EventDetailPageActivity detail = openDetail("滨江夜跑5公里");
        detail.findViewById(R.id.share_event_img).performClick();
        // The share button opens a separate share screen whose channels are found by their titles.
        ManualShareActivity share = next(detail, ManualShareActivity.class);
        View sheet = share.getWindow().getDecorView();

        channel(sheet, "复制链接").performClick();
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link must end with the event's path.
        assertTrue(String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()).endsWith("/event/20002"));

        channel(sheet, "短信").performClick();
        // The SMS channel starts an activity whose sms_body extra holds the share text.
        Intent sms = shadowOf(share).getNextStartedActivity();
        assertTrue(sms.getStringExtra("sms_body").contains("滨江夜跑5公里"));

        channel(sheet, "微信好友").performClick();
        // With no WeChat app, the channel shows a dialog instead of sharing.
        assertTrue(contains(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请先安装微信"));
    }

    @Test
    public void shareByMailQqQrCodeAndInvitationCard() throws Exception {
        EventDetailPageActivity detail = openDetail("滨江夜跑5公里");
        detail.findViewById(R.id.share_event_img).performClick();
        ManualShareActivity share = next(detail, ManualShareActivity.class);
        View sheet = share.getWindow().getDecorView();

        channel(sheet, "邮件").performClick();
        Intent mail = shadowOf(share).getNextStartedActivity();
        // The mail intent carries only the mailto: scheme, with the event title in its subject.
        assertEquals("mailto:", mail.getDataString());
        assertEquals("活动邀请「滨江夜跑5公里」", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        channel(sheet, "QQ").performClick();
        // The QQ channel is checked at once, without waiting, because its dialog follows straight
        // from the click.
        assertTrue(dialogSays("请先安装QQ").call());

        channel(sheet, "二维码").performClick();
        // Running the main looper lets the QR fragment be added before it is looked up.
        idleMain();
        assertTrue(contains(share.getWindow().getDecorView(), "报名二维码"));
        // The QR fragment keeps its image address in the qrcode-url argument.
        assertEquals("http://127.0.0.1/img/qr-20002.png", shownUrl(share, "FRAGMENT_TAG_QR", "qrcode-url"));

        detail.findViewById(R.id.share_event_img).performClick();
        // A second share screen is opened for the invitation card, and the first one is left
        // untouched.
        final ManualShareActivity again = next(detail, ManualShareActivity.class);
        channel(again.getWindow().getDecorView(), "邀请卡").performClick();
        // The card fragment is waited for, not checked at once, since it is added after the click
        // has been handled.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return again.getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_INVITATION") != null;
            }
        });
        // The card fragment keeps its image address under a different argument key, ARG_URL.
        assertEquals("http://127.0.0.1/img/card-20002.png", shownUrl(again, "FRAGMENT_TAG_INVITATION", "ARG_URL"));
    }

    /** The image url that the fragment tagged tag of the share screen shows. */
    static String shownUrl(ManualShareActivity share, String tag, String arg) {
        // If no fragment has the tag, findFragmentByTag returns null and this call fails with a
        // NullPointerException, not an assertion.
        return share.getSupportFragmentManager().findFragmentByTag(tag).getArguments().getString(arg);
    }

    @Test
    public void commentLikeAndDeleteComments() throws Exception {
        EventDetailPageActivity detail = openDetail("滨江夜跑5公里");
        ListView page = findList(detail.getWindow().getDecorView());
        rendered(page);
        // The comment widget is the row that holds the first comment's text, and its inner list
        // holds the comments themselves.
        View widget = page.getAdapter().getView(rowOf(page, "下雨也跑吗"), null, page);
        ListView comments = (ListView) widget.findViewById(R.id.event_comment_list);
        // Liking the first comment posts to a path ending in that comment's id.
        comments.getAdapter().getView(0, null, comments).findViewById(R.id.like).performClick();
        waitFor(logged("POST /j/event/comments_change/501"));

        // A tap on the second comment opens a dialog whose first choice removes it.
        comments.getAdapter().getView(1, null, comments).performClick();
        pick(0);
        waitFor(logged("POST /j/comment/502/remove"));

        // A new comment is written on its own screen, and its content is read back from the posted
        // body.
        detail.findViewById(R.id.add_comment).performClick();
        AddCommentActivity add = next(detail, AddCommentActivity.class);
        ((EditText) add.findViewById(R.id.input)).setText("雨天改到室内吗？");
        add.findViewById(R.id.send).performClick();
        waitFor(logged("POST /j/event/20002/comment"));
        assertEquals("雨天改到室内吗？", server.posted("event/20002/comment").getString("content"));
    }

    @Test
    public void commentWithAPictureThenReplyOnACommentsPage() throws Exception {
        EventDetailPageActivity detail = openLink("20010", "亲子陶艺体验课");
        detail.findViewById(R.id.add_comment).performClick();
        AddCommentActivity add = next(detail, AddCommentActivity.class);
        ((GridView) add.findViewById(R.id.photoGrid)).performItemClick(null, 0, 0);
        // Clicking the first cell of the photo grid starts the pick that pickFromGallery
        // completes.
        pickFromGallery(add);
        add.findViewById(R.id.send).performClick();
        waitFor(logged("POST /j/event/20010/comment"));
        // The photo key inside the posted comment is looked up in the upload store, which proves
        // the picture was sent before the comment.
        String key = server.posted("event/20010/comment").getJSONArray("photos").getJSONObject(0).getString("name");
        // An upload of length 0 under that key fails the test.
        assertTrue(server.uploaded(key).length > 0);

        ListView page = findList(detail.getWindow().getDecorView());
        // The page is rendered again so the comment widget shows the event's comments.
        rendered(page);
        View widget = page.getAdapter().getView(rowOf(page, "双人套餐含材料费吗"), null, page);
        ListView comments = (ListView) widget.findViewById(R.id.event_comment_list);
        // The label of the first comment opens its thread screen.
        comments.getAdapter().getView(0, null, comments).findViewById(R.id.label).performClick();
        CommentDetailActivity thread = next(detail, CommentDetailActivity.class);
        // The replies are in the first ListView of the thread screen.
        final ListView replies = (ListView) find(thread.getWindow().getDecorView(), ListView.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // the rows are laid out on the next frame, from the top
                replies.setSelection(0);
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
                // The adapter position becomes a child index by subtracting the first visible
                // position: row 3 with first position 0 is child 3.
                int row = rowOf(replies, "双人套餐含材料费吗") - replies.getFirstVisiblePosition();
                return row >= 0 && replies.getChildAt(row) != null && contains(replies, "5岁以上都行");
            }
        });
        // The laid-out child is clicked, not a newly inflated view, because its click must reach
        // the screen's reply box.
        replies.getChildAt(rowOf(replies, "双人套餐含材料费吗") - replies.getFirstVisiblePosition()).performClick();
        idleMain();
        ((EditText) thread.findViewById(R.id.editText_comment_input)).setText("含黏土和釉料");
        thread.findViewById(R.id.btn_comment_input_send).performClick();
        waitFor(hasText(replies, "含黏土和釉料"));
        // The reply is addressed to the author of the first comment, and its root id is that
        // comment's id.
        assertEquals("u10004", server.posted("event/20010/comment").getString("toUserId"));
        assertEquals(601, server.posted("event/20010/comment").getIntValue("rootId"));
    }

    @Test
    public void replyToACommentInTheDetailPageList() throws Exception {
        EventDetailPageActivity detail = openLink("20010", "亲子陶艺体验课");
        ListView page = findList(detail.getWindow().getDecorView());
        rendered(page);
        // The comment widget is scrolled into view so its child views are laid out.
        page.setSelection(rowOf(page, "双人套餐含材料费吗"));
        idleMain();
        // findViewById on the page finds the inner comment list among the laid-out rows.
        ListView comments = (ListView) page.findViewById(R.id.event_comment_list);
        // The first laid-out comment's reply control opens the reply box on the detail page.
        comments.getChildAt(0).findViewById(R.id.comment).performClick();
        idleMain();
        ((EditText) detail.findViewById(R.id.editText_comment_input)).setText("含黏土和釉料");
        detail.findViewById(R.id.btn_comment_input_send).performClick();
        // The reply must show in the inner list once the server accepts it.
        waitFor(hasText(comments, "含黏土和釉料"));
        // The same target user and root id as on the thread screen show that both paths build the
        // same reply.
        assertEquals("u10004", server.posted("event/20010/comment").getString("toUserId"));
        assertEquals(601, server.posted("event/20010/comment").getIntValue("rootId"));
    }

    @Test
    public void rewardTheOrganiserAndSeeWhoRewarded() throws Exception {
        EventDetailPageActivity detail = openDetail("滨江夜跑5公里");
        ListView page = findList(detail.getWindow().getDecorView());
        rendered(page);
        // The row with view type 17 holds the title that opens the list of rewards.
        page.getAdapter().getView(rowOfType(page, 17), null, page).findViewById(R.id.signup_title_wrapper).performClick();
        RewardListActivity list = next(detail, RewardListActivity.class);
        waitFor(hasText(list.getWindow().getDecorView(), "赵磊"));

        // The row with view type 18 is scrolled into view so that its reward image exists as a
        // child view.
        page.setSelection(rowOfType(page, 18));
        idleMain();
        page.findViewById(R.id.reward_image).performClick();
        // Two seconds of main-looper time let the reward dialog appear.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        View reward = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) reward.findViewById(R.id.reward_edt_input)).setText("5");
        reward.findViewById(R.id.reward_btn_send).performClick();
        // Three seconds let the send finish and start the pay screen.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent pay = shadowOf(detail).getNextStartedActivity();
        // The pay type is read with a default of 0, as in the sign-up test, so a missing value
        // fails.
        assertEquals(13, pay.getIntExtra("BMB_PAY_TYPE", 0));
        // The typed amount "5" arrives as the double 5.0, within a tolerance of 0.001.
        assertEquals(5.0, pay.getDoubleExtra("BMB__REWARD_COST", 0), 0.001);
    }

    /** The row of the detail page that holds the widget of the given type. */
    public static int rowOfType(ListView page, int type) {
        // Only item view types are compared, so no row is inflated. The first matching row is
        // returned, or -1 when no row has that type.
        for (int i = 0; i < page.getCount(); i++) {
            if (page.getAdapter().getItemViewType(i) == type) {
                return i;
            }
        }
        return -1;
    }

    /** The icon of the share channel titled title. */
    public static View channel(View view, String title) {
        // findViewById also searches a view's children, so a container holding a channel can
        // match, using the first title it finds. The title must be exactly equal, not just
        // contained.
        if (view.findViewById(R.id.icon) != null && view.findViewById(R.id.title) != null
                && title.equals(String.valueOf(((TextView) view.findViewById(R.id.title)).getText()))) {
            return view.findViewById(R.id.icon);
        }
        // Otherwise the children are searched in order, depth first, and the first icon found
        // wins. A result of null means no channel has that title.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = channel(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static Callable<Boolean> started(final android.app.Activity from) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peek does not remove the intent, so a later getNextStartedActivity in the test
                // still sees it.
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        };
    }

    /**
     * The request is matched as a substring of the whole request log, so a shorter path also
     * matches requests that start with it.
     */
    Callable<Boolean> logged(final String request) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.requests().toString().contains(request);
            }
        };
    }

    public static View find(View view, Class<?> type) {
        // The view itself is checked before its children, and subclasses of the type also match.
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        // Callers cast and use the result straight away, so a null here fails the test with an
        // exception.
        return null;
    }

    public static Callable<Boolean> hasText(final View view, final String part) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The view is searched again on each call, so text added later is found.
                return contains(view, part);
            }
        };
    }

    public static boolean contains(View view, String part) {
        // Any TextView, including an EditText, matches if its text contains the part.
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(part)) {
            return true;
        }
        // A ListView with an adapter is searched through rowOf, so rows scrolled out of sight are
        // found too, and its children are not walked.
        if (view instanceof ListView && ((ListView) view).getAdapter() != null) {
            return rowOf((ListView) view, part) >= 0;
        }
        // Other groups, and lists with no adapter, search their children in order and stop at the
        // first match.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), part)) {
                    return true;
                }
            }
        }
        return false;
    }
}
