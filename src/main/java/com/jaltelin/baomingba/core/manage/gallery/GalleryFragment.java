/*
 * Waterfall photo gallery for an event or a user, with pull-to-refresh, paging and photo upload. A
 * user id in the arguments switches every load and upload call to its user-scoped presenter
 * method. Loads go out through the presenter and return through the EventGalleryPhotoListView
 * callbacks, which refill the adapter and update the hasMore, hasEventPermission and photoCount
 * fields. An upload begins in checkAndPickImage, which checks login, participation and a photo cap
 * before opening the image picker; picked images are uploaded and then trigger a first-page
 * reload. Results from the manage activity and from login come back through onActivityResult, and
 * buildResultIntent reports changes to the host.
 */
package com.jaltelin.baomingba.core.manage.gallery;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.StringUtils;
import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.component.customView.BMBSunPtrHeader;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.customView.ProgressDialogBuilder;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.gallery.LoadMoreListener;
import com.jaltelin.baomingba.component.gallery.WaterfallGalleryAdapter;
import com.jaltelin.baomingba.component.gallery.WaterfallGalleryViewWrapper;
import com.jaltelin.baomingba.component.imagepick.ImagePickListener;
import com.jaltelin.baomingba.component.imagepick.ImagePickerManager;
import com.jaltelin.baomingba.core.authenticate.LoginActivity;
import com.jaltelin.baomingba.core.prototype.BMBBaseFragment;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.model.AuthenticateStatus;
import com.jaltelin.baomingba.model.EventGalleryPhotoModel;
import com.jaltelin.baomingba.model.PersonInfo1;
import com.jaltelin.baomingba.network.NetworkResponse;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class GalleryFragment extends BMBBaseFragment implements LoadMoreListener, ImagePickListener,
        EventGalleryPhotoListView, PtrHandler {

    /**
     * Created in onCreate from savedInstanceState and saved again in onSaveInstanceState, so its
     * state carries over when the fragment is recreated.
     */
    ImagePickerManager imagePicker;

    @Bind(R.id.ptr_frame) PtrFrameLayout mPtrFrame;

    @Bind(R.id.recycler_view_wrapper) WaterfallGalleryViewWrapper mRecyclerViewWrapper;

    WaterfallGalleryAdapter adapter;

    private String eventId;
    private String userId;

    /**
     * Upper bound on images picked in one go; checkAndPickImage lowers it when fewer slots remain.
     */
    private final int maxPickPerTime = 9;

    /**
     * Replaced by every page load; checkAndPickImage refuses uploads until a load reports
     * permission.
     */
    private boolean hasEventPermission = false;
    /**
     * Never changed in this class, so checkCanDoRefresh depends only on scroll position.
     */
    private boolean refreshEnabled = true;
    /**
     * Set after a successful upload or after a delete reported by the manage screen.
     * buildResultIntent returns data only when this is true.
     */
    private boolean hasChanged = false;
    private boolean hasLoggedInResult = false;

    /**
     * Server-reported count. Every page load replaces it, and the manage screen's removal count
     * reduces it.
     */
    private int photoCount = 0;
    /**
     * Starts at 30. It is raised to maxPhotoCountAuthed once an account with auth status 2 is
     * seen, and nothing here lowers it again.
     */
    private int maxPhotoCount = 30;
    private final int maxPhotoCountAuthed = 300;

    /**
     * Drives canLoadMore and stays false until a page load says otherwise.
     */
    private boolean hasMore = false;
    private boolean isUserMode = false;

    EventGalleryPhotoListPresenter presenter;

    private ProgressDialog loadingDialog;

    GalleryMarker listener;

    /**
     * Each factory sets only one of the two id arguments, and onCreate derives the mode from which
     * one is present.
     */
    public static GalleryFragment newEventInstance(String eventId) {
        GalleryFragment fragment = new GalleryFragment();
        Bundle args = new Bundle();
        args.putString("ARGS_EVENT_ID", eventId);
        fragment.setArguments(args);
        return fragment;
    }

    public static GalleryFragment newUserInstance(String userId) {
        GalleryFragment fragment = new GalleryFragment();
        Bundle args = new Bundle();
        args.putString("ARGS_USER_ID", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new EventGalleryPhotoListPresenter(this);
        setPresenter(presenter);

        final Bundle args = getArguments();
        // getArguments must be non-null here, so the fragment has to be created through one of the
        // factories.
        eventId = args.getString("ARGS_EVENT_ID");
        userId = args.getString("ARGS_USER_ID");
        // A non-empty user id wins even when an event id is also present.
        if(!StringUtils.isEmpty(userId)){
            isUserMode = true;
        }

        imagePicker = new ImagePickerManager(this, this, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_event_gallery, container, false);
        ButterKnife.bind(this, view);

        // header
        BMBSunPtrHeader bmbSunPtrHeader = new BMBSunPtrHeader(getActivity());
        // The sun header serves as both the header view and a UI handler, so it follows the pull
        // progress. The refresh threshold and the offset held while loading both come from the
        // header.
        mPtrFrame.setHeaderView(bmbSunPtrHeader);
        mPtrFrame.addPtrUIHandler(bmbSunPtrHeader);
        mPtrFrame.setPtrHandler(this);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(bmbSunPtrHeader.getRationOfHeaderToRefresh());
        mPtrFrame.setOffsetToKeepHeaderWhileLoading(bmbSunPtrHeader.getOffsetToKeepHeaderWhileLoading());

        // data
        if(!isUserMode){
            adapter = new WaterfallGalleryAdapter(getActivity(), eventId);
            mRecyclerViewWrapper.setAdapter(adapter);
            mRecyclerViewWrapper.setLoadMoreHandler(this);
            mRecyclerViewWrapper.setState(1);
            presenter.loadFirstPage(eventId);
        }else {
            adapter = new WaterfallGalleryAdapter(getActivity(), userId, isUserMode);
            mRecyclerViewWrapper.setAdapter(adapter);
            mRecyclerViewWrapper.setLoadMoreHandler(this);
            mRecyclerViewWrapper.setState(1);
            presenter.loadUserFirstPage(userId);
        }

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        imagePicker.saveState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picker sees the result first. Only results it does not consume are matched against
        // the manage activity's 0x101/0x201 pair and the login code 0x301.
        if(imagePicker == null || !imagePicker.handleActivityResult(requestCode, resultCode, data)) {
            if (requestCode == 0x101 && resultCode == 0x201) {
                // The returned list replaces the adapter's content, so removals made in the
                // manager show without a reload.
                ArrayList<EventGalleryPhotoModel> photoModels = data.getParcelableArrayListExtra("RESULT_DATA_PHOTO_MODELS");
                String photoPrefix = data.getStringExtra("RESULT_DATA_PHOTO_PREFIX");
                adapter.setPhotos(photoModels, photoPrefix);
                adapter.notifyDataSetChanged();

                // check result
                hasChanged = hasChanged || data.getBooleanExtra("RESULT_DATA_EVER_DELETED", false);
                // Example: with photoCount at 25 and 3 photos removed in the manager, the count
                // becomes 22, and checkAndPickImage then compares that against the cap.
                int reducedCount;
                reducedCount = data.getIntExtra("RESULT_DATA_PHOTO_COUNT", 0);
                if(reducedCount != 0){
                    photoCount = photoCount - reducedCount;
                }
                // A login made inside the manager triggers a fresh first page, so
                // hasEventPermission and photoCount are reloaded for the logged-in account.
                hasLoggedInResult = data.getBooleanExtra("RESULT_DATA_EVER_DO_LOGIN", false);
                if(hasLoggedInResult){
                    if(!isUserMode){
                        presenter.loadFirstPage(eventId);
                    }else {
                        presenter.loadUserFirstPage(userId);
                    }
                }
            } else if (requestCode == 0x301) {
                // Returning from LoginActivity reloads only if the user is now logged in;
                // otherwise the list stays as it is.
                if(UserPrefs.getInstance().isLoggedIn()){
                    if(!isUserMode){
                        presenter.loadFirstPage(eventId);
                    }else {
                        presenter.loadUserFirstPage(userId);
                    }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results go to the picker first and reach the base class only when the picker
        // does not claim them.
        if (!imagePicker.handlePermissionResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void setListener(GalleryMarker listener) {
        this.listener = listener;
    }

    // call when first page loaded
    @Override
    public void onFirstPageLoaded(ArrayList<EventGalleryPhotoModel> photos,
                                  String photoPrefix,
                                  boolean hasMore,
                                  boolean hasPermission,
                                  int photoCount){

        // Ends the pull-to-refresh animation and the wrapper's loading state. The photos are
        // replaced rather than appended, and the list scrolls to the top so the new first page is
        // visible.
        mPtrFrame.refreshComplete();
        mRecyclerViewWrapper.setState(3);

        this.hasMore = hasMore;
        this.hasEventPermission = hasPermission;
        this.photoCount = photoCount;

        adapter.setPhotos(photos, photoPrefix);
        adapter.notifyDataSetChanged();

        mRecyclerViewWrapper.scrollToTop();
    }

    @Override
    public void onLoadFailed(NetworkResponse response){
        mPtrFrame.refreshComplete();
        mRecyclerViewWrapper.setState(3);
        // A failed first-page load clears the list instead of keeping the old photos; hasMore,
        // hasEventPermission and photoCount keep their previous values.
        adapter.setPhotos(null, null);
        adapter.notifyDataSetChanged();
        ToastUtil.show(getActivity(), response.getMessage(), 0);
    }

    // call when load more page finished
    @Override
    public void onMorePageLoaded(ArrayList<EventGalleryPhotoModel> photos,
                                 String photoPrefix,
                                 boolean hasMore,
                                 boolean hasPermission,
                                 int photoCount){
        mRecyclerViewWrapper.setState(3);
        this.hasMore = hasMore;
        this.hasEventPermission = hasPermission;
        this.photoCount = photoCount;
        // Appends to the current list; the next onLoadMore reads adapter.getLastAnchor() again
        // from the longer list.
        adapter.addPhotos(photos);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMoreLoadFailed(NetworkResponse response) {
        // The photos already shown stay, and hasMore is left as it was.
        mRecyclerViewWrapper.setState(3);
        ToastUtil.show(getActivity(), response.getMessage(), 0);
    }

    @Override
    public void onPhotoIdsReturned(List<Integer> photoIds){
        // Runs after an upload succeeds: it closes the dialog and reloads the first page, which
        // also refreshes photoCount for the next cap check.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // auto load new images
        if(!isUserMode){
            presenter.loadFirstPage(eventId);
        }else{
            presenter.loadUserFirstPage(userId);
        }
        hasChanged = true;
    }

    @Override
    public void onUploadFailed(NetworkResponse response) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // On failure, only the dialog closes and a fixed message is shown; nothing is reloaded.
        ToastUtil.show(getActivity(), "上传失败,请稍后重试", 0);
    }

    @Override
    public boolean canLoadMore(WaterfallGalleryViewWrapper wrapperView) {
        return hasMore;
    }

    @Override
    public void onLoadMore() {
        // State 2 marks a page request in flight, and both more-page callbacks set it back to 3.
        mRecyclerViewWrapper.setState(2);
        if(!isUserMode) {
            presenter.loadMorePage(eventId, adapter.getLastAnchor());
        }else {
            presenter.loadUserMorePage(userId, adapter.getLastAnchor());
        }
    }

    /**
     * A logged-out user is sent to LoginActivity with request code 0x301, and the picker is not
     * opened in that call. If no cached account info exists, nothing happens at all.
     */
    public void checkAndPickImage() {
        //check login status
        if(!UserPrefs.getInstance().isLoggedIn()){
            LoginActivity.startForResult(getActivity(), 0x301);
        }else {

            PersonInfo1 personInfo = AccountManager.getInstance().getAccountInfo();
            if(personInfo != null) {
                AuthenticateStatus authInfo = personInfo.getAuthenticateStatus();

                boolean hasAuthImproved = false;
                if (authInfo != null) {
                    // An auth status of 2 raises the cap to 300 for this call and every later one,
                    // because maxPhotoCount is a field.
                    if (authInfo.getAuthStatus() == 2) {
                        maxPhotoCount = maxPhotoCountAuthed;
                        hasAuthImproved = true;
                    }
                }

                // Participation is checked before the cap, so a non-participant gets the
                // permission message even when the gallery is full.
                if (!hasEventPermission){
                    ToastUtil.show(getActivity(), "只有活动参与者可以上传图片", 0);
                }else {
                    if(photoCount >= maxPhotoCount) {
                        if(!hasAuthImproved) {
                            ToastUtil.show(getActivity(), "图片张数已达上限，认证用户可上传300张", 0);

                        }else {
                            ToastUtil.show(getActivity(), "图片张数已达上限", 0);
                        }
                    }else { // not reach upper bound
                        // Example: with a cap of 30 and 25 photos, 5 slots remain, so up to 5 may
                        // be picked. With 10 photos, 20 remain and the per-pick limit of 9
                        // applies.
                        int residualPermitCount = maxPhotoCount - photoCount;
                        int pickMaxCount = residualPermitCount >= maxPickPerTime ? maxPickPerTime : residualPermitCount;
                        imagePicker.showSourceDialog(pickMaxCount);
                    }
                }
            }
        }
    }

    @Override
    public void onImageTaken(String path) {
        // A single camera shot is wrapped in a list so it takes the same upload path as gallery
        // picks.
        List<String> images = new ArrayList<>();
        images.add(path);
        uploadImages(images);
    }

    @Override
    public void onImagePicked(List<String> resultPaths) {
        uploadImages(resultPaths);
    }

    private void uploadImages(List<String> paths) {
        // An empty pick, or a fragment with neither id, returns early without showing a dialog or
        // sending a request.
        if(paths == null || paths.size() == 0 || (eventId == null && userId == null)) {
            return;
        }

        // Any dialog still showing is closed before the field is pointed at the new one, so the
        // old dialog is never left open with no reference to it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = new ProgressDialogBuilder(getActivity())
                .setTitle("正在上传图片")
                .show();
        if(!isUserMode){
            presenter.requestUploadTokenForAdd(eventId, paths);
        }else{
            presenter.requestUploadTokenForUser(userId, paths);
        }
    }


    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull starts a refresh only when the list is scrolled to its top.
        if(!refreshEnabled){
            return false;
        }
        return mRecyclerViewWrapper.isScrolledToTop();
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Both first-page callbacks call refreshComplete, which ends the refresh started here.
        if(!isUserMode){
            presenter.loadFirstPage(eventId);
        }else{
            presenter.loadUserFirstPage(userId);
        }
    }

    /**
     * Returns null when nothing was uploaded or deleted, so callers must handle null. Otherwise
     * the intent carries the adapter's current list and photoCount.
     */
    public Intent buildResultIntent(){
        if(hasChanged){
            Intent data = new Intent();
            data.putParcelableArrayListExtra("RESULT_INTENT_PHOTO_MODELS", adapter.getPhotos());
            data.putExtra("RESULT_INTENT_PHOTO_COUNT", photoCount);
            return data;
        }else {
            return null;
        }
    }
}
