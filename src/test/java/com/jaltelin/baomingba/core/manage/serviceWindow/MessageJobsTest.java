package com.jaltelin.baomingba.core.manage.serviceWindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.StandInTestCase;
import com.jaltelin.baomingba.core.main.MainActivity;

import org.junit.Test;

import java.util.concurrent.Callable;

/** Jobs I1 (the message centre: read and delete) and I2 (recommended events and messages). */
public class MessageJobsTest extends StandInTestCase {

    private MessageCenterActivity openMessageCenter() throws Exception {
        MainActivity main = launchLoggedIn();
        tapTab(main, 3);
        main.findViewById(R.id.message_wrapper).performClick();
        return next(main, MessageCenterActivity.class);
    }

    private static ListView list(android.app.Activity activity) {
        return (ListView) activity.findViewById(R.id.hot_event_list);
    }

    @Test
    public void messageCentreListsTheMessagesAndDeletesOneByLongPress() throws Exception {
        MessageCenterActivity center = openMessageCenter();
        final ListView list = list(center);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() >= 3;
            }
        });
        ListAdapter adapter = list.getAdapter();
        final int rows = adapter.getCount();
        View row = adapter.getView(1, null, list);
        list.getOnItemLongClickListener().onItemLongClick(list, row, 1, 1);
        // the delete button shows in the fragment's popup over the pressed row
        java.lang.reflect.Field field = MessageCenterActivity.MessageCenterFragment.class.getDeclaredField("deletePopup");
        field.setAccessible(true);
        PopupWindow popup = (PopupWindow) field.get(center.fragment);
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.delete).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getCount() == rows - 1;
            }
        });

        assertTrue(server.requests().toString().contains("POST /j/messagecenter/message/501/remove"));
    }

    @Test
    public void recommendedEventsOpenFromTheMessageCentreHeaderAndLeadToTheEvent() throws Exception {
        MessageCenterActivity center = openMessageCenter();
        ListView centerList = list(center);
        centerList.getAdapter().getView(0, null, centerList).findViewById(R.id.recommend_event_wrapper).performClick();
        RecommendMessageActivity recommend = next(center, RecommendMessageActivity.class);
        final ListView list = list(recommend);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() > 0
                        && list.getAdapter().getItem(0) != null;
            }
        });
        list.performItemClick(null, 0, 0);

        assertEquals("30001", shadowOf(recommend).getNextStartedActivity().getStringExtra("INTENT_EVENT_ID"));
        assertTrue(server.requests().toString().contains("type=5"));
    }
}
