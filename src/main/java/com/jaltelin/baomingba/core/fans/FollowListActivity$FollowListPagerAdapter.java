package com.jaltelin.baomingba.core.fans;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jaltelin.baomingba.component.BMBBaseListFragment;

public class FollowListActivity$FollowListPagerAdapter extends FragmentPagerAdapter {

        final FollowListActivity activity;
        public FollowListActivity$FollowListPagerAdapter(FollowListActivity activity, FragmentManager fm) {
            super(fm);
            this.activity = activity;
        }

        @Override
        public Fragment getItem(int position) {
            BMBBaseListFragment fragment = null;

            if (position == 0) {
                if(null == activity.figureFragment){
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
