/*
 * Lets the user choose a cover image and returns it to the caller. The activity reads the current
 * photo list and a URL prefix from its intent, trims that prefix from HTTP photo names, and hosts
 * a fragment that lists recommended covers loaded through AddCoverPresenter. The user can select a
 * listed cover, deselect current ones, or take an image from the gallery or camera and pass it
 * through a 4:3 crop. Each exit sets RESULT_OK with "crop_img_uri" and, except after a crop,
 * "removed_photos" holding the deselected paths.
 */
package com.jaltelin.baomingba.core.publish.addCover;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.BmbListView;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.core.prototype.BMBBaseFragment;
import com.jaltelin.baomingba.model.PhotoModel;
import com.jaltelin.baomingba.model.RecommendCoverModel;
import com.jaltelin.baomingba.utils.DensityUtils;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.StringUtil;
import com.jaltelin.baomingba.utils.UrlUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddCoverActivity extends BMBBaseActivity {

    /**
     * Photos passed in by the caller; stripPhotoPrefix rewrites their names in place before the
     * same list is handed to the fragment.
     */
    private List<PhotoModel> photoList;
    private AddCoverFragment fragment;
    private String photoPrefix;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_cover);
        // Either extra may be absent: a null list or a blank prefix skips the stripping, and the
        // list reaches the fragment unchanged.
        photoList = (List<PhotoModel>) getIntent().getSerializableExtra("INTENT_CURRENT_MODEL");
        photoPrefix = getIntent().getStringExtra("INTENT_PHOTO_PREFIX");
        if (photoList != null && !StringUtil.isBlank(photoPrefix)) {
            stripPhotoPrefix();
        }
        // On a fresh start a new fragment is added. After recreation the fragment manager has
        // already restored it, so it is only looked up; adding it again would stack a second
        // fragment in the container.
        if (savedInstanceState == null) {
            fragment = AddCoverFragment.newInstance(photoList);
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        } else {
            fragment = (AddCoverFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }

    }

    /**
     * Only names that are HTTP URLs are trimmed, by dropping as many leading characters as the
     * prefix has: with a 9-character prefix, a 14-character name keeps its last 5. The trimmed
     * names are what showCovers compares with each cover's pic path.
     */
    private void stripPhotoPrefix() {
        for (PhotoModel photo : photoList) {
            if (!UrlUtils.isNotHttpUrl(photo.getName())) {
                photo.setName(photo.getName().substring(photoPrefix.length()));
            }
        }
    }

    /**
     * Back delegates to the fragment instead of simply finishing, so the caller still receives the
     * deselected photos, with a null crop URI.
     */
    @Override
    public void onBackPressed() {
        if (fragment != null)
            fragment.finishWithRemovedPhotos();
    }

    public static class AddCoverFragment extends BMBBaseFragment implements View.OnClickListener, OnSelectionChangedListener, AddCoverView {

        @Bind(R.id.add_cover_pick_pohoto)
        TextView mPickPhoto;

        @Bind(R.id.add_cover_take_photo)
        TextView mTakePhoto;

        /**
         * File path returned by startCamera, read when the camera result comes back so that this
         * file can be cropped.
         */
        private String cameraPhotoPath;
        /**
         * Photos from the arguments. showCovers and showCachedCovers iterate this list and use its
         * size as the adapter's maxSelect, so they expect it to be non-null.
         */
        private List<PhotoModel> currentPhotos;
        BmbListView listView;
        CoverPhotoAdapter adapter;
        private AddCoverPresenter presenter;
        private List<RecommendCoverModel> covers;

        @Override
        public Context getContext() {
            return getHostActivity();
        }

        public static AddCoverFragment newInstance(List<PhotoModel> currentPhotos) {
            AddCoverFragment fragment = new AddCoverFragment();
            Bundle args = new Bundle();
            // The list is cast to Serializable for the Bundle, so the caller must pass a
            // serializable List such as ArrayList; a null list is stored as null.
            args.putSerializable("ARGUMENT_CURRENT_MODEL", (Serializable) currentPhotos);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                currentPhotos = (List<PhotoModel>) getArguments().getSerializable("ARGUMENT_CURRENT_MODEL");
            }
            setHasOptionsMenu(true);
        }


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View root = inflater.inflate(R.layout.fragment_add_cover, container, false);
            // Binding comes first because initViews uses the bound TextViews. initViews runs
            // before loadData because the presenter may call showCovers synchronously from cache,
            // which needs the adapter and list view.
            ButterKnife.bind(this, root);
            initViews(root);
            presenter = new AddCoverPresenter(this);
            setPresenter(presenter);
            presenter.loadData();
            return root;
        }

        private void initViews(View root) {
            covers = new ArrayList<>();
            listView = (BmbListView) root.findViewById(R.id.add_cover_list);
            adapter = new CoverPhotoAdapter(getActivity());
            adapter.setPickListener(this);
            listView.setAdapter(adapter);

            // Indices 6 to the end cover the parenthesised size hint after the six-character
            // label; only that part gets the secondary color and a 14dp text size.
            SpannableString pickToStr = new SpannableString("从相册中选择(建议上传1280*960)");
            int len = pickToStr.length();
            ForegroundColorSpan redFCS = new ForegroundColorSpan(getResources().getColor(R.color.font_sublevel));
            pickToStr.setSpan(redFCS, 6, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            pickToStr.setSpan(new AbsoluteSizeSpan(DensityUtils.dpToPx(getActivity(), 14.0F)), 6, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            mPickPhoto.setText(pickToStr);
            mTakePhoto.setOnClickListener(this);
            mPickPhoto.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.add_cover_pick_pohoto:
                    pickPhotoFromGallery();
                    break;
                case R.id.add_cover_take_photo:
                    // Without the CAMERA permission, it is requested directly when a rationale is
                    // suggested; otherwise a dialog is shown first and its listener makes the
                    // request. Both paths use request code 100, which onRequestPermissionsResult
                    // handles.
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                            requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
                        } else {
                            new SmartDialogBuilder(getActivity())
                                    .setMessage("\u62a5\u540d\u5427\u9700\u8981\u83b7\u5f97\u76f8\u673a\u6743\u9650")
                                    .setPositiveText(getString(R.string.dialog_positive_confirm))
                                    .setNegativeText(getString(R.string.dialog_negative_cancel))
                                    .setClickListener(new CameraPermissionListener(this))
                                    .show();
                        }
                    } else {
                        startCamera();
                    }
                    break;
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Only RESULT_OK is handled; any other result leaves the screen open.
            if (Activity.RESULT_OK == resultCode) {
                switch (requestCode) {
                    // picked from the gallery
                    case 10000:
                        // The picker was started with a limit of one, so only the first path is
                        // used. It is cropped at a 4:3 ratio, and the crop reports back as request
                        // 10002.
                        String[] sizeArr = data.getStringArrayExtra("all_path");
                        if (sizeArr != null && sizeArr.length > 0) {
                            ImageUtils.cropEventCover(this, sizeArr[0], 4, 3, 10002);
                        }
                        break;
                    // taken with the camera
                    case 10001:
                        // With a blank cameraPhotoPath there is nothing to crop, and the result is
                        // dropped.
                        if (!StringUtil.isBlank(cameraPhotoPath)) {
                            ImageUtils.cropEventCover(this, cameraPhotoPath, 4, 3, 10002);
                        }
                        break;
                    // cropped
                    case 10002:
                        // The crop output path gets a file scheme before it is returned as
                        // "crop_img_uri"; this exit puts no "removed_photos" in the bundle.
                        String cropOutputPath = UrlUtils.addScheme(UrlUtils.SrcType.FILE,
                                data.getStringExtra("IMAGE_DESTINATION_FILE"));
                        if (!StringUtil.isBlank(cropOutputPath)) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("crop_img_uri", cropOutputPath);
                            intent.putExtras(bundle);
                            getActivity().setResult(Activity.RESULT_OK, intent);
                            getActivity().finish();
                        }
                        break;
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode,
                                               @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            switch (requestCode) {
                case 100:
                    // An empty grantResults array counts as a denial and only shows a toast.
                    if (grantResults.length > 0
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        startCamera();
                    } else {
                        ToastUtil.show(getActivity(), "未授予权限", Toast.LENGTH_SHORT);
                    }
                    break;
                default:
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    break;
            }
        }

        private void startCamera() {
            // Keeps the path returned by the helper, which onActivityResult crops when request
            // 10001 succeeds.
            cameraPhotoPath = ImageUtils.takePhotoFromFragment(this, 10001);
        }

        private void pickPhotoFromGallery() {
            Intent intent = new Intent();
            // Starts the multiple-pick screen through its custom action with a limit of one; the
            // result arrives as request 10000 with the paths in "all_path".
            intent.setAction("com.jaltelin.baomingba.ACTION_MULTIPLE_PICK");
            intent.putExtra("INTENT_SELECT_LIMIT", 1);
            startActivityForResult(intent, 10000);
        }

        @Override
        public Activity getHostActivity() {
            return getActivity();
        }

        @Override
        public void showCovers(List<RecommendCoverModel> covers) {
            // Marks as selected each cover whose pic path equals a current photo name. The adapter
            // then counts the selected covers, and maxSelect becomes the number of current photos.
            // With 3 current photos, 2 of which match covers, the adapter starts with 2 selected
            // and a maximum of 3.
            this.covers = covers;

            for (RecommendCoverModel cover : this.covers) {
                for (PhotoModel current : currentPhotos) {
                    if (current.getName().equals(cover.getPicPath()))
                        cover.setSelected(true);
                }
            }
            adapter.setCovers(this.covers);
            adapter.setMaxSelect(currentPhotos.size());
            updateListHeight();
        }

        @Override
        public void showCachedCovers(List<RecommendCoverModel> covers) {
            // Uses the same matching as showCovers, applied to the cached list when the server
            // fetch fails.
            this.covers = covers;
            for (RecommendCoverModel cover : this.covers) {
                for (PhotoModel current : currentPhotos) {
                    if (current.getName().equals(cover.getPicPath()))
                        cover.setSelected(true);
                }
            }
            adapter.setCovers(this.covers);
            adapter.setMaxSelect(currentPhotos.size());
            updateListHeight();
        }

        @Override
        public void onSelectionChanged(List<String> removedPhotos, int position) {
            // Called when a cover is newly selected. It returns the deselected paths and the
            // chosen cover's pic path as "crop_img_uri", then finishes, so a single selection ends
            // the screen. position indexes covers, the same list instance the adapter holds.
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("removed_photos", (Serializable) removedPhotos);
            bundle.putString("crop_img_uri", covers.get(position).getPicPath());
            intent.putExtras(bundle);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }

        /**
         * Sizes the list so every row shows without scrolling. The first row is built and measured
         * with unspecified specs, and its height times the cover count becomes the list height;
         * for example, 5 rows of 200px give 1000px. With no covers, the list is hidden instead.
         */
        public void updateListHeight() {
            if (covers.size() != 0) {
            ListAdapter listAdapter = listView.getAdapter();
            if (listAdapter != null) {
                View listItem = listAdapter.getView(0, null, listView);
                listItem.measure(0, 0);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                        (LinearLayout.LayoutParams.MATCH_PARENT, listItem.getMeasuredHeight() * covers.size());
                listView.setLayoutParams(params);
            }
            } else {
                listView.setVisibility(View.GONE);
            }
        }

        /**
         * Exit used by back: returns the adapter's accumulated deselected paths and an explicit
         * null "crop_img_uri", so the caller sees that no new cover was chosen.
         */
        public void finishWithRemovedPhotos() {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("removed_photos", (Serializable) adapter.getRemovedPhotos());
            bundle.putString("crop_img_uri", null);
            intent.putExtras(bundle);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }

    }

}
