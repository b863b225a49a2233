/*
 * Drives the friends screens under Robolectric against the test case's fake server and checks the
 * JSON bodies it records. The recommendation screen is built directly from an intent carrying two
 * RecommendFriendModel entries; a test unticks people in its grid, presses add, and reads the body
 * posted to friend/add_recommend. The contacts tab is attached as a fragment to the activity
 * openMe() returns, then used to search a user by phone number and to accept a pending friend
 * request. The number of friends-list GETs in the server's request log shows each time the tab
 * reloaded. Every helper waits for its screen's text before returning, so callers can tap rows at
 * once.
 */
package com.jaltelin.baomingba.core.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.contacts.HomeContactsFragment;
import com.jaltelin.baomingba.core.contacts.NewFriendInvitationsActivity;
import com.jaltelin.baomingba.core.contacts.SearchUserActivity;
import com.jaltelin.baomingba.core.fans.PeopleTestCase;
import com.jaltelin.baomingba.core.main.MainActivity;
import com.jaltelin.baomingba.core.friends.recommend.RecommendFriendsActivity;
import com.jaltelin.baomingba.model.RecommendFriendModel;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

/** Jobs of friends and of adding recommended friends. */
public class FriendsJobsTest extends PeopleTestCase {

    /**
     * Fills only the id, the name and an avatar URL on the loopback host built from the id, so id
     * 10002 gives an avatar path ending in avatar-10002.jpg.
     */
    private static RecommendFriendModel friend(String id, String name) {
        RecommendFriendModel model = new RecommendFriendModel();
        model.setUserId(id);
        model.setUserName(name);
        model.setHeadPhoto("http://127.0.0.1/img/avatar-" + id + ".jpg");
        return model;
    }

    /**
     * RecommendFriendsActivity has no caller in the app: it is started as its entry would, with the
     * recommended people in RECOMMEND_FRIENDS_LIST.
     */
    private RecommendFriendsActivity openRecommended() throws Exception {
        openMe();
        ArrayList<RecommendFriendModel> people = new ArrayList<>();
        people.add(friend("10002", "王佳怡"));
        people.add(friend("10003", "陈思远"));
        Intent intent = new Intent().putExtra("RECOMMEND_FRIENDS_LIST", people);
        RecommendFriendsActivity recommend = Robolectric.buildActivity(RecommendFriendsActivity.class, intent).setup().get();
        // Waiting for the second name means the grid has drawn both cells before a test taps child
        // 0 or 1.
        waitForText(recommend, "陈思远");
        return recommend;
    }

    @Test
    public void addTheRecommendedFriendsILeaveSelected() throws Exception {
        final RecommendFriendsActivity recommend = openRecommended();
        GridView grid = (GridView) recommend.findViewById(R.id.recommend_friends_view);
        // Both people start ticked, so unticking the second (child 1) through its checkbox leaves
        // the first to add and the second to reject, as the posted arrays show.
        grid.getChildAt(1).findViewById(R.id.recommend_friends_checkbox).performClick();
        recommend.findViewById(R.id.addFriends).performClick();
        // Waits for the screen to finish so the add request has been recorded before its body is
        // read.
        waitFor(() -> recommend.isFinishing());

        assertEquals("[\"10002\"]", server.posted("friend/add_recommend").getJSONArray("addUserIds").toJSONString());
        assertEquals("[\"10003\"]", server.posted("friend/add_recommend").getJSONArray("rejectUserIds").toJSONString());
        assertEquals("我是林晓雨", server.posted("friend/add_recommend").getString("note"));
        waitForDialog("请等待对方验证");
    }

    @Test
    public void noneSelectedSendsNothing() throws Exception {
        RecommendFriendsActivity recommend = openRecommended();
        GridView grid = (GridView) recommend.findViewById(R.id.recommend_friends_view);
        // These taps land on the cells themselves rather than on the checkboxes; tapping both
        // deselects everyone, so add must warn and send nothing.
        grid.getChildAt(0).performClick();
        grid.getChildAt(1).performClick();
        recommend.findViewById(R.id.addFriends).performClick();
        waitForDialog("请至少选择一位推荐好友");
        // Searches the whole request log as text, so any request to that path, whatever its
        // method, fails the test.
        assertFalse(server.requests().toString().contains("friend/add_recommend"));
        // The screen stays open so the user can pick again after the warning.
        assertFalse(recommend.isFinishing());
    }

    /**
     * The contacts tab, HomeContactsFragment, is hosted by no screen of the app: the test hosts it
     * on the main screen.
     */
    private HomeContactsFragment openContacts() throws Exception {
        // The wait needs the friend's name and the sticky list made VISIBLE, because the text can
        // be in the view tree before the list is shown.
        final HomeContactsFragment contacts = host(openMe(), new HomeContactsFragment());
        waitFor(() -> hasText(contacts.getView(), "赵一鸣") && contacts.mStickyList.getVisibility() == View.VISIBLE);
        return contacts;
    }

    @Test
    public void friendsListFindByPhoneAndFriendRequests() throws Exception {
        HomeContactsFragment contacts = openContacts();
        // The pending request's greeting and an existing friend must both be drawn before the test
        // starts tapping.
        waitFor(() -> hasText(contacts.getView(), "我是赵一鸣") && hasText(contacts.getView(), "王佳怡"));
        final MainActivity main = (MainActivity) contacts.getActivity();

        ((View) textView(contacts.getView(), "搜索").getParent()).performClick();
        SearchUserActivity search = next(main, SearchUserActivity.class);
        EditText input = (EditText) search.findViewById(R.id.search_input);
        input.setText("13733334444");
        // Fires the IME search action directly, as the keyboard's search key would, so no button
        // is involved.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForRow(search, "陈思远");

        contacts.getView().findViewById(R.id.inviter_list).performClick();
        NewFriendInvitationsActivity invitations = next(main, NewFriendInvitationsActivity.class);
        waitForText(invitations, "赵一鸣");
        // the contacts tab reloads its friends when the requests screen opens, and again after a request is accepted
        waitFor(() -> friendsLoads() == 2);
        // Accepts the first request in the list; acceptance goes through the same add_recommend
        // endpoint as the recommendation screen, with the requester's id in addUserIds.
        invitations.findViewById(R.id.invitation_list).findViewById(R.id.button).performClick();
        waitForRequest("POST /j/friend/add_recommend");
        assertEquals("[\"10004\"]", server.posted("friend/add_recommend").getJSONArray("addUserIds").toJSONString());
        // The third friends load is the reload that follows accepting the request.
        waitFor(() -> friendsLoads() == 3);
    }

    private int friendsLoads() {
        // Splitting the log on the request prefix gives one more piece than there are matches, so
        // two loads give three pieces and the method returns 2. The question mark is escaped
        // because split takes a regex.
        return server.requests().toString().split("GET /j/friends\\?").length - 1;
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given string, not merely
     * contains it; returns the first match in child order, or null.
     */
    private static android.widget.TextView textView(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return (android.widget.TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.TextView found = textView(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
