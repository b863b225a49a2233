/*
 * Drives the event-participation screens under Robolectric: each test logs in, reaches a screen
 * through taps or a decoded scan, and asserts on dialogs, toasts, started intents, the clipboard,
 * calendar rows and the requests the server logged. Where a case needs other data, the test seeds
 * the server's reply before the action whose request it answers. The helpers build on each other:
 * openScanner feeds scanToDetail, shareChannel starts from a detail page, and openManage leads to
 * the certification and photo-wall screens. dialogWith, contains, first and find search view
 * trees, and PhoneCalendar is registered in one test to capture what the app inserts into the
 * calendar.
 */
package com.jaltelin.baomingba.core.event;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.StandInTestCase;
import com.jaltelin.baomingba.component.BMBCaptureActivity;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.core.contacts.namelist.ShareBmbPickerActivity;
import com.jaltelin.baomingba.core.event.groupAssist.MyRankActivity;
import com.jaltelin.baomingba.core.event.share.ManualShareActivity;
import com.jaltelin.baomingba.core.event.signup.SignUpListActivity;
import com.jaltelin.baomingba.core.main.MainActivity;
import com.jaltelin.baomingba.core.manage.EventManageActivity;
import com.jaltelin.baomingba.core.manage.certification.CertificationActivity;
import com.jaltelin.baomingba.core.manage.gallery.EventGalleryActivity;
import com.jaltelin.baomingba.core.manage.gallery.EventGalleryManagePhotoActivity;
import com.jaltelin.baomingba.core.manage.gallery.GalleryFragment;
import com.jaltelin.baomingba.utils.ShareUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/** Jobs of taking part in an event, part 2: check in, grab a place, photos and more. */
public class EventJoinJobsTest extends StandInTestCase {

    static {
        // Retrofit hands Call callbacks to the main thread only on Dalvik, as the app expects.
        System.setProperty("java.vm.name", "Dalvik");
    }

    /** Logs in and opens the scanner from the scan button of tab 1, the camera being allowed. */
    private static BMBCaptureActivity openScanner(MainActivity main) throws Exception {
        // The camera permission is granted up front, so the scan button does not have to go
        // through a permission request before the scanner opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tapTab(main, 1);
        // The scan button sits on tab 1, so the tab is tapped first; the scanner is then taken as
        // the activity that main starts next.
        main.findViewById(R.id.scan_wrapper).performClick();
        return next(main, BMBCaptureActivity.class);
    }

    /** Waits for a dialog on screen showing the given text and returns it. */
    private static Dialog dialogWith(final String part) throws Exception {
        // A one-element array lets the anonymous Callable hand the matched dialog back out, since
        // the locals it captures must be final.
        final Dialog[] found = new Dialog[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getShownDialogs keeps every dialog shown so far, including dismissed ones, hence
                // the isShowing check in the condition below.
                for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                    // The whole decor view is searched, so a match in the title, the message or a
                    // button label all count.
                    if (dialog.isShowing() && contains(dialog.getWindow().getDecorView(), part)) {
                        found[0] = dialog;
                        return true;
                    }
                }
                return false;
            }
        });
        // Holds the dialog that the last passing check stored.
        return found[0];
    }

    /**
     * Depth-first search in child order: returns the view itself when it is of the type, otherwise
     * the first match among its descendants, or null when none matches.
     */
    static View first(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        // The instanceof test sits in the loop condition, so a plain view ends the loop before any
        // cast to ViewGroup.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Any TextView counts, which includes buttons and edit fields. String.valueOf turns null text
     * into the string "null", and an empty part matches any TextView.
     */
    static boolean contains(View view, String part) {
        // The match is by substring: a message reading "签到成功：" followed by the event title matches
        // a part holding just that prefix and title.
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(part)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), part)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void scanningTheSignInCodeChecksIn() throws Exception {
        BMBCaptureActivity scanner = openScanner(launchLoggedIn());
        // The decoded text goes to onDecoded directly, with no camera frame; event id 30001 in it
        // must come back in the POST path asserted below.
        scanner.onDecoded("http://m.eventapp.example/event/30001/signin");
        dialogWith("签到成功：崇明草莓园亲子采摘");

        // requests().toString() joins every logged request line, so this checks that any of them
        // holds the text.
        assertTrue(server.requests().toString().contains("POST /j/event/30001/signin"));
    }

    @Test
    public void scanningTheSignUpCodeOfAnEventWithPriceTiersOpensItsForm() throws Exception {
        // An empty JSON object, with no errCode, answers the sign-up check so the flow can go on
        // to the form.
        server.seed("POST messagestatic/{eventId}/signup_check", "{}");
        BMBCaptureActivity scanner = openScanner(launchLoggedIn());
        scanner.onDecoded("http://m.eventapp.example/event/20010/signup");
        // Waits until EventJobsTest.started holds for the scanner, so that next has a started
        // activity to take.
        waitFor(EventJobsTest.started(scanner));
        final com.jaltelin.baomingba.core.event.signup.SignUpFormActivity form =
                next(scanner, com.jaltelin.baomingba.core.event.signup.SignUpFormActivity.class);
        // The form's fields come in after it opens: the list may still be null, and a row labelled
        // with the name field must exist before the test passes.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ListView fields = (ListView) form.findViewById(R.id.condition_list);
                return fields != null && EventJobsTest.rowOf(fields, "姓名") >= 0;
            }
        });
    }

    @Test
    public void signInRefusedOrAlreadyDoneShowsWhy() throws Exception {
        // An errCode reply to the GET; the dialog then shows a fixed prefix followed by errMsg,
        // "扫描出错，" plus "已签到" in this case.
        server.seed("GET event/{id}/signin", "{\"errCode\": 111, \"errMsg\": \"已签到\"}");
        MainActivity main = launchLoggedIn();
        openScanner(main).onDecoded("http://m.eventapp.example/event/30001/signin");
        dialogWith("扫描出错，已签到");

        // Second round: the sign-in GET now reports a sign-up, and the event itself reports
        // signedIn true, so the app must refuse to check in again.
        server.seed("GET event/{id}/signin", "{\"event\": {\"id\": \"30001\", \"userStatus\": {\"signupStatus\": 1}}}");
        server.seed("GET event/30001", "{\"event\": {\"id\": \"30001\", \"userStatus\": {\"signupStatus\": 1, \"signedIn\": true}}}");
        openScanner(main).onDecoded("http://m.eventapp.example/event/30001/signin");
        dialogWith("已成功签到，无须重复签到");
        // Zero matching lines proves that neither round sent the check-in POST.
        assertEquals(0, count("POST /j/event/30001/signin"));
    }

    /**
     * Counts logged request lines that start with the given text. Being a prefix test, a longer
     * path that begins the same way is counted too.
     */
    private int count(String request) {
        int n = 0;
        for (String line : server.requests()) {
            n += line.startsWith(request) ? 1 : 0;
        }
        return n;
    }

    /**
     * The view with this id in the detail page's rows, scrolled to: taps go to a view on screen
     * (ButterKnife's click debouncer re-enables clicks through a post on the tapped view).
     */
    static View find(ListView page, int id) {
        // Selecting each row in turn gets that row laid out. Only rows currently attached can be
        // found by findViewById, so rows further down need scrolling first.
        for (int i = 0; i < page.getCount(); i++) {
            page.setSelection(i);
            // Runs the main looper's posted work, including the re-enabling post of the click
            // debouncer, before the lookup and the tap that follows.
            idleMain();
            View found = page.findViewById(id);
            if (found != null) {
                return found;
            }
        }
        // Reached only after every row has been tried without the id showing up.
        throw new AssertionError("no view " + id);
    }

    private static ListView page(EventDetailPageActivity detail) {
        // Takes the list from the detail page's window and waits on EventJobsTest.rendered before
        // handing it back.
        ListView page = EventJobsTest.findList(detail.getWindow().getDecorView());
        EventJobsTest.rendered(page);
        return page;
    }

    @Test
    public void signUpsWidgetOpensTheListOfWhoSignedUp() throws Exception {
        EventDetailPageActivity detail = EventJobsTest.openDetail("滨江夜跑5公里");
        find(page(detail), R.id.signup_title_wrapper).performClick();
        SignUpListActivity list = next(detail, SignUpListActivity.class);
        waitFor(EventJobsTest.hasText(list.getWindow().getDecorView(), "孙雨桐"));

        // The "?" shows the sign-up list request carried a query string.
        assertTrue(server.requests().toString().contains("GET /j/event/20002/signups?"));
    }

    @Test
    public void calendarButtonAddsTheEventWithAReminder() throws Exception {
        // Registers PhoneCalendar under the calendar authority, so calendar URIs the app queries
        // or inserts into resolve to this test provider.
        PhoneCalendar calendar = Robolectric.setupContentProvider(PhoneCalendar.class, "com.android.calendar");
        EventDetailPageActivity detail = EventJobsTest.openDetail("滨江夜跑5公里");
        find(page(detail), R.id.event_calendar).performClick();
        // Not yet granted: the app's own dialog comes first, then the system request for the calendar.
        ((SmartDialog) dialogWith("报名吧需要获得日历权限")).getButtonView(SmartDialog.DialogAction.POSITIVE).performClick();
        // Robolectric records the request rather than showing a system prompt; this gives back its
        // code and the permissions asked for.
        ShadowActivity.PermissionsRequest ask = shadowOf(detail).getLastRequestedPermission();
        String[] both = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
        assertArrayEquals(both, ask.requestedPermissions);
        // Robolectric does not deliver the answer itself, so the test grants both permissions and
        // then calls the activity's callback with the recorded request code.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(both);
        detail.onRequestPermissionsResult(ask.requestCode, both, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        dialogWith("已添加到日历");

        // Rows are kept by the last path segment of the insert URI, so the event and its reminder
        // sit under "events" and "reminders".
        assertEquals("滨江夜跑5公里", calendar.rows.get("events").getAsString("title"));
        assertEquals("上海市浦东新区滨江大道东昌路渡口", calendar.rows.get("events").getAsString("eventLocation"));
        // A reminder of 120 minutes, that is two hours before the start.
        assertEquals(Integer.valueOf(120), calendar.rows.get("reminders").getAsInteger("minutes"));
    }

    @Test
    public void contactDialsTheOrganiserAndTheVenueIsCopied() throws Exception {
        // The device is set to report telephony, so any check the app makes for that feature
        // passes before dialing.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        EventDetailPageActivity detail = EventJobsTest.openDetail("滨江夜跑5公里");
        ListView page = page(detail);
        find(page, R.id.event_contact_img).performClick();
        // getNextStartedActivity pops the intent recorded for the tap; the dial intent carries the
        // organiser's number as a tel: URI.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());

        // The same page list is reused, and find scrolls again to the copy button.
        find(page, R.id.event_address_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("上海市浦东新区滨江大道东昌路渡口", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // lets ButterKnife's click debouncer (a static flag) take taps again for the next test
        idleMain();
    }

    @Test
    public void contactRowWithNoOrganiserToOpenOpensNothing() throws Exception {
        launchLoggedIn();
        server.seed("GET event/30006", "{\"event\": {\"id\": \"30006\", \"title\": \"城市定向越野赛\", \"status\": 1, \"isOrgActivity\": true,"
                + " \"userStatus\": {\"signupPermit\": true}, \"eventStatus\": {\"signUpVisible\": true}, \"comments\": [], \"photos\": [], \"signUps\": []}}");
        // The detail screen is built straight from an intent carrying the event id, without going
        // through a list.
        EventDetailActivity detail = Robolectric.buildActivity(EventDetailActivity.class,
                new Intent().putExtra("INTENT_EVENT_ID", "30006")).setup().get();
        waitFor(EventJobsTest.hasText(detail.getWindow().getDecorView(), "城市定向越野赛"));
        detail.findViewById(R.id.event_detail_contact_warpper).performClick();
        // Null means the tap on the contact row started no activity.
        assertEquals(null, shadowOf(detail).getNextStartedActivity());

        // a personal event that came without its organizer user
        EventDetailActivity personal = Robolectric.buildActivity(EventDetailActivity.class,
                new Intent().putExtra("INTENT_EVENT_ID", "20002")).setup().get();
        waitFor(EventJobsTest.hasText(personal.getWindow().getDecorView(), "滨江夜跑5公里"));
        personal.findViewById(R.id.event_detail_contact_warpper).performClick();
        assertEquals(null, shadowOf(personal).getNextStartedActivity());
    }

    /** Scans code on tab 1's scanner; the code leads to an event's detail page. */
    private EventDetailPageActivity scanToDetail(String code, String title) throws Exception {
        BMBCaptureActivity scanner = openScanner(launchLoggedIn());
        // Any scanned text is fed straight to the scanner, whether a URL or a code wrapped in star
        // marks.
        scanner.onDecoded(code);
        EventDetailPageActivity detail = next(scanner, EventDetailPageActivity.class);
        waitFor(EventJobsTest.hasText(detail.getWindow().getDecorView(), title));
        // Once the title shows, any remaining posted work is run so the page's buttons take taps.
        idleMain();
        return detail;
    }

    @Test
    public void myRankListsThePointsAndSharesTheRank() throws Exception {
        // The rank id from the scanned text comes back in the rank request asserted at the end.
        EventDetailPageActivity detail = scanToDetail("http://m.eventapp.example/event/RANK300030", "萌宝人气评选");
        detail.findViewById(R.id.footer_visitor_check_my_rank_wrapper).performClick();
        MyRankActivity rank = next(detail, MyRankActivity.class);
        // The list frame stays INVISIBLE until the rank arrives, which may come after the screen's
        // setup: look for the list only once the rows are there.
        waitFor(EventJobsTest.hasText(rank.getWindow().getDecorView(), "王佳怡"));
        ListView list = EventJobsTest.findList(rank.getWindow().getDecorView());
        // Row 0 is built directly through the adapter rather than taken from the laid-out list,
        // and its ask_for_help view is tapped.
        list.getAdapter().getView(0, null, list).findViewById(R.id.ask_for_help).performClick();

        ManualShareActivity share = next(rank, ManualShareActivity.class);
        // The share screen receives its title and description as a Parcelable extra of the
        // starting intent.
        ShareUtil.ShareInfo info = share.getIntent().getParcelableExtra("INTENT_SHARE_INFO");
        assertEquals("萌宝人气评选", info.getTitle());
        assertEquals("快来帮我助力，一起参与抽奖", info.getDescription());
        assertTrue(server.requests().toString().contains("GET /j/group_point_rank/RANK300030"));
    }

    @Test
    public void scannedTicketCodeGrabsAPlace() throws Exception {
        // A code wrapped in star marks rather than a URL also leads to the event's detail page.
        EventDetailPageActivity detail = scanToDetail("☆GRAB300020☆", "周末亲子烘焙课");
        detail.findViewById(R.id.visitor_tosign_wrapper).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the latest toast is compared, so an earlier toast cannot make this pass.
                return "恭喜你，人品爆发，抢到啦！".equals(ShadowToast.getTextOfLatestToast());
            }
        });

        assertTrue(server.requests().toString().contains("POST /j/event/GRAB300020/finish_signup"));
    }

    @Test
    public void copiedTicketCodeOffersTheEventOnLaunch() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip holds the code amid other text; the app has to find it in the clipboard when it
        // launches.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "快来抢票 ☆GRAB300020☆"));
        MainActivity main = launchLoggedIn();
        SmartDialog offer = (SmartDialog) dialogWith("你复制了抢票码，快去抢名额吧");
        offer.getButtonView(SmartDialog.DialogAction.POSITIVE).performClick();

        // The event id is the text between the star marks: the clip "快来抢票 ☆GRAB300020☆" gives
        // "GRAB300020".
        assertEquals("GRAB300020", shadowOf(main).getNextStartedActivity().getStringExtra("INTENT_EVENT_ID"));
        assertTrue(server.requests().toString().contains("GET /j/event/GRAB300020/sms_page"));
    }

    /** Opens the share sheet from the detail page's share button and taps the channel titled title. */
    private static Activity shareChannel(EventDetailPageActivity detail, String title) throws Exception {
        detail.findViewById(R.id.share_event_img).performClick();
        ManualShareActivity share = next(detail, ManualShareActivity.class);
        idleMain();
        // labelled finds the view showing the channel title; the channel's icon is found through
        // that label's parent and tapped.
        View label = labelled(share.getWindow().getDecorView(), title);
        ((View) label.getParent()).findViewById(R.id.icon).performClick();
        idleMain();
        return share;
    }

    @Test
    public void shareToANameListInvitesItsMembers() throws Exception {
        EventDetailPageActivity detail = EventJobsTest.openDetail("滨江夜跑5公里");
        Activity share = shareChannel(detail, "报名吧名单");
        ShareBmbPickerActivity picker = next(share, ShareBmbPickerActivity.class);
        final ListView lists = EventJobsTest.findList(picker.getWindow().getDecorView());
        waitFor(EventJobsTest.hasText(lists, "公司同事"));
        int row = EventJobsTest.rowOf(lists, "公司同事");
        // The row is clicked by position, with no row view passed and the position also given as
        // the id.
        lists.performItemClick(null, row, row);
        ((SmartDialog) ShadowDialog.getLatestDialog()).getButtonView(SmartDialog.DialogAction.POSITIVE).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "邀请好友成功！".equals(ShadowToast.getTextOfLatestToast());
            }
        });

        // The posted body's groupIds array must hold exactly one id, that of the list picked.
        assertEquals("[42]", server.posted("event/20002/invite").getJSONArray("groupIds").toString());
    }

    @Test
    public void reportFromTheShareSheetSendsTheReason() throws Exception {
        EventDetailPageActivity detail = EventJobsTest.openDetail("滨江夜跑5公里");
        ReportAbuseActivity report = next(shareChannel(detail, "举报"), ReportAbuseActivity.class);
        ((EditText) report.findViewById(R.id.input)).setText("活动内容涉嫌虚假宣传");
        // A typed reason enables send; the posted body must carry it unchanged as content.
        report.findViewById(R.id.send).performClick();
        dialogWith("举报成功");

        assertEquals("活动内容涉嫌虚假宣传", server.posted("event/20002/report").getString("content"));
    }

    @Test
    public void emptyReportCannotBeSentAndAFailedSendIsShown() throws Exception {
        // The report POST answers with an error, so the send below fails.
        server.seed("POST event/{id}/report", "{\"errCode\": 500, \"errMsg\": \"服务器错误\"}");
        EventDetailPageActivity detail = EventJobsTest.openDetail("滨江夜跑5公里");
        ReportAbuseActivity report = next(shareChannel(detail, "举报"), ReportAbuseActivity.class);
        EditText input = (EditText) report.findViewById(R.id.input);
        // Typing and then clearing passes the input through a change to empty, after which send
        // has to be disabled.
        input.setText("虚假");
        input.setText("");
        assertFalse(report.findViewById(R.id.send).isEnabled());

        input.setText("虚假活动");
        report.findViewById(R.id.send).performClick();
        dialogWith("举报发送失败，请检查网络");
        // After a failed send the report screen stays open, so the reason can be sent again.
        assertFalse(report.isFinishing());
    }

    /** Logs in and opens the event titled title from tab 0: its manage page. */
    private static EventManageActivity openManage(String title) throws Exception {
        MainActivity main = launchLoggedIn();
        tapTab(main, 0);
        final ListView list = EventJobsTest.findList(main.getWindow().getDecorView());
        waitFor(EventJobsTest.hasText(list, title));
        int i = EventJobsTest.rowOf(list, title);
        // The click passes a row view built by the adapter, the position and the adapter's own id
        // for that row, as a real tap would.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
        EventManageActivity manage = next(main, EventManageActivity.class);
        waitFor(EventJobsTest.hasText(manage.getWindow().getDecorView(), title));
        return manage;
    }

    @Test
    public void certificationShowsMyEVoucher() throws Exception {
        EventManageActivity manage = openManage("滨江夜跑5公里");
        manage.findViewById(R.id.certification).performClick();
        CertificationActivity certification = next(manage, CertificationActivity.class);
        // The voucher code shows grouped by spaces.
        waitFor(EventJobsTest.hasText(certification.getWindow().getDecorView(), "EV20 002A 7"));

        assertTrue(server.requests().toString().contains("GET /j/evouchers/20002?"));
        // the voucher's event row opens the event
        certification.findViewById(R.id.certi_event_wrapper).performClick();
        // The event row of the voucher has to start the event's detail page.
        next(certification, EventDetailPageActivity.class);
    }

    @Test
    public void certificationShowsMyEVoucherAgainAfterRotation() throws Exception {
        EventManageActivity manage = openManage("滨江夜跑5公里");
        manage.findViewById(R.id.certification).performClick();
        Intent intent = shadowOf(manage).getNextStartedActivity();
        // recreate() destroys and rebuilds the screen as a rotation does; the voucher must still
        // show in the rebuilt instance.
        CertificationActivity certification = Robolectric.buildActivity(CertificationActivity.class, intent).setup().recreate().get();
        waitFor(EventJobsTest.hasText(certification.getWindow().getDecorView(), "EV20 002A 7"));
    }

    @Test
    public void photoWallShowsThePhotosAndAPhotoIsLiked() throws Exception {
        EventManageActivity manage = openManage("滨江夜跑5公里");
        manage.findViewById(R.id.event_gallery_wrapper).performClick();
        EventGalleryActivity gallery = next(manage, EventGalleryActivity.class);
        // The first RecyclerView anywhere in the gallery window is taken as the photo grid.
        final RecyclerView grid = (RecyclerView) first(gallery.getWindow().getDecorView(), RecyclerView.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The adapter can still be null until the photos load, so it is checked before its
                // count, which must reach two.
                return grid.getAdapter() != null && grid.getAdapter().getItemCount() >= 2;
            }
        });
        // The holder for position 0 is created and bound through the adapter, and then its item
        // view is tapped.
        RecyclerView.ViewHolder photo = grid.getAdapter().createViewHolder(grid, grid.getAdapter().getItemViewType(0));
        grid.getAdapter().bindViewHolder(photo, 0);
        photo.itemView.performClick();
        EventGalleryManagePhotoActivity viewer = next(gallery, EventGalleryManagePhotoActivity.class);
        idleMain();
        viewer.findViewById(R.id.like_icon).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.requests().toString().contains("POST /j/event/photowall/801/like");
            }
        });
    }

    @Test
    public void aPhotoWallEmptiedAgainCanStillBePulledToRefresh() throws Exception {
        // An empty wall that still allows uploads; the same reply is seeded again later to empty
        // the wall a second time.
        String none = "{\"photoCount\": 0, \"photoPrefix\": \"http://127.0.0.1/img/\", \"uploadPrivilege\": true, \"photos\": []}";
        server.seed("GET event/{id}/photowall", none);
        EventManageActivity manage = openManage("滨江夜跑5公里");
        manage.findViewById(R.id.event_gallery_wrapper).performClick();
        EventGalleryActivity gallery = next(manage, EventGalleryActivity.class);
        GalleryFragment photos = (GalleryFragment) gallery.getSupportFragmentManager().findFragmentById(R.id.container);
        // The first child of the wrapper is the grid, whose visibility follows whether there are
        // photos.
        final View grid = ((ViewGroup) gallery.findViewById(R.id.recycler_view_wrapper)).getChildAt(0);
        waitFor(shown(grid, false));

        server.seed("GET event/{id}/photowall", "{\"photoCount\": 1, \"photoPrefix\": \"http://127.0.0.1/img/\", \"uploadPrivilege\": true,"
                + " \"photos\": [{\"id\": 801, \"photoName\": \"wall-801.jpg\", \"createTime\": 1752330000000, \"uploaderNickName\": \"王佳怡\"}]}");
        // The refresh callback is called directly, as a pull would call it, and must bring in the
        // one seeded photo.
        photos.onRefreshBegin(null);
        waitFor(shown(grid, true));
        // Emptying the wall again must hide the grid once more.
        server.seed("GET event/{id}/photowall", none);
        photos.onRefreshBegin(null);
        waitFor(shown(grid, false));

        // The empty wall is at its top, so a pull refreshes it again.
        assertTrue(photos.checkCanDoRefresh(null, null, null));
    }

    /**
     * Compares the view's visibility with VISIBLE, so INVISIBLE and GONE both count as not shown.
     */
    private static Callable<Boolean> shown(final View view, final boolean shown) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return (view.getVisibility() == View.VISIBLE) == shown;
            }
        };
    }

    /** The phone's calendar provider: one calendar account; keeps the rows inserted, by table. */
    public static class PhoneCalendar extends ContentProvider {
        /**
         * One ContentValues per table, kept in a HashMap: a later insert into the same table
         * replaces the earlier row.
         */
        final Map<String, ContentValues> rows = new HashMap<String, ContentValues>();

        @Override
        public boolean onCreate() {
            // Reports the provider as loaded; it has nothing to set up.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Every query answers with a single _id column: a query on calendars gets one row with
            // id 1, and any other table gets no rows.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id"});
            if ("calendars".equals(uri.getLastPathSegment())) {
                cursor.addRow(new Object[]{1});
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The table name is the URI's last path segment, such as "events" or "reminders".
            rows.put(uri.getLastPathSegment(), values);
            // The new row's URI ends in the number of tables stored so far: a first insert into
            // events gives events/1, and then one into reminders gives reminders/2.
            return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        }

        @Override
        public String getType(Uri uri) {
            // No MIME type is reported for any URI.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Deletes and updates change nothing and report zero rows affected.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
