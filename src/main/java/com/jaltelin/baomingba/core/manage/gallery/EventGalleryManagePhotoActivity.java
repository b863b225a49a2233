/*
 * Full-screen pager for viewing and managing the gallery photos of either an event or a user; the
 * mode depends on whether a user id arrives in the launch intent. The launcher passes the photo
 * list, prefix and start index as extras. The pager adapter then holds the list and reports
 * clicks, deletes, like toggles and save requests back through PhotoActionListener. Network work
 * goes through the presenter, whose results come back through the EventGalleryManageView
 * callbacks. On back, the adapter's current list, the removal count and the delete and login flags
 * are returned to the caller with result code 0x201.
 */
package com.jaltelin.baomingba.core.manage.gallery;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.customView.ProgressDialogBuilder;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.model.EventGalleryPhotoModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class EventGalleryManagePhotoActivity extends BMBBaseActivity implements PhotoActionListener, EventGalleryManageView {

    /**
     * Filled by ButterKnife.bind in onCreate, so it is null until then.
     */
    @Bind(R.id.viewPager) ViewPager mPager;

    EventGalleryManagePhotoPresenter presenter;

    /**
     * Launch list handed to the adapter; onBackPressed returns pagerAdapter.getPhotos() rather
     * than this field.
     */
    ArrayList<EventGalleryPhotoModel> photoModels;
    String photoPrefix;
    EventGalleryManagePagerAdapter pagerAdapter;

    int currentIndex;
    String eventId;
    String userId;
    /**
     * True when a non-blank user id was passed. It selects the user-mode adapter and removePhotos
     * instead of deletePhotos.
     */
    boolean isUserMode = false;

    ProgressDialog loadingDialog;

    /**
     * Both flags only ever turn true within this activity and are reported back on exit.
     */
    boolean hasDeleted = false;
    boolean hasLoggedIn = false;

    /**
     * Starts the manager in event mode with request code 0x101, the code
     * GalleryFragment.onActivityResult checks together with result 0x201. No user id extra is set,
     * so initData leaves isUserMode false.
     */
    public static void startForEvent(Activity activity,
                              String eventId,
                              int currentIndex,
                              ArrayList<EventGalleryPhotoModel> photoModels,
                              String photoPrefix){
        Intent intent = new Intent(activity, EventGalleryManagePhotoActivity.class);
        intent.putExtra("INTENT_EVENT_ID", eventId);
        intent.putExtra("INTENT_CURRENT_INDEX", currentIndex);
        intent.putParcelableArrayListExtra("INTENT_PHOTO_MODELS", photoModels);
        intent.putExtra("INTENT_PHOTO_PREFIX",photoPrefix);
        activity.startActivityForResult(intent, 0x101);
    }


    /**
     * Same extras as startForEvent, but it carries a user id, which makes initData switch to user
     * mode.
     */
    public static void startForUser(Activity activity,
                                     String userId,
                                     int currentIndex,
                                     ArrayList<EventGalleryPhotoModel> photoModels,
                                     String photoPrefix){
        Intent intent = new Intent(activity, EventGalleryManagePhotoActivity.class);
        intent.putExtra("INTENT_USER_ID", userId);
        intent.putExtra("INTENT_CURRENT_INDEX", currentIndex);
        intent.putParcelableArrayListExtra("INTENT_PHOTO_MODELS", photoModels);
        intent.putExtra("INTENT_PHOTO_PREFIX",photoPrefix);
        activity.startActivityForResult(intent, 0x101);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // API 19 and later get a translucent status bar. Older versions fall back to a full-screen
        // window without a title, which has to be requested before setContentView.
        if (Build.VERSION.SDK_INT >= 19) {
            setSupportTranslucentStatusBar();
        } else {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.activity_event_gallery_manage_photo);
        // Binding must come before initData, which uses mPager straight away.
        ButterKnife.bind(this);

        initData();
    }

    private void initData(){
        eventId = getIntent().getStringExtra("INTENT_EVENT_ID");
        userId = getIntent().getStringExtra("INTENT_USER_ID");
        // Defaults to -1 when the extra is missing. Callers must pass a valid index into
        // photoModels, because it goes directly to setCurrentItem and to the log line below.
        currentIndex = getIntent().getIntExtra("INTENT_CURRENT_INDEX", -1);
        photoModels = getIntent().getParcelableArrayListExtra("INTENT_PHOTO_MODELS");
        photoPrefix = getIntent().getStringExtra("INTENT_PHOTO_PREFIX");

        // Only a non-blank user id switches modes, so an intent carrying both ids still ends up in
        // user mode.
        if(!StringUtil.isBlank(userId)){
            isUserMode = true;
        }

        presenter = new EventGalleryManagePhotoPresenter(this);
        setPresenter(presenter);

        if(!isUserMode){
            pagerAdapter = new EventGalleryManagePagerAdapter(this);
        }else {
            pagerAdapter = new EventGalleryManagePagerAdapter(this, isUserMode);
        }

        pagerAdapter.setListener(this);
        mPager.setAdapter(pagerAdapter);

        // Photos are set after the adapter is attached and before setCurrentItem, so the index
        // lands on an existing page. The adapter also receives page-change events.
        pagerAdapter.setPhotos(photoModels, photoPrefix);
        pagerAdapter.notifyDataSetChanged();
        mPager.setCurrentItem(currentIndex);
        mPager.addOnPageChangeListener(pagerAdapter);

        DebugLog.logInfo("DEBUGLOGTAG",
                "EventGalleryManagePhotoActivity init() id = " + photoModels.get(currentIndex).getId());
    }

    @Override
    public void onBackPressed() {
        // The result is built before super.onBackPressed, which finishes the activity. The count
        // extra is the number of photos the adapter removed, and GalleryFragment subtracts it from
        // its own photoCount.
        Intent resultIntent = new Intent();

        resultIntent.putParcelableArrayListExtra("RESULT_DATA_PHOTO_MODELS",
                pagerAdapter.getPhotos()
        );
        resultIntent.putExtra("RESULT_DATA_PHOTO_PREFIX", photoPrefix);
        resultIntent.putExtra("RESULT_DATA_PHOTO_COUNT", pagerAdapter.getRemovedPhotos().size());
        // These boolean extras are added only when true; the reader defaults them to false.
        if(hasDeleted){
            resultIntent.putExtra("RESULT_DATA_EVER_DELETED", true);
        }
        if(hasLoggedIn){
            resultIntent.putExtra("RESULT_DATA_EVER_DO_LOGIN", true);
        }
        setResult(0x201, resultIntent);
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 0x301 is the request code GalleryFragment passes to LoginActivity. A successful login is
        // only recorded here and reported back on exit.
        if(requestCode == 0x301){
            if(UserPrefs.getInstance().isLoggedIn()){
                hasLoggedIn = true;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean shareOrsave;
        // Codes 101 and 102 come from requestSavePhoto, where 101 stands for save and 102 for
        // share.
        switch (requestCode) {
            case 101:
                shareOrsave = false;
                break;
            case 102:
                shareOrsave = true;
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                return;
        }

        // An empty result array, as when the request is cancelled, is treated as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            savePhoto(shareOrsave);
        } else {
            ToastUtil.show(this, "未授予权限", 0);
        }
    }

    @Override
    public void onPhotoClick(EventGalleryPhotoModel model) {

    }

    @Override
    public void onPhotoDelete(EventGalleryPhotoModel model) {
        // The dialog is kept in a field so that onPhotosDeleted or onDeleteFailed can dismiss it.
        // Only this one photo's id is sent: through deletePhotos in event mode and through
        // removePhotos in user mode.
        loadingDialog = new ProgressDialogBuilder(this)
                .setTitle("正在删除")
                .show();

        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(model.getId());
        if(!isUserMode){
            presenter.deletePhotos(eventId, ids);
        }else {
            presenter.removePhotos(userId, ids);
        }
    }

    @Override
    public void onPhotoChecked(EventGalleryPhotoModel model, boolean isAdding) {
        // isAdding chooses between likePhoto and unlikePhoto for the same photo id.
        if (isAdding) {
            presenter.likePhoto(model.getId());
        } else {
            presenter.unlikePhoto(model.getId());
        }
    }

    @Override
    public void requestSavePhoto(boolean isShare){
        // Without write-storage permission, the request goes out with code 102 for share or 101
        // for save, and onRequestPermissionsResult resumes with the same choice. The toast appears
        // whenever shouldShowRequestPermissionRationale is false, which covers both the first
        // request and a permanently denied one.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            int requestCode = isShare ? 102 : 101;
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ToastUtil.show(this, "保存图片需要获得写入存储器权限", 0);
            }

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    requestCode);

        } else {
            savePhoto(isShare);
        }
    }

    private void savePhoto(boolean isShare){
        // Reads the pager's current item at the time of the call, so it acts on the photo visible
        // then.
        pagerAdapter.shareOrSavePhoto(isShare, mPager.getCurrentItem());
    }

    @Override
    public void onLikeResult(boolean isAdding, int photoId) {

    }

    @Override
    public void onLikeFailed(boolean isAdding, int photoId, NetworkResponse response) {

    }

    @Override
    public void onPhotosDeleted(List<Integer> ids) {
        dismissLoadingDialog();
        // Only the first id is removed from the adapter, which matches onPhotoDelete sending a
        // single id. A null or empty list leaves both the adapter and hasDeleted untouched.
        if (ids != null && ids.size() > 0) {
            hasDeleted = true;
            pagerAdapter.removePhotoById(true, mPager.getCurrentItem(), ids.get(0));
        }
    }

    @Override
    public void onDeleteFailed(List<Integer> ids, NetworkResponse response) {
        dismissLoadingDialog();
        // The photo stays in the adapter; only the dialog closes and the server message is shown.
        ToastUtil.show(this, response.getMessage(), 0);

    }

    private void dismissLoadingDialog(){
        // Covers both cases: no delete was ever started, or the dialog is already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
