package com.jaltelin.baomingba.core.publish.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.StandInTestCase;
import com.jaltelin.baomingba.component.TabSwitcher.TabSwitcher;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.core.main.MainActivity;
import com.jaltelin.baomingba.data.db.schema.SceneModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

/** Jobs of the publish tab: G1 (hot scenes, my templates, delete a template). */
public class HomePublishJobsTest extends StandInTestCase {

    static HomePublishFragment openPublishTab(MainActivity main) throws Exception {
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
        assertEquals(2, tab.presenter.otherScenes.size());
        assertEquals("周末亲子采摘", ((SceneModel) tab.myTemplateAdapter.getItem(0)).getText());

        View cell = templates.getChildAt(0);
        templates.getOnItemLongClickListener().onItemLongClick(templates, cell, 0, 0);
        View delete = cell.findViewById(R.id.delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        ((SmartDialog) ShadowDialog.getLatestDialog()).getButtonView(SmartDialog.DialogAction.POSITIVE).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tab.presenter.otherScenes.size() == 1;
            }
        });
        ShadowLooper.idleMainLooper();

        assertTrue(server.requests().toString().contains("GET /j/template/301/remove"));
        assertEquals("年会节目统计", ((SceneModel) tab.myTemplateAdapter.getItem(0)).getText());
    }
}
