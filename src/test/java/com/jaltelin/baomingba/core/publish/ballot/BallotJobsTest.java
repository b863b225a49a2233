/*
 * Drives the ballot screen as a logged-in user would and checks what it sends and shows.
 * openBallot goes from the main screen's publish tab to EventBallotActivity and returns only once
 * its ballotNow button can be found, so each test starts with the form present. One test types a
 * title and two options, publishes, waits for the screen to finish and reads the body posted to
 * event/create. The other rolls a wheel in the end-time dialog and reads the label. roll is public
 * and static so the statistics tests can reuse it for their own end-time picker.
 */
package com.jaltelin.baomingba.core.publish.ballot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.StandInTestCase;
import com.jaltelin.baomingba.core.main.MainActivity;
import com.jaltelin.baomingba.core.publish.home.HomePublishJobsTest;
import com.jaltelin.infrastructure.IdRes;
import com.jaltelin.infrastructure.pickers.widget.WheelView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** Publish a ballot event from the publish tab. */
public class BallotJobsTest extends StandInTestCase {

    @Test
    public void publishABallotFromThePublishTab() throws Exception {
        EventBallotActivity ballot = openBallot();
        ((EditText) ballot.findViewById(R.id.ballot_title_input)).setText("周末活动去哪儿");
        ListView options = (ListView) ballot.findViewById(R.id.ballot_option_list);
        String[] names = {"滨江骑行", "郊野公园野餐"};
        // Asks the list's adapter for the view of each of the first two rows and types an option
        // name into that row's title field; the bound 2 pairs with the two names above.
        for (int i = 0; i < 2; i++) {
            ((EditText) options.getAdapter().getView(i, null, options).findViewById(R.id.ballot_item_title)).setText(names[i]);
        }
        ballot.findViewById(R.id.ballotNow).performClick();
        waitFinishing(ballot);

        JSONObject posted = server.posted("event/create");
        assertEquals("周末活动去哪儿", posted.getString("title"));
        assertEquals(3, posted.getIntValue("actCat"));
        String voteItem = posted.getJSONObject("voteItem").toString();
        // The vote items are compared as text, so only the presence of both names is checked, not
        // their order or structure.
        assertTrue(voteItem, voteItem.contains("滨江骑行") && voteItem.contains("郊野公园野餐"));
    }

    @Test
    public void theEndTimeCanBeMovedEarlierThanItsPreset() throws Exception {
        EventBallotActivity ballot = openBallot();
        // the end time is preset to this time tomorrow: pick 00 o'clock of that day
        ballot.findViewById(R.id.ballot_cutoff_limit_wrapper).performClick();
        ViewGroup wheels = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(IdRes.pickers);
        // Rolls the dialog's child at index 6 to its first item; the check below then expects 00
        // right after the closing parenthesis in the label.
        roll((WheelView) wheels.getChildAt(6), 0);
        ShadowDialog.getLatestDialog().findViewById(IdRes.done_btn).performClick();
        String cutOff = ((TextView) ballot.findViewById(R.id.ballot_cutoff_limit)).getText().toString();
        assertTrue(cutOff, cutOff.contains(") 00:"));
    }

    private EventBallotActivity openBallot() throws Exception {
        MainActivity main = launchLoggedIn();
        HomePublishJobsTest.openPublishTab(main);
        main.findViewById(R.id.ballot_wrapper).performClick();
        final EventBallotActivity ballot = next(main, EventBallotActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ballot.findViewById(R.id.ballotNow) != null;
            }
        });
        return ballot;
    }

    /** Scrolls the wheel to its item at index as a finger does, and lets it settle. */
    public static void roll(WheelView wheel, int index) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ViewGroup items = (ViewGroup) wheel.getChildAt(0);
        // The scroll offset is index times one item's height, taken as the item strip's height
        // over its item count: index 3 of 10 items in 400 px gives 3 * 400 / 10 = 120.
        wheel.scrollTo(0, index * items.getHeight() / items.getChildCount());
        // A lone ACTION_UP with no preceding down stands for the finger lifting, and the idle that
        // follows gives the wheel time to settle on the item.
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }
}
