/*
 * Drives group chat end to end. openChat logs in, adds a group to EMGroupManager and builds
 * ChatGroupActivity with the INTENT_GROUP_ID extra, then waits until its list has an adapter. The
 * first test sends a text and a gallery picture, waits for each EMMessage to reach SUCCESS, then
 * opens the full-screen viewer and saves the picture. The second builds a 17-member group, checks
 * the settings grid and the show-all list, then quits the group and passes the settings result
 * back so the chat finishes.
 */
package com.jaltelin.baomingba.core.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.StandInTestCase;
import com.jaltelin.baomingba.utils.BitmapCache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Chat in an event's group. No screen of the app opens ChatGroupActivity (the event's
 * manage screen keeps its group chat row hidden), so the test opens it with the group id extra it
 * reads, on a group of the chat stand-in.
 */
public class ChatJobsTest extends StandInTestCase {

    /** Logs in, puts the group on the chat stand-in and opens its chat once the group is loaded. */
    private ChatGroupActivity openChat(String groupId, List<String> members) throws Exception {
        // A logged-in user is needed before the chat screen is built, because opening it joins
        // that user to the group.
        launchLoggedIn();
        EMGroupManager.getInstance().createOrUpdateLocalGroup(new EMGroup(groupId, "10002", members));
        // setup runs create, start and resume, so the screen starts loading its group at once.
        final ChatGroupActivity chat = Robolectric.buildActivity(ChatGroupActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatGroupActivity.class)
                        .putExtra("INTENT_GROUP_ID", groupId)).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The adapter is only set once the group has loaded asynchronously, and every
                // later step reads the list.
                return chat.getContentList().getAdapter() != null;
            }
        });
        return chat;
    }

    private static View withText(ChatGroupActivity chat, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches text containing the string, ignoring case; the first match
        // in tree order is used, and no match throws IndexOutOfBoundsException.
        chat.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /** The row of the conversation at position, as the list shows it. */
    private static View row(ChatGroupActivity chat, int position) {
        ListView list = chat.getContentList();
        // With a null convertView the adapter inflates a fresh, detached row, so this works for
        // rows that are not on screen but is not the row the list shows.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void textAndPictureMessagesShowInTheGroupChat() throws Exception {
        final ChatGroupActivity chat = openChat("180001", Arrays.asList("10002", "10003"));
        View send = withText(chat, "发送");
        ((EditText) ((ViewGroup) send.getParent()).getChildAt(1)).setText("大家周六早上八点集合");
        send.performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<EMMessage> messages = EMChatManager.getInstance().getConversation("180001").getAllMessages();
                // Sending is asynchronous; the row is checked only once the conversation holds
                // exactly one message marked SUCCESS.
                return messages.size() == 1 && messages.get(0).status == EMMessage.Status.SUCCESS;
            }
        });
        assertEquals(1, chat.getContentList().getAdapter().getCount());
        assertEquals("大家周六早上八点集合", ((TextView) row(chat, 0).findViewById(R.id.tv_chatcontent)).getText().toString());

        withText(chat, "图片").performClick();
        pickFromGallery(chat);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<EMMessage> messages = EMChatManager.getInstance().getConversation("180001").getAllMessages();
                // The picture is the second message. The test waits for its SUCCESS and for the
                // list to count two rows, since both update separately.
                return messages.size() == 2 && messages.get(1).status == EMMessage.Status.SUCCESS
                        && chat.getContentList().getAdapter().getCount() == 2;
            }
        });
        assertEquals(EMMessage.Type.IMAGE, EMChatManager.getInstance().getConversation("180001").getMessage(1).getType());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // ListView children cover only the visible rows, so position 1 is offset by the
                // first visible position; a null child means that row is not laid out yet.
                View shown = chat.getContentList().getChildAt(1 - chat.getContentList().getFirstVisiblePosition());
                return shown != null && ((ImageView) shown.findViewById(R.id.iv_sendPicture)).getDrawable() != null;
            }
        });

        // Tapping the picture shows it full screen; its save button puts it in the gallery.
        View shown = chat.getContentList().getChildAt(1 - chat.getContentList().getFirstVisiblePosition());
        shown.findViewById(R.id.iv_sendPicture).performClick();
        final ShowBigImage big = next(chat, ShowBigImage.class);
        // The message body's local path is the BitmapCache key. The wait below compares by
        // identity, requiring the viewer to show that same cached Bitmap.
        final String local = ((ImageMessageBody) EMChatManager.getInstance().getConversation("180001").getMessage(1).getBody()).getLocalUrl();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ImageView page = (ImageView) big.viewPager.getChildAt(0);
                return page != null && page.getDrawable() instanceof BitmapDrawable
                        && ((BitmapDrawable) page.getDrawable()).getBitmap() == BitmapCache.getInstance().getBitmap(local);
            }
        });
        big.findViewById(R.id.msg_img_save).performClick();
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        // Saving inserts into the external images table of MediaStore; the shadow resolver records
        // the insert, and the first one is checked.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(big.getContentResolver()).getInsertStatements().get(0).getUri());
    }

    @Test
    public void settingsListMembersShowAllAndQuitLeavesTheGroup() throws Exception {
        List<String> members = new ArrayList<>(Arrays.asList("10002", "10003"));
        // Adds the ids "20011" through "20025": i = 1 gives "200" + 11, and i = 15 gives "200" +
        // 25, making 17 members with the two above.
        for (int i = 1; i <= 15; i++) {
            members.add("200" + (10 + i));
        }
        ChatGroupActivity chat = openChat("180002", members);
        // Menu item 1 opens the group settings. peek leaves the started intent queued and keeps
        // it, so the result can be handed back to the chat later.
        shadowOf(chat).clickMenuItem(1);
        Intent opened = shadowOf(chat).peekNextStartedActivityForResult().intent;
        final ChatGroupSettingsActivity settings = next(chat, ChatGroupSettingsActivity.class);
        final ListView list = (ListView) settings.findViewById(R.id.group_members);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The show-all control turns visible once the members are loaded and more exist
                // than the grid shows.
                return settings.mShowAll.getVisibility() == View.VISIBLE;
            }
        });
        // 17 members and the user, who joined on opening the chat; four to a row, 16 shown here.
        assertEquals(4, settings.memberAdapter.getCount());
        View firstRow = list.getAdapter().getView(0, null, list);
        // Each grid row holds several member cells; the first two cells show nicknames returned by
        // the backend for the first members.
        assertEquals("王佳怡", ((TextView) firstRow.findViewById(R.id.member_nickname0)).getText().toString());
        assertEquals("陈思远", ((TextView) firstRow.findViewById(R.id.member_nickname1)).getText().toString());

        settings.mShowAll.performClick();
        final ChatGroupSettingsShowAllActivity all = next(settings, ChatGroupSettingsShowAllActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return all.adapter.getCount() > 0;
            }
        });
        // The list holds the members whose profiles the backend returned.
        assertEquals("全部成员(18)", all.getTitle().toString());
        View allRow = all.mGroupMembers.getAdapter().getView(0, null, all.mGroupMembers);
        // Compared as sets because the order of the full list is not fixed.
        assertEquals(new HashSet<>(Arrays.asList("王佳怡", "陈思远")), new HashSet<>(Arrays.asList(
                ((TextView) allRow.findViewById(R.id.member_nickname0)).getText().toString(),
                ((TextView) allRow.findViewById(R.id.member_nickname1)).getText().toString())));

        settings.mQuitRemove.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFinishing(settings);
        assertNull(EMGroupManager.getInstance().getGroup("180002"));
        // Passing the settings result into the chat's result handling makes the chat finish too,
        // since its group is gone.
        shadowOf(chat).receiveResult(opened, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        assertTrue(chat.isFinishing());
    }
}
