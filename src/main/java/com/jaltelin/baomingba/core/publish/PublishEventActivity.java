/*
 * Hosts the event publish screen: it reads a publish mode from the intent, has EventEditPresenter
 * load or create the event for that mode, and when the presenter calls back through a show method,
 * puts a PublishFragment into the container under one tag. The fragment is built once and reused;
 * later callbacks only replace it back into the container, except replaceFragment, which passes a
 * new model to it through changeTemplate. The activity also fades the toolbar and title as scroll
 * offsets are reported, routes back presses to the fragment, and opens RecommendTemplateActivity
 * for a result whose template id starts a new load.
 */
package com.jaltelin.baomingba.core.publish;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.onegravity.rteditor.RTManager;
import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.model.EventEditModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.utils.DebugLog;

import java.util.Calendar;

public class PublishEventActivity extends BMBBaseActivity implements
        PublishCountListener, EventEditView {


    /**
     * The single PublishFragment in the container; once set, the show callbacks reuse it, so a
     * model arriving later reaches it only through replaceFragment.
     */
    private PublishFragment fragment;
    /**
     * Compared against fragment by onBackPressed and the footer methods; it is only ever assigned
     * the same value as fragment.
     */
    private Fragment currentFragment;
    private EventEditPresenter presenter;
    /**
     * Read from INTENT_PUBLISH_MODE with default 1001; it selects which intent extras are read and
     * which presenter call loadEventByMode makes.
     */
    private int publishMode;
    /**
     * Set only in modes 1001 and 1002, from INTENT_SCENE_ID, or -1 when that extra is absent.
     */
    private int sceneId;
    /**
     * Set only in modes 1003 and 1004; passed to createCycleEvent and to the fragment built by
     * showCycleEvent.
     */
    private String eventId;
    /**
     * Set once a template is chosen in RecommendTemplateActivity so a later showOrgInfo swaps the
     * model into the existing fragment; kept across recreation through the saved state.
     */
    private boolean replaceTemplate = false;
    /**
     * Passed into each new PublishFragment; the saved-state value overrides the one read from the
     * intent.
     */
    private boolean hasRecommendTemplate = false;
    /**
     * Captured in initViews; its tint and alpha follow the scroll in onCountRangeChanged.
     */
    private Drawable navigationIcon;

    @Bind(R.id.toolbar)
    Toolbar mToolBar;
    @Bind(R.id.publish_event_title)
    TextView mEventTitle;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the mode must be read before initFragment starts a load, and initViews
        // creates the presenter that the load calls.
        readIntentExtras();
        initViews();
        initFragment(savedInstanceState);
    }

    private void readIntentExtras() {
        publishMode = getIntent()
                .getIntExtra("INTENT_PUBLISH_MODE", 1001);
        hasRecommendTemplate = getIntent().getBooleanExtra("INTENT_HAS_RECOMMEND_TEMPLATE", false);
        // read intents
        switch (publishMode) {
            case 1001:
            case 1002:
                sceneId = getIntent().getIntExtra("INTENT_SCENE_ID", -1);
                DebugLog.logInfo("9527++", "sceneId is:" + sceneId);

                break;
            case 1003:
            case 1004:
                eventId = getIntent().getStringExtra("INTENT_EVENT_ID");
                break;
        }
    }

    private void setupLayoutListener() {
        View rootView = findViewById(R.id.container);
        ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
        // Added once here, the listener is called on each global layout pass of the container.
        viewTreeObserver.addOnGlobalLayoutListener(new KeyboardVisibilityListener(this, rootView));
    }

    private void initViews() {
        setContentView(R.layout.activity_publish_event);
        ButterKnife.bind(this);
        // Alpha 0 keeps the toolbar background transparent until onCountRangeChanged raises it.
        mToolBar.getBackground().setAlpha(0); // hide the toolbar initially
        presenter = new EventEditPresenter(this);
        setPresenter(presenter);
        navigationIcon = getToolbar().getNavigationIcon();
        // The toolbar may have no navigation icon, so the white tint is applied only when one
        // exists.
        if (navigationIcon != null) {
            navigationIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        }

        setupLayoutListener();
    }

    private void initFragment(Bundle savedInstanceState) {
        // On recreation the fragment manager restores the fragment by tag, so no new load is
        // started. If the tag is not found, the load is started again.
        if (savedInstanceState != null) {
            fragment = (PublishFragment) getSupportFragmentManager().findFragmentByTag("TAG_PUBLISH_FRAGMENT");
            if (fragment != null) {
                currentFragment = fragment;
            } else {
                showLoadingView(R.id.container);
                loadEventByMode();
            }
        } else {
            showLoadingView(R.id.container); // mask the background with the progress bar
            loadEventByMode(); // fragment == null
        }
    }

    /**
     * Hides the footer only while the publish fragment is the one shown; reloadFragment shows it
     * again under the same check.
     */
    final void refreshFragment() {
        if (fragment != null && currentFragment == fragment) {
            fragment.hideFooter();
        }
    }

    final void reloadFragment() {
        if (fragment != null && currentFragment == fragment) {
            fragment.showFooter();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // This runs after onCreate, so the restored hasRecommendTemplate replaces the value
            // read from the intent.
            replaceTemplate = savedInstanceState.getBoolean("isReplaceTemplate");
            hasRecommendTemplate = savedInstanceState.getBoolean("isHasRecommendTemplate");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isReplaceTemplate", replaceTemplate);
        outState.putBoolean("isHasRecommendTemplate", hasRecommendTemplate);
    }

    @Override
    public void onBackPressed() {
        // handleBack runs only when the publish fragment is current; before any fragment is shown,
        // the activity's default back runs.
        if (currentFragment == null) {
            super.onBackPressed();
        } else if (currentFragment == fragment) {
            fragment.handleBack();
        } else {
            super.onBackPressed();
        }
    }

    private void loadEventByMode() {
        // Each mode maps to one presenter call; an unknown mode starts no load and leaves the
        // loading view shown.
        switch (publishMode) {
            case 1001:
                loadEventByScene();
                break;
            case 1002:
                loadRecommendTemplates();
                break;
            case 1003:
                loadEventById();
                break;
            case 1004:
                loadEventByStartTime();
                break;
            default:
                break;
        }
    }

    private void loadEventByStartTime() {
        // A missing start-time extra gives 0, which is passed to the presenter as it is.
        long startTime = getIntent().getLongExtra("INTENT_EVENT_START_TIME", 0);
        presenter.createCycleEvent(eventId, startTime);
    }

    private void loadRecommendTemplates() {
        presenter.loadEvent(this, sceneId);
    }

    private void loadEventById() {
        presenter.fetchEventDetail(eventId);
    }

    public void loadEventByScene() {
        presenter.createEventForScene(sceneId);
    }

    private void replaceFragment(EventEditModel model) {
        // An existing fragment is shown and given the new model through changeTemplate instead of
        // being rebuilt; only when none exists is a mode 1001 fragment created and put in the
        // container under the shared tag.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.slide_out_bottom);
        if (fragment != null) {
            transaction.show(fragment);
            fragment.changeTemplate(model, true);
        } else {
            fragment = PublishFragment.newInstance(model, 1001, hasRecommendTemplate, "");
            transaction.replace(R.id.container, fragment, "TAG_PUBLISH_FRAGMENT");
        }
        transaction.commit();
        currentFragment = fragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        RTManager rtManager = null;
        if (fragment != null) {
            rtManager = fragment.getRtManager();
        }
        // The rich-text manager sees each result first; only results it does not consume are
        // routed below and passed on to super.
        if (rtManager == null || !rtManager.onActivityResult(requestCode, resultCode, data)) {
            // route to other sources
            if (Activity.RESULT_OK == resultCode) {
                switch (requestCode) {
                    case 1004: // back from RecommendTemplateActivity
                        // data must carry extras here; the chosen template id goes to
                        // createEventForScene, and replaceTemplate makes a later showOrgInfo call
                        // replaceFragment.
                        int customTemplateId = data.getExtras().getInt("custom_template_id");
                        presenter.createEventForScene(customTemplateId);
                        replaceTemplate = true;
                        break;
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCountRangeChanged(int range, int yOffset) {
        // Both values scale the offset by range minus toolbar height: the toolbar background goes
        // from clear to opaque over that distance, while the title and icon fade out in white over
        // its first half and return in grey over its second half.
        float alpha = 1f;
        if (yOffset != 0 && yOffset > 0)
            alpha = 1 - (float) yOffset / (range - mToolBar.getMeasuredHeight()) * 2;
        float alphaToolBar = 0f;
        if (yOffset != 0 && yOffset > 0)
            alphaToolBar = (float) yOffset / (range - mToolBar.getMeasuredHeight());
        // Clamped so offsets past that distance keep the toolbar fully opaque.
        if (alphaToolBar > 1)
            alphaToolBar = 1f;
        // Example with range 600 and toolbar height 100: offset 125 gives toolbar alpha 0.25 (63)
        // and title alpha 0.5, white at 127; offset 375 gives toolbar 191 and title -0.5, grey at
        // 127.
        mToolBar.getBackground().setAlpha((int) (alphaToolBar * 255));
        if (alpha > 0) {
            mEventTitle.setTextColor(Color.argb((int) (alpha * 255), 255, 255, 255));
            navigationIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            navigationIcon.setAlpha((int) (alpha * 255));
        } else { // alpha <= 0
            // Clamped at -1 so the grey title and icon stop at full opacity, e.g. once the offset
            // reaches 500 with the numbers above.
            if (alpha < -1) {
                alpha = -1f;
            }
            mEventTitle.setTextColor(Color.argb((int) (255f * (0 - alpha)), 85, 85, 85));
            navigationIcon.setColorFilter(ContextCompat.getColor(this, R.color.font_paragraph), PorterDuff.Mode.SRC_IN);
            navigationIcon.setAlpha((int) (255f * (0 - alpha)));
        }
    }

    @Override
    public void onCountChanged(int count) { // jump to RecommendTemplateActivity
        // The int passed in is sent as the scene id; the chosen template comes back in
        // onActivityResult under request code 1004.
        Intent intent = new Intent(this, RecommendTemplateActivity.class);
        intent.putExtra("INTENT_NEED_SET_RESULT", true);
        intent.putExtra("SCENE_ID", count);
        startActivityForResult(intent, 1004);
    }


    @Override
    public void showEvent(EventEditModel model) {
        dismissLoadingView();
        // A mode 1002 fragment is built only when none exists; an existing one keeps its model and
        // is just replaced back into the container.
        if (fragment == null) {
            fragment = PublishFragment.newInstance(model, 1002, hasRecommendTemplate, "");
            currentFragment = fragment;
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, "TAG_PUBLISH_FRAGMENT")
                .commit();
    }

    @Override
    public void showSavedEvent(EventEditModel model) {
        dismissLoadingView();
        // Same reuse rule as showEvent, with mode 1003 for a newly built fragment.
        if (fragment == null) {
            fragment = PublishFragment.newInstance(model, 1003, hasRecommendTemplate, "");
            currentFragment = fragment;
        }
        // replace fragment
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, "TAG_PUBLISH_FRAGMENT")
                .commit();
    }


    @Override
    public void showError(NetworkResponse response) {
        dismissLoadingView();
        // Code 121 shows a dialog that cannot be cancelled, whose single button runs
        // PublishEventExitListener; any other code gives a toast with the server's message.
        if (response.getCode() == 121) {
            new SmartDialogBuilder(this).setMessage("活动涉及违规、敏感内容，禁止访问").setPositiveText("确定")
                    .setCancelable(false).setPositiveListener(new PublishEventExitListener(this)).show();
        } else {
            ToastUtil.show(this, "加载活动失败," + response.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void showOrgInfo(EventEditModel model) {
        dismissLoadingView();
        // For scene id 99999 the model's times are preset to now and to the same moment 20 years
        // later, before either branch below uses the model.
        if (99999 == model.getSceneId()) { // 其它获取当前的时间和20年后的时间
            Calendar startCal = Calendar.getInstance();
            Calendar endCal = Calendar.getInstance();
            endCal.add(Calendar.YEAR, 20);
            model.setBeginTime(startCal.getTime());
            model.setEndTime(endCal.getTime());
        }
        if (replaceTemplate) { // replace current fragment
            DebugLog.logInfo("9527++", "isReplaceTemplate");
            replaceFragment(model);
        } else {
            if (fragment == null) {
                fragment = PublishFragment.newInstance(model, 1001, hasRecommendTemplate, "");
                currentFragment = fragment;
            }
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment, "TAG_PUBLISH_FRAGMENT")
                    .commit();
        }
    }

    @Override
    public void showMessage(String msg) {
        // Ends the loading view and toasts the presenter's message after a fixed prefix.
        dismissLoadingView();
        ToastUtil.show(this, "加载模板失败," + msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void showCycleEvent(EventEditModel model) {
        // Skipped once the activity is finishing, so no transaction is committed on a closing
        // activity.
        if (!isFinishing()) {
            dismissLoadingView();
            if (fragment == null) {
                // Only this mode also passes eventId to the new fragment.
                fragment = PublishFragment.newInstance(model, 1004, hasRecommendTemplate, eventId);
                currentFragment = fragment;
            }
            // update fragment
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment, "TAG_PUBLISH_FRAGMENT")
                    .commit();
        }
    }


    @Override
    public void showSaveError(NetworkResponse response) {
        dismissLoadingView();
        // Same as showError, except the dialog button runs PublishEventFinishListener.
        if (response.getCode() == 121) {
            new SmartDialogBuilder(this).setMessage("活动涉及违规、敏感内容，禁止访问").setPositiveText("确定")
                    .setCancelable(false).setPositiveListener(new PublishEventFinishListener(this)).show();
        } else {
            ToastUtil.show(this, "加载活动失败," + response.getMessage(), Toast.LENGTH_SHORT);
        }
    }
}
