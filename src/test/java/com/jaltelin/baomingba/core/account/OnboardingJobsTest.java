package com.jaltelin.baomingba.core.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.StandInTestCase;
import com.jaltelin.baomingba.core.authenticate.AuthenticateJobsTest;
import com.jaltelin.baomingba.core.authenticate.RegisterActivity;
import com.jaltelin.baomingba.core.main.MainActivity;
import com.jaltelin.baomingba.core.main.guide.AttributeGuideInActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

/** Jobs of getting started (A3-A7): the attribute guide after sign-up, updates, links and copied text. */
public class OnboardingJobsTest extends StandInTestCase {

    static final String NEW_USER = "{\"user\": {\"userId\": \"10088\", \"username\": \"周一鸣\", \"telephone\": \"13911112222\","
            + " \"newOrgFlag\": -1, \"tags\": [], \"newTags\": []}}";

    @Test
    public void a3a4NewUserDeclaresIdentityAndChoosesLabels() throws Exception {
        server.seed("GET person", NEW_USER);
        RegisterActivity register = AuthenticateJobsTest.register("13911112222", "abc12345");
        final AttributeGuideInActivity guide = next(register, AttributeGuideInActivity.class);

        guide.findViewById(R.id.identity_student_wrapper).performClick();
        ((EditText) guide.findViewById(R.id.identity_student_input)).setText("复旦大学");
        guide.findViewById(R.id.btn_complete).performClick();
        // The labels react once they have loaded.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                TextView label = (TextView) guide.findViewById(R.id.item_label_text1);
                if (label != null) {
                    label.performClick();
                }
                return label != null && label.getCurrentTextColor() == Color.WHITE;
            }
        });
        guide.findViewById(R.id.item_label_text3).performClick();
        guide.findViewById(R.id.btn_complete).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return guide.isFinishing();
            }
        });

        assertEquals(1, server.posted("person/update/org").getIntValue("newOrgFlag"));
        assertEquals("复旦大学", server.posted("person/update/org").getString("orgName"));
        JSONArray tags = server.posted("tags/post/new").getJSONArray("tags");
        assertTrue(tags.toString(), tags.size() == 2 && tags.contains(1) && tags.contains(3));
        next(guide, MainActivity.class);
    }
}
