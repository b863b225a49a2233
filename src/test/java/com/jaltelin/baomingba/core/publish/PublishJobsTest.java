package com.jaltelin.baomingba.core.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.StandInTestCase;
import com.jaltelin.baomingba.component.TabSwitcher.TabSwitcher;
import com.jaltelin.baomingba.core.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Jobs of publishing an event: G2 (publish a regular event) and its editors. */
public class PublishJobsTest extends StandInTestCase {

    /** From the main screen, logged in: the publish tab, then the hot scene at position. */
    static PublishEventActivity openScene(MainActivity main, int position) throws Exception {
        tapTab(main, 1);
        final GridView hot = (GridView) main.findViewById(R.id.hot_scene_grid);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return hot.getChildCount() > 0;
            }
        });
        hot.performItemClick(hot.getChildAt(position), position, position);
        final PublishEventActivity publish = next(main, PublishEventActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return publish.findViewById(R.id.publishNow) != null;
            }
        });
        return publish;
    }

    static PublishFragment form(PublishEventActivity publish) {
        return (PublishFragment) publish.getSupportFragmentManager().findFragmentByTag("TAG_PUBLISH_FRAGMENT");
    }

    @Test
    public void publishARegularEventFromAHotScene() throws Exception {
        MainActivity main = launchLoggedIn();
        final PublishEventActivity publish = openScene(main, 0);

        ((EditText) publish.findViewById(R.id.nameInput)).setText("周日滨江骑行");
        ((EditText) publish.findViewById(R.id.addressInput)).setText("滨江大道2727号");
        publish.findViewById(R.id.publishNow).performClick();
        ShadowLooper.idleMainLooper();
        System.out.println("DBG toast " + ShadowToast.getTextOfLatestToast() + " dialog " + org.robolectric.shadows.ShadowDialog.getLatestDialog());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return publish.isFinishing();
            }
        });

        JSONObject posted = server.posted("event/create");
        assertEquals("周日滨江骑行", posted.getString("title"));
        assertEquals(8, posted.getIntValue("sceneId"));
        assertEquals("上海市浦东新区滨江大道2727号", posted.getJSONObject("address").getString("longAddress"));
        Intent manage = shadowOf(publish).getNextStartedActivity();
        assertEquals("20101", manage.getStringExtra("INTENT_EVENT_ID"));
    }
}
