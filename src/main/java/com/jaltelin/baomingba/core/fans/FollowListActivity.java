/*
 * Shows two swipeable pages for one user with a tab strip above them: page 0 is a people list and
 * page 1 is an organization list. The pager adapter creates each page's fragment on first request
 * and keeps it in an activity field. It reads the user id that the activity took from its launch
 * intent. Views must be bound before the pager and tabs are wired up.
 */
package com.jaltelin.baomingba.core.fans;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.BMBBaseListFragment;
import com.jaltelin.baomingba.component.customView.PagerSlidingTabStrip;

public class FollowListActivity extends BMBBaseActivity implements ViewPager.OnPageChangeListener {

    @Bind(R.id.tabs)
    PagerSlidingTabStrip mTabs;
    @Bind(R.id.view_pager)
    ViewPager mPager;

    private FollowListPagerAdapter pagerAdapter;

    /**
     * Cached page fragments, filled lazily by the pager adapter. Each stays null until its page is
     * first requested.
     */
    FigureListFragment figureFragment;
    FollowedOrgListFragment orgFragment;

    String userId;

    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, FollowListActivity.class);
        intent.putExtra("INTENT_USER_ID", userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_follow_list);
        // Must run after setContentView, since the views are looked up in the inflated layout.
        ButterKnife.bind(this);

        // Read before the adapter is created so that getItem can pass it to each new fragment.
        userId = getIntent().getStringExtra("INTENT_USER_ID");

        pagerAdapter = new FollowListPagerAdapter(this, getSupportFragmentManager());
        mPager.setAdapter(pagerAdapter);

        mTabs.setShouldExpand(true);
        mTabs.setViewPager(mPager);
        mTabs.setOnPageChangeListener(this);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    public static class FollowListPagerAdapter extends FragmentPagerAdapter {

            final FollowListActivity activity;
            public FollowListPagerAdapter(FollowListActivity activity, FragmentManager fm) {
                super(fm);
                this.activity = activity;
            }

            /**
             * FragmentPagerAdapter calls this only when the fragment manager has no fragment for
             * the page yet. Any position other than 0 or 1 would yield null, but the fixed count
             * of 2 keeps such positions from being requested.
             */
            @Override
            public Fragment getItem(int position) {
                BMBBaseListFragment fragment = null;

                if (position == 0) {
                    if(null == activity.figureFragment){
                        // List type 0 makes the fragment use request code 100, so returning from a
                        // profile can drop a row whose follow status came back false.
                        activity.figureFragment = FigureListFragment.newInstance(0,activity.userId);
                    }
                    fragment = activity.figureFragment;

                } else if (position == 1) {
                    if(null == activity.orgFragment){
                        activity.orgFragment = FollowedOrgListFragment.newInstance(activity.userId);
                    }
                    fragment = activity.orgFragment;
                }


                return fragment;
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {

                return  position == 0 ? "" : (position == 1 ? "" : "");
            }
        }
}
