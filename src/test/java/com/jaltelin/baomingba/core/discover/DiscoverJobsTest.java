/*
 * Exercises the discovery screens through Robolectric. The tests cover the wholesale tab, the
 * recommended, hot, welfare and followed event lists, the expert and organisation lists, likes,
 * the photo and case feeds, and search by text and by hot tag. host() adds a fragment to the main
 * screen's content view and runs the transaction at once. The hosted fragment's entries start the
 * screens under test, which next() then returns. Lists load asynchronously, so tests poll with
 * waitFor and idle the main looper in 20 ms steps between polls. Error paths are forced by seeding
 * a failing answer before the screen opens.
 */
package com.jaltelin.baomingba.core.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.StandInTestCase;
import com.jaltelin.baomingba.core.account.DiscoverFragment;
import com.jaltelin.baomingba.core.event.EventJobsTest;
import com.jaltelin.baomingba.core.discover.search.HomeDiscoverSearchActivity;
import com.jaltelin.baomingba.core.main.MainActivity;
import com.jaltelin.baomingba.utils.ObjectStorage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Jobs of wholesale goods (tab 2), recommended events, hot events, followed events
 * and experts, welfare events, liking an event and photo feeds. DiscoverFragment, the
 * entry of the recommended and the followed events and of the case feed, is hosted by no screen of the
 * app: the tests host it on the main screen.
 */
public class DiscoverJobsTest extends StandInTestCase {

    @Test
    public void wholesaleTabShowsGoodsAndBanners() throws Exception {
        // Tab 2 loads its goods with an empty an and l=10, and both product titles must show.
        MainActivity main = launchLoggedIn();
        tapTab(main, 2);

        waitForText(main, "户外野餐垫");
        assertTrue(hasText(main.getWindow().getDecorView(), "定制活动文化衫"));
        assertTrue(server.requests().toString(), server.requests().toString().contains("GET /j/goods?an=&l=10"));
    }

    @Test
    public void discoverEntryOpensRecommendedEvents() throws Exception {
        // launchToMain gives the main screen without a login. Tests that like an event use
        // launchLoggedIn instead.
        DiscoverEventActivity events = openDiscoverEvents(launchToMain());

        waitForText(events, "免费领取运动水壶");
        String requests = server.requests().toString();
        assertTrue(requests, requests.contains("GET /j/banners"));
        // Opening the recommended events asks for the banners and for events from tags with l=20
        // and cc=0.
        assertTrue(requests, requests.contains("GET /j/home/recommend/from_tags?an=&l=20&cc=0"));
    }

    @Test
    public void hotTabListsHotEventsOfTheCity() throws Exception {
        DiscoverEventActivity events = openDiscoverEvents(launchToMain());

        waitForText(events, "周末亲子手工课");
        // The hot page asks for the hot events of city code 0, ten at a time.
        assertTrue(server.requests().toString().contains("GET /j/events/hot?cc=0&an=&l=10"));
    }

    @Test
    public void hotTabLoadMoreKeepsTheLoadedEvents() throws Exception {
        DiscoverEventActivity events = openDiscoverEvents(launchToMain());
        waitForText(events, "周末亲子手工课");
        // onLoadBegin is called directly to ask for the next page.
        final com.jaltelin.baomingba.core.discover.hot.HotEvtFragment hot = pages(events).hotFragment;
        hot.onLoadBegin();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
                // The next page is requested with an set to 30002 instead of empty.
                return server.requests().toString().contains("GET /j/events/hot?cc=0&an=30002&l=10");
            }
        });
        // the stand-in answers the next page with its two events again: they follow the two shown
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
                ListView list = hot.mListView;
                return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 4;
            }
        });
    }

    @Test
    public void followedEventsExpertsFromTheDiscoverEntry() throws Exception {
        MainActivity main = launchLoggedIn();
        // The followed entry of the hosted fragment opens the followed events. From there, the
        // expert and recommended-organisation entries each open their own list.
        host(main, new DiscoverFragment()).getView().findViewById(R.id.discover_follow).performClick();
        Activity followed = next(main, com.jaltelin.baomingba.core.followed.DiscoverFollowedActivity.class);
        waitForText(followed, "钱塘江骑行");

        followed.findViewById(R.id.event_discover_expert).performClick();
        Activity experts = next(followed, com.jaltelin.baomingba.core.followed.HomeFlExpertListActivity.class);
        waitForText(experts, "城市徒步社");
        // The click goes to the followed screen again, which stays beneath the expert list.
        followed.findViewById(R.id.event_discover_recommend_org).performClick();
        waitForText(next(followed, com.jaltelin.baomingba.core.discover.recommend.recommendGroup.RecGroupListActivity.class), "杭州户外联盟");
    }

    @Test
    public void aFailedExpertListShowsTheErrorView() throws Exception {
        // Seeds a failing expert list, so the error container must be shown in place of rows.
        server.seed("GET talents/recommend", "{\"errCode\": 500, \"errMsg\": \"服务繁忙\"}");
        MainActivity main = launchToMain();
        host(main, new DiscoverFragment()).getView().findViewById(R.id.discover_follow).performClick();
        Activity followed = next(main, com.jaltelin.baomingba.core.followed.DiscoverFollowedActivity.class);
        followed.findViewById(R.id.event_discover_expert).performClick();
        final Activity experts = next(followed, com.jaltelin.baomingba.core.followed.HomeFlExpertListActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // isShown is true only when the view and all of its ancestors are visible.
                return experts.findViewById(R.id.err_container).isShown();
            }
        });
    }

    @Test
    public void welfareSeeMoreOpensTheWelfareList() throws Exception {
        DiscoverEventActivity events = openDiscoverEvents(launchToMain());
        waitForText(events, "免费领取运动水壶");
        // The see-more link lives in the recommend page's view, which is reached through the pager
        // fragment that pages() finds.
        pages(events).recommendFragment.getView().findViewById(R.id.recSeeMore).performClick();
        Activity welfare = next(events, com.jaltelin.baomingba.core.discover.recommend.welfareEvent.WelfareEventListActivity.class);
        final ListView list = (ListView) welfare.findViewById(R.id.hot_event_list);

        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // both welfare events are listed (the rows are taller than the screen)
                return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 2;
            }
        });
        // The welfare list asks for ten items with an empty an and cc=0.
        assertTrue(server.requests().toString().contains("GET /j/home/recommend/welfare?an=&l=10&cc=0"));
    }

    @Test
    public void likeAndUnlikeAHotEvent() throws Exception {
        DiscoverEventActivity events = openDiscoverEvents(launchLoggedIn());
        waitForText(events, "周末亲子手工课");
        final View hot = pages(events).hotFragment.getView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The like wrapper exists only after a row is laid out.
                return hot.findViewById(R.id.dc_evt_like_wrapper) != null;
            }
        });
        // findViewById returns the first like wrapper, which belongs to event 30002. Its count
        // shows 13 after the like and 12 after the unlike, and each step posts its own request.
        hot.findViewById(R.id.dc_evt_like_wrapper).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
                return hasText(hot, "13");
            }
        });
        assertTrue(server.requests().toString().contains("POST /j/event/30002/like"));

        hot.findViewById(R.id.dc_evt_like_wrapper).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
                return hasText(hot, "12");
            }
        });
        assertTrue(server.requests().toString().contains("POST /j/event/30002/unlike"));
    }

    @Test
    public void likeAndUnlikeAGuessedEvent() throws Exception {
        DiscoverEventActivity events = openDiscoverEvents(launchLoggedIn());
        // The recommend list is read straight from the fragment's field.
        final ListView list = pages(events).recommendFragment.mListView;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
                // rowOf returns a negative value until a row with the title exists.
                return EventJobsTest.rowOf(list, "西湖夜跑 5公里") >= 0;
            }
        });
        final int row = EventJobsTest.rowOf(list, "西湖夜跑 5公里");
        // The count is read from a freshly built row each time, so it follows the adapter's data:
        // 36, then 37 after the like, then 36 after the unlike.
        assertEquals("36", likes(list, row));
        list.getAdapter().getView(row, null, list).findViewById(R.id.dc_evt_like_wrapper).performClick();
        waitForLikes(list, row, "37");
        assertTrue(server.requests().toString().contains("POST /j/event/30001/like"));

        list.getAdapter().getView(row, null, list).findViewById(R.id.dc_evt_like_wrapper).performClick();
        waitForLikes(list, row, "36");
        assertTrue(server.requests().toString().contains("POST /j/event/30001/unlike"));
    }

    /**
     * Builds the row view anew and returns the text of its like count.
     */
    static String likes(ListView list, int row) {
        return String.valueOf(((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.dc_evt_like_cnt)).getText());
    }

    /**
     * Polls in 20 ms main-looper steps until likes returns count.
     */
    private static void waitForLikes(final ListView list, final int row, final String count) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
                return count.equals(likes(list, row));
            }
        });
    }

    @Test
    public void photoAndWholesaleFeedsFromTheMeTab() throws Exception {
        MainActivity main = launchLoggedIn();
        tapTab(main, 3);
        // The Me tab's photo entry and wallet entry each open a screen. The case feed is reached
        // from the more screen that the wallet entry opens.
        main.findViewById(R.id.all_photo_wrapper).performClick();
        waitForText(next(main, com.jaltelin.baomingba.core.event.photo.PhotoPageActivity.class), "春季植树活动");

        main.findViewById(R.id.wallet_wrapper).performClick();
        Activity more = next(main, com.jaltelin.baomingba.core.account.MoreItemActivity.class);
        more.findViewById(R.id.discover_wholesale).performClick();
        waitForText(next(more, com.jaltelin.baomingba.core.event.photo.WholesalePageActivity.class), "年会活动案例");
    }

    @Test
    public void searchEventsOrganisationsAndPeople() throws Exception {
        DiscoverEventActivity events = openDiscoverEvents(launchToMain());
        events.findViewById(R.id.search_bar).performClick();
        HomeDiscoverSearchActivity search = next(events, HomeDiscoverSearchActivity.class);

        // onBackPressed leaves the results, and the same search screen then takes the next
        // shortcut and query.
        search(search, "夜跑");
        waitForText(search, "西湖夜跑 5公里");
        search.onBackPressed();
        search.findViewById(R.id.organization_wrapper).performClick();
        search(search, "户外");
        waitForText(search, "杭州户外联盟");
        search.onBackPressed();
        search.findViewById(R.id.person_wrapper).performClick();
        search(search, "徒步");
        waitForText(search, "城市徒步社");
        String requests = server.requests().toString();
        // Only the event and person requests are matched here, and each carries the typed word
        // URL-encoded.
        assertTrue(requests, requests.contains("GET /j/activity/search?name=%E5%A4%9C%E8%B7%91"));
        assertTrue(requests, requests.contains("GET /j/person/search?name=%E5%BE%92%E6%AD%A5"));
    }

    @Test
    public void aFailedOrganisationSearchIsReported() throws Exception {
        // Seeds a failing organisation search, so its error message must come back as a toast.
        server.seed("GET organisation/search", "{\"errCode\": 500, \"errMsg\": \"服务繁忙\"}");
        DiscoverEventActivity events = openDiscoverEvents(launchToMain());
        events.findViewById(R.id.search_bar).performClick();
        HomeDiscoverSearchActivity search = next(events, HomeDiscoverSearchActivity.class);
        search.findViewById(R.id.organization_wrapper).performClick();
        search(search, "户外");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "服务繁忙".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void hotTagShowsItsEventsAndTakesAVote() throws Exception {
        DiscoverEventActivity events = openDiscoverEvents(launchLoggedIn());
        events.findViewById(R.id.search_bar).performClick();
        HomeDiscoverSearchActivity search = next(events, HomeDiscoverSearchActivity.class);
        // The hot tags load as soon as the search screen opens.
        waitForText(search, "跑步");
        // The hot tags were cached for the next open.
        assertNotNull(ObjectStorage.loadObject("HOT_TAGS_FILE"));

        // clickText needs the exact tag text, not just a part of it.
        clickText(search.getWindow().getDecorView(), "跑步");
        waitForText(search, "西湖夜跑");
        assertTrue(server.requests().toString().contains("GET /j/search/tag?uid=601"));
        // The like wrapper on a tag result posts a vote for event 30001.
        search.findViewById(R.id.dc_evt_like_wrapper).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.requests().toString().contains("POST /j/tag/30001/vote");
            }
        });
    }

    @Test
    public void recreatedSearchKeepsOnePageWithWorkingShortcuts() throws Exception {
        launchToMain();
        // Builds, sets up and then recreates the search screen, as a configuration change would.
        HomeDiscoverSearchActivity search = Robolectric.buildActivity(HomeDiscoverSearchActivity.class).setup().recreate().get();
        idleMain();
        // A single back-stack entry means the recreated screen did not push a second page.
        assertEquals(1, search.getSupportFragmentManager().getBackStackEntryCount());
        search.findViewById(R.id.organization_wrapper).performClick();
        idleMain();
        // The organisation shortcut still works after recreation, shown by the input's hint
        // changing.
        assertEquals("搜索组织", String.valueOf(((TextView) search.findViewById(R.id.search_input)).getHint()));
    }

    @Test
    public void loggedOutLikeOpensLoginAndBlankSearchSendsNothing() throws Exception {
        DiscoverEventActivity events = openDiscoverEvents(launchToMain());
        waitForText(events, "周末亲子手工课");
        // Without a login, a like opens the login screen and sends no like request.
        pages(events).hotFragment.getView().findViewById(R.id.dc_evt_like_wrapper).performClick();
        next(events, com.jaltelin.baomingba.core.authenticate.LoginActivity.class);
        assertFalse(server.requests().toString().contains("/like"));

        events.findViewById(R.id.search_bar).performClick();
        HomeDiscoverSearchActivity search = next(events, HomeDiscoverSearchActivity.class);
        // Requests are counted before the blank search so that only later ones are checked. One
        // second of idling gives any search time to be sent.
        int before = server.requests().size();
        search(search, "   ");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(server.requests().subList(before, server.requests().size()).toString().contains("search?name"));
    }

    @Test
    public void aRowReusedForACategoryOneEventShowsItsOwnSignUps() throws Exception {
        // Holds the fields the two hot events share. Each event is completed below with its own
        // id, title, category and sign-up count.
        String event = "{\"userId\":\"10002\",\"userName\":\"城市徒步社\",\"headPhoto\":\"http://127.0.0.1/img/head-10002.jpg\",\"charge\":0,"
                + "\"covers\":[],\"longAddress\":\"杭州市西湖区北山街\",\"favorCount\":3,\"liked\":false,\"commentCount\":0,"
                + "\"beginTime\":1786000000000,\"endTime\":1786010000000,\"tags\":[],\"orgId\":\"\",\"isOrgActivity\":false,"
                + "\"visitNum\":120,\"authenticateStatus\":{\"authStatus\":0},";
        // Seeds two events: 30001 with actCat 0 and 18 sign-ups, and 30003 with actCat 1 and 7
        // sign-ups.
        server.seed("GET events/hot", "{\"events\":[" + event + "\"id\":\"30001\",\"anchor\":\"30001\",\"title\":\"西湖夜跑 5公里\",\"actCat\":0,\"signUpCount\":18},"
                + event + "\"id\":\"30003\",\"anchor\":\"30003\",\"title\":\"社区读书会\",\"actCat\":1,\"signUpCount\":7}]}");
        final DiscoverEventActivity events = openDiscoverEvents(launchToMain());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
                ListView list = pages(events).hotFragment.mListView;
                return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 2;
            }
        });
        ListView list = pages(events).hotFragment.mListView;
        // The first data row sits after the headers.
        int first = list.getHeaderViewsCount();
        // the list hands the row of the first event to the second as it scrolls
        View row = list.getAdapter().getView(first, null, list);
        // Passing the first row as convertView makes the adapter reuse it, and it must then show
        // the second event's 7 sign-ups.
        list.getAdapter().getView(first + 1, row, list);
        assertEquals("7 报名", ((TextView) row.findViewById(R.id.dc_evt_signup_cnt)).getText().toString());
    }

    static void search(HomeDiscoverSearchActivity search, String text) {
        // Idles first so the input is ready, then sets the text and fires the keyboard's search
        // action on the input.
        idleMain();
        ((TextView) search.findViewById(R.id.search_input)).setText(text);
        ((TextView) search.findViewById(R.id.search_input)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    static boolean clickText(View view, String text) {
        // Needs an exact match, unlike hasText, which checks containment. It clicks the first
        // matching TextView in depth-first order and returns performClick's result.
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

    public static DiscoverEventActivity openDiscoverEvents(MainActivity main) throws Exception {
        // Hosts a fresh DiscoverFragment and taps its hot entry, which opens the event pager
        // screen.
        host(main, new DiscoverFragment()).getView().findViewById(R.id.discover_hot).performClick();
        return next(main, DiscoverEventActivity.class);
    }

    static HomeDiscoverEventFragment pages(DiscoverEventActivity events) {
        // Finds the pager fragment by its container id. Tests reach its hot and recommend pages
        // through that fragment's fields.
        return (HomeDiscoverEventFragment) events.getSupportFragmentManager().findFragmentById(R.id.discover_event_fragment);
    }

    public static <F extends Fragment> F host(MainActivity main, F fragment) {
        // commit only schedules the transaction, so executePendingTransactions runs it now and the
        // fragment's view exists when this returns.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        main.getSupportFragmentManager().executePendingTransactions();
        idleMain();
        return fragment;
    }

    public static void waitForText(final Activity activity, final String part) throws Exception {
        // Each poll idles the main looper for 20 ms before searching the whole window.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // lists lay out on the next frame
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
                return hasText(activity.getWindow().getDecorView(), part);
            }
        });
    }

    public static boolean hasText(View view, String part) {
        // Searches depth-first and returns true as soon as any TextView in the subtree contains
        // part.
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
