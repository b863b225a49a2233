/*
 * Tests following from the recommendation lists. A fragment hosted on the Me screen opens
 * DiscoverFollowedActivity, whose entries open the expert list and the recommended organisation
 * list. followFirst waits for a name and taps the first follow label. The tests then check the
 * follow requests in the server log, the toasts on a refused follow, and the result code the
 * organisation list sets.
 */
package com.jaltelin.baomingba.core.fans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.account.DiscoverFragment;
import com.jaltelin.baomingba.core.discover.recommend.recommendGroup.RecGroupListActivity;
import com.jaltelin.baomingba.core.followed.DiscoverFollowedActivity;
import com.jaltelin.baomingba.core.followed.HomeFlExpertListActivity;
import com.jaltelin.baomingba.core.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Follow experts and organisations from the recommendation lists. DiscoverFragment, their
 * entry, is hosted by no screen of the app: the test hosts it on the main screen.
 */
public class FollowJobsTest extends PeopleTestCase {

    private DiscoverFollowedActivity openFollowed() throws Exception {
        MainActivity main = openMe();
        // DiscoverFragment is added on top of the main screen, and its follow entry starts
        // DiscoverFollowedActivity.
        host(main, new DiscoverFragment()).getView().findViewById(R.id.discover_follow).performClick();
        return next(main, DiscoverFollowedActivity.class);
    }

    /** Taps the follow label of the first row once the list shows the name. */
    private void followFirst(Activity list, String name) throws Exception {
        waitForText(list, name);
        // find returns the list itself; findViewById searches its children in order, so the first
        // actionFollow it meets belongs to the first row shown.
        View row = find(list.getWindow().getDecorView(), android.widget.ListView.class);
        row.findViewById(R.id.actionFollow).performClick();
    }

    @Test
    public void followAnExpertAndARecommendedOrganisation() throws Exception {
        DiscoverFollowedActivity followed = openFollowed();
        followed.findViewById(R.id.event_discover_expert).performClick();
        followFirst(next(followed, HomeFlExpertListActivity.class), "城市徒步社");
        waitForRequest("POST /j/follow/10002");

        followed.findViewById(R.id.event_discover_recommend_org).performClick();
        RecGroupListActivity groups = next(followed, RecGroupListActivity.class);
        followFirst(groups, "杭州户外联盟");
        waitForRequest("POST /j/org/follow/70001");
        // The organisation list sets RESULT_OK once a follow succeeds; the refused case checks
        // that it stays RESULT_CANCELED.
        waitFor(() -> org.robolectric.Shadows.shadowOf(groups).getResultCode() == Activity.RESULT_OK);
    }

    @Test
    public void aRefusedFollowIsReported() throws Exception {
        // Both follow endpoints are seeded to refuse, so each list must show its own failure
        // toast.
        server.seed("POST follow/{id}", "{\"errCode\": 1, \"errMsg\": \"关注太频繁\"}");
        server.seed("POST org/follow/{orgId}", "{\"errCode\": 1, \"errMsg\": \"关注太频繁\"}");
        DiscoverFollowedActivity followed = openFollowed();
        followed.findViewById(R.id.event_discover_expert).performClick();
        followFirst(next(followed, HomeFlExpertListActivity.class), "城市徒步社");
        waitFor(() -> "添加关注失败".equals(ShadowToast.getTextOfLatestToast()));

        followed.findViewById(R.id.event_discover_recommend_org).performClick();
        RecGroupListActivity groups = next(followed, RecGroupListActivity.class);
        followFirst(groups, "杭州户外联盟");
        waitFor(() -> "关注失败".equals(ShadowToast.getTextOfLatestToast()));
        // The refused request is still sent; the failure comes only from the reply.
        assertTrue(server.requests().toString().contains("POST /j/org/follow/70001"));
        assertEquals(Activity.RESULT_CANCELED, org.robolectric.Shadows.shadowOf(groups).getResultCode());
    }
}
