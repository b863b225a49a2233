/*
 * Hosts one GalleryFragment that shows either an event's photos or a user's photos, chosen from
 * the launch extras, and wires the add and share buttons to it. The start helpers put the event or
 * user id, the owner flag and an optional request code into the Intent. onCreate reads these back,
 * decides which buttons stay visible and adds the fragment to R.id.container. Later clicks,
 * activity results and the dismiss callback are all forwarded to that same fragment. On back, if a
 * request code was supplied, the fragment's result intent becomes this activity's result.
 */
package com.jaltelin.baomingba.core.manage.gallery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.StringUtils;
import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.core.event.share.ManualShareActivity;
import com.jaltelin.baomingba.core.event.share.ShareScene;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.model.event.PhotoEventRecord;
import com.jaltelin.baomingba.utils.DismissCallback;
import com.jaltelin.baomingba.utils.GuideManager;
import com.jaltelin.baomingba.utils.ShareUtil;

public class EventGalleryActivity extends BMBBaseActivity implements View.OnClickListener, GalleryMarker, DismissCallback {

    @Bind(R.id.btn_add_new_image)
    ImageView mBtnAddNewImage;

    @Bind(R.id.share_event_img)
    ImageView mShareEventImg;

    String eventId;

    String userId;
    FragmentManager fragmentManager;
    GalleryFragment galleryFragment;
    /**
     * True when the caller owns the event. It decides whether the add button shows and, together
     * with shareFlag, whether the share button shows.
     */
    boolean ownFlag;
    /**
     * Set in onCreate when a non-empty user id was passed, and selects the user-gallery branch.
     */
    private boolean userMode = false;

    /**
     * Read from INTENT_SHARE_MODEL; shareEvent does nothing while it is null.
     */
    private PhotoEventRecord shareModel = null;
    private boolean shareFlag = false;

    GuideManager shareHelper;

    /**
     * Passes -1, so startWithOwnFlag uses plain startActivity and stores no request code, and
     * onBackPressed later sets no result.
     */
    public static void start(Activity activity, String eventId, boolean ownFlag) {
        startWithOwnFlag(activity, eventId, ownFlag, -1);
    }

    public static void startWithOwnFlag(Activity activity, String eventId, boolean ownFlag, int requestCode) {
        Intent intent = new Intent(activity, EventGalleryActivity.class);
        intent.putExtra("INTENT_EVENT_ID", eventId);
        intent.putExtra("INTENT_OWN_FLAG", ownFlag);
        // Only a non-negative code is stored and used with startActivityForResult. onBackPressed
        // checks the stored code to decide whether to return a result.
        if (requestCode >= 0) {
            intent.putExtra("INTENT_REQUEST_CODE", requestCode);
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * Always stores the request code and starts for a result, so back navigation hands the
     * fragment's result to the caller.
     */
    public static void startUserGallery(Activity activity, String userId, int requestCode) {
        Intent intent = new Intent(activity, EventGalleryActivity.class);
        intent.putExtra("INTENT_USER_ID", userId);
        intent.putExtra("INTENT_REQUEST_CODE", requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_gallery);
        ButterKnife.bind(this);

        eventId = getIntent().getStringExtra("INTENT_EVENT_ID");
        userId = getIntent().getStringExtra("INTENT_USER_ID");
        ownFlag = getIntent().getBooleanExtra("INTENT_OWN_FLAG", false);

        shareModel = getIntent().getParcelableExtra("INTENT_SHARE_MODEL");
        shareFlag = getIntent().getBooleanExtra("INTENT_SHARE_FLAG",false);

        // A non-empty user id wins over any event id. For example, with both extras present the
        // screen still opens in user mode.
        if (!StringUtils.isEmpty(userId)) {
            userMode = true;
        }
        if ((eventId == null) && (userId == null)) {
            this.finish();
        }

        // The share button is clickable only when both the share flag and ownership are set;
        // otherwise it is removed from the layout.
        if(shareFlag && ownFlag){
            mShareEventImg.setOnClickListener(this);
        }else{
            mShareEventImg.setVisibility(View.GONE);
        }

        // In event mode the add button is shown only to the owner, and only then is the first-time
        // guide hooked up.
        if (!userMode) {
            if (!ownFlag) {
                mBtnAddNewImage.setVisibility(View.GONE);
            } else {
                mBtnAddNewImage.setOnClickListener(this);
                bindAddButtonLayout();
            }
            galleryFragment = GalleryFragment.newEventInstance(eventId);
            galleryFragment.setListener(this);
            fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().add(R.id.container, galleryFragment).commit();
        } else {
            // In user mode the add button stays only when the gallery belongs to the logged-in
            // account. The account info returned here is dereferenced without a null check.
            if (!userId.equals(AccountManager.getInstance().getAccountInfo().getUserId())) {
                mBtnAddNewImage.setVisibility(View.GONE);
            } else {
                mBtnAddNewImage.setOnClickListener(this);
            }
            galleryFragment = GalleryFragment.newUserInstance(userId);
            galleryFragment.setListener(this);
            fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().add(R.id.container, galleryFragment).commit();
        }
    }

    /**
     * Registers a global layout listener on the add button only while UserPrefs has not marked the
     * gallery guide as shown.
     */
    private void bindAddButtonLayout() {
        if (!UserPrefs.getInstance().isGuideGalleryShown()) {
            mBtnAddNewImage.getViewTreeObserver().addOnGlobalLayoutListener(new AddButtonLayoutListener(this));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_event_img:
                shareEvent();
                break;
            case R.id.btn_add_new_image:
                // Image picking and its checks are handled inside the fragment.
                if (galleryFragment != null) {
                    galleryFragment.checkAndPickImage();
                }
                break;
        }
    }

    private void shareEvent(){
        if(shareModel != null){
            // Always uses the EMPTY scene and request code 1 when opening the manual share screen.
            ShareScene scene = ShareScene.EMPTY;
            ManualShareActivity.startWithFlag(this, ShareUtil.toShareInfo(shareModel), scene, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is passed on to the gallery fragment after the
        // base handling.
        if (galleryFragment != null) {
            galleryFragment.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onBackPressed() {
        // -1 means no request code was stored at launch, as with start(); in that case no result
        // is set.
        int requestCode = getIntent().getIntExtra("INTENT_REQUEST_CODE", -1);
        if (requestCode != -1) {
            setResultFromFragment();
        }
        super.onBackPressed();
    }

    /**
     * Sets result code 513 with the fragment's intent when it builds one, and 514 with no data
     * when buildResultIntent returns null. Nothing is set if there is no fragment.
     */
    public void setResultFromFragment() {
        if (galleryFragment == null) {
            return;
        }
        Intent intent = galleryFragment.buildResultIntent();
        if (intent == null) {
            setResult(514);
        } else {
            setResult(513, intent);
        }
    }

    /**
     * The dismissal leads straight into the same image-picking flow as tapping the add button.
     */
    @Override
    public void onDismiss() {
        if (galleryFragment == null) {
            return;
        }
        galleryFragment.checkAndPickImage();
    }
}
