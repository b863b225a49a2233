/*
 * Drives the ballot publish flow end to end: from a logged-in main screen it opens the publish
 * tab, moves to the ballot screen, fills a title and two options, and publishes. It then checks
 * the request body the test server recorded for event creation.
 */
package com.jaltelin.baomingba.core.publish.ballot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.StandInTestCase;
import com.jaltelin.baomingba.core.main.MainActivity;
import com.jaltelin.baomingba.core.publish.home.HomePublishJobsTest;

import org.junit.Test;

import java.util.concurrent.Callable;

/** Publish a ballot event from the publish tab. */
public class BallotJobsTest extends StandInTestCase {

    @Test
    public void publishABallotFromThePublishTab() throws Exception {
        MainActivity main = launchLoggedIn();
        HomePublishJobsTest.openPublishTab(main);

        main.findViewById(R.id.ballot_wrapper).performClick();
        final EventBallotActivity ballot = next(main, EventBallotActivity.class);
        // Polls until the publish button exists, so the edits below act on a built view tree.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ballot.findViewById(R.id.ballotNow) != null;
            }
        });
        ((EditText) ballot.findViewById(R.id.ballot_title_input)).setText("周末活动去哪儿");
        ListView options = (ListView) ballot.findViewById(R.id.ballot_option_list);
        String[] names = {"滨江骑行", "郊野公园野餐"};
        // The count is fixed at two, so the adapter must supply at least two rows.
        for (int i = 0; i < 2; i++) {
            ((EditText) options.getAdapter().getView(i, null, options).findViewById(R.id.ballot_item_title)).setText(names[i]);
        }
        ballot.findViewById(R.id.ballotNow).performClick();
        // Waiting for the screen to finish comes before reading the server record, so the
        // assertions see the request made by the click.
        waitFinishing(ballot);

        JSONObject posted = server.posted("event/create");
        assertEquals("周末活动去哪儿", posted.getString("title"));
        assertEquals(3, posted.getIntValue("actCat"));
        String voteItem = posted.getJSONObject("voteItem").toString();
        // voteItem is checked as serialized text, so any nesting of option entries passes; the
        // text is shown on failure.
        assertTrue(voteItem, voteItem.contains("滨江骑行") && voteItem.contains("郊野公园野餐"));
    }
}
