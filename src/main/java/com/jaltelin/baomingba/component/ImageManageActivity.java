/*
 * A photo pager whose URI list and delete options arrive as intent extras. The user can swipe
 * through the photos, save the current one, and delete photos from the toolbar menu. Saving first
 * checks the runtime storage permission, and both the granted path and the permission callback end
 * in saveCurrentImage, which hands the work to the adapter. Each successful delete appends the
 * adapter-reported index to removedItems. Those indices are returned as a RESULT_OK extra when the
 * user presses back or when the last photo is removed. onCreate must read the extras before
 * initViews, because the adapter is built from photoUris and enableDelete.
 */
package com.jaltelin.baomingba.component;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.utils.DensityUtils;
import com.jaltelin.baomingba.utils.DismissCallback;
import com.jaltelin.baomingba.utils.GuideManager;
import com.jaltelin.baomingba.utils.UrlUtils;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

public class ImageManageActivity extends BMBBaseActivity implements DismissCallback{
    /**
     * Request code that lets onRequestPermissionsResult tell this request apart from others.
     */
    private static final int MY_PERMISSIONS_WRITE_SDCARD = 101;

    ViewPager viewPager;
    ImagePagerAdapter adapter;
    CirclePageIndicator indicator;
    TextView saveButton;
    CheckBox originalCheckBox;
    ArrayList<String> photoUris;
    /**
     * Collects the indices returned by adapter.removePhoto, one per successful deletion, in
     * deletion order.
     */
    ArrayList<Integer> removedItems = new ArrayList<Integer>();
    private boolean enableDelete;
    /**
     * Whether delete may still act when only one photo remains; defaults to true when the extra is
     * absent.
     */
    private boolean lastPhotoEnableDelete;
    /**
     * Assigned in onPrepareOptionsMenu, so it is null until the menu has been prepared;
     * removeCurrentItem checks for that.
     */
    MenuItem deleteItem;
    private String title;

    private View toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_manage_ativity);
        toolbar = getToolbar();

        photoUris = getIntent().getStringArrayListExtra("INTENT_PHOTO_URIS");
        enableDelete = getIntent().getBooleanExtra("INTENT_ENABLE_DELETE", true);
        lastPhotoEnableDelete = getIntent().getBooleanExtra("INTENT_LAST_PHOTO_ENABLE_DELETE", true);
        // A missing or empty list finishes the activity at once and returns before initViews, so
        // no view code runs against it and no result is set.
        if(photoUris==null || photoUris.size()==0){
            finish();
            return;
        }
        title = getIntent().getStringExtra("INTENT_TITLE");
        setTitle(title);

        initViews();
        setListeners();
    }

    private void initViews() {
        saveButton = (TextView) findViewById(R.id.save);
        originalCheckBox = (CheckBox) findViewById(R.id.save_original_checkbox);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        adapter = new ImagePagerAdapter(this, photoUris, enableDelete);
        viewPager.setAdapter(adapter);
        // The default of -1 means no start page was given, so the pager stays on page 0 and the
        // loading and checkbox setup below is skipped.
        final int curIndex = getIntent().getIntExtra("INTENT_PHOTO_CURINDEX", -1);
        if (curIndex != -1) {
            viewPager.setCurrentItem(curIndex);
            final String url = adapter.getPhotoUrl(curIndex);
            // URLs that UrlUtils reports as non-http go straight to setLoading(false). Otherwise
            // the button is handled through showLoading and setLoading(true), and the "original"
            // checkbox is shown only when the URL has a query to strip.
            if (UrlUtils.isNotHttpUrl(url)) {
                setLoading(false);
            } else {
                showLoading();
                setLoading(true);
                boolean hasQuery = UrlUtils.hasQueryToStrip(url);
                setOriginalCheckVisible(hasQuery);
            }
        }
        indicator = (CirclePageIndicator) findViewById(R.id.banner_indicator);
        indicator.setViewPager(viewPager);
        indicator.setOnPageChangeListener(new ImagePageChangeListener(this));
        // With a single photo there is nothing to page between, so the indicator is hidden.
        if (photoUris.size() > 1) {
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.GONE);
        }
        if (!enableDelete) {
            getToolbar().setVisibility(View.GONE);
        }
    }

    private void setListeners() {
        saveButton.setOnClickListener(new ImageManageClickListener(this));
    }

    /**
     * If the permission is already granted, the save happens immediately. Otherwise a short toast
     * is shown when no rationale is expected, and the permission is requested. The save then
     * continues in onRequestPermissionsResult.
     */
    final void checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ToastUtil.show(this, "保存图片需要获得写入存储器权限", Toast.LENGTH_SHORT);

            }
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_WRITE_SDCARD);

        } else {
            saveCurrentImage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_WRITE_SDCARD: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveCurrentImage();

                } else {
                    ToastUtil.show(this, "未授予权限", Toast.LENGTH_SHORT);
                }
                return;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                return;
        }
    }

    /**
     * The button is disabled and made unclickable before calling the adapter, so repeated taps
     * cannot start overlapping saves. Whether the full-size image is saved follows the checkbox
     * state.
     */
    private void saveCurrentImage() {
        final int curIndex = viewPager.getCurrentItem();
        saveButton.setEnabled(false);
        saveButton.setClickable(false);
        boolean isOriginal = originalCheckBox.isChecked();
        adapter.savePhoto(curIndex, isOriginal);
    }

    /**
     * Both this method and setLoading post their work with runOnUiThread, so they can be called
     * from a non-UI thread.
     */
    public void showLoading() {
        runOnUiThread(new EnableButtonRunnable(this));
    }

    public void setLoading(boolean isLoading) {
        runOnUiThread(new ButtonVisibilityRunnable(this, isLoading));
    }

    /**
     * The checkbox is checked only when it goes from not visible to visible. Repeated calls with
     * true therefore keep a user's unchecking, and hiding it leaves the checked state alone.
     */
    public void setOriginalCheckVisible(boolean show) {
        if (show) {
            if (originalCheckBox.getVisibility() != View.VISIBLE) {
                originalCheckBox.setVisibility(View.VISIBLE);
                originalCheckBox.setChecked(true);
            }
        } else {
            originalCheckBox.setVisibility(View.GONE);
        }
    }

    /**
     * The adapter returns -1 when nothing was removed, and then nothing changes. Example: with 2
     * photos, one delete leaves a count of 1. The indicator is hidden, and the icon becomes the
     * normal or disabled dustbin depending on lastPhotoEnableDelete. Once getCount drops to 0, the
     * activity finishes with the result.
     */
    private void removeCurrentItem() {
        int idx = adapter.removePhoto(viewPager.getCurrentItem());
        if (idx != -1) {
            removedItems.add(idx);
            if(1 == adapter.getPhotoCount()){
                indicator.setVisibility(View.GONE);
                if(deleteItem != null) {
                    if(lastPhotoEnableDelete) {
                        deleteItem.setIcon(getResources().getDrawable(R.mipmap.dustbin));
                    } else {
                        deleteItem.setIcon(getResources().getDrawable(R.mipmap.dustbin_disable));
                        if (toolbar != null) {
                            // Passes this activity as the DismissCallback, along with the
                            // toolbar's on-screen rectangle from DensityUtils.
                            new GuideManager(this, this, 4, DensityUtils.getTargetRect(this, toolbar));
                        }
                    }
                }
            } else {
                indicator.setVisibility(View.VISIBLE);
                if(deleteItem != null)
                    deleteItem.setIcon(getResources().getDrawable(R.mipmap.dustbin));
            }
            if(adapter.getCount()<=0) {
                finishWithResult();
            }
        }
    }

    private void finishWithResult() {
        // A result is set only when something was removed; otherwise finish() leaves the default
        // canceled result.
        if (removedItems.size() > 0) {
            Intent intent = new Intent();
            intent.putExtra("INTENT_REMOVED_ITEMS", removedItems);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Routes back through finishWithResult instead of super, so the removed indices are
        // delivered before finishing.
        finishWithResult();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cover_manage_ativity, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The item is hidden entirely when deletion is disabled. The icon depends on the size of
        // photoUris at the time the menu is prepared.
        deleteItem = menu.findItem(R.id.action_delete);
        deleteItem.setVisible(enableDelete);
        if(photoUris.size()>1) {
            deleteItem.setIcon(ContextCompat.getDrawable(this, R.mipmap.dustbin));
        } else {
            if(lastPhotoEnableDelete) {
                deleteItem.setIcon(ContextCompat.getDrawable(this, R.mipmap.dustbin));
            } else {
                deleteItem.setIcon(ContextCompat.getDrawable(this, R.mipmap.dustbin_disable));
                if (toolbar != null) {
                    new GuideManager(this, this, 4, DensityUtils.getTargetRect(this, toolbar));
                }
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_delete) {
            // With one photo left, deletion proceeds only if lastPhotoEnableDelete is true.
            // Otherwise the disabled icon and the guide are shown, and nothing is removed. The
            // event is consumed in either case.
            if(1 == adapter.getPhotoCount()) {
                if(lastPhotoEnableDelete) {
                    deleteItem.setIcon(getResources().getDrawable(R.mipmap.dustbin));
                    removeCurrentItem();
                } else {
                    deleteItem.setIcon(getResources().getDrawable(R.mipmap.dustbin_disable));
                    if (toolbar != null) {
                        new GuideManager(this, this, 4, DensityUtils.getTargetRect(this, toolbar));
                    }
                }
            } else {
                removeCurrentItem();
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Nothing happens when the guide is dismissed.
     */
    @Override
    public void onDismiss() {

    }
}
