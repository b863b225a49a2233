/*
 * Shows a swipeable guide: a ViewPager fed by GuideAdapter, with a circle indicator following its
 * page. The adapter receives this activity, which either opens the main screen directly or starts
 * login for request 101. Whatever login returns, request 101 leads to the main screen.
 */
package com.jaltelin.baomingba.core.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.utils.LoginNavigator;
import com.viewpagerindicator.CirclePageIndicator;

public class GuideInActivity extends AppCompatActivity {

  ViewPager viewPager;
  CirclePageIndicator indicator;

  private GuideAdapter adapter;

  /**
   * Fades into MainActivity and finishes, so back does not return to the guide.
   */
  final void startMainActivity() {
    startActivity(new Intent(this, MainActivity.class));
    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    finish();
  }

  final void openLogin() {
    LoginNavigator.startLogin(this, 101);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == 101) {
      startMainActivity();
      finish();
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_guide_in);
    viewPager = (ViewPager) findViewById(R.id.pager);
    adapter = new GuideAdapter(this, this);
    viewPager.setAdapter(adapter);
    indicator = (CirclePageIndicator) findViewById(R.id.indicator);
    indicator.setViewPager(viewPager);
  }
}
