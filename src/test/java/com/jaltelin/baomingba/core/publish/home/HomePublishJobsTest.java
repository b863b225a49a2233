/*
 * Tests the publish tab of MainActivity. openPublishTab switches to tab 1, takes the
 * HomePublishFragment from the TabSwitcher and waits until its presenter is loaded and the
 * my-template grid has cells; every test here starts from it, and StatisticsJobsTest reuses it.
 * The tests reach into the fragment's presenter, adapters and grids to check what is on screen,
 * and read the server's request log and posted bodies to check what was sent. The rows helper
 * unwraps header adapters so that list positions count data rows only.
 */
package com.jaltelin.baomingba.core.publish.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.StandInTestCase;
import com.jaltelin.baomingba.component.BMBCaptureActivity;
import com.jaltelin.baomingba.component.TabSwitcher.TabSwitcher;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.core.main.MainActivity;
import com.jaltelin.baomingba.core.publish.AddTemplateActivity;
import com.jaltelin.baomingba.core.publish.PublishEventActivity;
import com.jaltelin.baomingba.core.publish.RecommendTemplateActivity;
import com.jaltelin.baomingba.data.db.schema.SceneModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Jobs of the publish tab: hot scenes, my templates, delete a template; add a template, use a scene's recommended
 * template; scan a clock-in code.
 */
public class HomePublishJobsTest extends StandInTestCase {

    /**
     * Both conditions are needed: the presenter can report loaded before the grid has laid out
     * cells, and callers use getChildAt on the grid as soon as this returns.
     */
    public static HomePublishFragment openPublishTab(MainActivity main) throws Exception {
        tapTab(main, 1);
        final HomePublishFragment tab = (HomePublishFragment) ((TabSwitcher) main.findViewById(R.id.tabSwitcher)).getFragment(1);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tab.presenter.isLoaded() && tab.mMyTemplateGrid.getChildCount() > 0;
            }
        });
        return tab;
    }

    @Test
    public void publishTabShowsScenesAndTemplatesAndDeletesATemplate() throws Exception {
        MainActivity main = launchLoggedIn();
        final HomePublishFragment tab = openPublishTab(main);

        assertEquals("同学会", ((SceneModel) tab.defaultScenesAdapter.getItem(1)).getText());
        GridView templates = tab.mMyTemplateGrid;
        // Two other scenes at the start; the delete below must bring this down to one, which is
        // what the wait after the dialog watches for.
        assertEquals(2, tab.presenter.otherScenes.size());
        assertEquals("周末亲子采摘", ((SceneModel) tab.myTemplateAdapter.getItem(0)).getText());

        View cell = templates.getChildAt(0);
        // The long-click listener is called directly on the first cell; that call is what shows
        // the cell's delete button checked next.
        templates.getOnItemLongClickListener().onItemLongClick(templates, cell, 0, 0);
        View delete = cell.findViewById(R.id.delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        ((SmartDialog) ShadowDialog.getLatestDialog()).getButtonView(SmartDialog.DialogAction.POSITIVE).performClick();
        // Removal goes through the server and back, so the shrinking presenter list marks the
        // deletion as handled.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tab.presenter.otherScenes.size() == 1;
            }
        });
        // Queued main-thread work runs before the adapter is read, so getItem(0) reflects the list
        // after the removal.
        idleMain();

        // Template 301 is the one removed; after it, the first adapter item is the next template
        // in the list.
        assertTrue(server.requests().toString().contains("GET /j/template/301/remove"));
        assertEquals("年会节目统计", ((SceneModel) tab.myTemplateAdapter.getItem(0)).getText());
    }

    @Test
    public void theNewGuideHighlightsTheSecondHotScene() throws Exception {
        final MainActivity main = launchLoggedIn();
        // The manage tab's 新手引导 row calls showGuide; its first step's highlight is the publish tab.
        main.showGuide();
        // The guide is read as the last child of android.R.id.content, and clicking the first
        // child of that overlay's R.id.content advances it by one step.
        final ViewGroup content = (ViewGroup) main.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(content.getChildCount() - 1).findViewById(R.id.content)).getChildAt(0).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // the publish tab places the next step 30 ms after its scenes load
                ShadowLooper.idleMainLooper(30, TimeUnit.MILLISECONDS);
                // The loop keeps idling in 30 ms steps and ends once the newest overlay has an
                // R.id.exit view, which the test takes as the step placed by the publish tab.
                return content.getChildAt(content.getChildCount() - 1).findViewById(R.id.exit) != null;
            }
        });
        HomePublishFragment tab = (HomePublishFragment) ((TabSwitcher) main.findViewById(R.id.tabSwitcher)).getFragment(1);
        View highlight = ((ViewGroup) content.getChildAt(content.getChildCount() - 1).findViewById(R.id.content)).getChildAt(0);
        // getLocationOnScreen fills [x, y]. y must equal the highlight's top margin and x its left
        // margin, so the highlight sits exactly over the icon of the second hot scene.
        int[] icon = new int[2];
        tab.mDefaultScenesGrid.getChildAt(1).findViewById(R.id.event_icon).getLocationOnScreen(icon);
        assertEquals(icon[1], ((ViewGroup.MarginLayoutParams) highlight.getLayoutParams()).topMargin);
        assertEquals(icon[0], ((ViewGroup.MarginLayoutParams) highlight.getLayoutParams()).leftMargin);

        highlight.performClick();
        // the next step publishes the guide's own event, scene 99999
        assertEquals(99999, next(main, PublishEventActivity.class).getIntent().getIntExtra("INTENT_SCENE_ID", 0));
    }

    @Test
    public void addOneOfMyEventsAsATemplate() throws Exception {
        MainActivity main = launchLoggedIn();
        HomePublishFragment tab = openPublishTab(main);

        GridView templates = tab.mMyTemplateGrid;
        // With the default data, the cell at position 2 of my templates opens AddTemplateActivity,
        // while position 1 opens a statistics form in StatisticsJobsTest.
        templates.performItemClick(templates.getChildAt(2), 2, 2);
        final AddTemplateActivity add = next(main, AddTemplateActivity.class);
        final ListView events = (ListView) add.findViewById(R.id.hot_event_list);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // rows unwraps any header adapter, so the count of 2 is of events only and
                // position 0 below is the first event.
                return rows(events).getCount() == 2;
            }
        });
        // The first event's add button opens a name dialog. The name typed there and the row's
        // event id, 20001, are the two fields checked in the posted body.
        rows(events).getView(0, null, events).findViewById(R.id.add).performClick();
        SmartDialog dialog = (SmartDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input)).setText("亲子采摘");
        dialog.getButtonView(SmartDialog.DialogAction.POSITIVE).performClick();
        // The add screen finishing is the wait point; the create_template body is read only after
        // it.
        waitFinishing(add);

        JSONObject posted = server.posted("event/20001/create_template");
        assertEquals("亲子采摘", posted.getString("name"));
        assertEquals("20001", posted.getString("eventId"));
    }

    @Test
    public void useARecommendedTemplateOfAScene() throws Exception {
        // The scene list is replaced for this test only. Scene 16 is the only entry with
        // sceneCustomTemplateFlag 1, and the tap on the hot grid at position 1 below is expected
        // to open its recommended templates.
        server.seed("GET scenes_for_app", "{\"scenes\": [{\"id\": 8, \"text\": \"通用\", \"type\": 1, \"actCat\": 0, \"sceneCustomTemplateFlag\": 0},"
                + " {\"id\": 16, \"text\": \"读书会\", \"type\": 1, \"actCat\": 0,"
                + " \"sceneCustomTemplateFlag\": 1}, {\"id\": 301, \"text\": \"周末亲子采摘\", \"type\": 0, \"actCat\": 0, \"sceneCustomTemplateFlag\": 2}]}");
        MainActivity main = launchLoggedIn();
        HomePublishFragment tab = openPublishTab(main);

        GridView hot = tab.mDefaultScenesGrid;
        hot.performItemClick(hot.getChildAt(1), 1, 1);
        final RecommendTemplateActivity recommend = next(main, RecommendTemplateActivity.class);
        final ListView templates = (ListView) recommend.findViewById(R.id.template_list);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(templates).getCount() == 2;
            }
        });
        View row = rows(templates).getView(1, null, templates);
        assertEquals("周末读书分享会", ((TextView) row.findViewById(R.id.title)).getText().toString());
        // Tapping the row finishes the recommend screen at once and opens PublishEventActivity
        // with the template's title already in the name input.
        row.performClick();
        assertTrue(recommend.isFinishing());
        final PublishEventActivity publish = next(recommend, PublishEventActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return publish.findViewById(R.id.publishNow) != null;
            }
        });
        assertEquals("周末读书分享会", ((EditText) publish.findViewById(R.id.nameInput)).getText().toString());

        ((EditText) publish.findViewById(R.id.addressInput)).setText("静安区图书馆2楼");
        publish.findViewById(R.id.publishNow).performClick();
        waitFinishing(publish);
        JSONObject posted = server.posted("event/create");
        assertEquals("周末读书分享会", posted.getString("title"));
        assertEquals(1602, posted.getIntValue("sceneId"));
    }

    @Test
    public void scanningAClockInCodeFromThePublishTabClosesTheScanner() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = launchLoggedIn();
        openPublishTab(main);

        main.findViewById(R.id.scan_wrapper).performClick();
        BMBCaptureActivity capture = next(main, BMBCaptureActivity.class);
        // The request count is taken before decoding and must be the same afterwards, so the
        // decoded link sends nothing.
        int requests = server.requests().size();
        // onDecoded is called directly with the link text, in place of a real camera scan.
        capture.onDecoded("https://m.eventapp.example/event/sign/start/20001");
        idleMain();

        assertTrue(capture.isFinishing());
        // Besides closing, the scanner must not start any other screen for this link.
        assertNull(shadowOf(capture).getNextStartedActivity());
        assertEquals(requests, server.requests().size());
    }

    /**
     * For a ListView with headers or footers, getAdapter returns a HeaderViewListAdapter whose
     * positions include them; the wrapped adapter is returned instead, so counts and positions
     * refer to data rows. Any other adapter is returned unchanged.
     */
    static ListAdapter rows(ListView list) {
        ListAdapter rows = list.getAdapter();
        return rows instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) rows).getWrappedAdapter() : rows;
    }
}
