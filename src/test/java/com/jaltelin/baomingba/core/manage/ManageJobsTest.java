/*
 * Robolectric tests walk an organiser through tab 0 of the main screen: the list of my events, its
 * filters, search and calendar, then one event's management page with sign-up review, texting,
 * messages, settings, sign-in, cancelling, deleting and the summary. The helpers build on each
 * other: myEvents waits for the list, row and openRow find and tap a row by its title, and
 * manage20001, review, signIn and manageBallot chain on them, so tests reach their screens by
 * taps. hasText, listWith and dayOfMonth search view trees depth-first, while dialogSays and
 * posted build conditions for waitFor. A server.seed made before a screen opens replaces the
 * response that screen reads.
 */
package com.jaltelin.baomingba.core.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.StandInTestCase;
import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.cache.EventItemManager;
import com.jaltelin.baomingba.component.BMBCaptureActivity;
import com.jaltelin.baomingba.component.customView.UnreadIndicator;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.core.event.EventDetailPageActivity;
import com.jaltelin.baomingba.core.event.EventJobsTest;
import com.jaltelin.baomingba.core.event.share.ManualShareActivity;
import com.jaltelin.baomingba.core.main.MainActivity;
import com.jaltelin.baomingba.core.manage.calendar.CalendarManageActivity;
import com.jaltelin.baomingba.core.manage.eventMessage.EventMessageActivity;
import com.jaltelin.baomingba.core.manage.filter.ManageEventFilterActivity;
import com.jaltelin.baomingba.core.manage.invited.InvitedEventActivity;
import com.jaltelin.baomingba.core.manage.more.MoreSettingsActivity;
import com.jaltelin.baomingba.core.manage.periodical.SetEventPeriodActivity;
import com.jaltelin.baomingba.core.manage.review.BatchTextingActivity;
import com.jaltelin.baomingba.core.manage.review.ReviewActivity;
import com.jaltelin.baomingba.core.manage.search.HomeEventSearchActivity;
import com.jaltelin.baomingba.core.manage.signin.SignInActivity;
import com.jaltelin.baomingba.core.manage.signin.SignInManuallyActivity;
import com.jaltelin.baomingba.core.pay.BMBPayActivity;
import com.jaltelin.baomingba.core.publish.ballot.BallotResultShowOffActivity;
import com.jaltelin.baomingba.utils.ShareUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** Jobs of managing my events, from tab 0 of the main screen. */
public class ManageJobsTest extends StandInTestCase {

    /** Logs in and waits until tab 0 lists the seeded events. */
    static ListView myEvents() throws Exception {
        return myEvents(launchLoggedIn());
    }

    /**
     * The wait needs at least four rows, the count the seeded list is expected to reach, so a seed
     * with fewer events would leave this wait unmet.
     */
    static ListView myEvents(MainActivity main) throws Exception {
        tapTab(main, 0);
        // findList searches the whole window of the main screen for the list of tab 0.
        final ListView list = findList(main.getWindow().getDecorView());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() >= 4;
            }
        });
        return list;
    }

    /** The row of tab 0's list whose title is the given one, as the list draws it. */
    static View row(ListView list, String title) {
        // Each row is built with getView and no recycled view, so rows off the screen are searched
        // as well; a title that matches no row throws an AssertionError that names it.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View view = list.getAdapter().getView(i, null, list);
            if (hasText(view, title)) {
                // The row's position is kept in its tag under R.id.title, so callers can click it
                // at the right position without searching again.
                view.setTag(R.id.title, i);
                return view;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** Taps the row of the given event on tab 0, as a user would, and follows to the screen it opens. */
    static <T extends android.app.Activity> T openRow(ListView list, String title, Class<T> expected) throws Exception {
        View view = row(list, title);
        int position = (Integer) view.getTag(R.id.title);
        // The click passes the adapter's own item id for that position, as a real tap on the list
        // would.
        list.performItemClick(view, position, list.getAdapter().getItemId(position));
        // The list's context is the activity hosting it, so next looks for the activity that this
        // activity started.
        return next((android.app.Activity) list.getContext(), expected);
    }

    @Test
    public void myEventsWithLatestMessagesAndUnreadCounts() throws Exception {
        ListView list = myEvents();

        View organised = row(list, "周末亲子草莓采摘");
        assertTrue(hasText(organised, "王佳怡报名了活动"));
        assertTrue(hasText(organised, "我发起的"));
        assertEquals(2, ((UnreadIndicator) organised.findViewById(R.id.unread_indicator)).getUnreadCnt());
        View joined = row(list, "滨江夜跑5公里");
        assertTrue(hasText(joined, "集合地点改为东昌路渡口"));
        assertEquals(1, ((UnreadIndicator) joined.findViewById(R.id.unread_indicator)).getUnreadCnt());
    }

    /** Opens the management page of the seeded event I organise and waits for its detail. */
    static EventManageActivity manage20001() throws Exception {
        return manage20001(myEvents());
    }

    static EventManageActivity manage20001(ListView myEvents) throws Exception {
        final EventManageActivity manage = openRow(myEvents, "周末亲子草莓采摘", EventManageActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The detail counts as loaded once "23/30" shows, the sign-up count over the
                // limit, matching signUpCount 23 and signUpLimit 30 as the later seeds give them.
                return hasText(manage.findViewById(android.R.id.content), "23/30");
            }
        });
        return manage;
    }

    /** Opens tab 0's filter popup from the toolbar and picks item index. */
    static void pickFilter(MainActivity main, int index) {
        main.findViewById(R.id.toolbar_sub_title).performClick();
        // The filter menu is a popup window, and Robolectric's shadow application hands back the
        // latest one. The child at index is the filter to pick: 0 opens the organised filter and 3
        // the invited events in the test below.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) popup.getContentView()).getChildAt(index).performClick();
        // idleMain runs the work the click queued before the caller looks for the started screen.
        idleMain();
    }

    @Test
    public void filterByRoleAndTheEventsIWasInvitedTo() throws Exception {
        MainActivity main = launchLoggedIn();
        tapTab(main, 0);
        pickFilter(main, 0);
        final ManageEventFilterActivity organised = next(main, ManageEventFilterActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both the filtered request (with r=1) and a drawn row must be present, since the
                // request alone would not show that the result reached the list.
                return server.requests().toString().contains("GET /j/events/manage?an=&l=10&obm=1&ts=-1&r=1")
                        && listWith(organised.getWindow().getDecorView(), "周末亲子草莓采摘") != null;
            }
        });

        pickFilter(main, 3);
        final InvitedEventActivity invited = next(main, InvitedEventActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return listWith(invited.getWindow().getDecorView(), "社区读书会") != null;
            }
        });
        ListView list = listWith(invited.getWindow().getDecorView(), "社区读书会");
        View view = row(list, "社区读书会");
        int position = (Integer) view.getTag(R.id.title);
        // Here the id passed with the click is the position itself, not the adapter's item id.
        list.performItemClick(view, position, position);
        // The tap must post general_read for event 20005 and start a screen whose intent carries
        // that id as INTENT_EVENT_ID.
        waitFor(posted("event/20005/general_read"));
        assertEquals("20005", shadowOf(invited).getNextStartedActivity().getStringExtra("INTENT_EVENT_ID"));
    }

    @Test
    public void searchMyEvents() throws Exception {
        MainActivity main = launchLoggedIn();
        tapTab(main, 0);
        main.findViewById(R.id.search_bar).performClick();
        final HomeEventSearchActivity search = next(main, HomeEventSearchActivity.class);
        EditText input = (EditText) search.findViewById(R.id.search_input);
        input.setText("草莓");
        // onEditorAction with IME_ACTION_SEARCH runs the search as the keyboard's search key
        // would, and no button is tapped.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return listWith(search.getWindow().getDecorView(), "周末亲子草莓采摘") != null;
            }
        });
        assertTrue(server.requests().toString(), server.requests().toString().contains("q=%E8%8D%89%E8%8E%93"));
    }

    /** Opens the calendar from tab 0's toolbar and taps the 8th of the shown month. */
    static ListView calendarDay8() throws Exception {
        MainActivity main = launchLoggedIn();
        tapTab(main, 0);
        main.findViewById(R.id.toolbar_icon).performClick();
        final CalendarManageActivity calendar = next(main, CalendarManageActivity.class);
        // Lets main-thread work queued within one second run before the day cells are searched.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        dayOfMonth(calendar.getWindow().getDecorView(), "8").performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return listWith(calendar.getWindow().getDecorView(), "周末亲子草莓采摘") != null;
            }
        });
        // The list is looked up again because the Callable cannot hand it out; the wait above made
        // sure it exists.
        return listWith(calendar.getWindow().getDecorView(), "周末亲子草莓采摘");
    }

    @Test
    public void myEventsOnAMonthCalendar() throws Exception {
        ListView day = calendarDay8();

        assertTrue(hasText(row(day, "年会节目投票"), "年会节目投票"));
        // Only the dt= prefix is checked, so the date the calendar sends does not matter to the
        // test.
        assertTrue(server.requests().toString().contains("GET /j/events/calendar?dt="));
    }

    /** Opens the ballot I organise from the calendar and waits for its management page. */
    static EventManageActivity manageBallot() throws Exception {
        ListView day = calendarDay8();
        View view = row(day, "年会节目投票");
        int position = (Integer) view.getTag(R.id.title);
        // As in the invited list, the position doubles as the id of the click.
        day.performItemClick(view, position, position);
        final EventManageActivity manage = next((android.app.Activity) day.getContext(), EventManageActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The ballot's page counts as loaded once "投票名单" shows, while the page of event
                // 20001 is waited on with "23/30" instead.
                return hasText(manage.findViewById(android.R.id.content), "投票名单");
            }
        });
        return manage;
    }

    @Test
    public void ballotVoters() throws Exception {
        EventManageActivity manage = manageBallot();
        // The same signup_list_wrapper entry that lists applicants for an event opens the voters
        // of a ballot in ReviewActivity.
        manage.findViewById(R.id.signup_list_wrapper).performClick();
        final ReviewActivity voters = next(manage, ReviewActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return listWith(voters.getWindow().getDecorView(), "陈磊") != null;
            }
        });
        // Both voters must be in one list: the list is found by one name and then searched for the
        // other.
        assertTrue(hasText(row(listWith(voters.getWindow().getDecorView(), "陈磊"), "王佳怡"), "王佳怡"));
    }

    @Test
    public void ballotResultsAreRankedAndShared() throws Exception {
        EventManageActivity manage = manageBallot();
        // Tapping the event head leaves management for the detail page, whose list holds the
        // ballot result widget.
        manage.findViewById(R.id.event_head).performClick();
        EventDetailPageActivity detail = next(manage, EventDetailPageActivity.class);
        waitFor(EventJobsTest.hasText(detail.getWindow().getDecorView(), "年会节目投票"));
        ListView page = EventJobsTest.findList(detail.getWindow().getDecorView());
        EventJobsTest.rendered(page);
        // rowOfType finds the page's row of view type 15, and building that row gives the widget
        // whose inner ListView holds the ranked options.
        View widget = page.getAdapter().getView(EventJobsTest.rowOfType(page, 15), null, page);
        ListView ranked = (ListView) EventJobsTest.find(widget, ListView.class);
        // Of the four rows, row 0 carries the show-off button used below, and positions 1 and 3
        // are checked for their badges.
        assertEquals(4, ranked.getCount());
        // 投票已结束：名次徽标按名次换色（第一名 0，第二名 1，其后 2）
        assertEquals(0, ranked.getAdapter().getView(1, null, ranked).findViewById(R.id.ballot_result_rank).getBackground().getLevel());
        // The badge colour is the level of the background drawable, so getLevel reads it without
        // drawing anything.
        assertEquals(2, ranked.getAdapter().getView(3, null, ranked).findViewById(R.id.ballot_result_rank).getBackground().getLevel());

        ranked.getAdapter().getView(0, null, ranked).findViewById(R.id.ballot_result_show_off).performClick();
        final BallotResultShowOffActivity results = next(detail, BallotResultShowOffActivity.class);
        final ViewGroup rows = (ViewGroup) results.findViewById(R.id.results_container);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Three option rows are expected once the results load; fewer means the load has
                // not finished yet.
                return rows.getChildCount() == 3;
            }
        });
        // 按票数排序：9 票的合唱居首
        assertEquals("合唱《明天会更好》", ((TextView) rows.getChildAt(0).findViewById(R.id.option_name)).getText().toString());
        // The leader's 9 votes out of the 18 in ballot_total_count give 9 / 18 = 50.0%, shown with
        // one decimal.
        assertEquals("50.0%", ((TextView) rows.getChildAt(0).findViewById(R.id.option_percentage)).getText().toString());
        assertEquals("18", ((TextView) results.findViewById(R.id.ballot_total_count)).getText().toString());

        results.findViewById(R.id.show_off).performClick();
        ManualShareActivity share = next(results, ManualShareActivity.class);
        ShareUtil.ShareInfo info = share.getIntent().getParcelableExtra("INTENT_SHARE_INFO");
        // The shared description joins the total of 18 with the leading option, the same one shown
        // first in the results.
        assertEquals("共18票，领先：合唱《明天会更好》", info.getDescription());
    }

    /** The first enabled day cell of the shown month with the given number. */
    static View dayOfMonth(View view, String day) {
        // Cells are matched by the simple class name DayView, so no calendar class is needed here.
        // isEnabled and isShown skip disabled or hidden cells. The first match in depth-first
        // order wins, and the result is null when none matches.
        if (view.getClass().getSimpleName().equals("DayView") && view.isEnabled() && view.isShown()
                && day.equals(String.valueOf(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = dayOfMonth(((ViewGroup) view).getChildAt(i), day);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void organiserOpensTheEventsManagementPage() throws Exception {
        EventManageActivity manage = manage20001();

        View page = manage.findViewById(android.R.id.content);
        assertTrue(hasText(page, "周末亲子草莓采摘"));
        assertTrue(hasText(page, "报名名单"));
        assertEquals("5", ((TextView) manage.findViewById(R.id.comment_cnt)).getText().toString());
        assertTrue(server.requests().toString().contains("GET /j/event/manage/20001"));
    }

    /** Opens the sign-up list of the event I organise and waits for the passed applicants. */
    static ReviewActivity review() throws Exception {
        return review("王佳怡");
    }

    /**
     * The wait is keyed on an applicant's name, so a test that seeds other applicants can pass the
     * name it expects.
     */
    static ReviewActivity review(final String applicant) throws Exception {
        EventManageActivity manage = manage20001();
        manage.findViewById(R.id.signup_list_wrapper).performClick();
        final ReviewActivity review = next(manage, ReviewActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return listWith(review.getWindow().getDecorView(), applicant) != null;
            }
        });
        return review;
    }

    @Test
    public void rejectAnApplicantWithAReasonAndCallAnother() throws Exception {
        ReviewActivity review = review();
        ListView list = listWith(review.getWindow().getDecorView(), "王佳怡");

        // The dial button starts an ACTION_DIAL intent with a tel: URI of the applicant's seeded
        // number, not a call.
        row(list, "陈磊").findViewById(R.id.review_opt_bar_dial).performClick();
        Intent dial = shadowOf(review).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());

        row(list, "王佳怡").findViewById(R.id.review_opt_bar_reject).performClick();
        // Tapping reject opens a SmartDialog with a reason field, and POSITIVE submits it.
        SmartDialog dialog = (SmartDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.reject_reason)).setText("名额已满");
        dialog.getButtonView(SmartDialog.DialogAction.POSITIVE).performClick();
        waitFor(posted("event/20001/signup/301/review"));
        // server.posted returns the posted body of a path as JSON, and null while nothing has been
        // posted there, as reviewNeedsAReasonToReject relies on.
        JSONObject body = server.posted("event/20001/signup/301/review");
        assertEquals(3, body.getIntValue("status"));
        assertEquals("名额已满", body.getString("rejectReason"));
    }

    @Test
    public void rejectAPaidApplicantRefundsTheFee() throws Exception {
        // 陈磊已付费报名
        server.seed("GET event/20001/status_signups", "{\"passedTotal\": 1, \"payPath\": 0, \"signUps\": [{\"id\": 302, "
                + "\"userId\": \"u302\", \"username\": \"陈磊\", \"telephone\": \"13900000002\", \"status\": 2, \"charge\": 30}]}");
        // The seed lists only applicant 302 with charge 30, so the list is waited on by 陈磊 and the
        // rejection leads to a refund.
        ReviewActivity review = review("陈磊");
        ListView list = listWith(review.getWindow().getDecorView(), "陈磊");
        row(list, "陈磊").findViewById(R.id.review_opt_bar_reject).performClick();
        SmartDialog reason = (SmartDialog) ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.reject_reason)).setText("活动人数调整");
        reason.getButtonView(SmartDialog.DialogAction.POSITIVE).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // After the reason is sent, a second dialog must state the refund of 30 as ￥30.0元,
                // and refund/rejectappl must already carry applid 302.
                return dialogSays("将返还活动费：￥30.0元");
            }
        });
        assertEquals(302, server.posted("refund/rejectappl").getIntValue("applid"));

        ((SmartDialog) ShadowDialog.getLatestDialog()).getButtonView(SmartDialog.DialogAction.POSITIVE).performClick();
        // Confirming the refund starts BMBPayActivity with purpose 20 and the charge of 30.0 as
        // BMB__REWARD_COST.
        Intent pay = shadowOf(review).getNextStartedActivity();
        assertEquals(BMBPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(20, pay.getIntExtra("BMB_PAY_PURPOSE", 0));
        assertEquals(30.0, pay.getDoubleExtra("BMB__REWARD_COST", 0), 0.001);
    }

    @Test
    public void exportTheSignUpListByEmail() throws Exception {
        ReviewActivity review = review();
        review.findViewById(R.id.export_to_mailbox).performClick();
        ((SmartDialog) ShadowDialog.getLatestDialog()).getButtonView(SmartDialog.DialogAction.POSITIVE).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "导出成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertTrue(server.requests().toString().contains("POST /j/event/20001/mes_signups"));
    }

    @Test
    public void textSelectedApplicants() throws Exception {
        final ReviewActivity review = review();
        // The batch button waits for the phone list, which loads beside the applicants.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                review.findViewById(R.id.batch_message).performClick();
                return review.findViewById(R.id.batch_message_next).isShown();
            }
        });
        // Selecting all marks both seeded applicants, which the texting screen then reports as
        // 已选2人.
        review.findViewById(R.id.user_sms_all_select).performClick();
        review.findViewById(R.id.batch_message_next).performClick();
        final BatchTextingActivity texting = next(review, BatchTextingActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return hasText(texting.findViewById(android.R.id.content), "已选2人");
            }
        });
        texting.findViewById(R.id.real_send_sms).performClick();
        waitFor(posted("sms/20001/shortMessageSend/save"));
        JSONObject body = server.posted("sms/20001/shortMessageSend/save");
        // The saved message names the selected applicants by id, 301 and 302, in that order.
        assertEquals("[301,302]", body.getJSONArray("applicantIds").toJSONString());
        assertEquals(2, body.getIntValue("sf"));
    }

    @Test
    public void oneEventsMessageThreadClearsItsUnreadNotices() throws Exception {
        EventManageActivity manage = manage20001();
        manage.findViewById(R.id.msg_wrapper).performClick();
        final EventMessageActivity thread = next(manage, EventMessageActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return hasText(thread.findViewById(android.R.id.content), "陈磊");
            }
        });
        // Opening the thread must zero the unread general-message count of event 20001 in
        // EventItemManager's cache, not only on screen.
        assertEquals(0, EventItemManager.getInstance().getEventById("20001").getUrGeneralMsgCount());
    }

    @Test
    public void switchASettingOfTheEvent() throws Exception {
        EventManageActivity manage = manage20001();
        manage.findViewById(R.id.more_settings_wrapper).performClick();
        MoreSettingsActivity settings = next(manage, MoreSettingsActivity.class);

        ((CompoundButton) settings.findViewById(R.id.hide_address_switch)).setChecked(true);
        waitFor(posted("event/20001/quick_edit"));
        assertEquals(Boolean.TRUE, server.posted("event/20001/quick_edit").getBoolean("hideAddr"));

        // Review is on for the seeded event; turning it off saves isCheck and tells of the rejected sign-up.
        CompoundButton review = (CompoundButton) settings.findViewById(R.id.review_switch);
        assertTrue(review.isChecked());
        // Turning review off must both post isCheck as false and show a dialog reporting the one
        // rejected sign-up.
        review.setChecked(false);
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您已拒绝1份报名申请"));
        assertEquals(Boolean.FALSE, server.posted("event/20001/quick_edit").getBoolean("isCheck"));
    }

    @Test
    public void blockingTheEventAndUnblockingItSendsBoth() throws Exception {
        EventManageActivity manage = manage20001();
        manage.findViewById(R.id.more_settings_wrapper).performClick();
        MoreSettingsActivity settings = next(manage, MoreSettingsActivity.class);
        CompoundButton block = (CompoundButton) settings.findViewById(R.id.block_switch);
        // Each change of the switch posts to its own path, block when it is on and unblock when it
        // is off, and both posts must arrive.
        block.setChecked(true);
        waitFor(posted("event/20001/block"));
        block.setChecked(false);
        waitFor(posted("event/20001/unblock"));
    }

    @Test
    public void republishTheEventEveryMondayAndWednesday() throws Exception {
        EventManageActivity manage = manage20001();
        manage.findViewById(R.id.more_settings_wrapper).performClick();
        MoreSettingsActivity settings = next(manage, MoreSettingsActivity.class);
        settings.findViewById(R.id.period_wrapper).performClick();
        SetEventPeriodActivity period = next(settings, SetEventPeriodActivity.class);

        ListView days = (ListView) period.findViewById(R.id.selection_list);
        // Rows 1 and 3 of the day list are tapped, the pair the test name gives as Monday and
        // Wednesday; the saved body must carry pubCycle 10 for that pair.
        days.getAdapter().getView(1, null, days).performClick();
        days.getAdapter().getView(3, null, days).performClick();
        period.findViewById(R.id.save_menu).performClick();
        waitFor(posted("event/20001/save_cycle_setting"));
        JSONObject body = server.posted("event/20001/save_cycle_setting");
        assertEquals(10, body.getIntValue("pubCycle"));
        // pubAdvanceMins 1440 is 24 hours, and it is sent with the cycle although this test sets
        // no lead time.
        assertEquals(1440, body.getIntValue("pubAdvanceMins"));
    }

    /** Opens the sign-in screen from the QR row of the management page. */
    static SignInActivity signIn() throws Exception {
        EventManageActivity manage = manage20001();
        manage.findViewById(R.id.qrcode_wrapper).performClick();
        return next(manage, SignInActivity.class);
    }

    @Test
    public void signInAnAttendeeByTheKeyTheyShow() throws Exception {
        SignInActivity signIn = signIn();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for the QR code request, so the screen has loaded before its manual-entry
                // row is used.
                return server.requests().toString().contains("GET /j/event/20001/qrcode");
            }
        });
        signIn.findViewById(R.id.manual_input_code_wrapper).performClick();
        SignInManuallyActivity typed = next(signIn, SignInManuallyActivity.class);

        ((EditText) typed.findViewById(R.id.key_input)).setText("1111");
        typed.findViewById(R.id.confirm).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "未找到对象，数字无效".equals(ShadowToast.getTextOfLatestToast());
            }
        });

        ((EditText) typed.findViewById(R.id.key_input)).setText("8531");
        typed.findViewById(R.id.confirm).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The matching key opens a SmartDialog that names the applicant; isShowing rules
                // out a dialog already dismissed.
                return ShadowDialog.getLatestDialog() instanceof SmartDialog && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        SmartDialog confirm = (SmartDialog) ShadowDialog.getLatestDialog();
        assertTrue(hasText(confirm.getWindow().getDecorView(), "正在为 王佳怡 签到"));
        confirm.getButtonView(SmartDialog.DialogAction.POSITIVE).performClick();
        waitFor(posted("event/signincode"));
        // Confirming posts the applicant's uid su301 together with the typed code 8531.
        assertEquals("su301", server.posted("event/signincode").getString("uid"));
        assertEquals("8531", server.posted("event/signincode").getString("code"));
    }

    @Test
    public void cancelAFreeEventForAPresetReason() throws Exception {
        final EventManageActivity manage = manage20001();
        manage.findViewById(R.id.event_cancel_button).performClick();
        // The cancel button opens a dialog listing reasons; item 0 is the preset reason 天气原因,
        // which the cancel post must carry.
        tapItem((SmartDialog) ShadowDialog.getLatestDialog(), 0);

        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dialogSays("取消活动成功");
            }
        });
        assertEquals("天气原因", server.posted("event/20001/cancel").getString("reason"));
    }

    @Test
    public void deleteTheRecordOfACancelledEvent() throws Exception {
        // 活动已取消：发起人可删除活动记录
        server.seed("GET event/manage/20001", "{\"event\": {\"id\": \"20001\", \"title\": \"周末亲子草莓采摘\", \"status\": 4, "
                + "\"actCat\": 0, \"signUpCount\": 23, \"signUpLimit\": 30, "
                + "\"userStatus\": {\"owned\": true}, \"eventStatus\": {\"needPay\": false}}}");
        final EventManageActivity manage = manage20001();
        manage.findViewById(R.id.delete_button).performClick();
        ((SmartDialog) ShadowDialog.getLatestDialog()).getButtonView(SmartDialog.DialogAction.POSITIVE).performClick();

        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Deleting ends with the page finishing, and the POST to remove must be among the
                // requests by then.
                return manage.isFinishing();
            }
        });
        assertTrue(server.requests().toString().contains("POST /j/event/20001/remove"));
    }

    @Test
    public void validateAnAttendeesEVoucher() throws Exception {
        // Camera permission is granted beforehand, so the scan row can open BMBCaptureActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SignInActivity signIn = signIn();
        signIn.findViewById(R.id.scan_sign_up_qr_wrapper).performClick();
        BMBCaptureActivity scanner = next(signIn, BMBCaptureActivity.class);

        // onDecoded hands the scanner a decoded URL as a camera scan would, and the app turns it
        // into the request GET /j/evoucher/EV301/validate.
        scanner.onDecoded("http://127.0.0.1/evoucher/EV301/validate");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dialogSays("验证成功");
            }
        });
        assertTrue(server.requests().toString().contains("GET /j/evoucher/EV301/validate"));
    }

    @Test
    public void theSummaryCardOfAnEndedEvent() throws Exception {
        // 活动已结束：发起人可生成活动总结
        server.seed("GET event/manage/20001", "{\"event\": {\"id\": \"20001\", \"title\": \"周末亲子草莓采摘\", \"status\": 1, "
                + "\"actCat\": 0, \"eventEnded\": true, \"signUpCount\": 23, \"signUpLimit\": 30, "
                + "\"userStatus\": {\"owned\": true}, \"eventStatus\": {\"eventEnded\": true}}}");
        // afterMyProfile loads the account's authenticate status first, and the list is then
        // reached from that same main screen.
        final EventManageActivity manage = manage20001(myEvents(afterMyProfile()));
        manage.findViewById(R.id.activity_summary_wrapper).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The summary card is shown as a fragment tagged FRAGMENT_TAG_INVITATION, found
                // through the support fragment manager.
                return manage.getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_INVITATION") != null;
            }
        });
        assertTrue(server.requests().toString().contains("GET /j/event/20001/summary/card"));
    }

    @Test
    public void aPageThatFailsToLoadShowsTheErrorFrame() throws Exception {
        server.seed("GET event/manage/20001", "{\"errCode\": 500, \"errMsg\": \"服务器繁忙\"}");
        // openRow is used instead of manage20001 because "23/30" never shows when the page fails
        // to load.
        final EventManageActivity manage = openRow(myEvents(), "周末亲子草莓采摘", EventManageActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "活动加载失败,服务器繁忙".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals(View.VISIBLE, manage.findViewById(R.id.err_frame).getVisibility());
        // On failure the error frame shows and the content is made INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, manage.findViewById(R.id.scroll_container).getVisibility());
    }

    @Test
    public void manageGatesRefuseTheSummaryOfALiveEventAndReportAFailedCancel() throws Exception {
        EventManageActivity manage = manage20001(myEvents(afterMyProfile()));
        manage.findViewById(R.id.activity_summary_wrapper).performClick();
        // Checked right after the tap with no wait, so the refusal for an event that has not ended
        // must show at once.
        assertTrue(dialogSays("活动未结束，不支持该操作"));

        // The failure is seeded before the tap; this time item 1 of the reasons is picked, and the
        // dialog only needs to contain 取消活动失败：.
        server.seed("POST event/20001/cancel", "{\"errCode\": 910, \"errMsg\": \"已有人付费报名\"}");
        manage.findViewById(R.id.event_cancel_button).performClick();
        tapItem((SmartDialog) ShadowDialog.getLatestDialog(), 1);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dialogSays("取消活动失败：");
            }
        });
    }

    @Test
    public void reviewNeedsAReasonToReject() throws Exception {
        ReviewActivity review = review();
        ListView list = listWith(review.getWindow().getDecorView(), "王佳怡");
        row(list, "王佳怡").findViewById(R.id.review_opt_bar_reject).performClick();
        SmartDialog dialog = (SmartDialog) ShadowDialog.getLatestDialog();
        // POSITIVE is tapped with the reason field left empty.
        dialog.getButtonView(SmartDialog.DialogAction.POSITIVE).performClick();

        assertEquals("拒绝原因不能为空", ShadowToast.getTextOfLatestToast());
        // The toast is checked at once, and no review may be posted for sign-up 301.
        assertEquals(null, server.posted("event/20001/signup/301/review"));
    }

    @Test
    public void usedOrForeignVouchersAreRefused() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SignInActivity signIn = signIn();
        signIn.findViewById(R.id.scan_sign_up_qr_wrapper).performClick();
        BMBCaptureActivity used = next(signIn, BMBCaptureActivity.class);
        // EV302 and EV303 are scanned in turn from the same sign-in screen, each through a new
        // scanner: one voucher already used and one this organiser has no right to.
        used.onDecoded("http://127.0.0.1/evoucher/EV302/validate");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dialogSays("验证失败，凭证已使用");
            }
        });

        signIn.findViewById(R.id.scan_sign_up_qr_wrapper).performClick();
        BMBCaptureActivity foreign = next(signIn, BMBCaptureActivity.class);
        foreign.onDecoded("http://127.0.0.1/evoucher/EV303/validate");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dialogSays("你没有权限");
            }
        });
    }

    /** Logs in and opens the Me tab, which loads my profile (with my verification). */
    static MainActivity afterMyProfile() throws Exception {
        MainActivity main = launchLoggedIn();
        tapTab(main, 3);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Opening tab 3 loads the profile, and the wait ends once the account holds a
                // non-null authenticate status.
                return AccountManager.getInstance().getAccountInfo().getAuthenticateStatus() != null;
            }
        });
        return main;
    }

    static void tapItem(SmartDialog dialog, int position) {
        ListView items = findList(dialog.getWindow().getDecorView());
        // The item view is built fresh by the adapter and clicked at position, with the position
        // also as its id.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
    }

    static boolean dialogSays(String text) {
        // Only the latest dialog counts, and it must still be showing, so a dismissed dialog with
        // the same text does not match.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /**
     * Not static because it reads the test case's server field; the Callable turns true once the
     * path has a posted body.
     */
    Callable<Boolean> posted(final String path) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.posted(path) != null;
            }
        };
    }

    /** The shown list whose rows, as its adapter draws them, hold the given text. */
    static ListView listWith(View view, String text) {
        // A list counts only if it is shown and has an adapter. Every adapter row is built and
        // searched, not only the drawn children, and the first match in depth-first order is
        // returned.
        if (view instanceof ListView && view.isShown() && ((ListView) view).getAdapter() != null) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (hasText(list.getAdapter().getView(i, null, list), text)) {
                    return list;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listWith(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static boolean hasText(View view, String part) {
        // A match is a substring of any TextView's text, which also covers buttons and edit fields
        // since they extend TextView; the search is depth-first and stops at the first hit.
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(part)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), part)) {
                    return true;
                }
            }
        }
        return false;
    }
}
