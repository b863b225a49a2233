/*
 * Publishes an information-collection form, a survey and a check-in event from the publish tab and
 * checks the body posted to event/create, then covers custom questions, the survey's end time and
 * the history of collections. openFromTab goes from a logged-in main screen through the publish
 * tab to the form and returns it once publish_now is enabled. publish types the title, taps
 * publish_now, waits for the form to finish and returns what the server received; publishFromTab
 * runs the two in that order. Question tests look for their text in the conditions array rendered
 * as a string. Wheel rolling and condition editing come from BallotJobsTest and PublishJobsTest.
 */
package com.jaltelin.baomingba.core.publish.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.StandInTestCase;
import com.jaltelin.baomingba.core.main.MainActivity;
import com.jaltelin.baomingba.core.publish.PublishJobsTest;
import com.jaltelin.baomingba.core.publish.ballot.BallotJobsTest;
import com.jaltelin.baomingba.core.publish.home.HomePublishJobsTest;
import com.jaltelin.baomingba.core.publish.statistics.history.StatisticHistoryActivity;
import com.jaltelin.infrastructure.IdRes;
import com.jaltelin.infrastructure.pickers.widget.WheelView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/**
 * Jobs of the information-collection form and its history, the survey and the check-in event from the publish tab,
 * with custom questions on the survey and check-in forms.
 */
public class StatisticsJobsTest extends StandInTestCase {

    /** Taps the tab's button, fills in the title on the screen it opens, publishes; returns the posted event. */
    JSONObject publishFromTab(int button, Class<? extends Activity> screen, String title) throws Exception {
        return publish(openFromTab(button, screen), title);
    }

    Activity openFromTab(int button, Class<? extends Activity> screen) throws Exception {
        MainActivity main = launchLoggedIn();
        HomePublishJobsTest.openPublishTab(main);
        main.findViewById(button).performClick();
        final Activity form = next(main, screen);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for publish_now to be enabled, not just present as in the ballot helper,
                // so publish can tap it at once.
                return form.findViewById(R.id.publish_now).isEnabled();
            }
        });
        return form;
    }

    JSONObject publish(final Activity form, String title) throws Exception {
        ((EditText) form.findViewById(R.id.title_input)).setText(title);
        form.findViewById(R.id.publish_now).performClick();
        // The wait for the form to finish comes before reading the server's record of
        // event/create.
        waitFinishing(form);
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
    public void addChoiceAndFillInQuestionsToASurvey() throws Exception {
        Activity survey = openFromTab(R.id.survey_wrapper, SurveyActivity.class);
        // Picks the checkbox question type, then saves a question text with two choices in the
        // condition editor.
        survey.findViewById(R.id.cpx_cdt_type_checkbox).performClick();
        PublishJobsTest.saveConditionEditor(survey, R.id.item_description, "您想参加哪些活动", "亲子采摘", "滨江夜跑");
        survey.findViewById(R.id.more_settings).performClick();
        // The text-area question type is reached through the dialog that more_settings opens, not
        // from the form directly.
        ShadowDialog.getLatestDialog().findViewById(R.id.cpx_cdt_type_text_area).performClick();
        PublishJobsTest.saveConditionEditor(survey, R.id.text_area, "您还有什么建议");

        String fields = publish(survey, "亲子活动满意度调查").getJSONArray("conditions").toString();
        // Checks that one choice, the checkbox type name and the text-area question all reach the
        // posted conditions.
        assertTrue(fields, fields.contains("滨江夜跑") && fields.contains("checkbox") && fields.contains("您还有什么建议"));
    }

    @Test
    public void theSurveysEndTimeCanBeMovedEarlierThanItsPreset() throws Exception {
        Activity survey = openFromTab(R.id.survey_wrapper, SurveyActivity.class);
        // the end time is preset to this time tomorrow: pick 00 o'clock of that day
        survey.findViewById(R.id.survey_cutoff_limit_wrapper).performClick();
        ViewGroup wheels = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(IdRes.pickers);
        // Same step as in the ballot test: the dialog's child at index 6 goes to its first item,
        // and the label must then show 00 after the closing parenthesis.
        BallotJobsTest.roll((WheelView) wheels.getChildAt(6), 0);
        ShadowDialog.getLatestDialog().findViewById(IdRes.done_btn).performClick();
        String cutOff = ((TextView) survey.findViewById(R.id.survey_cutoff_limit)).getText().toString();
        assertTrue(cutOff, cutOff.contains(") 00:"));
    }

    @Test
    public void addACustomFieldToACheckInForm() throws Exception {
        Activity checkIn = openFromTab(R.id.newsignin_wrapper, NewSignInActivity.class);
        GridView fields = (GridView) checkIn.findViewById(R.id.simple_input);
        // The grid's last cell is tapped as the add entry: with 4 cells, add is 3, passed as both
        // position and id.
        int add = fields.getAdapter().getCount() - 1;
        fields.performItemClick(fields.getAdapter().getView(add, null, fields), add, add);
        PublishJobsTest.saveConditionEditor(checkIn, R.id.text_area, "所在部门");

        String posted = publish(checkIn, "周一晨会签到").getJSONArray("conditions").toString();
        assertTrue(posted, posted.contains("所在部门"));
    }

    @Test
    public void seeTheHistoryOfMyInformationCollections() throws Exception {
        MainActivity main = launchLoggedIn();
        HomePublishJobsTest.openPublishTab(main);
        GridView templates = (GridView) main.findViewById(R.id.my_template_grid);
        // Taps the saved-template grid's child at index 1, with 1 as position and id, and expects
        // StatisticActivity to open.
        templates.performItemClick(templates.getChildAt(1), 1, 1);
        final StatisticActivity form = next(main, StatisticActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return form.findViewById(R.id.publish_now).isEnabled();
            }
        });
        form.findViewById(R.id.stat_history).performClick();
        // The history screen's content is searched until the title appears, then the request log
        // must show a GET to /j/events/statistic.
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
