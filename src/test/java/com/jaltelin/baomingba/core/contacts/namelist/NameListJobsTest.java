/*
 * Walks the name-list screens through Robolectric. The tests create a list from an event's share
 * picker, check the limits of the fan and friend pickers, compare a stored list with the one
 * passed in, handle a failed detail load, and import, remove, rename and delete on the edit
 * screen. Screens that start others for a result are linked by hand. Each test peeks the started
 * intent, takes the started screen with next() and acts on it, then calls deliver so the parent
 * gets the result. Requests are checked against the server's record, and listReads counts list
 * reads to detect a reload.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.StandInTestCase;
import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.core.contacts.friendPicker.FriendPickerActivity;
import com.jaltelin.baomingba.core.contacts.namelist.models.DatabaseManager;
import com.jaltelin.baomingba.core.contacts.namelist.models.NameListModel;
import com.jaltelin.baomingba.core.coupon.CouponJobsTest;
import com.jaltelin.baomingba.core.event.EventJobsTest;
import com.jaltelin.baomingba.core.event.EventDetailPageActivity;
import com.jaltelin.baomingba.core.event.share.ManualShareActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Name lists, created from the share picker of an event; edited from the name list screen. */
public class NameListJobsTest extends StandInTestCase {

    @Before
    public void enableClicks() throws Exception {
        // Runs CouponJobsTest's before-test setup on a fresh instance.
        new CouponJobsTest().enableClicks();
    }

    /** Hands the result of the finished screen back to the one that started it, as Android would. */
    private static void deliver(Activity from, Intent started, Activity finished) {
        // Enforces the order of steps: the result is handed over only once the child screen is
        // finishing.
        assertTrue(finished.isFinishing());
        shadowOf(from).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        // Idles the main looper so that work the parent posts from onActivityResult runs before
        // the test continues.
        idleMain();
    }

    /** Taps a list row where its own click listener sits (a sticky-header list wraps each row). */
    private static boolean tap(View view) {
        // Clicks the first view that has a click listener, in depth-first order, and returns
        // performClick's result. It returns false when no view in the subtree takes clicks.
        if (view.hasOnClickListeners()) {
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tap(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    private int listReads() {
        int reads = 0;
        for (String request : server.requests()) {
            // Counts requests that start with the list-read path, so a reload shows up as a higher
            // count.
            reads += request.startsWith("GET /j/customusergroup/list") ? 1 : 0;
        }
        return reads;
    }

    @Test
    public void createAListFromFansInTheSharePicker() throws Exception {
        EventDetailPageActivity detail = EventJobsTest.openDetail("滨江夜跑5公里");
        detail.findViewById(R.id.share_event_img).performClick();
        ManualShareActivity share = next(detail, ManualShareActivity.class);
        idleMain();
        ((View) labelled(share.getWindow().getDecorView(), "报名吧名单").getParent()).findViewById(R.id.icon).performClick();
        idleMain();
        final ShareBmbPickerActivity picker = next(share, ShareBmbPickerActivity.class);
        waitFor(EventJobsTest.hasText(picker.getWindow().getDecorView(), "公司同事"));

        picker.findViewById(R.id.menu_add).performClick();
        // Each intent is peeked before next() takes the started screen, because deliver needs that
        // intent to match the result to its request.
        Intent toImport = shadowOf(picker).peekNextStartedActivityForResult().intent;
        final ImportActivity importing = next(picker, ImportActivity.class);
        // The import screen shows the fan count once its request answers.
        waitFor(EventJobsTest.hasText(importing.findViewById(R.id.contacts_number), "38位粉丝"));
        importing.findViewById(R.id.import_contacts).performClick();
        Intent toFans = shadowOf(importing).peekNextStartedActivityForResult().intent;
        final FansPickerActivity fans = next(importing, FansPickerActivity.class);
        waitFor(EventJobsTest.hasText(fans.getWindow().getDecorView(), "陈思远"));
        ListView fansList = EventJobsTest.findList(fans.getWindow().getDecorView());
        // Clicking the row view built for the fan's position selects that fan, and the
        // selected-count button confirms the choice.
        fansList.getAdapter().getView(EventJobsTest.rowOf(fansList, "陈思远"), null, fansList).performClick();
        fans.findViewById(R.id.selected_num).performClick();
        deliver(importing, toFans, fans);

        Intent toName = shadowOf(importing).peekNextStartedActivityForResult().intent;
        final EditNameActivity name = next(importing, EditNameActivity.class);
        // The first tap, with an empty name, is refused with a toast. The name is then typed with
        // surrounding spaces, and the create request carries it trimmed.
        name.findViewById(R.id.complete_btn).performClick();
        assertEquals("名单名称不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) name.findViewById(R.id.name_list_name)).setText(" 夜跑新朋友 ");
        name.findViewById(R.id.complete_btn).performClick();
        waitFinishing(name);
        assertEquals("新建成功", ShadowToast.getTextOfLatestToast());
        assertEquals("夜跑新朋友", server.posted("customusergroup/create").getString("name"));
        // addUserIds holds only the chosen fan's id.
        assertEquals("[\"10003\"]", server.posted("customusergroup/create").getJSONArray("addUserIds").toJSONString());

        // The import screen closes with the new list, and the picker reads its lists again.
        deliver(importing, toName, name);
        // Reads are counted before delivering to the picker, so only reads caused by the result
        // count.
        final int before = listReads();
        deliver(picker, toImport, importing);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return listReads() > before;
            }
        });
    }

    @Test
    public void atTheFansLimitOnlyTheChosenFanStaysSelectable() throws Exception {
        launchLoggedIn();
        // Waits until the logged-in account carries a user id before the picker is built.
        waitFor(() -> AccountManager.getInstance().getAccountInfo().getUserId() != null);
        // With a limit of 1, once one fan is chosen that row stays enabled and every other row is
        // disabled.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FansPickerActivity.class).putExtra("INTENT_SELECTED_LIMIT", 1);
        FansPickerActivity fans = Robolectric.buildActivity(FansPickerActivity.class, intent).setup().get();
        waitFor(EventJobsTest.hasText(fans.getWindow().getDecorView(), "王佳怡"));
        ListView list = EventJobsTest.findList(fans.getWindow().getDecorView());
        int chosen = EventJobsTest.rowOf(list, "陈思远");
        list.getAdapter().getView(chosen, null, list).performClick();
        // Rows are rebuilt through the adapter after the click, so the checks read the new state.
        assertTrue(list.getAdapter().getView(chosen, null, list).isEnabled());
        assertFalse(list.getAdapter().getView(EventJobsTest.rowOf(list, "王佳怡"), null, list).isEnabled());
    }

    @Test
    public void friendsAlreadyInFillingTheLimitLeaveNoneToPick() throws Exception {
        launchLoggedIn();
        // With limit 1 and id 10003 passed as disabled, the limit is already full. Tapping another
        // friend therefore only shows a toast and leaves its check button unselected.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendPickerActivity.class)
                .putExtra("INTENT_LIMIT", 1).putExtra("INTENT_DISABLE_ID", new java.util.ArrayList<>(java.util.Arrays.asList("10003")));
        FriendPickerActivity picker = Robolectric.buildActivity(FriendPickerActivity.class, intent).setup().get();
        waitFor(EventJobsTest.hasText(picker.getWindow().getDecorView(), "王佳怡"));
        ListView list = EventJobsTest.findList(picker.getWindow().getDecorView());
        int row = EventJobsTest.rowOf(list, "王佳怡");
        tap(list.getAdapter().getView(row, null, list));
        assertEquals("不能选择更多了", ShadowToast.getTextOfLatestToast());
        assertFalse(list.getAdapter().getView(row, null, list).findViewById(R.id.check_button).isSelected());
    }

    @Test
    public void anOlderPassedListLeavesTheNewerStoredOne() throws Exception {
        launchLoggedIn();
        // Stores list 41 with 2000 as its fourth argument, while the intent passes the same id
        // with 1000 and another name. The screen shows the stored name, and the database keeps it.
        new NameListModel(41, "周末跑团", 2, 2000L, 1000L).save();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NameListDetailEditActivity.class)
                .putExtra("INTENT_NAME_LIST", new NameListModel(41, "跑团老朋友", 2, 1000L, 1000L));
        NameListDetailEditActivity edit = Robolectric.buildActivity(NameListDetailEditActivity.class, intent).setup().get();
        assertEquals("周末跑团", String.valueOf(((TextView) edit.findViewById(R.id.name)).getText()));
        assertEquals("周末跑团", DatabaseManager.getNameList(41).getName());
    }

    @Test
    public void aListDetailThatFailsToLoadIsReported() throws Exception {
        launchLoggedIn();
        // Seeds a failure for the list detail request, so its error message is toasted.
        server.seed("GET customusergroup/{id}/edit", "{\"errCode\": 500, \"errMsg\": \"服务繁忙\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NameListDetailEditActivity.class)
                .putExtra("INTENT_NAME_LIST", new NameListModel(41, "跑团老朋友", 2, 1900000000000L, 1000L));
        NameListDetailEditActivity edit = Robolectric.buildActivity(NameListDetailEditActivity.class, intent).setup().get();
        waitFor(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()));

        // Members can still be added from the plus tile.
        android.widget.GridView members = (android.widget.GridView) edit.findViewById(R.id.members);
        // With no members loaded, position 0 of the grid is the plus tile. An OK result with no
        // data leaves the count at zero.
        members.getAdapter().getView(0, null, members).findViewById(R.id.plus).performClick();
        shadowOf(edit).receiveResult(shadowOf(edit).peekNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertEquals("全部成员(0)", String.valueOf(((TextView) edit.findViewById(R.id.all_members_text)).getText()));
    }

    @Test
    public void importRemoveRenameAndDeleteAList() throws Exception {
        launchLoggedIn();
        // No screen of the app opens NameListActivity: the test opens it.
        NameListActivity lists = Robolectric.buildActivity(NameListActivity.class).setup().get();
        // The lists load asynchronously. The row is found by title and item-clicked with its
        // adapter-built view.
        waitFor(EventJobsTest.hasText(lists.getWindow().getDecorView(), "跑团老朋友"));
        final ListView rows = EventJobsTest.findList(lists.getWindow().getDecorView());
        int row = EventJobsTest.rowOf(rows, "跑团老朋友");
        rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, row);
        final NameListDetailEditActivity edit = next(lists, NameListDetailEditActivity.class);
        // The count is awaited first, and the names are then polled on the adapter's member list.
        waitFor(EventJobsTest.hasText(edit.findViewById(R.id.all_members_text), "全部成员(2)"));
        // The members' names come from the user info the screen asks for.
        final android.widget.GridView members = (android.widget.GridView) edit.findViewById(R.id.members);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "陈思远".equals(((NameListEditAdapter) members.getAdapter()).members.get(1).getName());
            }
        });

        // Import an event's participants: the plus tile opens the import screen.
        members.getAdapter().getView(2, null, members).findViewById(R.id.plus).performClick();
        // With two members, the plus tile sits at position 2, right after them.
        Intent toImport = shadowOf(edit).peekNextStartedActivityForResult().intent;
        final ImportActivity importing = next(edit, ImportActivity.class);
        // Waits for the intro to load before tapping import.
        waitFor(EventJobsTest.hasText(importing.findViewById(R.id.import_intro), "200"));
        importing.findViewById(R.id.import_events).performClick();
        Intent toEvents = shadowOf(importing).peekNextStartedActivityForResult().intent;
        EventPickerActivity events = next(importing, EventPickerActivity.class);
        waitFor(EventJobsTest.hasText(events.getWindow().getDecorView(), "滨江夜跑5公里"));
        ListView eventList = EventJobsTest.findList(events.getWindow().getDecorView());
        tap(eventList.getAdapter().getView(EventJobsTest.rowOf(eventList, "滨江夜跑5公里"), null, eventList));
        events.findViewById(R.id.selected_num).performClick();
        // The event picker's result makes the import screen post an update with the chosen event's
        // id, and the import screen then closes by itself.
        deliver(importing, toEvents, events);
        waitFinishing(importing);
        assertEquals("[\"20002\"]", server.posted("customusergroup/update").getJSONArray("activityIds").toJSONString());
        deliver(edit, toImport, importing);
        // The imported participant raises the count from 2 to 3.
        assertEquals("全部成员(3)", String.valueOf(((TextView) edit.findViewById(R.id.all_members_text)).getText()));

        // Remove a member: the minus tile opens the member picker.
        View minus = members.getAdapter().getView(4, null, members);
        // With three members, the plus tile is at position 3 and the minus tile at position 4.
        minus.findViewById(R.id.minus).performClick();
        Intent toRemove = shadowOf(edit).peekNextStartedActivityForResult().intent;
        NameListShowAllActivity remove = next(edit, NameListShowAllActivity.class);
        ListView pick = EventJobsTest.findList(remove.getWindow().getDecorView());
        // The member picked here is returned by the remove action, and the update request lists
        // that member's id as removed.
        tap(pick.getAdapter().getView(EventJobsTest.rowOf(pick, "陈思远"), null, pick));
        remove.findViewById(R.id.menu_remove).performClick();
        deliver(edit, toRemove, remove);
        waitFor(EventJobsTest.hasText(edit.findViewById(R.id.all_members_text), "全部成员(2)"));
        assertEquals("[\"10003\"]", server.posted("customusergroup/update").getJSONArray("removedUserIds").toJSONString());

        // Rename.
        edit.findViewById(R.id.name_wrapper).performClick();
        Intent toRename = shadowOf(edit).peekNextStartedActivityForResult().intent;
        final EditNameActivity rename = next(edit, EditNameActivity.class);
        // The rename screen opens filled with the current name.
        assertEquals("跑团老朋友", String.valueOf(((EditText) rename.findViewById(R.id.name_list_name)).getText()));
        ((EditText) rename.findViewById(R.id.name_list_name)).setText("周末跑团");
        rename.findViewById(R.id.complete_btn).performClick();
        waitFinishing(rename);
        // After the result is delivered, the edit screen shows the new name.
        deliver(edit, toRename, rename);
        assertEquals("周末跑团", String.valueOf(((TextView) edit.findViewById(R.id.name)).getText()));

        // Delete the list after confirming.
        edit.findViewById(R.id.remove_name_list).performClick();
        ((SmartDialog) ShadowDialog.getLatestDialog()).getButtonView(SmartDialog.DialogAction.POSITIVE).performClick();
        // Deleting needs the dialog's positive button. The screen finishes once the remove request
        // answers.
        waitFinishing(edit);
        // The pattern allows any query after the remove path, then expects a space followed by
        // [41], the list's id.
        assertTrue(server.requests().toString().matches(".*POST /j/customusergroup/remove\\S* \\[41\\].*"));
    }
}
