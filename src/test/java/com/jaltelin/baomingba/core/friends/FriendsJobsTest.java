package com.jaltelin.baomingba.core.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.fans.PeopleTestCase;
import com.jaltelin.baomingba.core.friends.recommend.RecommendFriendsActivity;
import com.jaltelin.baomingba.model.RecommendFriendModel;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

/** Jobs D10 (friends) and D11 (add recommended friends). */
public class FriendsJobsTest extends PeopleTestCase {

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
        waitForText(recommend, "陈思远");
        return recommend;
    }

    @Test
    public void addTheRecommendedFriendsILeaveSelected() throws Exception {
        final RecommendFriendsActivity recommend = openRecommended();
        GridView grid = (GridView) recommend.findViewById(R.id.recommend_friends_view);
        grid.getChildAt(1).findViewById(R.id.recommend_friends_checkbox).performClick();
        recommend.findViewById(R.id.addFriends).performClick();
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
        grid.getChildAt(0).performClick();
        grid.getChildAt(1).performClick();
        recommend.findViewById(R.id.addFriends).performClick();
        waitForDialog("请至少选择一位推荐好友");
        assertFalse(server.requests().toString().contains("friend/add_recommend"));
        assertTrue(!recommend.isFinishing());
    }
}
