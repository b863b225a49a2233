/*
 * Tests fans and followed accounts, starting from the Me tab of a logged-in main screen. openFans
 * waits for the first seeded fan's name. editRemark long-presses a fan, picks the remark option
 * and builds SetRemarkActivity from the intent the fans screen started. The tests then check the
 * posted remark, its return to the list, or the refusal toast.
 */
package com.jaltelin.baomingba.core.fans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.core.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** My fans and remark names; whom I follow. */
public class FansJobsTest extends PeopleTestCase {

    private FansActivity openFans() throws Exception {
        MainActivity main = openMe();
        main.findViewById(R.id.fans_wrapper).performClick();
        FansActivity fans = next(main, FansActivity.class);
        waitForText(fans, "陈思远");
        return fans;
    }

    /** Long-press a fan, pick the remark option, type a remark and save it. */
    private SetRemarkActivity editRemark(FansActivity fans, String remark) throws Exception {
        // find returns the first ListView in the window, which here is the fans list.
        ListView list = find(fans.getWindow().getDecorView(), ListView.class);
        // The long-click listener is called directly with position 1, id 1 and no row view; the
        // remark posted later names otherPid 10003, the fan at that position.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        SmartDialog options = (SmartDialog) ShadowDialog.getLatestDialog();
        ListView optionList = find(options.getWindow().getDecorView(), ListView.class);
        // Option 0 of the dialog is the remark option; its row view is built from the adapter so
        // the click has a view to pass.
        optionList.performItemClick(optionList.getAdapter().getView(0, null, optionList), 0, 0);
        // Robolectric only records the intent the fans screen started, so the remark screen is
        // built from that intent here, and its input must start out holding the fan's current
        // name.
        Intent intent = shadowOf(fans).getNextStartedActivityForResult().intent;
        SetRemarkActivity edit = org.robolectric.Robolectric.buildActivity(SetRemarkActivity.class, intent).setup().get();
        assertEquals("陈思远", ((EditText) edit.findViewById(R.id.remark_input)).getText().toString());
        ((EditText) edit.findViewById(R.id.remark_input)).setText(remark);
        edit.findViewById(R.id.done_btn).performClick();
        return edit;
    }

    @Test
    public void fansFromTheMeTabAndARemarkNameForOne() throws Exception {
        FansActivity fans = openFans();
        assertTrue(server.requests().toString().contains("GET /j/person/fans/10001"));

        final SetRemarkActivity edit = editRemark(fans, "思远跑团");
        waitFinishing(edit);
        // The edit screen has finished by now, so the update request has already been posted.
        assertEquals("10003", server.posted("person/update_remark").getString("otherPid"));
        // The edit screen's result intent is handed back to the fans screen as if that screen had
        // returned, and this is what makes the list show the new remark.
        shadowOf(fans).receiveResult(shadowOf(fans).peekNextStartedActivity(), Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        waitForText(fans, "思远跑团");
    }

    @Test
    public void aRefusedRemarkStaysOnTheScreenWithTheMessage() throws Exception {
        FansActivity fans = openFans();
        SetRemarkActivity edit = editRemark(fans, "随便");
        // Any toast ends the wait, so a wrong message fails the assertion below instead of the
        // wait timing out.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertEquals("备注修改失败", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void followedUsersAndOrganisationsFromTheMeTab() throws Exception {
        MainActivity main = openMe();
        main.findViewById(R.id.follow_wrapper).performClick();
        FollowListActivity follows = next(main, FollowListActivity.class);
        waitForText(follows, "王佳怡");

        ((ViewPager) follows.findViewById(R.id.view_pager)).setCurrentItem(1);
        waitForText(follows, "上海亲子户外俱乐部");
        String requests = server.requests().toString();
        assertTrue(requests, requests.contains("GET /j/person/follow/users/10001"));
        assertTrue(requests, requests.contains("GET /j/person/follow/orgs/10001"));
    }
}
