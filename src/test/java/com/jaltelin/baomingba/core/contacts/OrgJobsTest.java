/*
 * Tests an organisation's page and membership as a logged-in user with PeopleTestCase's helpers.
 * openOrgPage walks Me, the follow list and its organisations page, then builds the profile screen
 * from the intent the list started; openScanner reaches the capture screen with camera permission
 * granted. Replies are seeded per method and path template before the screen that makes the call,
 * and results are checked through the request log, toasts, dialogs and view texts.
 */
package com.jaltelin.baomingba.core.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.BMBCaptureActivity;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.core.fans.FollowListActivity;
import com.jaltelin.baomingba.core.fans.PeopleTestCase;
import com.jaltelin.baomingba.core.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * Jobs of an organisation's page (follow and unfollow), its events and members, applying to
 * join it with its form and linking my account to an organisation by scanning its QR.
 */
public class OrgJobsTest extends PeopleTestCase {

    /** The organisation's home as one who has not joined it sees it. */
    static final String NOT_A_MEMBER = "{\"org\": {\"id\": \"30001\", \"name\": \"上海亲子户外俱乐部\", \"intro\": \"每周末组织亲子徒步\", "
            + "\"tags\": [{\"tagName\": \"亲子\"}], \"memberCount\": 1, \"followCount\": 3}, \"isFollow\": false, \"status\": 0, "
            + "\"events\": [], \"articles\": [], \"members\": [{\"id\": \"10002\", \"name\": \"王佳怡\"}]}";

    /** Me -> follows -> organisations -> the followed organisation's page. */
    private OrganizationProfileActivity openOrgPage() throws Exception {
        MainActivity main = openMe();
        main.findViewById(R.id.follow_wrapper).performClick();
        FollowListActivity follows = next(main, FollowListActivity.class);
        ViewPager pager = (ViewPager) follows.findViewById(R.id.view_pager);
        // Page 1 of the follow pager lists followed organisations; the wait lets its list load.
        pager.setCurrentItem(1);
        waitForText(follows, "上海亲子户外俱乐部");
        tapRow(findOrgList(pager), 0);
        // Robolectric records the started intent but does not start the screen, so the test builds
        // it; visible() attaches its window so isShown and clicks behave as on a device.
        Intent intent = shadowOf(follows).getNextStartedActivityForResult().intent;
        OrganizationProfileActivity org = Robolectric.buildActivity(OrganizationProfileActivity.class, intent).setup().visible().get();
        waitForText(org, "每周末组织亲子徒步");
        return org;
    }

    private static View findOrgList(ViewPager pager) {
        // Pager children are kept in creation order, not page order, so the page holding the
        // organisation's name is searched for; the pager itself is the fallback.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (hasText(pager.getChildAt(i), "上海亲子户外俱乐部")) {
                return pager.getChildAt(i);
            }
        }
        return pager;
    }

    @Test
    public void orgPageFromMyFollowsUnfollowAndFollowAgain() throws Exception {
        OrganizationProfileActivity org = openOrgPage();
        TextView followText = (TextView) org.findViewById(R.id.follow_org_text);
        // The default home reply has the user following, so the button offers to unfollow.
        assertEquals("取消关注", followText.getText().toString());

        org.findViewById(R.id.follow_org_wrapper).performClick();
        waitForExact(followText, "关注");
        // Each toggle sends its own request; the log shows the method and the /j/ path with the
        // organisation id.
        assertTrue(server.requests().toString().contains("POST /j/org/unfollow/30001"));

        org.findViewById(R.id.follow_org_wrapper).performClick();
        waitForExact(followText, "取消关注");
        assertTrue(server.requests().toString().contains("POST /j/org/follow/30001"));
    }

    @Test
    public void aFailedFollowKeepsTheStateAndShowsWhy() throws Exception {
        // Seeded before the page opens so the first unfollow fails; its errMsg becomes the toast,
        // and the button keeps its text.
        server.seed("POST org/unfollow/{orgId}", "{\"errCode\": 1, \"errMsg\": \"操作太频繁\"}");
        OrganizationProfileActivity org = openOrgPage();
        org.findViewById(R.id.follow_org_wrapper).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertEquals("操作太频繁", ShadowToast.getTextOfLatestToast());
        assertEquals("取消关注", ((TextView) org.findViewById(R.id.follow_org_text)).getText().toString());
    }

    @Test
    public void orgEventsArticlesAndMembersFromItsPage() throws Exception {
        OrganizationProfileActivity org = openOrgPage();
        View page = org.getWindow().getDecorView();

        ((View) page.findViewById(R.id.events_list).findViewById(R.id.header)).performClick();
        OrgEventListActivity events = next(org, OrgEventListActivity.class);
        waitForRow(events, "周末亲子草莓采摘");
        waitForRow(events, "崇明森林露营两日");

        ((View) page.findViewById(R.id.articles_list).findViewById(R.id.header)).performClick();
        OrgEventListActivity articles = next(org, OrgEventListActivity.class);
        waitForRow(articles, "带娃露营装备清单");

        page.findViewById(R.id.member_header).performClick();
        OrgMemberListActivity members = next(org, OrgMemberListActivity.class);
        waitForRow(members, "林晓雨");
        // The member screen's title carries the count of members returned.
        assertEquals("组织会员(2)", members.getTitle().toString());
        String requests = server.requests().toString();
        assertTrue(requests, requests.contains("GET /j/org/30001/member_list"));
    }

    @Test
    public void membersAreClosedToANonMember() throws Exception {
        server.seed("GET org/{orgid}/home", NOT_A_MEMBER);
        OrganizationProfileActivity org = openOrgPage();
        org.getWindow().getDecorView().findViewById(R.id.member_header).performClick();
        // For a non-member the tap is refused on the device with a toast, at once, with no wait.
        assertEquals("你还不是会员，无权限查看", ShadowToast.getTextOfLatestToast());
        assertNotNull(org.findViewById(R.id.follow_org_text));
        assertEquals("关注", ((TextView) org.findViewById(R.id.follow_org_text)).getText().toString());
    }

    /** Types into the text input of row position of the form. */
    private static void fill(ListView form, int position, String text) {
        ((EditText) find(form.getAdapter().getView(position, null, form), EditText.class)).setText(text);
    }

    @Test
    public void applyToJoinWithItsFormThenThePageShowsTheApplication() throws Exception {
        server.seed("GET org/{orgid}/home", NOT_A_MEMBER);
        OrganizationProfileActivity org = openOrgPage();
        org.getWindow().getDecorView().findViewById(R.id.apply_btn_wrapper).performClick();
        Intent intent = shadowOf(org).getNextStartedActivityForResult().intent;
        // Rows 1 and 2 of the four hold the name and phone inputs, and row 3 holds the commit
        // button.
        final JoinOrgApplicationFormActivity form = Robolectric.buildActivity(JoinOrgApplicationFormActivity.class, intent).setup().get();
        final ListView list = (ListView) form.findViewById(R.id.form_list);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getCount() == 4;
            }
        });

        fill(list, 1, "林晓雨");
        fill(list, 2, "13800000000");
        // The rows from getView are detached copies, yet the posted body holds the typed values,
        // so their inputs and commit button work through the adapter's data.
        list.getAdapter().getView(3, null, list).findViewById(R.id.commit).performClick();
        waitFinishing(form);
        String requests = server.requests().toString();
        // The form is posted as a JSON array of name and value pairs, in row order, with the
        // client and v query parameters.
        assertTrue(requests, requests.contains("POST /j/org/member/application/30001?client=android&v=1.0 [{\"name\":\"name\",\"value\":\"林晓雨\"},{\"name\":\"phone\",\"value\":\"13800000000\"}]"));

        // After a RESULT_OK from the form, the page shows the committed-application text and the
        // unfollow text.
        shadowOf(org).receiveResult(intent, Activity.RESULT_OK, new Intent());
        assertEquals("取消关注", ((TextView) org.findViewById(R.id.follow_org_text)).getText().toString());
        assertTrue(hasText(org.getWindow().getDecorView(), org.getString(R.string.apply_org_member_committed)));
    }

    @Test
    public void theFormChecksRequiredAndPhoneAndKeepsItOpenOnARefusal() throws Exception {
        // The refusal is seeded first, so it only reaches the post made once the local checks
        // pass.
        server.seed("POST org/member/application/{orgUid}", "{\"errCode\": 1, \"errMsg\": \"您已提交过申请\"}");
        server.seed("GET org/{orgid}/home", NOT_A_MEMBER);
        OrganizationProfileActivity org = openOrgPage();
        org.getWindow().getDecorView().findViewById(R.id.apply_btn_wrapper).performClick();
        Intent intent = shadowOf(org).getNextStartedActivityForResult().intent;
        final JoinOrgApplicationFormActivity form = Robolectric.buildActivity(JoinOrgApplicationFormActivity.class, intent).setup().get();
        final ListView list = (ListView) form.findViewById(R.id.form_list);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getCount() == 4;
            }
        });
        View commit = list.getAdapter().getView(3, null, list).findViewById(R.id.commit);

        // With no name typed the name check fails first; with a seven-digit phone the phone check
        // fails; neither posts anything.
        commit.performClick();
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        fill(list, 1, "林晓雨");
        fill(list, 2, "1380000");
        commit.performClick();
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests().toString().contains("POST /j/org/member/application"));

        fill(list, 2, "13800000000");
        commit.performClick();
        // Waits for the post itself before the toast, so the toast checked comes from the seeded
        // refusal; the form then stays open.
        waitForRequest("POST /j/org/member/application/30001");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "您已提交过申请".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertFalse(form.isFinishing());
    }

    /** The publish tab's scanner, with the camera allowed. */
    private BMBCaptureActivity openScanner() throws Exception {
        MainActivity main = openMe();
        // Granted before the tab is tapped, so the scanner opens with no permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        tapTab(main, 1);
        main.findViewById(R.id.scan_wrapper).performClick();
        return next(main, BMBCaptureActivity.class);
    }

    /**
     * Handed straight to onDecoded, so the tests skip camera decoding.
     */
    static final String BIND_QR = "http://m.eventapp.example/org/30001/bind";

    @Test
    public void scanAnOrganisationsQrToBindMyAccount() throws Exception {
        final BMBCaptureActivity capture = openScanner();
        capture.onDecoded(BIND_QR);
        ((SmartDialog) waitForDialog("是否同意将个人账号同该组织号绑定")).getButtonView(SmartDialog.DialogAction.POSITIVE).performClick();
        ((SmartDialog) waitForDialog("恭喜您，绑定成功")).getButtonView(SmartDialog.DialogAction.POSITIVE).performClick();
        assertTrue(server.requests().toString().contains("POST /j/org/30001/bind"));
        waitFinishing(capture);
    }

    @Test
    public void aRefusedBindTellsWhy() throws Exception {
        // Error codes 1112 and 1118 come with an empty errMsg, yet each shows its own dialog text.
        server.seed("POST org/{id}/bind", "{\"errCode\": 1112, \"errMsg\": \"\"}");
        BMBCaptureActivity capture = openScanner();
        capture.onDecoded(BIND_QR);
        ((SmartDialog) waitForDialog("是否同意将个人账号同该组织号绑定")).getButtonView(SmartDialog.DialogAction.POSITIVE).performClick();
        waitForDialog("组织号一次只能绑定一个私人帐号");

        server.seed("POST org/{id}/bind", "{\"errCode\": 1118, \"errMsg\": \"\"}");
        // The earlier scanner stays open on its dialog, so a new capture screen is built for each
        // seeded reply.
        capture = openScannerAgain();
        capture.onDecoded(BIND_QR);
        ((SmartDialog) waitForDialog("是否同意将个人账号同该组织号绑定")).getButtonView(SmartDialog.DialogAction.POSITIVE).performClick();
        waitForDialog("已经绑定其他的组织号");

        // With error code 1 the errMsg is shown as a toast and the scanner finishes.
        server.seed("POST org/{id}/bind", "{\"errCode\": 1, \"errMsg\": \"二维码已失效\"}");
        final BMBCaptureActivity last = openScannerAgain();
        last.onDecoded(BIND_QR);
        ((SmartDialog) waitForDialog("是否同意将个人账号同该组织号绑定")).getButtonView(SmartDialog.DialogAction.POSITIVE).performClick();
        waitFinishing(last);
        assertEquals("二维码已失效", ShadowToast.getTextOfLatestToast());
    }

    private static BMBCaptureActivity openScannerAgain() {
        // Built with no intent extras, straight to the capture screen, since the user is already
        // logged in.
        return Robolectric.buildActivity(BMBCaptureActivity.class).setup().get();
    }
}
