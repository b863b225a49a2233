package com.jaltelin.baomingba.core.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ListView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.StandInTestCase;
import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.component.TabSwitcher.TabSwitcher;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.core.main.MainActivity;
import com.jaltelin.baomingba.core.manage.EventManageActivity;
import com.jaltelin.baomingba.core.publish.addCover.AddCoverActivity;
import com.jaltelin.baomingba.core.publish.advanced.AdvancedSettingsActivity;
import com.jaltelin.baomingba.core.publish.advanced.SetContactActivity;
import com.jaltelin.baomingba.core.publish.charge.ChargeSettingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Jobs of the event form: G2 (publish a regular event), G3 (recommended cover), G4 (intro editor), G5 (place from the
 * address history), G6 (charge), G7 (contact in advanced settings), G8 (real-name ID check), G14 (edit my event).
 */
public class PublishJobsTest extends StandInTestCase {

    /** From the main screen, logged in: the publish tab, then the hot scene at position. */
    static PublishEventActivity openScene(MainActivity main, int position) throws Exception {
        tapTab(main, 1);
        final GridView hot = (GridView) main.findViewById(R.id.hot_scene_grid);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return hot.getChildCount() > 0;
            }
        });
        hot.performItemClick(hot.getChildAt(position), position, position);
        final PublishEventActivity publish = next(main, PublishEventActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return publish.findViewById(R.id.publishNow) != null;
            }
        });
        waitForAccount();
        return publish;
    }

    /** The account loads after login; the publish form's phone gate reads it. */
    static void waitForAccount() throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AccountManager.getInstance().getAccountInfo().getTelephone() != null;
            }
        });
    }

    static PublishFragment form(PublishEventActivity publish) {
        return (PublishFragment) publish.getSupportFragmentManager().findFragmentByTag("TAG_PUBLISH_FRAGMENT");
    }

    @Test
    public void publishARegularEventFromAHotScene() throws Exception {
        MainActivity main = launchLoggedIn();
        final PublishEventActivity publish = openScene(main, 0);

        ((EditText) publish.findViewById(R.id.nameInput)).setText("周日滨江骑行");
        ((EditText) publish.findViewById(R.id.addressInput)).setText("滨江大道2727号");
        publish.findViewById(R.id.publishNow).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return publish.isFinishing();
            }
        });

        JSONObject posted = server.posted("event/create");
        assertEquals("周日滨江骑行", posted.getString("title"));
        assertEquals(8, posted.getIntValue("sceneId"));
        assertEquals("上海市浦东新区滨江大道2727号", posted.getJSONObject("address").getString("longAddress"));
        Intent manage = shadowOf(publish).getNextStartedActivity();
        assertEquals("20101", manage.getStringExtra("INTENT_EVENT_ID"));
    }

    @Test
    public void publishChecksTheFormAndShowsTheServerRefusal() throws Exception {
        MainActivity main = launchLoggedIn();
        final PublishEventActivity publish = openScene(main, 0);

        publish.findViewById(R.id.publishNow).performClick();
        assertEquals("请输入活动主题", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.nameInput)).setText("周日滨江骑行");
        publish.findViewById(R.id.publishNow).performClick();
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        assertNull(server.posted("event/create"));

        server.seed("POST event/create", "{\"errCode\": 6000, \"errMsg\": \"不在发布时间\"}");
        ((EditText) publish.findViewById(R.id.addressInput)).setText("滨江大道2727号");
        publish.findViewById(R.id.publishNow).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog instanceof SmartDialog && hasText(dialog.getWindow().getDecorView(), "6:00-22:00");
            }
        });
        assertFalse(publish.isFinishing());
    }

    @Test
    public void chooseARecommendedCover() throws Exception {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        MainActivity main = launchLoggedIn();
        final PublishEventActivity publish = openScene(main, 0);

        publish.findViewById(R.id.event_publish_add_cover_wrapper).performClick();
        final AddCoverActivity addCover = next(publish, AddCoverActivity.class);
        final ListView covers = (ListView) addCover.findViewById(R.id.add_cover_list);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return covers.getAdapter().getCount() == 2;
            }
        });
        covers.getAdapter().getView(1, null, covers).findViewById(R.id.photos_img).performClick();
        assertTrue(addCover.isFinishing());
        returnResult(publish, addCover);
        assertEquals(2, form(publish).photos.size());

        ((EditText) publish.findViewById(R.id.nameInput)).setText("周日滨江骑行");
        ((EditText) publish.findViewById(R.id.addressInput)).setText("滨江大道2727号");
        publish.findViewById(R.id.publishNow).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return publish.isFinishing();
            }
        });
        assertTrue(server.posted("event/create").getJSONArray("photos").toString().contains("web/cover-party.jpg"));
    }

    @Test
    public void writeTheIntroInTheRichTextEditor() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = launchLoggedIn();
        final PublishEventActivity publish = openScene(main, 0);

        View editor = form(publish).editor;
        editor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        editor.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        EditEventIntroActivity intro = next(publish, EditEventIntroActivity.class);
        ((EditText) intro.findViewById(R.id.editor)).setText("周日早上8点集合，骑行20公里");
        intro.findViewById(R.id.edit_save).performClick();
        returnResult(publish, intro);

        publishFilledForm(publish);
        assertTrue(server.posted("event/create").getString("intro").contains("骑行20公里"));
    }

    @Test
    public void setAnOfflineChargePerPerson() throws Exception {
        MainActivity main = launchLoggedIn();
        final PublishEventActivity publish = openScene(main, 0);

        publish.findViewById(R.id.charge_setting_wrapper).performClick();
        final ChargeSettingActivity charge = next(publish, ChargeSettingActivity.class);
        charge.findViewById(R.id.type_wrapper).performClick();
        pickItem(ShadowDialog.getLatestDialog(), 1);
        ((EditText) charge.findViewById(R.id.limit)).setText("30");
        ((EditText) charge.findViewById(R.id.charge_limit)).setText("50");
        charge.findViewById(R.id.menu_save).performClick();
        if (!charge.isFinishing()) {
            ((SmartDialog) ShadowDialog.getLatestDialog()).getButtonView(SmartDialog.DialogAction.POSITIVE).performClick();
        }
        assertTrue(charge.isFinishing());
        returnResult(publish, charge);

        publishFilledForm(publish);
        JSONObject posted = server.posted("event/create");
        assertEquals(2, posted.getIntValue("payPath"));
        assertEquals(50.0, posted.getDoubleValue("charge"), 0.001);
        assertEquals(30, posted.getIntValue("signUpLimit"));
    }

    @Test
    public void requireParticipantsRealNameIdCheck() throws Exception {
        server.seed("GET event/create", "{\"event\": {\"sceneId\": 8, \"payLimit\": 500, \"photos\": [], \"conditions\": [],"
                + " \"qiniuPhotoPrefix\": \"http://127.0.0.1/img/\", \"signUpLimit\": 30, \"validateIdLeftCount\": 50,"
                + " \"address\": {\"province\": \"上海市\", \"city\": \"上海市\", \"district\": \"浦东新区\"}}}");
        MainActivity main = launchLoggedIn();
        final PublishEventActivity publish = openScene(main, 0);

        publish.findViewById(R.id.vid_control_wrapper).performClick();
        pickItem(ShadowDialog.getLatestDialog(), 1);
        assertEquals(publish.getString(R.string.vid_need), ((TextView) publish.findViewById(R.id.vid_control_text)).getText().toString());
        publishFilledForm(publish);

        JSONObject posted = server.posted("event/create");
        assertEquals(1, posted.getIntValue("validateIdType"));
        assertTrue(posted.getJSONArray("conditions").toString().contains("vidcard"));
    }

    @Test
    public void idCheckWithoutEnoughBalanceStopsPublishing() throws Exception {
        MainActivity main = launchLoggedIn();
        final PublishEventActivity publish = openScene(main, 0);

        publish.findViewById(R.id.vid_control_wrapper).performClick();
        pickItem(ShadowDialog.getLatestDialog(), 2);
        ((EditText) publish.findViewById(R.id.nameInput)).setText("周日滨江骑行");
        ((EditText) publish.findViewById(R.id.addressInput)).setText("滨江大道2727号");
        publish.findViewById(R.id.publishNow).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "实名认证余量包不足"));
        assertNull(server.posted("event/create"));
    }

    @Test
    public void editMyEventFromItsManageScreen() throws Exception {
        MainActivity main = launchLoggedIn();
        tapTab(main, 1);
        waitForAccount();
        tapTab(main, 0);
        final ListView myEvents = findList(main.getWindow().getDecorView());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return myEvents.getAdapter() != null && myEvents.getAdapter().getCount() >= 4;
            }
        });
        for (int i = 0; i < myEvents.getAdapter().getCount(); i++) {
            if (hasText(myEvents.getAdapter().getView(i, null, myEvents), "周末亲子草莓采摘")) {
                myEvents.performItemClick(myEvents.getAdapter().getView(i, null, myEvents), i, myEvents.getAdapter().getItemId(i));
                break;
            }
        }
        final EventManageActivity manage = next(main, EventManageActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return hasText(manage.findViewById(android.R.id.content), "23/30");
            }
        });
        manage.findViewById(R.id.edit_wrapper).performClick();
        final PublishEventActivity publish = next(manage, PublishEventActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return publish.findViewById(R.id.publishNow) != null;
            }
        });
        EditText title = (EditText) publish.findViewById(R.id.nameInput);
        assertEquals("周末亲子草莓采摘", title.getText().toString());
        assertEquals("确认修改", ((TextView) publish.findViewById(R.id.publishNow)).getText().toString());

        title.setText("周末亲子草莓采摘（第二期）");
        publish.findViewById(R.id.publishNow).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return publish.isFinishing();
            }
        });
        assertEquals("周末亲子草莓采摘（第二期）", server.posted("event/20001/edit").getString("title"));
        assertNull(server.posted("event/create"));
    }

    @Test
    public void setTheContactInAdvancedSettings() throws Exception {
        MainActivity main = launchLoggedIn();
        final PublishEventActivity publish = openScene(main, 0);

        publish.findViewById(R.id.advanced).performClick();
        AdvancedSettingsActivity advanced = next(publish, AdvancedSettingsActivity.class);
        advanced.findViewById(R.id.contact_wrapper).performClick();
        SetContactActivity contact = next(advanced, SetContactActivity.class);
        ((EditText) contact.findViewById(R.id.phone_input)).setText("13900000001");
        contact.onBackPressed();
        returnResult(advanced, contact);
        advanced.onBackPressed();
        returnResult(publish, advanced);

        publishFilledForm(publish);
        assertEquals("13900000001", server.posted("event/create").getString("telephone"));
    }

    @Test
    public void setThePlaceFromTheAddressHistory() throws Exception {
        server.seed("GET event/create", "{\"event\": {\"sceneId\": 8, \"payLimit\": 500, \"photos\": [], \"conditions\": [],"
                + " \"qiniuPhotoPrefix\": \"http://127.0.0.1/img/\"}}");
        MainActivity main = launchLoggedIn();
        final PublishEventActivity publish = openScene(main, 0);

        publish.findViewById(R.id.addressWrapper).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog picker = ShadowDialog.getLatestDialog();
                return picker != null && picker.isShowing() && hasText(picker.getWindow().getDecorView(), "确定");
            }
        });
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("上海市徐汇区", ((TextView) publish.findViewById(R.id.address_text)).getText().toString());
        assertEquals("光启城3楼", ((EditText) publish.findViewById(R.id.addressInput)).getText().toString());

        ((EditText) publish.findViewById(R.id.nameInput)).setText("周日滨江骑行");
        publish.findViewById(R.id.publishNow).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return publish.isFinishing();
            }
        });
        JSONObject address = server.posted("event/create").getJSONObject("address");
        assertEquals("徐汇区", address.getString("district"));
        assertEquals("上海市徐汇区光启城3楼", address.getString("longAddress"));
    }

    static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static void pickItem(Dialog dialog, int position) {
        ListView items = findList(dialog.getWindow().getDecorView());
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        ShadowLooper.idleMainLooper();
    }

    static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types a title and the address detail, publishes, and waits until the editor closes. */
    static void publishFilledForm(final PublishEventActivity publish) throws Exception {
        ((EditText) publish.findViewById(R.id.nameInput)).setText("周日滨江骑行");
        ((EditText) publish.findViewById(R.id.addressInput)).setText("滨江大道2727号");
        publish.findViewById(R.id.publishNow).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return publish.isFinishing();
            }
        });
    }

    /** Hands the result of a finished screen back to the one that started it, as Android would. */
    static void returnResult(Activity to, Activity finished) {
        shadowOf(to).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    public static boolean hasText(View view, String part) {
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
