package com.jaltelin.baomingba.core.publish.ballot;

import static com.jaltelin.baomingba.core.event.EventJobsTest.contains;
import static com.jaltelin.baomingba.core.event.EventJobsTest.find;
import static com.jaltelin.baomingba.core.event.EventJobsTest.findList;
import static com.jaltelin.baomingba.core.event.EventJobsTest.hasText;
import static com.jaltelin.baomingba.core.event.EventJobsTest.rendered;
import static com.jaltelin.baomingba.core.event.EventJobsTest.rowOfType;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.StandInTestCase;
import com.jaltelin.baomingba.core.event.EventDetailPageActivity;
import com.jaltelin.baomingba.core.publish.ballot.canvass.CanvassActivity;
import com.jaltelin.baomingba.core.publish.ballot.canvass.CanvassDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Jobs of voting in a ballot event and canvassing for an option, from a ballot event's link. */
public class BallotVoteJobsTest extends StandInTestCase {

    static {
        // Retrofit hands Call callbacks to the main thread only on Dalvik, as the app expects.
        System.setProperty("java.vm.name", "Dalvik");
    }

    /** Logs in, then opens the ballot event 20009 from its bmb:// link. */
    static EventDetailPageActivity openBallot() throws Exception {
        launchLoggedIn();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("bmb://event/20009"));
        // setup() takes the activity through create, start and resume, so it reads the link from
        // its intent; the title appearing is the sign that the event's data arrived and was drawn.
        EventDetailPageActivity detail = Robolectric.buildActivity(EventDetailPageActivity.class, link).setup().get();
        waitFor(hasText(detail.getWindow().getDecorView(), "最美跑步路线评选"));
        return detail;
    }

    @Test
    public void voteForTheChosenOption() throws Exception {
        EventDetailPageActivity detail = openBallot();
        ListView page = findList(detail.getWindow().getDecorView());
        rendered(page);
        // The row of view type 15 holds the ballot options as a nested ListView. Its view is built
        // from the adapter with no recycled view, and the options are read from that view.
        View widget = page.getAdapter().getView(rowOfType(page, 15), null, page);
        ListView options = (ListView) find(widget, ListView.class);
        // Clicking the option at index 2 selects it, and that option's id is 302. The posted array
        // must then be exactly [302], so any other option selected alongside it would fail the
        // test.
        options.getAdapter().getView(2, null, options).performClick();
        detail.findViewById(R.id.ballot_now_text).performClick();
        // The vote request is awaited rather than checked at once, because the test only reads the
        // posted body after the log shows the request.
        waitFor(logged("POST /j/event/20009/vote"));
        assertEquals("[302]", server.posted("event/20009/vote").getJSONArray("optionIds").toString());
    }

    @Test
    public void votingWithoutAChoiceSendsNothing() throws Exception {
        EventDetailPageActivity detail = openBallot();
        detail.findViewById(R.id.ballot_now_text).performClick();
        assertEquals("请先选定投票项", ShadowToast.getTextOfLatestToast());
        // The condition is called a single time instead of being awaited: a vote with no choice
        // must be stopped by the toast and never reach the server.
        assertFalse(logged("POST /j/event/20009/vote").call());
    }

    @Test
    public void canvassForAnOptionAndSeeItsRanking() throws Exception {
        EventDetailPageActivity detail = openBallot();
        detail.findViewById(R.id.canvass_text).performClick();
        final CanvassActivity canvass = next(detail, CanvassActivity.class);
        final ListView options = findList(canvass.getWindow().getDecorView());
        // Both canvass options must be loaded before the first row is clicked; clicking earlier
        // would find an empty adapter.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return options.getCount() == 2;
            }
        });
        options.performItemClick(options.getAdapter().getView(0, null, options), 0, 0);
        CanvassDetailActivity page = next(canvass, CanvassDetailActivity.class);
        waitFor(hasText(page.getWindow().getDecorView(), "领先第2名"));
        assertTrue(contains(page.getWindow().getDecorView(), "42"));
        // The request log doubles as the failure message. The trailing "?" requires the canvassing
        // GET to carry a query string.
        assertTrue(server.requests().toString(), server.requests().toString().contains("GET /j/event/20009/canvassing?"));
    }

    /**
     * The condition matches by substring on the logged "METHOD /path" lines, so any request whose
     * line contains the given text counts.
     */
    Callable<Boolean> logged(final String request) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.requests().toString().contains(request);
            }
        };
    }
}
