/*
 * Builds the publishing home screen: an auto-scrolling banner, a grid of default scenes and a grid
 * of the user's templates, all inside a touch-capturing scroll view. Tapping a scene or template
 * opens the publish screen, or login when signed out, and the grid's add cell opens template
 * creation. loadData fetches banners and hot templates, and the three refresh events on the
 * EventBus run it again; change events redraw both grids. A long press puts a template cell into
 * editing, and onCaptureTouch then sorts touches until one lands outside that cell.
 */
package com.jaltelin.baomingba.core.publish;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.popup.ActionMenuListener;
import com.jaltelin.baomingba.component.popup.ActionPopupMenu;
import com.jaltelin.baomingba.component.customView.BmbGridView;
import com.jaltelin.baomingba.component.customView.CaptureTouchScrollView;
import com.jaltelin.baomingba.component.customView.EventSelectionListener;
import com.jaltelin.baomingba.core.authenticate.LoginActivity;
import com.jaltelin.baomingba.core.event.ContactsEvent;
import com.jaltelin.baomingba.core.events.PublishRefreshEvent;
import com.jaltelin.baomingba.core.events.SceneChangedEvent;
import com.jaltelin.baomingba.core.events.TemplateChangedEvent;
import com.jaltelin.baomingba.core.events.TemplateRefreshEvent;
import com.jaltelin.baomingba.data.session.SessionManager;
import com.jaltelin.baomingba.model.BannerModel;
import com.jaltelin.baomingba.model.SceneModel;
import com.jaltelin.baomingba.network.ApiClient;
import com.viewpagerindicator.CirclePageIndicator;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class HomePublishFragment extends Fragment
        implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
        ActionMenuListener, EventSelectionListener, TemplateDeleteListener {
    List<SceneModel> defaultScenes = new ArrayList<SceneModel>();
    List<SceneModel> myTemplates = new ArrayList<SceneModel>();
    List<BannerModel> banners = new ArrayList<BannerModel>();

    AutoScrollViewPager bannerPager;
    CirclePageIndicator bannerIndicator;
    BmbGridView hotSceneGrid;
    BmbGridView templateGrid;

    SceneGridAdapter sceneAdapter;
    ContactsPresenter templateGridAdapter;

    BannerPagerAdapter bannerAdapter;
    ActionPopupMenu computerPopup;
    PublishOnComputerDialog computerDialog;
    View toolbarView;

    ArrayList<SceneModel> unusedScenes = null;
    ArrayList<SceneModel> unusedTemplates = null;
    private CaptureTouchScrollView captureScrollView;

    /**
     * Runs in onCreate so the scene adapter built in onCreateView receives this list rather than
     * the empty initial one.
     */
    private void loadDefaultScenes() {
        defaultScenes = SceneModel.getDefaultScenarios();
    }

    private void openPublish(SceneModel scene) {
        // Signed-out users go to login instead, and the chosen scene is not carried over.
        if (SessionManager.getInstance().isLoggedIn()) {
            Intent i = new Intent(getActivity(), PublishEventActivity.class);
            i.putExtra("INTENT_SCENE", scene);
            // Mode 1002 is sent when the scene id is one of the session's own templates, and 1001
            // for any other scene.
            if (SessionManager.getInstance().isMyTemplate(scene.getId())) {
                i.putExtra("INTENT_PUBLISH_MODE", 1002);
            } else {
                i.putExtra("INTENT_PUBLISH_MODE", 1001);
            }

            startActivity(i);
        } else {
            Intent i = new Intent(getActivity(), LoginActivity.class);
            startActivity(i);
        }
    }

    /**
     * Sends both requests one after the other, each with a callback that holds this fragment. The
     * three refresh event handlers call it again.
     */
    private void loadData() {
        // get banner
        ApiClient.getInstance().requestBanners(new BannerCallback(this));

        // get hot templates
        ApiClient.getInstance().requestHotTemplates(new HotTemplateCallback(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadDefaultScenes();
        setHasOptionsMenu(true);
        // Registered for the fragment's whole life, paired with unregister in onDestroy, so events
        // still arrive while the view is torn down and rebuilt.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_publish, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        captureScrollView = (CaptureTouchScrollView) inflater.inflate(R.layout.fragment_home_screen, container, false);

        bannerPager = (AutoScrollViewPager) captureScrollView.findViewById(R.id.banner);
        bannerAdapter = new BannerPagerAdapter(getActivity(), new ArrayList<BannerModel>());
        bannerPager.setAdapter(bannerAdapter);
        bannerPager.setStopScrollWhenTouch(true);
        // Pages advance every 4000 ms, and scrolling pauses while the pager is touched.
        bannerPager.setInterval(4000);

        bannerIndicator = (CirclePageIndicator) captureScrollView.findViewById(R.id.banner_indicator);
        bannerIndicator.setViewPager(bannerPager);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        // Keeps the banner at a 2:1 ratio; for example, a screen 1080 px wide gives a pager 540 px
        // tall.
        int bannerHeight = (int) (screenWidth * 0.5);
        ViewGroup.LayoutParams lp = bannerPager.getLayoutParams();
        lp.height = bannerHeight;
        bannerPager.setLayoutParams(lp);

        hotSceneGrid = (BmbGridView) captureScrollView.findViewById(R.id.hot_scene_grid);
        hotSceneGrid.setOnItemClickListener(this);

        templateGrid = (BmbGridView) captureScrollView.findViewById(R.id.my_template_grid);

        sceneAdapter = new SceneGridAdapter(getActivity(), defaultScenes);
        hotSceneGrid.setAdapter(sceneAdapter);

        // The adapter uses the myTemplates list and reports delete requests back through
        // confirmDeleteTemplate.
        templateGridAdapter = new ContactsPresenter(getActivity(), myTemplates);
        templateGridAdapter.setDeleteListener(this);

        templateGrid.setAdapter(templateGridAdapter);
        templateGrid.setOnItemClickListener(this);
        templateGrid.setOnItemLongClickListener(this);

        computerDialog = new PublishOnComputerDialog(getActivity());

        loadData();
        setupComputerPopup();

        // Registers onCaptureTouch with the scroll view; a long press on a template switches
        // capture on.
        captureScrollView.setOnCaptureTouchListener(this);

        return captureScrollView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * In this EventBus, handlers named onEvent run on the posting thread; they only start network
     * requests.
     */
    public void onEvent(PublishRefreshEvent event) {
        loadData();
    }

    public void onEvent(ContactsEvent event) {
        loadData();
    }

    public void onEvent(TemplateRefreshEvent event) {
        loadData();
    }

    /**
     * onEventMainThread handlers run on the UI thread, where adapter notifications must happen.
     */
    public void onEventMainThread(TemplateChangedEvent event) {
        sceneAdapter.notifyDataSetChanged();
        templateGridAdapter.notifyDataSetChanged();
    }

    public void onEventMainThread(SceneChangedEvent event) {
        sceneAdapter.notifyDataSetChanged();
        templateGridAdapter.notifyDataSetChanged();
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == hotSceneGrid) {
            SceneModel s = (SceneModel) sceneAdapter.getItem(position);
            openPublish(s);
        } else if (parent == templateGrid) {
            // In the template grid the view type picks the action: 101 opens the template as a
            // scene, 102 is the add cell, and any other type does nothing.
            int viewType = templateGridAdapter.getItemViewType(position);

             if (viewType == 101) {
                SceneModel s = (SceneModel) templateGridAdapter.getItem(position);
                openPublish(s);
            } else if (viewType == 102){
                openAddTemplate();
            }
        }
    }

    private void openAddTemplate() {
        if (SessionManager.getInstance().isLoggedIn()) {
            Intent i = new Intent(getActivity(), AddTemplateActivity.class);
            startActivity(i);
        } else {
            Intent i = new Intent(getActivity(), LoginActivity.class);
            startActivity(i);
        }
    }

    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

        if (parent == templateGrid) {
            int viewType = templateGridAdapter.getItemViewType(position);

            // Only template cells can be edited. Returning true consumes the long press so no item
            // click follows, and capture stays on for the editing session.
            if (viewType == 101) {
                templateGridAdapter.startEditing(parent, position, view);
                captureScrollView.setCaptureTouch(true);
                return true;
            }
        }
        return false;
    }

    private void setupComputerPopup() {
        toolbarView = getActivity().findViewById(R.id.toolbar);

        // The popup is built once and reused when the view is created again.
        if (computerPopup == null) {
            int[] menuIcons = new int[] { R.mipmap.computer };
            int[] menuNames = new int[] { R.string.publish_on_computer };
            computerPopup = new ActionPopupMenu(getActivity(), menuIcons, menuNames);
            computerPopup.setActionMenuListener(this);
        }
    }

    @Override
    public void onComputerMenuSelected(int position) {
        // The popup has a single entry, so only position 0 is handled: it closes the popup and
        // shows the publish-on-computer dialog.
        switch (position) {
            case 0:
                computerPopup.dismiss();
                computerDialog.show();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item shows the popup, because the item is not checked. The x offset is the full
        // screen width, measured from the toolbar's left edge.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        computerPopup.setFocusable(true);
        computerPopup.showAsDropDown(toolbarView, dm.widthPixels, 0);

        return true;
    }

    @Override
    public boolean onCaptureTouch(MotionEvent event) {
        // Expects a cell to be under editing; that cell's holder supplies the delete icon used to
        // route the touch.
        View innerView = templateGridAdapter.getEditingView();
        ImageView deleteTemplateIcon = ((TemplateViewHolder) innerView.getTag()).deleteIcon;
        boolean capture = false;
        // A touch on the delete icon releases capture and returns false, so the icon can take its
        // click. Elsewhere in the cell the touch is captured. Outside the cell, editing stops and
        // capture is released, but this one touch is still returned as captured.
        if (isTouchInside(event, innerView)) {
            if (isTouchInside(event, deleteTemplateIcon)) {
                captureScrollView.setCaptureTouch(false);
                capture = false;
            } else {
                capture = true;
            }
        } else {
            // release capture
            templateGridAdapter.stopEditing();
            captureScrollView.setCaptureTouch(false);
            capture = true;
        }

        return capture;
    }

    /**
     * Moves the view's on-screen rect into the scroll view's coordinates and tests the event's x
     * and y there. For example, a view at (100,400)-(300,600) under a scroll view whose top is 200
     * becomes (100,200)-(300,400), so a touch at (150,250) is inside. The right and bottom edges
     * are exclusive.
     */
    public boolean isTouchInside(MotionEvent event, View view) {
        Rect viewRect = new Rect();
        view.getGlobalVisibleRect(viewRect);

        Rect captureScrollRect = new Rect();
        captureScrollView.getGlobalVisibleRect(captureScrollRect);

        viewRect.offset(-captureScrollRect.left, -captureScrollRect.top);
        if (viewRect.contains((int) event.getX(), (int) event.getY())) {
            return true;
        }

        return false;
    }

    @Override
    public void confirmDeleteTemplate(final int position) {
        // Confirming passes the position to DeleteTemplateCallback; cancelling just closes the
        // dialog.
        new android.support.v7.app.AlertDialog.Builder(getActivity()).setTitle("确认删除模板").setMessage("模板删除后将无法恢复").setPositiveButton(getString(R.string.dialog_positive_confirm), new DeleteTemplateCallback(this, position))
                .setNegativeButton(getString(R.string.dialog_negative_cancel), null).show();
    }
}
