/*
 * Runs the home publishing screen. It shows a grid of hot scenes and a grid of the user's own
 * templates, and routes taps to the matching publish, statistics, survey, sign-in or ballot screen
 * after login and authentication checks. HomePublishPresenter loads the scenes and reports back
 * through showScenes, showLoadError and showJoinedIds, and its isJoined result picks the launch
 * mode. A long press on a template selects it and turns on touch capture in the scroll view. A
 * guide overlay is placed over a hot scene cell once the grid has been laid out.
 */
package com.jaltelin.baomingba.core.publish.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.params.ListParams;
import com.jaltelin.baomingba.component.BMBCaptureActivity;
import com.jaltelin.baomingba.component.customView.BmbGridView;
import com.jaltelin.baomingba.component.customView.CaptureTouchListener;
import com.jaltelin.baomingba.component.customView.CaptureTouchScrollView;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.customView.UnreadIndicator;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.core.authenticate.LoginActivity;
import com.jaltelin.baomingba.core.event.ClockInNotifyEvent;
import com.jaltelin.baomingba.core.main.guide.GuideHost;
import com.jaltelin.baomingba.core.main.guide.GuideOverlay;
import com.jaltelin.baomingba.core.prototype.BMBBaseFragment;
import com.jaltelin.baomingba.core.publish.AddTemplateActivity;
import com.jaltelin.baomingba.core.publish.PublishEventActivity;
import com.jaltelin.baomingba.core.publish.RecommendTemplateActivity;
import com.jaltelin.baomingba.core.publish.ballot.EventBallotActivity;
import com.jaltelin.baomingba.core.publish.statistics.NewSignInActivity;
import com.jaltelin.baomingba.core.publish.statistics.StatisticActivity;
import com.jaltelin.baomingba.core.publish.statistics.StatisticInfoActivity;
import com.jaltelin.baomingba.core.publish.statistics.SurveyActivity;
import com.jaltelin.baomingba.data.db.schema.SceneModel;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.model.AuthenticateStatus;
import com.jaltelin.baomingba.model.PersonInfo1;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.DensityUtils;
import com.jaltelin.baomingba.utils.DismissCallback;
import com.jaltelin.baomingba.utils.GuideManager;
import com.jaltelin.baomingba.utils.NavigationUtils;

import java.util.List;

/**
 * Home publish screen with a grid of hot scenes and a grid of the user's own templates. The host
 * activity must implement HomePublishCallback, or onAttach throws. A long press on a template
 * starts touch capture, and dispatchCaptureTouch ends it.
 */
public class HomePublishFragment extends BMBBaseFragment implements
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, CaptureTouchListener, GuideHost,
        HomePublishView, TemplateItemListener, DismissCallback {
    /**
     * This view is looked up by hand in onCreateView rather than bound by ButterKnife. It also
     * serves as the content that showLoading and hideLoading swap with the loading view.
     */
    CaptureTouchScrollView captureScrollView;
    @Bind(R.id.hot_scene_grid)
    BmbGridView mDefaultScenesGrid;
    @Bind(R.id.my_template_grid)
    BmbGridView mMyTemplateGrid;
    @Bind(R.id.red_spot)
    UnreadIndicator mClockInRedSpot;
    @Bind(R.id.ballot_draft_flag)
    TextView mBallotDraftFlag;
    @Bind(R.id.loading_view)
    View mScenesLoadingView;

    /**
     * Both adapters are created in initViews, so they are null until onCreateView runs. showScenes
     * checks for that, but showJoinedIds does not.
     */
    SceneGridAdapter defaultScenesAdapter;
    TemplateGridAdapter myTemplateAdapter;
    /**
     * Created only when still null, so the same instance is kept when the view is recreated.
     */
    private MessageCenterCallback publishHelper;

    /**
     * Assigned only by initTouchHelper.
     */
    private GuideManager touchHelper;
    /**
     * Set in onAttach, where a host that does not implement the callback makes attach fail.
     */
    private HomePublishCallback delegate;

    /**
     * A new presenter is made on every onCreateView, with this fragment as its view.
     */
    HomePublishPresenter presenter;


    public static HomePublishFragment newInstance() {
        HomePublishFragment fragment = new HomePublishFragment();
        return fragment;
    }

    public HomePublishFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked.
        setHasOptionsMenu(true);
        // Registered for the whole fragment lifetime, which keeps onEvent live while the view is
        // gone. That is why onEvent checks the red spot for null. It is paired with the unregister
        // call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSceneDeleted() {
        myTemplateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDeleteError(String err) {
        ToastUtil.show(getContext(), "模板删除失败 " + err, 0);
    }

    @Override
    public void showScenes(boolean reset, List<SceneModel> hots, List<SceneModel> customs) {
        hideLoading();
        if (defaultScenesAdapter != null) {
            defaultScenesAdapter.setScenes(hots);
            defaultScenesAdapter.notifyDataSetChanged();
        }
        if (myTemplateAdapter != null) {
            myTemplateAdapter.setScenes(customs);
            myTemplateAdapter.notifyDataSetChanged();
        }
        if (GuideOverlay.getInstance().isShowing() && !isHidden()) {
            mDefaultScenesGrid.postDelayed(new ReloadRunnable(this), 30);
        } else if (!GuideOverlay.getInstance().isShowing() && !isHidden()
                && !UserPrefs.getInstance().isPublishSceneShown()) {
            //register the listener
            mDefaultScenesGrid.getViewTreeObserver().addOnGlobalLayoutListener(new ScenesGridLayoutListener(this));
        }
    }

    @Override
    public void showLoadError(String err) {
        hideLoading();
        ToastUtil.show(getContext(), "模板同步失败," + err, 0);
    }

    @Override
    public void showJoinedIds(List<Integer> ids) {
        // The draft flag follows the same scene id that doPublishBallot sends as
        // INTENT_BALLOT_SCENE_ID. If the joined list contains that id, the flag is shown,
        // otherwise it is removed from layout.
        if (ids.contains(2147483646)) {
            mBallotDraftFlag.setVisibility(View.VISIBLE);
        } else {
            mBallotDraftFlag.setVisibility(View.GONE);
        }
        // Both adapters are used without a null check, so this must only be called after
        // onCreateView.
        defaultScenesAdapter.setSelectedIds(ids);
        myTemplateAdapter.setJoinedIds(ids);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by EventBus for each ClockInNotifyEvent and marks the clock-in spot with one unread
     * item. The count goes back to 0 in onActivityResult for request 2046.
     */
    public void onEvent(ClockInNotifyEvent model) {
        DebugLog.logDebug("xxx", "HomePublish onEvent");
        if (mClockInRedSpot != null) {
            mClockInRedSpot.setUnreadCnt(1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home_screen, container, false);
        // The scroll view must be found and the bindings done before initViews, which uses both.
        // The presenter must exist before loadScenes, which asks it whether it is loading.
        captureScrollView = (CaptureTouchScrollView) root.findViewById(R.id.scroll_container);
        ButterKnife.bind(this, root);
        initViews();

        presenter = new HomePublishPresenter(this);
        setPresenter(presenter);
        showLoading();
        loadScenes();

        return root;
    }

    private void initViews() {
        captureScrollView.setOnCaptureTouchListener(this);
        mDefaultScenesGrid.setOnItemClickListener(this);
        defaultScenesAdapter = new SceneGridAdapter(getActivity());
        mDefaultScenesGrid.setAdapter(defaultScenesAdapter);

        myTemplateAdapter = new TemplateGridAdapter(getActivity());
        myTemplateAdapter.setItemListener(this);
        mMyTemplateGrid.setAdapter(myTemplateAdapter);

        mMyTemplateGrid.setOnItemClickListener(this);
        mMyTemplateGrid.setOnItemLongClickListener(this);

        // The indicator shows only a dot, never the count itself.
        mClockInRedSpot.setShowNumber(false);
        if (publishHelper == null) {
            publishHelper = new MessageCenterCallback(getActivity());
        }
    }

    void initTouchHelper(Rect layout) {
        // The GuideManager is built with this fragment as its host and the screen rect of the
        // highlighted cell.
        touchHelper = new GuideManager(getActivity(), this, 3, layout);
    }

    @OnClick(R.id.scan_wrapper)
    public void doDing() {
        startCapture();
    }

    /**
     * Has three outcomes. A logged-out user is sent to login with request 0. Without camera
     * permission, a custom dialog appears when Android reports that no rationale should be shown,
     * and otherwise permission is requested at once with request 103. With permission, the capture
     * screen opens directly.
     */
    private void startCapture() {
        if (!UserPrefs.getInstance().isLoggedIn()) {
            NavigationUtils.openLoginForResult(getActivity(), 0);
        } else if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                new SmartDialogBuilder(getActivity()).setMessage("报名吧需要获得相机权限").setPositiveText(getString(R.string.dialog_positive_confirm)).setNegativeText(getString(R.string.dialog_negative_cancel))
                        .setPositiveListener(new CameraPermissionDialogListener(this)).show();
            } else {
                // The fragment's own requestPermissions is used, so the answer arrives in this
                // fragment's onRequestPermissionsResult under case 103.
                requestPermissions(new String[]{Manifest.permission.CAMERA},
                        103);
            }
        } else {
            startActivity(new Intent(getActivity(), BMBCaptureActivity.class));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2046:
                if (mClockInRedSpot != null) {
                    mClockInRedSpot.setUnreadCnt(0);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 103:
                // An empty result array, as when the request is interrupted, counts as a denial
                // and shows the toast.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(getActivity(), BMBCaptureActivity.class));
                } else {
                    ToastUtil.show(getActivity(), "未授予权限", 0);
                }
                break;
            default:
                // Any other request code is passed to the superclass.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    @OnClick(R.id.statistic_wrapper)
    public void doStatistic() {
        // Same gate as doSurvey, doNewSignIn and doPublishBallot: login first, then
        // authentication. A logged-in user who is not authenticated gets the dialog from
        // checkAuthenticated and no screen opens.
        if (!UserPrefs.getInstance().isLoggedIn()) {
            NavigationUtils.openLoginForResult(getActivity(), 0);
        } else if (checkAuthenticated()) {
            // The third argument is 6, the same value that openSceneByActCat routes to
            // StatisticInfoActivity.
            ListParams.buildListParams(getContext(), 0, 6);
            startActivity(new Intent(getActivity(), StatisticInfoActivity.class));
        }
    }

    @OnClick(R.id.survey_wrapper)
    public void doSurvey() {
        if (!UserPrefs.getInstance().isLoggedIn()) {
            NavigationUtils.openLoginForResult(getActivity(), 0);
        } else if (checkAuthenticated()) {
            startActivity(new Intent(getActivity(), SurveyActivity.class));
        }
    }

    @OnClick(R.id.newsignin_wrapper)
    public void doNewSignIn() {
        if (!UserPrefs.getInstance().isLoggedIn()) {
            NavigationUtils.openLoginForResult(getActivity(), 0);
        } else if (checkAuthenticated()) {
            startActivity(new Intent(getActivity(), NewSignInActivity.class));
        }
    }

    @OnClick(R.id.ballot_wrapper)
    public void doPublishBallot() {
        if (!UserPrefs.getInstance().isLoggedIn()) {
            NavigationUtils.openLoginForResult(getActivity(), 0);
        } else if (checkAuthenticated()) {
            // The third argument is 3, the same value openSceneByActCat routes to the ballot
            // screen.
            ListParams.buildListParams(getContext(), 0, 3);
            Intent intent = new Intent(getActivity(), EventBallotActivity.class);
            intent.putExtra("INTENT_BALLOT_SCENE_ID", 2147483646);
            // Mode 101 is used when the presenter reports the ballot scene as joined, and 100
            // otherwise. openSceneByActCat applies the same rule for category 3.
            if (presenter.isJoined(2147483646)) {
                intent.putExtra("INTENT_MODE", 101);
            } else {
                intent.putExtra("INTENT_MODE", 100);
            }
            startActivity(intent);
        }
    }

    private boolean checkAuthenticated() {
        // Returns true only when the account's auth status equals 2. A missing status counts as
        // unauthenticated and shows the dialog. If there is no account info at all, it returns
        // false without showing any dialog.
        boolean isAuthenticated = false;
        PersonInfo1 personInfo = AccountManager.getInstance().getAccountInfo();
        if (personInfo != null) {
            AuthenticateStatus authenticateStatus = personInfo.getAuthenticateStatus();
            if (authenticateStatus != null) {
                if (authenticateStatus.getAuthStatus() == 2) {
                    isAuthenticated = true;
                }
            }

            if (isAuthenticated == false) {
                new SmartDialogBuilder(getActivity()).setCancelable(true)
                        .setMessage("申请成为【认证会员】，可以享受更多权益").setPositiveText("我知道了")
                        .setPositiveListener(new EmptyDialogListener(this)).show();
            }
        }
        return isAuthenticated;

    }


    @Override
    public boolean dispatchCaptureTouch(MotionEvent ev) {
        boolean shouldFinish;
        View focused = myTemplateAdapter.getSelectedView();
        TemplateViewHolder holder = (TemplateViewHolder) focused.getTag();
        ImageView deleteView = holder.deleteButton;

        if (isTouchInside(ev, focused)) {
            //touch inside the selected view
            if (isTouchInside(ev, deleteView)) {
                //clicked the delete button
                captureScrollView.setCaptureTouch(false);

                shouldFinish = false;
            } else {
                //clicked other place in the item
                shouldFinish = true;
            }
        } else {
            //click other places in the adapter,
            myTemplateAdapter.clearSelection();
            captureScrollView.setCaptureTouch(false);
            shouldFinish = true;
        }

        return shouldFinish;
    }

    /**
     * Converts the target's screen rect into the scroll view's frame and tests the event's x and y
     * against it. For example, a target at global (100,300)-(200,400) inside a scroll view whose
     * top-left is (0,200) becomes (100,100)-(200,200). A touch at (150,150) is then inside.
     */
    public boolean isTouchInside(MotionEvent ev, View target) {
        Rect rect = new Rect();

        target.getGlobalVisibleRect(rect);

        Rect parent = new Rect();
        captureScrollView.getGlobalVisibleRect(parent);
        rect.offset(-parent.left, -parent.top);

        boolean touchInside = rect.contains((int) ev.getX(), (int) ev.getY());

        return touchInside;
    }

    @Override
    public void onTemplateSelected(int position) {
        // Only opens a confirmation dialog. The position is held by the dialog listener, and
        // nothing is deleted unless the positive button is pressed.
        new SmartDialogBuilder(getActivity()).setTitle("确认删除模板").setMessage("模板删除后将无法恢复")
                .setPositiveText(getString(R.string.dialog_positive_confirm)).setNegativeText(getString(R.string.dialog_negative_cancel))
                .setPositiveListener(new DeletePositionDialogListener(this, position)).show();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            delegate = (HomePublishCallback) activity;
        } catch (ClassCastException e) {
            // The original exception is replaced by one with a clearer message, and the cause is
            // not attached.
            throw new ClassCastException("activity must implement HomePublishFragment's Delegate");
        }
    }

    public void showLoading() {
        // Acts only when the loading view is not yet visible. The scroll view becomes INVISIBLE
        // rather than GONE, so it keeps its layout size.
        if (mScenesLoadingView.getVisibility() != View.VISIBLE) {
            mScenesLoadingView.setVisibility(View.VISIBLE);
            captureScrollView.setVisibility(View.INVISIBLE);
        }
    }

    public void hideLoading() {
        // Keyed on the scroll view's visibility, so repeat calls from showScenes and showLoadError
        // do nothing once the content is shown.
        if (captureScrollView.getVisibility() != View.VISIBLE) {
            mScenesLoadingView.setVisibility(View.GONE);
            captureScrollView.setVisibility(View.VISIBLE);
        }

    }

    private void loadScenes() {
        // Skips the refresh while one is in progress, so calls from onCreateView and
        // onHiddenChanged do not overlap.
        if (!presenter.isLoading()) {
            presenter.refresh();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == mDefaultScenesGrid) {
            if (!UserPrefs.getInstance().isLoggedIn()) {
                NavigationUtils.openLoginForResult(getActivity(), 0);
            } else {
                ListParams.buildListParams(getContext(), position, 0);
                SceneModel scene = (SceneModel) defaultScenesAdapter.getItem(position);
                DebugLog.logInfo("9527++", "templateFlag is:" + scene.getSceneCustomTemplateFlag());

                if (presenter.isJoined(scene.getSceneId())) {

                    Intent intent = new Intent(getActivity(), PublishEventActivity.class);
                    intent.putExtra("INTENT_PUBLISH_MODE", 1002);

                    if (scene.getSceneCustomTemplateFlag() == 0) {
                        intent.putExtra("INTENT_HAS_RECOMMEND_TEMPLATE", false);
                    } else if (1 == scene.getSceneCustomTemplateFlag()) {
                        intent.putExtra("INTENT_HAS_RECOMMEND_TEMPLATE", true);
                    }

                    intent.putExtra("INTENT_SCENE_ID", scene.getSceneId());

                    startActivity(intent);

                } else {

                    if (scene.getSceneCustomTemplateFlag() == 0) {
                        Intent intent = new Intent(getActivity(), PublishEventActivity.class);
                        intent.putExtra("INTENT_PUBLISH_MODE", 1001);
                        intent.putExtra("INTENT_HAS_RECOMMEND_TEMPLATE", false);
                        intent.putExtra("INTENT_SCENE_ID", scene.getSceneId());
                        startActivity(intent);

                    } else if (1 == scene.getSceneCustomTemplateFlag()) {
                        Intent intent = new Intent(getActivity(), RecommendTemplateActivity.class);
                        intent.putExtra("INTENT_NEED_SET_RESULT", false);
                        intent.putExtra("SCENE_ID", scene.getSceneId());
                        startActivity(intent);
                    }
                }
            }
        } else if (parent == mMyTemplateGrid) {
            // In the template grid, view type 101 is a saved template and 102 is the add cell.
            // Other types are ignored.
            int viewType = myTemplateAdapter.getItemViewType(position);
            if (viewType == 101) {
                openSceneByActCat((SceneModel) myTemplateAdapter.getItem(position));
            } else if (viewType == 102) {
                openAddTemplate();
            }
        }
    }

    /**
     * Routes by activity category. Category 0 opens the publish screen in mode 1002 if joined or
     * 1001 if not. Categories 2, 6, 8 and 9 open statistics, statistic info, survey and new
     * sign-in. Category 3 opens the ballot screen in mode 101 or 100. Any other category opens
     * nothing. Unlike the other entry points, a logged-out user gets LoginActivity started
     * directly, not for a result.
     */
    private void openSceneByActCat(SceneModel scene) {
        if (!UserPrefs.getInstance().isLoggedIn()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            if (scene.getActCat() == 0) {
                Intent intent = new Intent(getActivity(), PublishEventActivity.class);
                intent.putExtra("INTENT_SCENE_ID", scene.getSceneId());
                if (presenter.isJoined(scene.getSceneId())) {
                    intent.putExtra("INTENT_PUBLISH_MODE", 1002);
                    intent.putExtra("INTENT_HAS_RECOMMEND_TEMPLATE", false);
                } else {
                    intent.putExtra("INTENT_PUBLISH_MODE", 1001);
                    intent.putExtra("INTENT_HAS_RECOMMEND_TEMPLATE", false);
                }
                startActivity(intent);
            } else if (scene.getActCat() == 2) {
                StatisticActivity.startBySceneId(getActivity(), scene.getSceneId());
            } else if (scene.getActCat() == 6) {
                StatisticInfoActivity.startBySceneId(getActivity(), scene.getSceneId());
            } else if (scene.getActCat() == 8) {
                SurveyActivity.launchWithSceneId(getActivity(), scene.getSceneId());
            } else if (scene.getActCat() == 9) {
                NewSignInActivity.startWithSceneId(getActivity(), scene.getSceneId());
            } else if (scene.getActCat() == 3) {
                Intent intent = new Intent(getActivity(), EventBallotActivity.class);
                intent.putExtra("INTENT_BALLOT_SCENE_ID", scene.getSceneId());
                if (presenter.isJoined(scene.getSceneId())) {
                    intent.putExtra("INTENT_MODE", 101);
                } else {
                    intent.putExtra("INTENT_MODE", 100);
                }
                startActivity(intent);
            }
        }
    }

    private void openAddTemplate() {
        if (UserPrefs.getInstance().isLoggedIn()) {
            Intent launch = new Intent(getActivity(), AddTemplateActivity.class);
            startActivity(launch);
        } else {
            NavigationUtils.openLoginForResult(getActivity(), 0);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Only saved-template cells (type 101) start selection and touch capture. Anything else
        // returns false, so the grid treats the long press as unhandled.
        boolean consumed = true;

        if (parent == mMyTemplateGrid
                && myTemplateAdapter.getItemViewType(position) == 101) {
            myTemplateAdapter.selectItem(parent, position, view);
            captureScrollView.setCaptureTouch(true);
        }else{
            consumed = false;
        }

        return consumed;
    }

    /**
     * Opens the publish screen in mode 1001 with a recommended template and the fixed scene id
     * 99999, whatever was dismissed.
     */
    @Override
    public void dismiss() {
        Intent intent = new Intent(getActivity(), PublishEventActivity.class);
        intent.putExtra("INTENT_PUBLISH_MODE", 1001);
        intent.putExtra("INTENT_HAS_RECOMMEND_TEMPLATE", true);
        intent.putExtra("INTENT_SCENE_ID", 99999);
        startActivity(intent);
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    /**
     * The scene guide was tapped on its highlighted cell, the hot scene at position 1.
     */
    @Override
    public void onDismiss() {
        onGuideSceneClick();
    }

    // Opens the hot scene at position 1, the same way a tap on it in the grid does.
    @Override
    public void onGuideSceneClick() {
        if (!UserPrefs.getInstance().isLoggedIn()) {
            NavigationUtils.openLoginForResult(getActivity(), 0);
        } else {
            ListParams.buildListParams(getContext(), 1, 0);
            SceneModel scene = (SceneModel) defaultScenesAdapter.getItem(1);
            DebugLog.logInfo("9527++", "templateFlag is:" + scene.getSceneCustomTemplateFlag());

            if (presenter.isJoined(scene.getSceneId())) {
                Intent intent = new Intent(getActivity(), PublishEventActivity.class);
                intent.putExtra("INTENT_PUBLISH_MODE", 1002);
                if (scene.getSceneCustomTemplateFlag() == 0) {
                    intent.putExtra("INTENT_HAS_RECOMMEND_TEMPLATE", false);
                } else if (1 == scene.getSceneCustomTemplateFlag()) {
                    intent.putExtra("INTENT_HAS_RECOMMEND_TEMPLATE", true);
                }
                intent.putExtra("INTENT_SCENE_ID", scene.getSceneId());
                startActivity(intent);
            } else if (scene.getSceneCustomTemplateFlag() == 0) {
                Intent intent = new Intent(getActivity(), PublishEventActivity.class);
                intent.putExtra("INTENT_PUBLISH_MODE", 1001);
                intent.putExtra("INTENT_HAS_RECOMMEND_TEMPLATE", false);
                intent.putExtra("INTENT_SCENE_ID", scene.getSceneId());
                startActivity(intent);
            } else if (1 == scene.getSceneCustomTemplateFlag()) {
                Intent intent = new Intent(getActivity(), RecommendTemplateActivity.class);
                intent.putExtra("INTENT_NEED_SET_RESULT", false);
                intent.putExtra("SCENE_ID", scene.getSceneId());
                startActivity(intent);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_home_discover, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item starts capture, whichever item was chosen.
        startCapture();
        return true;
    }


    void showGuideForLastScene(HomePublishFragment fragment) {
        // Reads child 1 of the grid as a row and that row's child 1 as the cell, then uses the
        // cell's first child as the icon. Any missing level quietly skips the guide.
        final int count = defaultScenesAdapter.getCount();
        if (count > 0) {
            ViewGroup rowView = (ViewGroup) mDefaultScenesGrid.getChildAt(1);
            if (rowView != null && rowView.getChildCount() != 0) {
                ViewGroup itemView = (ViewGroup) rowView.getChildAt(1);
                if (itemView != null && itemView.getChildCount() != 0) {
                    ImageView iconImageView = (ImageView) itemView.getChildAt(0);
                    if (iconImageView != null) {
                        int[] location = new int[2];
                        iconImageView.getLocationOnScreen(location);

                        Rect layout;
                        // From KitKat on, screen coordinates are used as they are. Below that, the
                        // status bar height is taken off the top and bottom. For example, an 80x80
                        // icon at (40,500) with a 50 px bar gives Rect(40,450,120,530).
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            layout = new Rect(location[0], location[1], location[0] + iconImageView.getWidth(),
                                    location[1] + iconImageView.getHeight());
                        } else {
                            int statusBarSize = DensityUtils.getStatusBarHeight(getContext());
                            layout = new Rect(location[0], location[1] - statusBarSize, location[0] + iconImageView.getWidth(),
                                    location[1] + iconImageView.getHeight() - statusBarSize);
                        }


                        GuideOverlay.getInstance().showDotsStep(fragment, layout);
                    }
                }
            }
        }
    }


    /**
     * Runs only when the fragment becomes visible. If nothing has loaded yet, loading starts. If
     * the data is loaded and the overlay is showing, the grid scrolls to the top and a reload is
     * posted after the same 30 ms delay that showScenes uses.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //trigger this only after the loading is done
            if (!presenter.isLoaded()) {
                loadScenes();
            } else {
                if (GuideOverlay.getInstance().isShowing()) {
                    //show again
                    mDefaultScenesGrid.scrollTo(0, 0);
                    mDefaultScenesGrid.postDelayed(new ReloadTaskRunnable(this), 30);
                }

            }

        }

    }
}
