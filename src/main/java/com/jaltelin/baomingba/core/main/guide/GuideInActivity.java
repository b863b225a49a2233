/*
 * Shows the swipeable intro guide with a circle page indicator, then sends the user onward in
 * routeAfterGuide. Logged-in users whose stored identity mark or favor-label mark is unset go to
 * AttributeGuideInActivity. Everyone else goes straight to MainActivity, and every branch finishes
 * this activity.
 */
package com.jaltelin.baomingba.core.main.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.main.MainActivity;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.model.UserSettingsModel;
import com.jaltelin.baomingba.utils.DebugLog;
import com.viewpagerindicator.CirclePageIndicator;

public class GuideInActivity extends AppCompatActivity {

    ViewPager viewPager;
    CirclePageIndicator pageIndicator;
    private GuidePagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugLog.logDebug("Mira", " guide in task id: " + this.getTaskId());
        setContentView(R.layout.activity_guide_in);
        viewPager = (ViewPager) findViewById(R.id.pager);
        pagerAdapter = new GuidePagerAdapter(this, this);
        viewPager.setAdapter(pagerAdapter);
        pageIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        pageIndicator.setViewPager(viewPager);
    }

    final void routeAfterGuide() {
        // Example: identity mark -1 and label mark 3 give attributeType 5 with labelSelected true,
        // so AttributeGuideInActivity skips labels after the identity page. Identity 2 and label
        // mark 0 give type 4, the label page alone. Only identity >= 0 together with a label count
        // above 0 goes straight to main.
        if (UserPrefs.getInstance().isLoggedIn()) {

            // whether user should choose their identity
            int identity = UserSettingsModel.queryValueInteger("KEY_USER_IDENTITY_MARK");
            boolean chooseIdentity = !(identity >= 0);

            // 5: identity page, 4: favor label page
            int attributeType = chooseIdentity ? 5 : 4;

            int favorLabelCount = UserSettingsModel.queryValueInteger("KEY_USER_LABEL_MARK");
            boolean selectFavorLabel = !(favorLabelCount <= 0);  // means if user has selected labels before

            if (chooseIdentity || !selectFavorLabel) {
                AttributeGuideInActivity.start(this, 0, attributeType, selectFavorLabel);
                // overridePendingTransition is called right after starting the next activity so
                // that the fade applies to that transition.
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out); // fade in animation for later guides
                this.finish();
                return;
            } else {
                this.startActivity(new Intent(this, MainActivity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out); // fade in animation for main
                this.finish();
                return;
            }

        } else {
            this.startActivity(new Intent(this, MainActivity.class));
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out); // fade in animation for main
            this.finish();
            return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 101 routes onward whatever the resultCode and skips the super call;
        // routeAfterGuide already finishes the activity in each of its branches.
        if (requestCode == 101) {
            routeAfterGuide();
            this.finish();
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
