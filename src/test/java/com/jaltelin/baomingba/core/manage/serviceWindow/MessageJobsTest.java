/*
 * Drives the message centre screens as a user would: each test opens tab 3 of a logged-in main
 * screen, enters the message centre, and waits for the server's answers before acting. The two
 * shows helpers let waitFor block until loaded text appears, by building every adapter row and
 * searching its view tree. Rows are pressed by calling the list's long-click listener directly,
 * and the delete popup is reached by reflection on the fragment's private field. Assertions check
 * both the visible list and the requests the server recorded.
 */
package com.jaltelin.baomingba.core.manage.serviceWindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.StandInTestCase;
import com.jaltelin.baomingba.core.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Jobs of the message centre (read and delete) and of recommended events and messages. */
public class MessageJobsTest extends StandInTestCase {

    /**
     * Tab index 3 holds the message_wrapper entry; next returns the activity that the click
     * started, so the click must come first.
     */
    private MessageCenterActivity openMessageCenter() throws Exception {
        MainActivity main = launchLoggedIn();
        tapTab(main, 3);
        main.findViewById(R.id.message_wrapper).performClick();
        return next(main, MessageCenterActivity.class);
    }

    /**
     * The message centre and the recommended screen both keep their list under hot_event_list, so
     * this helper serves either.
     */
    private static ListView list(android.app.Activity activity) {
        return (ListView) activity.findViewById(R.id.hot_event_list);
    }

    /** Whether a row of the list shows the text. */
    static boolean shows(ListView list, String text) {
        // The adapter is read again on every pass, so a null adapter during loading gives false
        // rather than failing. Each row is built fresh with no convertView, so rows that are off
        // screen are searched too.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (shows(list.getAdapter().getView(i, null, list), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Depth-first search: a TextView matches when its text contains the string, and a ViewGroup is
     * searched child by child; any other view never matches.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void messageCentreListsTheMessagesAndDeletesOneByLongPress() throws Exception {
        MessageCenterActivity center = openMessageCenter();
        final ListView list = list(center);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(list, "满100减20");
            }
        });
        ListAdapter adapter = list.getAdapter();
        final int rows = adapter.getCount();
        // Scrolls position 1 into view and lets layout run, so that row has a child view; position
        // 0 holds the header.
        list.setSelection(1);
        idleMain();
        // Child views are indexed from the first visible row; for example, with first visible
        // position 0, position 1 is child 1.
        View row = list.getChildAt(1 - list.getFirstVisiblePosition());
        // The listener is called directly with position and id 1 rather than simulating a press;
        // the final assertion shows this row is message 501 in the default seed.
        list.getOnItemLongClickListener().onItemLongClick(list, row, 1, 1);
        // the delete button shows in the fragment's popup over the pressed row
        java.lang.reflect.Field field = MessageCenterActivity.MessageCenterFragment.class.getDeclaredField("deletePopup");
        field.setAccessible(true);
        PopupWindow popup = (PopupWindow) field.get(center.fragment);
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.delete).performClick();
        // Deletion finishes asynchronously; the count dropping by exactly one shows the row has
        // left the adapter.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getCount() == rows - 1;
            }
        });

        assertTrue(server.requests().toString().contains("POST /j/messagecenter/message/501/remove"));
    }

    @Test
    public void unhandledVolunteerApplicationIsKeptAndAFailedDeleteIsShown() throws Exception {
        // Message 511 has type 14 and status 0, the unhandled application the client must refuse
        // to delete; 512 is an ordinary message. Every remove request then answers errCode 500.
        server.seed("GET messagecenter/messages", "{\"messages\": [{\"msgId\": 511, \"type\": 14, \"title\": \"志愿者申请\","
                + " \"message\": \"王佳怡申请成为志愿者\", \"status\": 0, \"createTime\": 1751980000000},"
                + " {\"msgId\": 512, \"type\": 10, \"title\": \"优惠券到账\", \"message\": \"您获得一张优惠券\", \"createTime\": 1751970000000}]}");
        server.seed("POST messagecenter/message/{id}/remove", "{\"errCode\": 500, \"errMsg\": \"删除失败\"}");
        MessageCenterActivity center = openMessageCenter();
        final ListView list = list(center);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(list, "您获得一张优惠券");
            }
        });
        int rows = list.getAdapter().getCount();
        // Positions 1 and 2 are the two seeded messages in order, below the header at 0. Each
        // press opens the popup again, so the field is read on every pass.
        for (int position = 1; position <= 2; position++) {
            list.setSelection(position);
            idleMain();
            list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
            java.lang.reflect.Field field = MessageCenterActivity.MessageCenterFragment.class.getDeclaredField("deletePopup");
            field.setAccessible(true);
            ((PopupWindow) field.get(center.fragment)).getContentView().findViewById(R.id.delete).performClick();
            idleMain();
        }
        // 511 is refused locally with its own toast first. So the latest toast being the server
        // error proves that 512's request went out and failed.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "删除失败".equals(ShadowToast.getTextOfLatestToast());
            }
        });

        assertFalse(server.requests().toString().contains("message/511/remove"));
        assertTrue(ShadowToast.showedToast("志愿者申请还未处理不能删除"));
        // Neither the refusal nor the failed request removed a row.
        assertEquals(rows, list.getAdapter().getCount());
    }

    @Test
    public void recommendedEventsOpenFromTheMessageCentreHeaderAndLeadToTheEvent() throws Exception {
        MessageCenterActivity center = openMessageCenter();
        ListView centerList = list(center);
        // The header at position 0 is built fresh here, and its recommend_event_wrapper click
        // still starts the recommended screen.
        centerList.getAdapter().getView(0, null, centerList).findViewById(R.id.recommend_event_wrapper).performClick();
        RecommendMessageActivity recommend = next(center, RecommendMessageActivity.class);
        final ListView list = list(recommend);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until the first item has loaded, not merely until the adapter exists.
                return list.getAdapter() != null && list.getAdapter().getCount() > 0
                        && list.getAdapter().getItem(0) != null;
            }
        });
        // A null view is passed, so the click is handled from the position alone.
        list.performItemClick(null, 0, 0);

        assertEquals("30001", shadowOf(recommend).getNextStartedActivity().getStringExtra("INTENT_EVENT_ID"));
        // The recommended list is fetched with a type=5 query parameter.
        assertTrue(server.requests().toString().contains("type=5"));
    }
}
