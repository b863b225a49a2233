/*
 * Hosts the discover screen's two tabs, a recommended feed and a hot-events feed, in a ViewPager
 * driven by a tab strip, and adds a scan menu item. onCreateView builds the titles and fragments
 * before it creates the pager adapter, which reads both lists. It registers on EventBus until
 * onDestroyView. Scanning needs a logged-in user and the camera permission. Both request paths,
 * direct or through CameraPermissionDialogListener, end in onRequestPermissionsResult with code
 * 103, which opens the capture screen if the permission is granted.
 */
package com.jaltelin.baomingba.core.discover;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.BMBCaptureActivity;
import com.jaltelin.baomingba.component.customView.PagerSlidingTabStrip;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.core.authenticate.LoginActivity;
import com.jaltelin.baomingba.core.discover.hot.HotEvtFragment;
import com.jaltelin.baomingba.core.discover.recommend.RecommendEventFragment;
import com.jaltelin.baomingba.core.model.LogoutEvent;
import com.jaltelin.baomingba.core.prototype.BMBBaseFragment;
import com.jaltelin.baomingba.data.session.UserPrefs;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class HomeDiscoverEventFragment
  extends BMBBaseFragment
  implements ViewPager.OnPageChangeListener
{
  /**
   * Selected tab index, 0 or 1, kept up to date by onPageSelected.
   */
  int currentPage;
  List<Fragment> fragments;
  public HotEvtFragment hotFragment;
  private DiscoverEventPagerAdapter pagerAdapter;
  public RecommendEventFragment recommendFragment;
  private PagerSlidingTabStrip tabStrip;
  List<String> titles;
  private ViewPager viewPager;

  /**
   * Fills titles and fragments in matching order, recommend at 0 and hot at 1; the pager adapter
   * relies on this for count, item and title. Existing fragment instances are reused when the view
   * is recreated; only the lists are rebuilt.
   */
  private void initData()
  {
    this.titles = new ArrayList();
    this.titles.add("推荐");
    this.titles.add("热门活动");
    this.fragments = new ArrayList();
    if (this.recommendFragment == null)
      this.recommendFragment = RecommendEventFragment.newInstance();
    if (this.hotFragment == null)
      this.hotFragment = HotEvtFragment.newInstance();
    this.fragments.add(this.recommendFragment);
    this.fragments.add(this.hotFragment);
  }

  /**
   * An offscreen limit of 1 keeps the other of the two pages alive. The tab strip gets this
   * fragment as its page-change listener, so page callbacks arrive through it.
   */
  private void initViewPager(View view)
  {
    this.viewPager = ((ViewPager)view.findViewById(R.id.viewPager));
    this.viewPager.setOffscreenPageLimit(1);
    // Uses the child fragment manager because the pages are nested inside this fragment.
    this.pagerAdapter = new DiscoverEventPagerAdapter(getChildFragmentManager());
    this.viewPager.setAdapter(this.pagerAdapter);
    this.tabStrip = ((PagerSlidingTabStrip)view.findViewById(R.id.tabs));
    this.tabStrip.setShouldExpand(true);
    this.tabStrip.setViewPager(this.viewPager);
    this.tabStrip.setOnPageChangeListener(this);
  }

  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Needed for onCreateOptionsMenu to be called for this fragment.
    setHasOptionsMenu(true);
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.fragment_home_discover_event, container, false);
    initData();
    initViewPager(view);
    // Pairs with the unregister in onDestroyView, so events are delivered only while viewPager
    // exists.
    EventBus.getDefault().register(this);
    return view;
  }

  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
  {
    inflater.inflate(R.menu.menu_home_discover, menu);
  }

  public void onDestroyView()
  {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Any LogoutEvent posted on the bus switches back to the first tab.
   */
  public void onEvent(LogoutEvent event)
  {
    // Relies on the register and unregister calls bracketing the view's life, so viewPager is set
    // whenever an event arrives.
    this.viewPager.setCurrentItem(0);
  }

  /**
   * Only the scan item is handled here; other items go to the superclass. Not logged in opens
   * login, a granted permission opens BMBCaptureActivity, and a missing one leads to a permission
   * request.
   */
  public boolean onOptionsItemSelected(MenuItem item)
  {
    boolean handled = true;
    if (item.getItemId() == R.id.menu_scan)
    {
      if (!UserPrefs.getInstance().isLoggedIn())
      {
        LoginActivity.start(getActivity());
      }
      else if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.CAMERA") != 0)
      {
        // When the rationale flag is false, the explanation dialog is shown and its handler makes
        // the request; when true, the request is made straight away.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), "android.permission.CAMERA"))
        {
          new SmartDialogBuilder(getActivity()).setMessage("报名吧需要获得相机权限").setPositiveButton(getString(R.string.dialog_positive_confirm)).setNegativeButton(getString(R.string.dialog_negative_cancel)).setClickListener(new CameraPermissionDialogListener(this)).show();
        }
        else
        {
          requestPermissions(new String[] { "android.permission.CAMERA" }, 103);
        }
      }
      else
      {
        startActivity(new Intent(getActivity(), BMBCaptureActivity.class));
      }
    }
    else
      handled = super.onOptionsItemSelected(item);
    return handled;
  }

  public void onPageScrollStateChanged(int state)
  {
  }

  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
  }

  /**
   * Only positions 0 and 1 update currentPage; any other value leaves it unchanged.
   */
  public void onPageSelected(int position)
  {
    switch (position)
    {
    case 0:
      this.currentPage = 0;
      break;
    case 1:
      this.currentPage = 1;
      break;
    default:
      break;
    }
  }

  /**
   * Handles code 103 from both request paths. An empty grantResults array, or a first result other
   * than granted, counts as denied and shows a toast.
   */
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
  {
    switch (requestCode)
    {
    case 103:
      if ((grantResults.length > 0) && (grantResults[0] == 0))
      {
        startActivity(new Intent(getActivity(), BMBCaptureActivity.class));
        break;
      }
      ToastUtil.show(getActivity(), "未授予权限", 0);
      break;
    default:
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      break;
    }
  }

  public void onStart()
  {
    super.onStart();
  }

  public void onStop()
  {
    super.onStop();
  }

  /**
   * Does nothing until onCreateView has set viewPager.
   */
  public void selectPage(int position)
  {
    if (this.viewPager != null)
      this.viewPager.setCurrentItem(position);
  }

  /**
   * Reads the outer fragment's lists, so initData must run before this adapter is set on the
   * pager.
   */
  public class DiscoverEventPagerAdapter extends FragmentPagerAdapter
  {
    public DiscoverEventPagerAdapter(FragmentManager fragmentManager)
    {
      super(fragmentManager);
    }

    // Pages are kept alive, so nothing is torn down here
    public void destroyItem(ViewGroup container, int position, Object object)
    {
    }

    public int getCount()
    {
      return HomeDiscoverEventFragment.this.titles.size();
    }

    /**
     * Returns null when fragments is unset. With the lists from initData, position 0 is the
     * recommended feed and 1 the hot feed.
     */
    public Fragment getItem(int position)
    {
      return HomeDiscoverEventFragment.this.fragments != null ? HomeDiscoverEventFragment.this.fragments.get(position) : null;
    }

    public CharSequence getPageTitle(int position)
    {
      return HomeDiscoverEventFragment.this.titles.get(position);
    }

    public Object instantiateItem(ViewGroup container, int position)
    {
      return super.instantiateItem(container, position);
    }
  }
}
