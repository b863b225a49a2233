package com.jaltelin.baomingba.core.publish.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.StandInTestCase;
import com.jaltelin.baomingba.core.main.MainActivity;
import com.jaltelin.baomingba.core.publish.PublishJobsTest;
import com.jaltelin.baomingba.core.publish.home.HomePublishJobsTest;
import com.jaltelin.baomingba.core.publish.statistics.history.StatisticHistoryActivity;

import org.junit.Test;

import java.util.concurrent.Callable;

/** Jobs G11 (information-collection form and its history), G12 (survey) and G13 (check-in event) from the publish tab. */
public class StatisticsJobsTest extends StandInTestCase {

    /** Taps the tab's button, fills in the title on the screen it opens, publishes; returns the posted event. */
    JSONObject publishFromTab(int button, Class<? extends Activity> screen, String title) throws Exception {
        MainActivity main = launchLoggedIn();
        HomePublishJobsTest.openPublishTab(main);
        main.findViewById(button).performClick();
        final Activity form = next(main, screen);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return form.findViewById(R.id.publish_now).isEnabled();
            }
        });
        ((EditText) form.findViewById(R.id.title_input)).setText(title);
        form.findViewById(R.id.publish_now).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return form.isFinishing();
            }
        });
        return server.posted("event/create");
    }

    @Test
    public void publishAnInformationCollectionForm() throws Exception {
        JSONObject posted = publishFromTab(R.id.statistic_wrapper, StatisticInfoActivity.class, "年会节目报名统计");
        assertEquals("年会节目报名统计", posted.getString("title"));
        assertEquals(6, posted.getIntValue("actCat"));
    }

    @Test
    public void publishASurvey() throws Exception {
        JSONObject posted = publishFromTab(R.id.survey_wrapper, SurveyActivity.class, "亲子活动满意度调查");
        assertEquals("亲子活动满意度调查", posted.getString("title"));
        assertEquals(8, posted.getIntValue("actCat"));
    }

    @Test
    public void publishACheckInEvent() throws Exception {
        JSONObject posted = publishFromTab(R.id.newsignin_wrapper, NewSignInActivity.class, "周一晨会签到");
        assertEquals("周一晨会签到", posted.getString("title"));
        assertEquals(9, posted.getIntValue("actCat"));
    }

    @Test
    public void seeTheHistoryOfMyInformationCollections() throws Exception {
        MainActivity main = launchLoggedIn();
        HomePublishJobsTest.openPublishTab(main);
        GridView templates = (GridView) main.findViewById(R.id.my_template_grid);
        templates.performItemClick(templates.getChildAt(1), 1, 1);
        final StatisticActivity form = next(main, StatisticActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return form.findViewById(R.id.publish_now).isEnabled();
            }
        });
        form.findViewById(R.id.stat_history).performClick();
        final Activity history = next(form, StatisticHistoryActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return PublishJobsTest.hasText(history.findViewById(android.R.id.content), "年会节目报名统计");
            }
        });
        assertTrue(server.requests().toString().contains("GET /j/events/statistic"));
    }
}
