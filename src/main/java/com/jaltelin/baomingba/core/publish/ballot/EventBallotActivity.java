/*
 * Hosts the ballot editor fragment and chooses where its EventEditModel comes from, based on the
 * intent mode. Mode 100 asks the server for a new event by scene. Mode 101 reads the local draft
 * and falls back to the server when no draft parses. Mode 102 loads an existing ballot by id.
 * EventBallotPresenter does the loading and answers through the EventEventBallotView callbacks.
 * Each success path creates BallotFragment at most once, in create, edit or preview mode, and
 * places it in the container under "FRAGMENT_TAG". A global layout listener hides the fragment's
 * footer while the soft keyboard appears to be open.
 */
package com.jaltelin.baomingba.core.publish.ballot;

import android.os.Bundle;
import android.view.View;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.model.EventEditModel;
import com.jaltelin.baomingba.network.NetworkResponse;

public class EventBallotActivity extends BMBBaseActivity implements EventBallotView {
    private EventBallotPresenter presenter;
    /**
     * Package-visible so LayoutChangeListener can toggle its footer. It stays null until a model
     * arrives, and while null, back presses close the activity.
     */
    BallotFragment ballotFragment;

    // 100: 按场景从服务器加载, 101: 从本地草稿加载, 102: 按投票ID加载
    private int mode;
    private int sceneId;
    private String ballotId;

    /**
     * Passed to the fragment in create and edit modes. Preview mode always gets false.
     */
    private boolean sceneLimited = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before loadBallot, which switches on the mode read here.
        readIntent();

        setContentView(R.layout.activity_event_ballot);

        // Registered before any fragment exists. The listener checks for a null fragment on every
        // layout pass.
        setupKeyboardListener();

        presenter = new EventBallotPresenter(this);
        setPresenter(presenter);

        // On recreation the fragment manager restores the fragment itself, so only the reference
        // is recovered. If no fragment was added yet, the ballot is loaded again.
        if (savedInstanceState == null) {
            showLoadingView(R.id.container);
            loadBallot();
        } else {
            // The lookup works only because every replace call below uses this same tag.
            ballotFragment = (BallotFragment) getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG");
            if (ballotFragment == null) {
                showLoadingView(R.id.container);
                loadBallot();
            }
        }
    }

    private void readIntent() {
        // Defaults to mode 100 when the intent carries no mode. An absent scene extra gives -1,
        // which is not the special id, so sceneLimited becomes true.
        mode = getIntent().getIntExtra("INTENT_MODE", 100);
        switch (mode) {
            case 100:
            case 101:
                sceneId = getIntent().getIntExtra("INTENT_BALLOT_SCENE_ID", -1);
                // 2147483646 为不按场景加载的特殊ID
                if (2147483646 == sceneId) {
                    sceneLimited = false;
                } else {
                    sceneLimited = true;
                }
                break;
            case 102:
                // In mode 102 sceneId keeps its default of 0 and sceneLimited stays false.
                ballotId = getIntent().getStringExtra("INTENT_BALLOT_ID");
                break;
        }

    }

    private void setupKeyboardListener() {
        final View container = findViewById(R.id.container);
        container.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutChangeListener(this, container));
    }

    private void loadBallot() {
        switch (mode) {
            case 100:
                presenter.loadEvent(sceneId);
                break;
            case 101:
                // The draft is read synchronously in showBallotFragment, so this mode may finish
                // without any network call.
                showBallotFragment();
                break;
            case 102:
                presenter.loadBallotById(ballotId);
                break;
        }
    }

    public void showBallotFragment() {
        // A missing or unparseable draft returns null. The code then falls back to loading a new
        // event by scene, which ends in onEventLoaded in create mode.
        EventEditModel model = presenter.loadLocalEvent(sceneId);
        if(model != null){
            dismissLoadingView();
            // An existing fragment is reused rather than recreated, so a second load does not
            // replace its model.
            if (ballotFragment == null) {
                ballotFragment = BallotFragment.newInstance(model, BallotFragment.MODE_VOTE_EDIT, sceneLimited);
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.container, ballotFragment, "FRAGMENT_TAG").commit();
        }else{
            presenter.loadEvent(sceneId);
        }
    }

    @Override
    public void onBackPressed() {
        // When a fragment exists, it alone handles the back press, and the activity's default back
        // is not called.
        if (ballotFragment != null) {
            ballotFragment.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onEventLoaded(EventEditModel eventEditModel) {
        dismissLoadingView();
        // A null model dismisses the loading view but shows nothing in the container.
        if (eventEditModel != null) {
            if (ballotFragment == null) {
                ballotFragment = BallotFragment.newInstance(eventEditModel, BallotFragment.MODE_VOTE_CREATE, sceneLimited);
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.container, ballotFragment, "FRAGMENT_TAG").commit();
        }
    }

    @Override
    public void onLoadError(String error) {
        dismissLoadingView();
        ToastUtil.show(EventBallotActivity.this, getString(R.string.load_error, error), 0);
    }

    @Override
    public void onEventEdited(EventEditModel model) {
        dismissLoadingView();
        if (model != null) {
            if (ballotFragment == null) {
                // Ballots loaded by id open in preview mode with no scene limit.
                ballotFragment = BallotFragment.newInstance(model, BallotFragment.MODE_VOTE_PREVIEW, false);
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.container, ballotFragment, "FRAGMENT_TAG").commit();
        }
    }

    @Override
    public void onEventLoadFailed(NetworkResponse response) {
        dismissLoadingView();
        // Response code 121 shows a non-cancelable dialog saying the ballot is blocked for
        // violating or sensitive content. Its only button finishes the activity. Any other failure
        // shows a toast with the server message.
        if (response.getCode() == 121) {
            new SmartDialogBuilder(this)
                    .title("投票涉及违规、敏感内容，禁止访问")
                    .positiveText("确定").cancelable(false)
                    .onPositive(new FinishOnDismissListener(this))
                    .show();
        } else {
            ToastUtil.show(EventBallotActivity.this, getString(R.string.load_error, response.getMessage()), 0);
        }
    }
}
