/*
 * Robolectric tests drive the event square, the campus zone, the city chooser and moments through
 * the app's own screens. They check what the screens show and which requests reach the test
 * server. Most tests start at the main screen (launchToMain, or launchLoggedIn when a user is
 * needed), attach HomeDiscoverFragment with host, tap an entry and pick up the started activity
 * with next. Loads finish asynchronously, so checks on text, toasts and requests go through
 * waitFor or waitForText. A server.seed made before a screen loads replaces the response it reads.
 * The location fix set on LocationClient is reset in finally.
 */
package com.jaltelin.baomingba.core.event.eventSquare;

import static com.jaltelin.baomingba.core.discover.DiscoverJobsTest.waitForText;
import static com.jaltelin.baomingba.core.discover.DiscoverJobsTest.host;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.StandInTestCase;
import com.jaltelin.baomingba.core.discover.DiscoverEventActivity;
import com.jaltelin.baomingba.core.discover.DiscoverJobsTest;
import com.jaltelin.baomingba.core.event.HomeDiscoverFragment;
import com.jaltelin.baomingba.core.event.citylist.ChooseCityNewActivity;
import com.jaltelin.baomingba.core.event.share.ShareToMomentActivity;
import com.jaltelin.baomingba.core.main.MainActivity;
import com.jaltelin.baomingba.core.moments.MomentsActivity;
import com.jaltelin.baomingba.data.session.UserPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Jobs of the event square (the located and the chosen city) and of moments (sharing an event to
 * moments). HomeDiscoverFragment, the entry of the square and of moments, is hosted by no screen of
 * the app: the tests host it on the main screen.
 */
public class EventSquareJobsTest extends StandInTestCase {

    @Test
    public void squareListsEventsAndFiltersByCity() throws Exception {
        MainActivity main = launchToMain();
        // host attaches the fragment and returns it, so its view exists for the click; next then
        // returns the EventSquareActivity that the click started.
        host(main, new HomeDiscoverFragment()).getView().findViewById(R.id.square).performClick();
        EventSquareActivity square = next(main, EventSquareActivity.class);

        waitForText(square, "城市定向越野赛");
        // The first page goes out with cc=0 and an empty an, before any city is picked; the
        // request list doubles as the failure message, so a mismatch shows what was sent.
        assertTrue(server.requests().toString(), server.requests().toString().contains("GET /j/events/square?scene=220&cc=0&an=&l="));
        // One short page: the server has no more, so the list says so and asks for no next page.
        waitForText(square, "全部加载完毕");
        // A request carrying an=30006 would be a follow-up page, and the short first page must not
        // trigger one.
        assertFalse(server.requests().toString(), server.requests().toString().contains("an=30006"));

        square.findViewById(R.id.filter_layout).performClick();
        ((GridView) square.findViewById(R.id.grid)).performItemClick(null, 1, 0);
        // Picking a city reloads the list, and the wait ends only once the request with that
        // city's code and l=10 has been seen.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.requests().toString().contains("GET /j/events/square?scene=220&cc=33010000&an=&l=10");
            }
        });
        assertEquals("杭州", ((TextView) square.findViewById(R.id.filter_text)).getText().toString());
    }

    @Test
    public void squareListsEventsAgainAfterItIsRecreated() throws Exception {
        // setup creates, starts and resumes the activity directly, without going through the main
        // screen.
        ActivityController<EventSquareActivity> square = Robolectric.buildActivity(EventSquareActivity.class).setup();
        waitForText(square.get(), "城市定向越野赛");
        // recreate tears the activity down and builds a new one; square.get() then returns the new
        // instance, whose list must load the events again.
        square.recreate();
        waitForText(square.get(), "城市定向越野赛");
    }

    @Test
    public void squareLoadErrorAndMomentsLoginGate() throws Exception {
        // The seeded error makes the square request fail, so the toast shows its fixed prefix
        // followed by the errMsg.
        server.seed("GET events/square", "{\"errCode\": 500, \"errMsg\": \"服务繁忙\"}");
        MainActivity main = launchToMain();
        HomeDiscoverFragment discover = host(main, new HomeDiscoverFragment());
        // The campus entry opens the same activity with scene=221 and the title 校园专区, where the
        // square uses scene=220.
        discover.getView().findViewById(R.id.school).performClick();
        EventSquareActivity campus = next(main, EventSquareActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "加载出错 服务繁忙".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals("校园专区", campus.getTitle().toString());
        assertTrue(server.requests().toString().contains("GET /j/events/square?scene=221"));

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // launchToMain leaves no user logged in, so the moments entry leads to LoginActivity
        // rather than to MomentsActivity as in the logged-in test below.
        discover.getView().findViewById(R.id.moment).performClick();
        next(main, com.jaltelin.baomingba.core.authenticate.LoginActivity.class);
    }

    @Test
    public void locatedCityThenAChosenCityDriveTheDiscoverScreens() throws Exception {
        BDLocation fix = new BDLocation();
        // The fix's city name, not its coordinates, is what the discover toolbar title must show.
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        fix.setCity("杭州市");
        LocationClient.setFix(fix);
        try {
            MainActivity main = launchToMain();
            DiscoverEventActivity events = DiscoverJobsTest.openDiscoverEvents(main);
            assertEquals("杭州市", ((TextView) events.findViewById(R.id.toolbar_title)).getText().toString());

            events.findViewById(R.id.toolbar_title).performClick();
            ChooseCityNewActivity choose = next(events, ChooseCityNewActivity.class);
            ListView cities = (ListView) choose.findViewById(R.id.city_container);
            assertTrue("the city list shows beside the letter bar", cities.getHeight() > 0);
            // Each row is built fresh through the adapter, and the loop stops once the chooser is
            // finishing, so no further rows are clicked after the 宁波市 row takes effect.
            for (int i = 4; i < cities.getAdapter().getCount() && !choose.isFinishing(); i++) {
                TextView name = (TextView) cities.getAdapter().getView(i, null, cities).findViewById(R.id.tv_name);
                if (name != null && "宁波市".equals(name.getText().toString())) {
                    name.performClick();
                }
            }
            // idleMain runs the queued main-thread work, so the effects of the click reach the
            // discover screen before the checks.
            idleMain();

            assertTrue(choose.isFinishing());
            assertEquals("宁波市", ((TextView) events.findViewById(R.id.toolbar_title)).getText().toString());
            // The chosen city's code is also stored in UserPrefs under LAST_CITY_CODE, and the
            // hot-events request must carry that same code.
            assertEquals("33020000", UserPrefs.getInstance().getString("LAST_CITY_CODE"));
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return server.requests().toString().contains("GET /j/events/hot?cc=33020000");
                }
            });
        } finally {
            // setFix is called on the LocationClient class itself, so the fix is cleared here even
            // when an assertion fails.
            LocationClient.setFix(null);
        }
    }

    @Test
    public void aLetterOfTheSideBarShowsItsCitiesFirst() throws Exception {
        DiscoverEventActivity events = DiscoverJobsTest.openDiscoverEvents(launchToMain());
        events.findViewById(R.id.toolbar_title).performClick();
        ChooseCityNewActivity choose = next(events, ChooseCityNewActivity.class);
        // The touch y is height × 6.5 / 31, the centre of the seventh of 31 equal slots: that slot
        // spans 6/31 to 7/31 of the bar, so on a 620-pixel bar the touch lands at y = 130.
        View letters = choose.findViewById(R.id.letter_container);
        // C, the seventh of the bar's 31 letters.
        letters.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN,
                letters.getWidth() / 2f, letters.getHeight() * 6.5f / 31, 0));
        // idleMain lets the touch take effect so the list has moved to the section before child 0
        // is read.
        idleMain();
        ListView cities = (ListView) choose.findViewById(R.id.city_container);
        // The C section starts at the top: its first row carries the letter.
        TextView letter = (TextView) cities.getChildAt(0).findViewById(R.id.tv_letter);
        assertEquals("C", letter == null ? null : String.valueOf(letter.getText()));
    }

    @Test
    public void momentsOpenForTheUserAndAnEventIsShared() throws Exception {
        MainActivity main = launchLoggedIn();
        host(main, new HomeDiscoverFragment()).getView().findViewById(R.id.moment).performClick();
        MomentsActivity moments = next(main, MomentsActivity.class);
        waitForText(moments, "去发布第一条动态");

        // start launches the share screen directly for event 30001 with a title and an image,
        // without going through an event page.
        ShareToMomentActivity.start(moments, 1, "西湖夜跑 5公里", "30001", "http://127.0.0.1/img/event-30001.jpg", true);
        final ShareToMomentActivity share = next(moments, ShareToMomentActivity.class);
        ((EditText) share.findViewById(R.id.share_text)).setText("一起来跑步");
        // The failing seed is set before done is tapped, so the first submit gets errCode 1 with
        // its errMsg as a toast, and the screen stays open for another try.
        server.seed("POST event/{id}/share_moment", "{\"errCode\": 1, \"errMsg\": \"活动已结束\"}");
        share.findViewById(R.id.done).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "活动已结束".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertFalse(share.isFinishing());

        // With an empty success body, the second submit finishes the screen with RESULT_OK, and
        // the posted body carries the typed text as content.
        server.seed("POST event/{id}/share_moment", "{}");
        share.findViewById(R.id.done).performClick();
        waitFinishing(share);
        assertEquals("一起来跑步", server.posted("event/30001/share_moment").getString("content"));
        assertEquals(Activity.RESULT_OK, shadowOf(share).getResultCode());
    }
}
