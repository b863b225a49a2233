/*
 * Drives the event publishing form through Robolectric: regular publishing, cover choice
 * (recommended, gallery and camera with crop), the intro editor, the address history, charge,
 * advanced settings, real-name ID checks, and editing or copying an event from its manage screen.
 * openScene reaches the form from a hot scene and waits for the account; tests fill fields, open
 * sub-screens, and hand each finished sub-screen's result back with returnResult, and finally
 * publish and check the JSON the server recorded. Results must be returned innermost first, each
 * to the screen that started it, before that screen is read or finished. The static view helpers
 * (hasText, findList, clickText, pickItem, delivered, saveConditionEditor) are shared with other
 * test classes.
 */
package com.jaltelin.baomingba.core.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcel;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.StandInTestCase;
import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.imagepick.ImagePickerActivity;
import com.jaltelin.baomingba.component.imagepick.PreviewPageActivity;
import com.jaltelin.baomingba.component.imagepick.crop.NewCropImageActivity;
import com.jaltelin.baomingba.core.main.MainActivity;
import com.jaltelin.baomingba.core.manage.EventManageActivity;
import com.jaltelin.baomingba.core.publish.addCover.AddCoverActivity;
import com.jaltelin.baomingba.core.publish.advanced.AddSingleChoiceActivity;
import com.jaltelin.baomingba.core.publish.advanced.AdvancedSettingsActivity;
import com.jaltelin.baomingba.core.publish.advanced.SelectOrganizerActivity;
import com.jaltelin.baomingba.core.publish.advanced.SetContactActivity;
import com.jaltelin.baomingba.core.publish.advanced.SetLimitActivity;
import com.jaltelin.baomingba.core.publish.advanced.SetOrganizerActivity;
import com.jaltelin.baomingba.core.publish.advanced.condition.AddConditionActivity;
import com.jaltelin.baomingba.core.publish.advanced.condition.EditComplexConditionActivity;
import com.jaltelin.baomingba.core.publish.charge.ChargeSettingActivity;
import com.jaltelin.baomingba.model.PhotoModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/**
 * Jobs of the event form: publish a regular event; cover (recommended; gallery, camera and crop); intro
 * editor; place from the address history; charge; advanced settings (contact, head count, organiser,
 * single choice, custom sign-up fields); real-name ID check; edit my event, copy publish.
 */
public class PublishJobsTest extends StandInTestCase {

    /** From the main screen, logged in: the publish tab, then the hot scene at position. */
    static PublishEventActivity openScene(MainActivity main, int position) throws Exception {
        // Tab 1 is the publish tab with the hot scene grid.
        tapTab(main, 1);
        final GridView hot = (GridView) main.findViewById(R.id.hot_scene_grid);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The grid fills after its data arrives, so the wait is for at least one child.
                return hot.getChildCount() > 0;
            }
        });
        // The position is passed as both position and id.
        hot.performItemClick(hot.getChildAt(position), position, position);
        final PublishEventActivity publish = next(main, PublishEventActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return publish.findViewById(R.id.publishNow) != null;
            }
        });
        // The account must be loaded too, since the form's phone gate reads it.
        waitForAccount();
        return publish;
    }

    /** The account loads after login; the publish form's phone gate reads it. */
    static void waitForAccount() throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A non-null telephone marks the account as loaded.
                return AccountManager.getInstance().getAccountInfo().getTelephone() != null;
            }
        });
    }

    static PublishFragment form(PublishEventActivity publish) {
        // Returns null when no fragment has that tag yet.
        return (PublishFragment) publish.getSupportFragmentManager().findFragmentByTag("TAG_PUBLISH_FRAGMENT");
    }

    @Test
    public void publishARegularEventFromAHotScene() throws Exception {
        MainActivity main = launchLoggedIn();
        final PublishEventActivity publish = openScene(main, 0);

        ((EditText) publish.findViewById(R.id.nameInput)).setText("周日滨江骑行");
        ((EditText) publish.findViewById(R.id.addressInput)).setText("滨江大道2727号");
        publish.findViewById(R.id.publishNow).performClick();
        waitFinishing(publish);

        // The first hot scene posts sceneId 8 and the event id comes back as 20101.
        JSONObject posted = server.posted("event/create");
        assertEquals("周日滨江骑行", posted.getString("title"));
        assertEquals(8, posted.getIntValue("sceneId"));
        // The long address is the region text followed by the typed detail, for example the
        // district prefix plus "滨江大道2727号".
        assertEquals("上海市浦东新区滨江大道2727号", posted.getJSONObject("address").getString("longAddress"));
        Intent manage = shadowOf(publish).getNextStartedActivity();
        assertEquals("20101", manage.getStringExtra("INTENT_EVENT_ID"));
    }

    @Test
    public void aSceneWithoutPhotosGetsTheDefaultCover() throws Exception {
        // A seeded scene with no intro photos.
        server.seed("GET event/create", "{\"event\": {\"sceneId\": 8, \"realSceneId\": 8, \"actCat\": 0, \"publicType\": 1,"
                + " \"qiniuPhotoPrefix\": \"http://127.0.0.1/img/\", \"photoTag\": \"event\", \"introPhotos\": [], \"conditions\": []}}");
        final PublishEventActivity publish = openScene(launchLoggedIn(), 0);

        // The form still holds one photo, the default cover.
        assertEquals(1, form(publish).photos.size());
    }

    @Test
    public void publishChecksTheFormAndShowsTheServerRefusal() throws Exception {
        MainActivity main = launchLoggedIn();
        final PublishEventActivity publish = openScene(main, 0);

        // Validation checks the title first, then the address detail, and sends nothing while
        // either is empty.
        publish.findViewById(R.id.publishNow).performClick();
        assertEquals("请输入活动主题", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.nameInput)).setText("周日滨江骑行");
        publish.findViewById(R.id.publishNow).performClick();
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        assertNull(server.posted("event/create"));

        // With the form valid the server refuses, and the dialog shows a time window not present
        // in errMsg, so the screen maps this error code to its own text.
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
        // A refused publish keeps the form open.
        assertFalse(publish.isFinishing());
    }

    @Test
    public void chooseARecommendedCover() throws Exception {
        // A connected Wi-Fi network is set before launch; under it the cover screen is expected to
        // list two recommended covers.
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
        // Tapping the second cover's image picks it and finishes the cover screen at once.
        covers.getAdapter().getView(1, null, covers).findViewById(R.id.photos_img).performClick();
        assertTrue(addCover.isFinishing());
        returnResult(publish, addCover);
        // The picked cover is added to the default one, making two photos.
        assertEquals(2, form(publish).photos.size());

        ((EditText) publish.findViewById(R.id.nameInput)).setText("周日滨江骑行");
        ((EditText) publish.findViewById(R.id.addressInput)).setText("滨江大道2727号");
        publish.findViewById(R.id.publishNow).performClick();
        waitFinishing(publish);
        // The posted photo list carries the path of the picked recommended cover.
        assertTrue(server.posted("event/create").getJSONArray("photos").toString().contains("web/cover-party.jpg"));
    }

    @Test
    public void writeTheIntroInTheRichTextEditor() throws Exception {
        // Camera and storage permissions are granted up front so opening the editor is not stopped
        // by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = launchLoggedIn();
        final PublishEventActivity publish = openScene(main, 0);

        View editor = form(publish).editor;
        // The editor reacts to raw touch: a down and an up at (5, 5), 50 ms apart, make the tap.
        editor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        editor.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // The main looper is advanced by 100 ms so delayed tap handling runs before the next
        // screen is taken.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        EditEventIntroActivity intro = next(publish, EditEventIntroActivity.class);
        ((EditText) intro.findViewById(R.id.editor)).setText("周日早上8点集合，骑行20公里");
        intro.findViewById(R.id.edit_save).performClick();
        // The intro editor's result is handed back before publishing, so the posted intro holds
        // the saved text.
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
        // The charge type is chosen from the dialog list at position 1.
        pickItem(ShadowDialog.getLatestDialog(), 1);
        ((EditText) charge.findViewById(R.id.limit)).setText("30");
        ((EditText) charge.findViewById(R.id.charge_limit)).setText("50");
        charge.findViewById(R.id.menu_save).performClick();
        // Saving may first ask for confirmation; the positive button is pressed only when the
        // screen did not finish.
        if (!charge.isFinishing()) {
            ((SmartDialog) ShadowDialog.getLatestDialog()).getButtonView(SmartDialog.DialogAction.POSITIVE).performClick();
        }
        assertTrue(charge.isFinishing());
        returnResult(publish, charge);

        publishFilledForm(publish);
        JSONObject posted = server.posted("event/create");
        // The chosen type is posted as payPath 2, the charge as 50, and the limit typed on this
        // screen becomes signUpLimit 30.
        assertEquals(2, posted.getIntValue("payPath"));
        assertEquals(50.0, posted.getDoubleValue("charge"), 0.001);
        assertEquals(30, posted.getIntValue("signUpLimit"));
    }

    @Test
    public void theFourteenthSingleChoiceIsNumberedFourteen() throws Exception {
        AddSingleChoiceActivity choices = Robolectric.buildActivity(AddSingleChoiceActivity.class).setup().get();
        // The list starts with two rows, so 12 more clicks make 14, and index 13 is the fourteenth
        // row.
        for (int i = 0; i < 12; i++) {
            choices.findViewById(R.id.addChoice).performClick();
        }
        ViewGroup rows = (ViewGroup) choices.findViewById(R.id.choice_list);
        assertEquals("请输入选项十四", ((EditText) rows.getChildAt(13).findViewById(R.id.choice_title_input)).getHint().toString());
    }

    @Test
    public void requireParticipantsRealNameIdCheck() throws Exception {
        // Seeds a scene with 50 ID checks left, enough for the requirement to be accepted.
        server.seed("GET event/create", "{\"event\": {\"sceneId\": 8, \"payLimit\": 500, \"photos\": [], \"conditions\": [],"
                + " \"qiniuPhotoPrefix\": \"http://127.0.0.1/img/\", \"signUpLimit\": 30, \"validateIdLeftCount\": 50,"
                + " \"address\": {\"province\": \"上海市\", \"city\": \"上海市\", \"district\": \"浦东新区\"}}}");
        MainActivity main = launchLoggedIn();
        final PublishEventActivity publish = openScene(main, 0);

        publish.findViewById(R.id.vid_control_wrapper).performClick();
        // Position 1 in the ID check dialog sets the form to require the check, shown by the
        // vid_need text.
        pickItem(ShadowDialog.getLatestDialog(), 1);
        assertEquals(publish.getString(R.string.vid_need), ((TextView) publish.findViewById(R.id.vid_control_text)).getText().toString());
        publishFilledForm(publish);

        JSONObject posted = server.posted("event/create");
        // Requiring the check posts validateIdType 1 and adds an ID card field to the conditions.
        assertEquals(1, posted.getIntValue("validateIdType"));
        assertTrue(posted.getJSONArray("conditions").toString().contains("vidcard"));
    }

    @Test
    public void idCheckWithoutEnoughBalanceStopsPublishing() throws Exception {
        MainActivity main = launchLoggedIn();
        final PublishEventActivity publish = openScene(main, 0);

        publish.findViewById(R.id.vid_control_wrapper).performClick();
        // Position 2 is picked with the default scene data, which leads to the shortage dialog on
        // publish.
        pickItem(ShadowDialog.getLatestDialog(), 2);
        ((EditText) publish.findViewById(R.id.nameInput)).setText("周日滨江骑行");
        ((EditText) publish.findViewById(R.id.addressInput)).setText("滨江大道2727号");
        publish.findViewById(R.id.publishNow).performClick();
        idleMain();

        assertTrue(hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "实名认证余量包不足"));
        // Publishing stops at the dialog and nothing is posted.
        assertNull(server.posted("event/create"));
    }

    /** From the main screen, logged in: my events on tab 0, then the manage screen of 周末亲子草莓采摘 once loaded. */
    static EventManageActivity openMyEvent(MainActivity main) throws Exception {
        // Visiting the publish tab first lets the account load, then tab 0 shows my events.
        tapTab(main, 1);
        waitForAccount();
        tapTab(main, 0);
        final ListView myEvents = findList(main.getWindow().getDecorView());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for at least four rows; the event looked for is among them.
                return myEvents.getAdapter() != null && myEvents.getAdapter().getCount() >= 4;
            }
        });
        for (int i = 0; i < myEvents.getAdapter().getCount(); i++) {
            // If no row contains the title nothing is clicked, and next(...) below then fails.
            if (hasText(myEvents.getAdapter().getView(i, null, myEvents), "周末亲子草莓采摘")) {
                myEvents.performItemClick(myEvents.getAdapter().getView(i, null, myEvents), i, myEvents.getAdapter().getItemId(i));
                break;
            }
        }
        final EventManageActivity manage = next(main, EventManageActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // "23/30" in the content marks that the manage screen has loaded the event's
                // sign-up counts.
                return hasText(manage.findViewById(android.R.id.content), "23/30");
            }
        });
        return manage;
    }

    @Test
    public void editMyEventFromItsManageScreen() throws Exception {
        EventManageActivity manage = openMyEvent(launchLoggedIn());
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
        // In edit mode the publish button reads as confirm change instead of publish.
        assertEquals("确认修改", ((TextView) publish.findViewById(R.id.publishNow)).getText().toString());

        title.setText("周末亲子草莓采摘（第二期）");
        publish.findViewById(R.id.publishNow).performClick();
        waitFinishing(publish);
        // Edits go to the event's own edit endpoint, never to event/create.
        assertEquals("周末亲子草莓采摘（第二期）", server.posted("event/20001/edit").getString("title"));
        assertNull(server.posted("event/create"));
    }

    @Test
    public void copyMyEventFromItsManageScreenAndPublishItAsNew() throws Exception {
        EventManageActivity manage = openMyEvent(launchLoggedIn());
        manage.findViewById(R.id.copy_publish).performClick();
        final PublishEventActivity publish = next(manage, PublishEventActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                // The copy carries the original start time, which has passed, so the form shows a
                // dialog about it.
                return dialog instanceof SmartDialog && hasText(dialog.getWindow().getDecorView(), "开始时间已过");
            }
        });
        assertEquals("周末亲子草莓采摘", ((EditText) publish.findViewById(R.id.nameInput)).getText().toString());
        // The copied start time has passed: the form offers to start five minutes from now.
        ((SmartDialog) ShadowDialog.getLatestDialog()).getButtonView(SmartDialog.DialogAction.POSITIVE).performClick();
        publish.findViewById(R.id.publishNow).performClick();
        waitFinishing(publish);

        // Accepting the new start time posts create_cycle_event for the original event with the
        // new time.
        assertEquals(1752886800000L, server.posted("event/20001/create_cycle_event").getLongValue("eventStartTime"));
        JSONObject posted = server.posted("event/create");
        // The copy is published as a new event with no id but keeps title, limit and full address.
        assertNull(posted.getString("id"));
        assertEquals("周末亲子草莓采摘", posted.getString("title"));
        assertEquals(30, posted.getIntValue("signUpLimit"));
        assertEquals("上海市奉贤区青村镇草莓园", posted.getJSONObject("address").getString("longAddress"));
        assertNull(server.posted("event/20001/edit"));
    }

    @Test
    public void setTheContactAndTheHeadCountInAdvancedSettings() throws Exception {
        MainActivity main = launchLoggedIn();
        final PublishEventActivity publish = openScene(main, 0);

        publish.findViewById(R.id.advanced).performClick();
        AdvancedSettingsActivity advanced = next(publish, AdvancedSettingsActivity.class);
        advanced.findViewById(R.id.contact_wrapper).performClick();
        SetContactActivity contact = next(advanced, SetContactActivity.class);
        EditText name = (EditText) contact.findViewById(R.id.name_input);
        // The contact name is prefilled from the logged-in account.
        assertEquals("林晓雨", name.getText().toString());
        ((EditText) contact.findViewById(R.id.phone_input)).setText("13900000001");
        name.setText("王佳怡");
        // Back press saves the contact; its result goes to the advanced settings, and those later
        // go to the form.
        contact.onBackPressed();
        returnResult(advanced, contact);
        advanced.findViewById(R.id.limit_wrapper).performClick();
        SetLimitActivity limit = next(advanced, SetLimitActivity.class);
        ((EditText) limit.findViewById(R.id.limit_input)).setText("45");
        limit.onBackPressed();
        returnResult(advanced, limit);
        advanced.onBackPressed();
        returnResult(publish, advanced);

        publishFilledForm(publish);
        JSONObject posted = server.posted("event/create");
        assertEquals("13900000001", posted.getString("telephone"));
        assertEquals("王佳怡", posted.getString("linkman"));
        // Contact name, phone and head count from the advanced settings all reach the posted
        // event.
        assertEquals(45, posted.getIntValue("signUpLimit"));
    }

    @Test
    public void addAnOrganizerAndACustomSingleChoiceFieldInAdvancedSettings() throws Exception {
        MainActivity main = launchLoggedIn();
        final PublishEventActivity publish = openScene(main, 0);
        publish.findViewById(R.id.advanced).performClick();
        AdvancedSettingsActivity advanced = next(publish, AdvancedSettingsActivity.class);

        advanced.findViewById(R.id.organizer_wrapper).performClick();
        SelectOrganizerActivity organizers = next(advanced, SelectOrganizerActivity.class);
        organizers.findViewById(R.id.add_cust_org).performClick();
        SetOrganizerActivity organizer = next(organizers, SetOrganizerActivity.class);
        ((EditText) organizer.findViewById(R.id.organizer_name_input)).setText("浦东骑行俱乐部");
        organizer.findViewById(R.id.save_menu).performClick();
        // The new organiser is returned to the list, then the list is closed and its result
        // returned to the advanced settings.
        returnResult(organizers, organizer);
        organizers.onBackPressed();
        returnResult(advanced, organizers);
        assertEquals("浦东骑行俱乐部", ((TextView) advanced.findViewById(R.id.organizer_text)).getText().toString());
        advanced.findViewById(R.id.addSingleChoice).performClick();
        AddSingleChoiceActivity choices = next(advanced, AddSingleChoiceActivity.class);
        choices.findViewById(R.id.addChoice).performClick();
        ViewGroup rows = (ViewGroup) choices.findViewById(R.id.choice_list);
        // One click on two starting rows gives three rows.
        assertEquals(3, rows.getChildCount());
        String[] rides = {"10公里", "20公里", "30公里"};
        for (int i = 0; i < 3; i++) {
            ((EditText) rows.getChildAt(i).findViewById(R.id.choice_title_input)).setText(rides[i]);
        }
        // The single choice is saved through the menu item, not a button.
        shadowOf(choices).clickMenuItem(R.id.action_save);
        returnResult(advanced, choices);
        assertTrue(hasText(advanced.findViewById(R.id.singleChoiceList), "单选"));

        ViewGroup tiles = (ViewGroup) advanced.findViewById(R.id.condition_list);
        // The last condition tile opens the screen for adding custom fields.
        tiles.getChildAt(tiles.getChildCount() - 1).performClick();
        AddConditionActivity conditions = next(advanced, AddConditionActivity.class);
        conditions.findViewById(R.id.add_condition_wrapper).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cpx_cdt_type_radio).performClick();
        // The editor is built from the started intent after a Parcel round trip, so its extras
        // arrive as on a real launch.
        EditComplexConditionActivity radio = Robolectric.buildActivity(EditComplexConditionActivity.class,
                delivered(shadowOf(conditions).getNextStartedActivity())).setup().get();
        ((EditText) radio.findViewById(R.id.item_description)).setText("骑行经验");
        ListView options = (ListView) radio.findViewById(R.id.option_list);
        radio.findViewById(R.id.ok).performClick();
        // Saving a radio field with empty options is refused with a toast and the editor stays
        // open.
        assertEquals("选项不能为空", ShadowToast.getTextOfLatestToast());
        String[] values = {"新手", "老手"};
        for (int i = 0; i < 2; i++) {
            ((EditText) options.getAdapter().getView(i, null, options).findViewById(R.id.option_text)).setText(values[i]);
        }
        radio.findViewById(R.id.ok).performClick();
        assertTrue(radio.isFinishing());
        returnResult(conditions, radio);
        conditions.onBackPressed();
        returnResult(advanced, conditions);
        advanced.onBackPressed();
        returnResult(publish, advanced);

        publishFilledForm(publish);
        JSONObject posted = server.posted("event/create");
        assertTrue(posted.getJSONArray("customOrganizers").toString().contains("浦东骑行俱乐部"));
        String fields = posted.getJSONArray("conditions").toString();
        // The assertion message carries the posted conditions so a failure shows them.
        assertTrue(fields, fields.contains("骑行经验") && fields.contains("老手") && fields.contains("radio"));
        assertTrue(fields, fields.contains("\"单选\"") && fields.contains("30公里"));
    }

    @Test
    public void addTextTextAreaAndImageFieldsInAdvancedSettings() throws Exception {
        MainActivity main = launchLoggedIn();
        final PublishEventActivity publish = openScene(main, 0);
        publish.findViewById(R.id.advanced).performClick();
        AdvancedSettingsActivity advanced = next(publish, AdvancedSettingsActivity.class);
        ViewGroup tiles = (ViewGroup) advanced.findViewById(R.id.condition_list);
        tiles.getChildAt(tiles.getChildCount() - 1).performClick();
        AddConditionActivity conditions = next(advanced, AddConditionActivity.class);

        // The three arrays are matched by index: field type, its title input, and the title typed.
        int[] types = {R.id.cpx_cdt_type_simple_text, R.id.cpx_cdt_type_text_area, R.id.cpx_cdt_type_image};
        int[] inputs = {R.id.item_description, R.id.text_area, R.id.image_desc};
        String[] titles = {"公司名称", "参赛感言", "健康证照片"};
        for (int i = 0; i < 3; i++) {
            conditions.findViewById(R.id.add_condition_wrapper).performClick();
            ShadowDialog.getLatestDialog().findViewById(types[i]).performClick();
            // Each field is saved back to the conditions screen before the next one is added.
            saveConditionEditor(conditions, inputs[i], titles[i]);
        }
        conditions.onBackPressed();
        returnResult(advanced, conditions);
        advanced.onBackPressed();
        returnResult(publish, advanced);

        publishFilledForm(publish);
        String fields = server.posted("event/create").getJSONArray("conditions").toString();
        // Text areas and image fields are posted with their own type names.
        assertTrue(fields, fields.contains("公司名称") && fields.contains("\"textarea\"") && fields.contains("\"image\""));
    }

    /** Types the title (and options) into the condition editor that host started, and saves it back to host. */
    public static void saveConditionEditor(Activity host, int titleInput, String title, String... options) {
        // Must follow the click that started the editor: it takes the host's next started intent
        // and passes it through delivered.
        EditComplexConditionActivity editor = Robolectric.buildActivity(EditComplexConditionActivity.class,
                delivered(shadowOf(host).getNextStartedActivity())).setup().get();
        ((EditText) editor.findViewById(titleInput)).setText(title);
        ListView list = (ListView) editor.findViewById(R.id.option_list);
        // Each option fills an existing row in order; more options than rows would fail on a
        // missing view.
        for (int i = 0; i < options.length; i++) {
            ((EditText) list.getAdapter().getView(i, null, list).findViewById(R.id.option_text)).setText(options[i]);
        }
        editor.findViewById(R.id.ok).performClick();
        // The latest toast goes into the failure message, so a refused save shows its reason.
        assertTrue(title + ": " + ShadowToast.getTextOfLatestToast(), editor.isFinishing());
        returnResult(host, editor);
    }

    @Test
    public void setThePlaceFromTheAddressHistory() throws Exception {
        // The seeded scene has no address, so the place comes from the history.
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
        // Confirming the picker with its preselected history entry fills the region and the detail
        // input.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("上海市徐汇区", ((TextView) publish.findViewById(R.id.address_text)).getText().toString());
        assertEquals("光启城3楼", ((EditText) publish.findViewById(R.id.addressInput)).getText().toString());

        ((EditText) publish.findViewById(R.id.nameInput)).setText("周日滨江骑行");
        publish.findViewById(R.id.publishNow).performClick();
        waitFinishing(publish);
        JSONObject address = server.posted("event/create").getJSONObject("address");
        assertEquals("徐汇区", address.getString("district"));
        // The long address again joins region and detail, and the history entry gives longitude 0.
        assertEquals("上海市徐汇区光启城3楼", address.getString("longAddress"));
        assertEquals(0.0, address.getDoubleValue("longitude"), 0.0);
    }

    @Test
    public void chooseACoverFromTheGalleryThroughThePreviewAndCropIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A real JPEG is written first and its path added to the media provider, so the gallery
        // lists exactly one photo.
        File photo = writePhoto(new File(app.getFilesDir(), "DCIM/IMG_0001.jpg"));
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY).photos.add(photo.getAbsolutePath());
        MainActivity main = launchLoggedIn();
        final PublishEventActivity publish = openScene(main, 0);
        publish.findViewById(R.id.event_publish_add_cover_wrapper).performClick();
        AddCoverActivity addCover = next(publish, AddCoverActivity.class);

        addCover.findViewById(R.id.add_cover_pick_pohoto).performClick();
        Intent pick = shadowOf(addCover).getNextStartedActivity();
        // The pick intent is resolved through the package manager to the app's own picker.
        assertEquals(ImagePickerActivity.class.getName(), app.getPackageManager().resolveActivity(pick, 0).activityInfo.name);
        // The picker is built from a copy of the intent the cover screen started.
        final ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, new Intent(pick)).setup().get();
        final GridView grid = (GridView) picker.findViewById(R.id.id_gridView);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getAdapter() != null;
            }
        });
        assertEquals(1, grid.getAdapter().getCount());
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.id_item_image).performClick();
        PreviewPageActivity preview = next(picker, PreviewPageActivity.class);
        // The photo is checked in the preview, then selected_num confirms the selection and
        // finishes the picker.
        preview.findViewById(R.id.checkbox).performClick();
        preview.findViewById(R.id.selected_num).performClick();
        returnResult(picker, preview);
        assertTrue(picker.isFinishing());
        // The picker's result goes back to the cover screen against the original pick intent,
        // which then starts the crop screen.
        shadowOf(addCover).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        cropAndReturn(publish, addCover, photo);
        publishFilledForm(publish);
        String uploaded = server.requests().toString();
        assertTrue(uploaded, uploaded.contains("POST / key=android/"));
        // The key starts four characters after "key=" and runs to the next space;
        // "key=android/x.jpg y" gives "android/x.jpg". The posted photos must hold that uploaded
        // key.
        String key = uploaded.substring(uploaded.indexOf("key=android/") + 4).split(" ")[0];
        assertTrue(server.posted("event/create").getJSONArray("photos").toString().contains(key));
    }

    @Test
    public void takeACoverPhotoAndCropIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = launchLoggedIn();
        final PublishEventActivity publish = openScene(main, 0);
        publish.findViewById(R.id.event_publish_add_cover_wrapper).performClick();
        AddCoverActivity addCover = next(publish, AddCoverActivity.class);

        // The media provider is set up before the camera click.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        addCover.findViewById(R.id.add_cover_take_photo).performClick();
        Intent camera = shadowOf(addCover).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera app writes its photo where the app asked it to.
        File photo = writePhoto(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(addCover).receiveResult(camera, Activity.RESULT_OK, new Intent());

        cropAndReturn(publish, addCover, photo);
    }

    /** Crops the photo that AddCoverActivity hands to the crop screen, and returns the cover to the form. */
    static void cropAndReturn(PublishEventActivity publish, final AddCoverActivity addCover, File photo) throws Exception {
        final NewCropImageActivity crop = next(addCover, NewCropImageActivity.class);
        // The crop screen must receive the exact file that was picked or taken.
        assertEquals(photo.getAbsolutePath(), crop.getIntent().getStringExtra("IMAGE_SOURCE_FILE"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until the crop view shows the loaded image, since done needs it.
                return crop.findViewById(R.id.crop_view) != null && ((ImageView) crop.findViewById(R.id.crop_view)).getDrawable() != null;
            }
        });
        crop.findViewById(R.id.done).performClick();
        waitFinishing(crop);
        String cropped = shadowOf(crop).getResultIntent().getStringExtra("IMAGE_DESTINATION_FILE");
        // The cropped file must exist with content.
        assertTrue(new File(cropped).length() > 0);
        // Results go back innermost first: crop to the cover screen, which then finishes, then the
        // cover screen to the form.
        returnResult(addCover, crop);
        assertTrue(addCover.isFinishing());
        returnResult(publish, addCover);

        List<PhotoModel> photos = form(publish).photos;
        assertEquals("file://" + cropped, photos.get(photos.size() - 1).getName());
    }

    /** A photo as a gallery or camera leaves it: a JPEG of some kilobytes. */
    static File writePhoto(File file) throws Exception {
        // Creates missing parent folders so a fresh path can be written.
        file.getParentFile().mkdirs();
        BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        // A fixed seed gives the same pixels on every run; random noise compresses poorly, so the
        // JPEG stays some kilobytes in size.
        Random random = new Random(7);
        for (int x = 0; x < 320; x++) {
            for (int y = 0; y < 240; y++) {
                image.setRGB(x, y, random.nextInt(0xffffff));
            }
        }
        ImageIO.write(image, "jpg", file);
        return file;
    }

    /** An intent as another screen receives it: Android copies its extras through a Parcel. */
    public static Intent delivered(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // The position is rewound so reading starts at the written data.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        // The parcel goes back to the pool once the copy is read.
        parcel.recycle();
        return copy;
    }

    static boolean clickText(View view, String text) {
        // Matches whole text exactly, searching depth-first in child order.
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            // performClick returns false when the view has no click listener, so the search then
            // goes on to later views.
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
        // Clicks the row at position in the dialog's first list, passing position as the id, then
        // runs pending main-thread work.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        idleMain();
    }

    /** The first list under view, shown or not. */
    public static ListView findList(View view) {
        // Pre-order search; the view itself counts, and null means no list below it.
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
        waitFinishing(publish);
    }

    /** Hands the result of a finished screen back to the one that started it, as Android would. */
    static void returnResult(Activity to, Activity finished) {
        // The finished screen's launch intent is passed as the original request, with its result
        // code and data.
        shadowOf(to).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idleMain();
    }

    public static boolean hasText(View view, String part) {
        // Matches any part of a TextView's text, searching depth-first; a ViewGroup that is itself
        // a TextView is not searched further once it matches.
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
