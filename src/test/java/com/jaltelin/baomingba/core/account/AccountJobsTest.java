/*
 * Robolectric tests that drive the account and profile screens, starting from MainActivity's Me
 * tab, against the base class's server. Seeding that server replaces an endpoint's answer, and its
 * posted and requests calls record what the app sent. Most tests reach a screen through meTab,
 * which logs in and waits for the nickname, and then open, which clicks a view and returns the
 * activity that click started. Loads are asynchronous, so tests poll with waitFor before
 * asserting. Results from child screens are passed back by hand through returnResult, and the
 * findText, countText and hasText helpers search the view tree by text.
 */
package com.jaltelin.baomingba.core.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.StandInTestCase;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.core.account.introduction.ReleaseNoteActivity;
import com.jaltelin.baomingba.core.contacts.HomeContactsFragment;
import com.jaltelin.baomingba.core.data.DataInfoActivity;
import com.jaltelin.baomingba.core.event.EventDetailPageActivity;
import com.jaltelin.baomingba.core.fans.FansActivity;
import com.jaltelin.baomingba.core.fans.PeopleTestCase;
import com.jaltelin.baomingba.core.friends.HomePageActivity;
import com.jaltelin.baomingba.core.friends.profile.CommonEventsActivity;
import com.jaltelin.baomingba.core.main.MainActivity;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.igexin.sdk.PushManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Jobs of the account and profile, from the Me tab of the main screen. */
public class AccountJobsTest extends StandInTestCase {

    /** Logs in from the Me tab and waits until it shows the seeded account. */
    public static MainActivity meTab() throws Exception {
        MainActivity main = launchLoggedIn();
        tapTab(main, 3);
        // Kept final so the anonymous Callable can read it; because hasText ignores views that are
        // not shown, the wait ends only once the nickname is visibly on screen.
        final View root = main.getWindow().getDecorView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return hasText(root, "林晓雨");
            }
        });
        return main;
    }

    /** Taps the view with this id on the screen and starts the activity it opened. */
    public static <T extends Activity> T open(Activity from, int id, Class<T> expected) throws Exception {
        // idleMain runs the work the click posted, so the start intent is recorded before next
        // reads it.
        from.findViewById(id).performClick();
        idleMain();
        return next(from, expected);
    }

    static void waitForText(final View root, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return hasText(root, text);
            }
        });
    }

    static void tapDialog(SmartDialog.DialogAction action) {
        ((SmartDialog) ShadowDialog.getLatestDialog()).getButtonView(action).performClick();
        idleMain();
    }

    @Test
    public void accountOverviewOnTheMeTab() throws Exception {
        View root = meTab().getWindow().getDecorView();

        // Searching only inside tags_wrapper keeps a match elsewhere on the screen from passing
        // this check.
        assertTrue(hasText(root.findViewById(R.id.tags_wrapper), "户外"));
        assertEquals("4", ((TextView) root.findViewById(R.id.events_number)).getText().toString());
        assertEquals("38", ((TextView) root.findViewById(R.id.fans_number)).getText().toString());
        // Compared as an exact string, so the grouping comma and the two decimals are part of what
        // is checked.
        assertEquals("1,288.50", ((TextView) root.findViewById(R.id.data_info_total_bc)).getText().toString());
    }

    @Test
    public void editNicknameAndPreviewAvatar() throws Exception {
        final PersonInfoActivity info = open(meTab(), R.id.edit_person_info, PersonInfoActivity.class);
        waitForText(info.findViewById(R.id.nickname), "林晓雨");

        // The input screen finishes on save, and returnResult hands its result to the profile
        // screen, which then shows the new nickname.
        InputPersonInfoActivity input = open(info, R.id.nickname_wrapper, InputPersonInfoActivity.class);
        ((EditText) input.findViewById(R.id.input)).setText("晓雨妈妈");
        findText(input.getWindow().getDecorView(), "保存").performClick();
        returnResult(info, input);
        assertEquals("晓雨妈妈", ((TextView) info.findViewById(R.id.nickname)).getText().toString());

        PersonInfoAvatarPreviewActivity preview = open(info, R.id.avatar, PersonInfoAvatarPreviewActivity.class);
        // The preview screen gets the avatar URL as a plain string extra, not as a list.
        assertEquals("http://127.0.0.1/img/avatar-10001.jpg", preview.getIntent().getStringExtra("INTENT_PHOTO_URIS"));

        info.onBackPressed();
        waitFinishing(info);
        // The post to person/edit is checked only after back is pressed, which is when the test
        // expects the profile to be sent.
        assertEquals("晓雨妈妈", server.posted("person/edit").getString("username"));
        // The company was never edited; finding it in the post shows that unchanged fields are
        // sent along with the edited one.
        assertEquals("上海启明文化传播有限公司", server.posted("person/edit").getString("company"));
    }

    /** An edit made before the screen is recreated (a rotation) is still saved on back. */
    @Test
    public void anEditSurvivesARotation() throws Exception {
        MainActivity main = meTab();
        main.findViewById(R.id.edit_person_info).performClick();
        idleMain();
        // Built through a controller from the intent MainActivity started, instead of with open,
        // so the test keeps the controller it needs to recreate the screen.
        ActivityController<PersonInfoActivity> screen = Robolectric.buildActivity(PersonInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        PersonInfoActivity info = screen.get();
        waitForText(info.findViewById(R.id.nickname), "林晓雨");
        InputPersonInfoActivity input = open(info, R.id.nickname_wrapper, InputPersonInfoActivity.class);
        ((EditText) input.findViewById(R.id.input)).setText("晓雨妈妈");
        findText(input.getWindow().getDecorView(), "保存").performClick();
        returnResult(info, input);

        // recreate destroys and rebuilds the activity, and the back press on the new instance must
        // still post the edited nickname.
        info = screen.recreate().get();
        info.onBackPressed();
        waitFinishing(info);
        assertEquals("晓雨妈妈", server.posted("person/edit").getString("username"));
    }

    /**
     * Labels chosen from the profile: the labels of tags/new show, the one the user has once and ticked, and
     * the one tapped is saved and shown beside it.
     */
    @Test
    public void chooseLabelsFromTheProfile() throws Exception {
        PersonInfoActivity info = open(meTab(), R.id.edit_person_info, PersonInfoActivity.class);
        final FavorLabelEditActivity edit = open(info, R.id.tags_wrapper, FavorLabelEditActivity.class);
        View labels = edit.findViewById(R.id.favor_label_view);
        waitForText(labels, "摄影");
        // countText counts exact matches, so a label shown twice, for example once from the user's
        // tags and once from the new tags, fails this check.
        assertEquals(1, countText(labels, "户外"));
        assertTrue(findText(labels, "户外").isSelected());

        findText(labels, "摄影").performClick();
        edit.findViewById(R.id.btn_save).performClick();
        waitFor(() -> edit.isFinishing());
        // Compared as a JSON string, so the order of the ids matters as well as the ids
        // themselves.
        assertEquals("[7,8]", server.posted("tags/post").getJSONArray("tags").toJSONString());
        returnResult(info, edit);
        // The profile joins the chosen labels with "、" in the order shown.
        assertEquals("户外、摄影", ((TextView) info.findViewById(R.id.tags)).getText().toString());
    }

    /** A label save the server refuses closes the progress dialog and says so. */
    @Test
    public void aRefusedLabelSaveClosesItsProgressDialog() throws Exception {
        // The toast checked below is the app's own network-error text, not the server's errMsg.
        server.seed("POST tags/post", "{\"errCode\": 500, \"errMsg\": \"服务繁忙\"}");
        PersonInfoActivity info = open(meTab(), R.id.edit_person_info, PersonInfoActivity.class);
        final FavorLabelEditActivity edit = open(info, R.id.tags_wrapper, FavorLabelEditActivity.class);
        View labels = edit.findViewById(R.id.favor_label_view);
        waitForText(labels, "摄影");
        findText(labels, "摄影").performClick();
        edit.findViewById(R.id.btn_save).performClick();
        waitFor(() -> "网络错误,请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the screen's loadingDialog field directly, because only a closed dialog proves the
        // failure path cleaned up.
        assertFalse(edit.loadingDialog.isShowing());
    }

    static AboutActivity about() throws Exception {
        SettingsActivity settings = open(meTab(), R.id.settings_wrapper, SettingsActivity.class);
        return open(settings, R.id.about_wrapper, AboutActivity.class);
    }

    @Test
    public void aboutVersionReleaseNotesContactAndRating() throws Exception {
        final AboutActivity about = about();
        // The row reads "无新版" once the version check has finished; with no update available, the
        // update row is not clickable.
        waitForText(about.findViewById(R.id.new_version_number), "无新版");
        assertFalse(about.findViewById(R.id.version_update_wrapper).isClickable());

        ReleaseNoteActivity notes = open(about, R.id.release_note_wrapper, ReleaseNoteActivity.class);
        final ListView list = (ListView) notes.findViewById(R.id.content);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getCount() == 3;
            }
        });
        // Robolectric does not lay out ListView children on its own; populateItems creates them so
        // getChildAt returns rows.
        shadowOf(list).populateItems();
        assertTrue(hasText(list, "1.0 新功能：活动签到与数据中心"));
        // Row 2 opens the contact screen and row 0 opens a web page whose URL goes in
        // INTENT_DATA_URL; both depend on the order of the release-note rows.
        list.getChildAt(2).performClick();
        next(notes, ContactUsActivity.class);
        list.getChildAt(0).performClick();
        assertEquals("http://127.0.0.1/m/features/1.0", shadowOf(notes).getNextStartedActivity().getStringExtra("INTENT_DATA_URL"));

        about.findViewById(R.id.rate_us_wrapper).performClick();
        // Rating starts a chooser, and the market intent is wrapped inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(about).getNextStartedActivity();
        assertEquals("market://details?id=com.jaltelin.baomingba",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData().toString());
    }

    @Test
    public void sendFeedbackFromAbout() throws Exception {
        final FBackActivity feedback = open(about(), R.id.feed_back_wrapper, FBackActivity.class);
        // Send stays disabled until the text field has content.
        assertFalse(feedback.findViewById(R.id.send).isEnabled());

        ((EditText) feedback.findViewById(R.id.feedback_text)).setText("希望能导出报名表到Excel");
        feedback.findViewById(R.id.send).performClick();
        // The feedback screen finishes after a successful send, so the toast and the recorded post
        // are checked only after that.
        waitFinishing(feedback);
        assertEquals("谢谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertEquals("希望能导出报名表到Excel", server.posted("feedback").getString("content"));
    }

    @Test
    public void myQrCode() throws Exception {
        PersonInfoActivity info = open(meTab(), R.id.edit_person_info, PersonInfoActivity.class);
        waitForText(info.findViewById(R.id.nickname), "林晓雨");
        UserQrcodeActivity qr = open(info, R.id.qr_wrapper, UserQrcodeActivity.class);
        assertEquals("林晓雨", ((TextView) qr.findViewById(R.id.title)).getText().toString());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for the account cache to hold the QR code URL, which arrives after the
                // screen opens.
                return "http://127.0.0.1/img/qrcode-user-10001.png".equals(
                        com.jaltelin.baomingba.cache.AccountManager.getInstance().getAccountInfo().getQrCode());
            }
        });
        qr.findViewById(R.id.close).performClick();
        assertTrue(qr.isFinishing());
    }

    @Test
    public void followAndUnfollowAFanFromTheirHomepage() throws Exception {
        FansActivity fans = open(meTab(), R.id.fans_wrapper, FansActivity.class);
        final View root = fans.getWindow().getDecorView();
        waitForText(root, "陈思远");
        View row = findText(root, "陈思远");
        // Climbs from the matched text view up to the ListView that holds its row.
        while (!(row instanceof ListView)) {
            row = (View) row.getParent();
        }
        ListView list = (ListView) row;
        // Item positions include header rows, so the header count is added; +1 selects the second
        // data row, whose user id is expected to be 10003.
        shadowOf(list).performItemClick(list.getHeaderViewsCount() + 1);
        final HomePageActivity home = next(fans, HomePageActivity.class);
        assertEquals("10003", home.getIntent().getStringExtra("INTENT_CONTENT_USER_ID"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waiting for the homepage's events request ensures the page has started loading
                // before its list is searched.
                return server.requests().toString().contains("GET /j/person/10003/main/events");
            }
        });
        waitForText(home.findViewById(R.id.list), "陈思远");

        final TextView follow = (TextView) home.findViewById(R.id.follow_text);
        assertEquals("+ 关注", follow.getText().toString());
        home.findViewById(R.id.follow).performClick();
        // A fan followed back: both follow each other.
        waitForText(follow, "互相关注");
        assertTrue(server.requests().toString().contains("POST /j/follow/10003"));

        // A second tap on the same control unfollows, and the label returns to "+ 关注".
        home.findViewById(R.id.follow).performClick();
        waitForText(follow, "+ 关注");
        assertTrue(server.requests().toString().contains("POST /j/unfollow/10003"));
    }

    /** A view of the list's headers, also one scrolled out of sight. */
    static View inHeaders(ListView list, int id) {
        // HeaderViewListAdapter returns each header's own view regardless of convertView, so a
        // header reached this way is found even when it is not attached as a child. A null adapter
        // skips the loop and returns null.
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getHeadersCount(); i++) {
            View found = adapter.getView(i, null, list).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void editMyHomepageIntro() throws Exception {
        final HomePageActivity home = open(meTab(), R.id.user_wrapper, HomePageActivity.class);
        assertEquals("10001", home.getIntent().getStringExtra("INTENT_CONTENT_USER_ID"));
        final ListView list = (ListView) home.findViewById(R.id.list);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The edit button belongs to a header that fills in once the homepage loads, so
                // the wait checks both that it exists and that it is visible.
                View edit = inHeaders(list, R.id.edit_user_info);
                return edit != null && edit.getVisibility() == View.VISIBLE;
            }
        });
        View edit = inHeaders(list, R.id.edit_user_info);
        // The first tap switches the header to edit mode; a later tap saves what was typed.
        edit.performClick();
        ((EditText) inHeaders(list, R.id.auth_intro)).setText("亲子活动策划，欢迎报名");
        ((EditText) inHeaders(list, R.id.auth_telephone)).setText("13-800");
        // "13-800" is rejected at once with a toast, so nothing has to be waited for here.
        edit.performClick();
        assertEquals("请填写正确的联系方式", ShadowToast.getTextOfLatestToast());

        ((EditText) inHeaders(list, R.id.auth_telephone)).setText("13800000000");
        // With an 11-digit number the save goes to the server, and the success toast is awaited.
        edit.performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "保存成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals("亲子活动策划，欢迎报名", server.posted("person/main/addUserIntro").getString("authIntro"));
        assertEquals("13800000000", server.posted("person/main/addUserIntro").getString("authTelephone"));
    }

    @Test
    public void dataCentre() throws Exception {
        DataInfoActivity data = open(meTab(), R.id.data_info_wrapper, DataInfoActivity.class);
        // Waits on the balance text because the data centre loads asynchronously; the total is
        // read only after that.
        waitForText(data.findViewById(R.id.data_info_balance_count), "1,288.50");
        assertEquals("412", ((TextView) data.findViewById(R.id.data_info_total_sc)).getText().toString());
    }

    @Test
    public void requestAccountClosureOnce() throws Exception {
        SettingsActivity settings = open(meTab(), R.id.settings_wrapper, SettingsActivity.class);
        AccountActivity account = open(settings, R.id.account_wrapper, AccountActivity.class);
        final AccountSafeActivity safe = open(account, R.id.account_safe_wrapper, AccountSafeActivity.class);
        safe.findViewById(R.id.cancel_account_wrapper).performClick();
        // Confirms the closure dialog; the dialog that follows says the request will be reviewed.
        tapDialog(SmartDialog.DialogAction.POSITIVE);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "审核完成后将帮您注销该账号");
            }
        });
        assertEquals("【账号注销申请】", server.posted("feedback").getString("content"));

        // A second request only gets the waiting notice.
        server.posted("feedback").clear();
        safe.findViewById(R.id.cancel_account_wrapper).performClick();
        // The second tap shows the already-requested notice without waiting, so that notice
        // appears without a server answer.
        idleMain();
        assertTrue(hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您已提交过注销申请"));
        tapDialog(SmartDialog.DialogAction.POSITIVE);
        assertTrue(server.posted("feedback").isEmpty());
    }

    @Test
    public void expiredSessionEndsTheLogin() throws Exception {
        MainActivity main = meTab();
        // Seeded after meTab so the login and the Me tab load normally; only the data centre then
        // receives the errCode 100 answer.
        server.seed("GET person/data_info", "{\"errCode\": 100, \"errMsg\": \"登录已过期，请重新登录\"}");
        open(main, R.id.data_info_wrapper, DataInfoActivity.class);
        // An errCode 100 answer ends the login and shows the server's errMsg as a toast.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !UserPrefs.getInstance().isLoggedIn();
            }
        });
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logOutFromSettings() throws Exception {
        MainActivity main = meTab();
        final SettingsActivity settings = open(main, R.id.settings_wrapper, SettingsActivity.class);
        settings.findViewById(R.id.logout_wrapper).performClick();
        tapDialog(SmartDialog.DialogAction.POSITIVE);
        waitFinishing(settings);

        // Logging out sends the push client id to getui/unbind, so the two values must match.
        assertEquals(PushManager.getInstance().getClientid(settings), server.posted("getui/unbind").getString("cid"));
        assertFalse(UserPrefs.getInstance().isLoggedIn());
        // Lets the main screen refresh, and the Me tab then shows the logged-out prompt.
        idleMain();
        assertTrue(hasText(main.findViewById(R.id.user_name), "请先登录"));
    }

    @Test
    public void failedUnbindKeepsTheLogin() throws Exception {
        MainActivity main = meTab();
        SettingsActivity settings = open(main, R.id.settings_wrapper, SettingsActivity.class);
        // Seeded after the settings screen opens but before the logout is confirmed, so only the
        // unbind call fails.
        server.seed("POST getui/unbind", "{\"errCode\": 500, \"errMsg\": \"服务器繁忙\"}");
        settings.findViewById(R.id.logout_wrapper).performClick();
        tapDialog(SmartDialog.DialogAction.POSITIVE);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "退出登录失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast());
            }
        });

        // A failed unbind leaves the user logged in and the settings screen open.
        assertTrue(UserPrefs.getInstance().isLoggedIn());
        assertFalse(settings.isFinishing());
    }

    @Test
    public void newFanNoticeSwitch() throws Exception {
        SettingsActivity settings = open(meTab(), R.id.settings_wrapper, SettingsActivity.class);
        final CompoundButton toggle = (CompoundButton) settings.findViewById(R.id.fan_inform_switch);
        // The seeded account starts with new-fan notices switched off.
        assertFalse(toggle.isChecked());

        // setChecked fires the switch's listener, which sends the "on" request and, on success,
        // stores 1 in the account cache.
        toggle.setChecked(true);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return com.jaltelin.baomingba.cache.AccountManager.getInstance().getAccountInfo().getFanInformSwitch() == 1;
            }
        });
        assertTrue(server.requests().toString().contains("GET /j/person/fan/add/inform/on"));
        assertEquals(1, com.jaltelin.baomingba.cache.AccountManager.getInstance().getAccountInfo().getFanInformSwitch());

        // A refused switch shows the message and goes back.
        server.seed("GET person/fan/add/inform/off", "{\"errCode\": 500, \"errMsg\": \"设置失败\"}");
        toggle.setChecked(false);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "设置失败".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // A refused change turns the switch back on, and the cached value stays 1.
        assertTrue(toggle.isChecked());
        assertEquals(1, com.jaltelin.baomingba.cache.AccountManager.getInstance().getAccountInfo().getFanInformSwitch());
    }

    /** CommonEventsActivity has no opener in the app: it is started as its entry would, with the friend's id. */
    @Test
    public void eventsInCommonWithAFriend() throws Exception {
        launchLoggedIn();
        Intent intent = new Intent().putExtra("INTENT_FRIEND_ID", "10002");
        CommonEventsActivity common = Robolectric.buildActivity(CommonEventsActivity.class, intent).setup().get();
        PeopleTestCase.waitForRow(common, "崇明森林露营两日");
        // The first page has an empty an and asks for 10 items.
        assertTrue(server.requests().toString().contains("GET /j/person/10002/common_activity?an=&l=10"));

        ListView list = (ListView) common.findViewById(R.id.hot_event_list);
        list.performItemClick(null, 1, 1);
        Intent detail = shadowOf(common).getNextStartedActivity();
        assertEquals(EventDetailPageActivity.class.getName(), detail.getComponent().getClassName());
        // Tapping the event row starts the detail screen with that event's id, 20004.
        assertEquals("20004", detail.getStringExtra("INTENT_EVENT_ID"));

        // the next page goes on from the last event shown
        ((CommonEventsActivity.CommonEventsFragment) common.getSupportFragmentManager().findFragmentById(R.id.container)).onLoadBegin();
        waitFor(() -> server.requests().toString().contains("GET /j/person/10002/common_activity?an=20004&l=10"));
    }

    /**
     * InviteShareActivity opens only from the menu of the contacts tab, HomeContactsFragment, which no
     * screen hosts: the test hosts it on the main screen, for an account bound to WeChat.
     */
    @Test
    public void inviteOthersToInstallTheApp() throws Exception {
        // Marks the account as bound to WeChat, and the wait below holds until the account cache
        // reflects that.
        server.seed("GET person/accounts", "{\"phone\": \"13800000000\", \"wechat\": true}");
        final MainActivity main = launchLoggedIn();
        waitFor(() -> com.jaltelin.baomingba.cache.AccountManager.getInstance().getAccountInfo().isWeixinBind());
        PeopleTestCase.host(main, new HomeContactsFragment());
        shadowOf(main).clickMenuItem(R.id.action);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) menu.getContentView()).getChildAt(3).performClick();
        // The start of the invite screen is posted, so the test waits until an intent appears
        // before reading it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        InviteShareActivity invite = next(main, InviteShareActivity.class);

        // WeChat is not installed: the share stops at a notice.
        invite.findViewById(R.id.timeline).performClick();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        invite.findViewById(R.id.msg).performClick();
        Intent sms = shadowOf(invite).getNextStartedActivity();
        // "smsto:" with no number leaves the recipient for the user to choose, and the invitation
        // text travels as sms_body.
        assertEquals("smsto:", sms.getDataString());
        assertEquals("活动报名、签到、投票，就用报名吧。下载地址：http://www.share-host.example/app", sms.getStringExtra("sms_body"));
    }

    /** Hands the result the child screen finished with back to the screen that started it. */
    static void returnResult(Activity parent, Activity child) {
        // The child must already be finishing; its own intent identifies which
        // startActivityForResult call the result answers.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idleMain();
    }

    static View findText(View view, String text) {
        // Depth-first and in child order, returning the first full-text match; unlike hasText it
        // also matches hidden views, and a null text compares as "null".
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static int countText(View view, String text) {
        // Counts every full-text match in the subtree, hidden views included.
        int count = view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText())) ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += countText(((ViewGroup) view).getChildAt(i), text);
            }
        }
        return count;
    }

    public static boolean hasText(View view, String part) {
        // Matches a substring, and only in views for which isShown is true, meaning the view and
        // all its ancestors are visible and attached; the waits rely on this to mean text on
        // screen.
        if (view instanceof TextView && view.isShown() && String.valueOf(((TextView) view).getText()).contains(part)) {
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
