package com.jaltelin.baomingba.core.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.jaltelin.baomingba.core.account.AccountJobsTest.hasText;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.StandInTestCase;
import com.jaltelin.baomingba.core.authenticate.AuthenticateJobsTest;
import com.jaltelin.baomingba.core.authenticate.RegisterActivity;
import com.jaltelin.baomingba.core.event.EventDetailPageActivity;
import com.jaltelin.baomingba.core.main.MainActivity;
import com.jaltelin.baomingba.core.main.guide.AttributeGuideInActivity;
import com.jaltelin.baomingba.core.update.UpdateService;
import com.jaltelin.baomingba.utils.ClipboardParseUtils;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.Callable;

/** Jobs of getting started: the attribute guide after sign-up, updates, links and copied text. */
public class OnboardingJobsTest extends StandInTestCase {

    /**
     * The profile reply for the newly registered user: newOrgFlag -1 and empty tag lists; after
     * the guide, person/update/org is posted with newOrgFlag 1.
     */
    static final String NEW_USER = "{\"user\": {\"userId\": \"10088\", \"username\": \"周一鸣\", \"telephone\": \"13911112222\","
            + " \"newOrgFlag\": -1, \"tags\": [], \"newTags\": []}}";

    /** A new user signs up, declares a student of 复旦大学 and, once the labels have loaded, ticks one. */
    private AttributeGuideInActivity studentChoosesLabel(final int labelId) throws Exception {
        server.seed("GET person", NEW_USER);
        RegisterActivity register = AuthenticateJobsTest.register("13911112222", "abc12345");
        final AttributeGuideInActivity guide = next(register, AttributeGuideInActivity.class);

        guide.findViewById(R.id.identity_student_wrapper).performClick();
        ((EditText) guide.findViewById(R.id.identity_student_input)).setText("复旦大学");
        guide.findViewById(R.id.btn_complete).performClick();
        // The labels react once they have loaded.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                TextView label = (TextView) guide.findViewById(labelId);
                if (label != null) {
                    label.performClick();
                }
                return label != null && label.getCurrentTextColor() == Color.WHITE;
            }
        });
        return guide;
    }

    @Test
    public void newUserDeclaresIdentityAndChoosesLabels() throws Exception {
        AttributeGuideInActivity guide = studentChoosesLabel(R.id.item_label_text1);
        guide.findViewById(R.id.item_label_text3).performClick();
        guide.findViewById(R.id.btn_complete).performClick();
        waitFinishing(guide);

        assertEquals(1, server.posted("person/update/org").getIntValue("newOrgFlag"));
        assertEquals("复旦大学", server.posted("person/update/org").getString("orgName"));
        JSONArray tags = server.posted("tags/post/new").getJSONArray("tags");
        // Only the set of posted ids is checked, not their order.
        assertTrue(tags.toString(), tags.size() == 2 && tags.contains(1) && tags.contains(3));
        next(guide, MainActivity.class);
    }

    @Test
    public void labelGroupsInAnotherOrderOrMissingOneKeepTheirButtons() throws Exception {
        // The groups come in a different order and without id 3; item_label_text4 must still post
        // id 4, even though the reply lists it third.
        server.seed("GET tags", "{\"myTags\": [], \"allTags\": [{\"id\": 2, \"name\": \"校园生活\"},"
                + " {\"id\": 1, \"name\": \"社区活动\"}, {\"id\": 4, \"name\": \"职场交流\"}, {\"id\": 5, \"name\": \"公益活动\"}]}");
        AttributeGuideInActivity guide = studentChoosesLabel(R.id.item_label_text4);
        guide.findViewById(R.id.btn_complete).performClick();
        waitFinishing(guide);

        assertEquals("[4]", server.posted("tags/post/new").getJSONArray("tags").toString());
    }

    @Test
    public void newVersionIsOfferedDownloadedAndInstalled() throws Exception {
        // The download URL points at the test server's own port, so the APK request is served
        // there and appears in server.requests().
        server.seed("POST check_app_update", "{\"hasNewVersion\": true, \"id\": \"2.0.0\", \"tips\": \"新增活动签到|修复已知问题\","
                + " \"url\": \"http://127.0.0.1:" + server.port() + "/j/download/baomingba-2.0.0.apk\"}");
        final MainActivity main = launchToMain();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null
                        && hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "修复已知问题");
            }
        });
        ((SmartDialog) ShadowDialog.getLatestDialog()).getButtonView(SmartDialog.DialogAction.POSITIVE).performClick();

        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdateService.class.getName(), download.getComponent().getClassName());
        // Robolectric does not run started services, so UpdateService is built by hand with the
        // captured intent and given flags 0 and startId 1.
        Robolectric.buildService(UpdateService.class, download).create().startCommand(0, 1);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peek rather than get, so the wait does not use up the intent the assertions read
                // next.
                Intent next = shadowOf(main).peekNextStartedActivity();
                return next != null && Intent.ACTION_VIEW.equals(next.getAction());
            }
        });
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer intent points at the downloaded file, and a non-empty file shows the body
        // was written.
        assertTrue(new File(install.getData().getPath()).length() > 0);
        assertTrue(server.requests().toString().contains("GET /j/download/baomingba-2.0.0.apk"));
    }

    @Test
    public void appLinksOpenTheEvent() throws Exception {
        launchToMain();
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();

        Intent bmbee = new Intent(Intent.ACTION_VIEW, Uri.parse("bmbee://event/20001")).addCategory(Intent.CATEGORY_BROWSABLE);
        // resolveActivity applies the manifest's filters: bmbee links go to MainActivity, which
        // then starts the event detail, and bmb links go straight to EventDetailPageActivity,
        // which requests the event by id.
        ResolveInfo main = pm.resolveActivity(bmbee, 0);
        assertEquals(MainActivity.class.getName(), main.activityInfo.name);
        MainActivity linked = Robolectric.buildActivity(MainActivity.class,
                bmbee.setClassName(RuntimeEnvironment.getApplication(), main.activityInfo.name)).setup().get();
        Intent detail = shadowOf(linked).getNextStartedActivity();
        assertEquals(EventDetailPageActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("20001", detail.getStringExtra("INTENT_EVENT_ID"));

        final Intent bmb = new Intent(Intent.ACTION_VIEW, Uri.parse("bmb://event/20002")).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo page = pm.resolveActivity(bmb, 0);
        assertEquals(EventDetailPageActivity.class.getName(), page.activityInfo.name);
        Robolectric.buildActivity(EventDetailPageActivity.class, bmb.setClassName(RuntimeEnvironment.getApplication(), page.activityInfo.name)).setup();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.requests().toString().contains("/20002");
            }
        });
    }

    @Test
    public void copiedEventCodeOpensTheEvent() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text holds an event code between ☆ marks; at launch, the main screen requests
        // that code's sms_page and offers the event in a dialog.
        clipboard.setPrimaryClip(ClipData.newPlainText("share", "【报名吧】复制这条消息☆Ev20001abc☆打开App抢票"));
        MainActivity main = launchToMain();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                        && hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去看看");
            }
        });
        assertTrue(server.requests().toString().contains("GET /j/event/Ev20001abc/sms_page"));
        ((SmartDialog) ShadowDialog.getLatestDialog()).getButtonView(SmartDialog.DialogAction.POSITIVE).performClick();

        // The confirm button opens the event detail with the copied code as its id.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(EventDetailPageActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Ev20001abc", detail.getStringExtra("INTENT_EVENT_ID"));
        // The code is used once: the clipboard no longer holds it.
        assertNull(ClipboardParseUtils.parseClipboard());
    }
}
