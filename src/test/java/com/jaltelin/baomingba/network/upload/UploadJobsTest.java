/*
 * Tests image uploads. The request helper waits until a line in the server's request log contains
 * the given text and returns that line. uploadedKey uses it to find the upload POST, cut out the
 * key and check that the server holds non-empty bytes for it. changeAvatar walks from the Me tab
 * through the profile, picking and cropping, then goes back. Each test compares the uploaded key
 * with the field of the request that follows it: the profile edit, the cover change or the photo
 * wall upload.
 */
package com.jaltelin.baomingba.network.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.StandInTestCase;
import com.jaltelin.baomingba.component.imagepick.crop.NewCropImageActivity;
import com.jaltelin.baomingba.core.account.AccountJobsTest;
import com.jaltelin.baomingba.core.account.PersonInfoActivity;
import com.jaltelin.baomingba.core.event.EventJobsTest;
import com.jaltelin.baomingba.core.friends.HomePageActivity;
import com.jaltelin.baomingba.core.main.MainActivity;
import com.jaltelin.baomingba.core.manage.EventManageActivity;
import com.jaltelin.baomingba.core.manage.gallery.EventGalleryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Image uploads (avatar, cover, photo wall): the uploader sends the file to the stand-in. */
public class UploadJobsTest extends StandInTestCase {

    /** Waits until the stand-in got a request containing part, and returns that line. */
    String request(final String part) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.requests().toString().contains(part);
            }
        });
        // The first matching line in the log is returned, so an earlier request that contains the
        // same text wins.
        for (String line : server.requests()) {
            if (line.contains(part)) {
                return line;
            }
        }
        return null;
    }

    /** The key of the stand-in's last upload, once the uploaded file arrived there. */
    String uploadedKey() throws Exception {
        String line = request("POST / key=");
        // The key runs from just past "key=" to the first " (": the line "POST / key=k1 (…)" gives
        // "k1".
        String key = line.substring(line.indexOf("key=") + 4, line.indexOf(" ("));
        assertNotNull(server.uploaded(key));
        assertTrue(server.uploaded(key).length > 0);
        return key;
    }

    /** From the Me tab: my profile, a new avatar picked and cropped, then back (which saves). */
    static void changeAvatar() throws Exception {
        PersonInfoActivity info = AccountJobsTest.open(AccountJobsTest.meTab(), R.id.edit_person_info, PersonInfoActivity.class);
        waitFor(EventJobsTest.hasText(info.findViewById(R.id.nickname), "林晓雨"));
        info.findViewById(R.id.avatar_wrapper).performClick();
        pickFromGallery(info);
        crop(info);
        // Going back is the step that saves, so the profile edit request is sent only after it.
        info.onBackPressed();
    }

    @Test
    public void changeMyAvatar() throws Exception {
        changeAvatar();
        String key = uploadedKey();
        request("POST /j/person/edit");
        assertEquals(key, server.posted("person/edit").getString("avatar"));
    }

    @Test
    public void aRefusedAvatarUploadIsToldAndTheProfileIsSavedWithoutIt() throws Exception {
        // With this avatar token seeded, the test expects a refused upload: a toast, a profile
        // saved with no avatar field, and no upload POST in the log.
        server.seed("GET qiniu/avatar_token", "{\"uptoken\": \"avatar\"}");
        changeAvatar();
        request("POST /j/person/edit");
        assertEquals("上传头像失败", ShadowToast.getTextOfLatestToast());
        assertNull(server.posted("person/edit").getString("avatar"));
        assertFalse(server.requests().toString().contains("POST / key="));
    }

    @Test
    public void changeMyHomepageCover() throws Exception {
        HomePageActivity home = AccountJobsTest.open(AccountJobsTest.meTab(), R.id.user_wrapper, HomePageActivity.class);
        waitFor(EventJobsTest.hasText(home.findViewById(R.id.list), "陈思远"));
        home.findViewById(R.id.cover).performClick();
        pickFromGallery(home);
        crop(home);

        String key = uploadedKey();
        // The key is read first; the success toast marks the cover request as answered before its
        // body is read.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "更换封面成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals(key, server.posted("person/main/cover").getString("cover"));
    }

    @Test
    public void uploadAPhotoToMyEventsPhotoWall() throws Exception {
        MainActivity main = launchLoggedIn();
        tapTab(main, 0);
        ListView events = EventJobsTest.findList(main.getWindow().getDecorView());
        waitFor(EventJobsTest.hasText(events, "周末亲子草莓采摘"));
        // The row is located by its text, and its adapter item id is passed along with the
        // position to the click.
        int i = EventJobsTest.rowOf(events, "周末亲子草莓采摘");
        events.performItemClick(events.getAdapter().getView(i, null, events), i, events.getAdapter().getItemId(i));
        EventManageActivity manage = next(main, EventManageActivity.class);
        waitFor(EventJobsTest.hasText(manage.getWindow().getDecorView(), "周末亲子草莓采摘"));
        final EventGalleryActivity gallery = AccountJobsTest.open(manage, R.id.event_gallery_wrapper, EventGalleryActivity.class);
        final RecyclerView grid = (RecyclerView) ((ViewGroup) gallery.findViewById(R.id.recycler_view_wrapper)).getChildAt(0);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // At least one photo must be loaded before the add button is tapped.
                return grid.getAdapter() != null && grid.getAdapter().getItemCount() >= 1;
            }
        });
        gallery.findViewById(R.id.btn_add_new_image).performClick();
        pickFromGallery(gallery);

        String key = uploadedKey();
        // The photo wall body must list exactly the uploaded key as a single photoName entry.
        assertTrue(request("POST /j/event/20001/photowall/upload").contains("[{\"photoName\":\"" + key + "\"}]"));
    }
}
