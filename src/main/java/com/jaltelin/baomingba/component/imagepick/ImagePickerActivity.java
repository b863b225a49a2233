/*
 * Lets the user pick local images up to a limit and returns their paths to the caller. onCreate
 * checks the storage permission, then loadImages scans media on a background MediaScanTask while a
 * progress dialog shows. The grid adapter reports taps back through the SelectionCallback methods,
 * which edit selectedImages and post message 120 to the handler. Previews open
 * PreviewPageActivity, whose returned list replaces the selection, and finishWithResult hands the
 * paths back as the "all_path" array.
 */
package com.jaltelin.baomingba.component.imagepick;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.ViewGenericActivity;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.utils.SharedState;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ImagePickerActivity extends ViewGenericActivity implements SelectionCallback,
        FolderSelectListener {

    /**
     * Matched case-insensitively against the end of each file name in isValidImage.
     */
    private final String[] imageSuffixes = {"jpg", "png", "gif", "jpeg"};
    /**
     * Paths in the order they were picked. The list object is replaced in onCreate and by every
     * preview result, so a reference taken earlier goes stale after a preview returns.
     */
    public ArrayList<String> selectedImages = new ArrayList<>();
    int imageCount;
    Button completeButton;
    TextView previewView;
    /**
     * Receives message 120 after every selection change.
     */
    Handler handler = new ScanHandler(this);
    List<ImageFolder> folderList = new ArrayList<>();
    /**
     * Both labels are filled in onCreate. Counts are appended as "(n/limit)", for example "(2/9)".
     */
    String completeLabel = "";
    String previewLabel = "";
    ProgressDialog loadingDialog;
    HashSet<String> pathSet = new HashSet<>();
    /**
     * Maximum number of selections, taken from INTENT_SELECT_LIMIT with a default of 9.
     */
    int selectLimit;
    File currentDir;
    ImageFolder currentFolder;
    RelativeLayout bottomLayout;
    int pendingCount = 0;
    FolderPopupWindow dirPopup;
    private GridView gridView;
    private ImageGridAdapter imageAdapter;
    private List<String> folderImages;
    private TextView dirTextView;

    final void refreshUi() {

        // With no current directory, it warns that there are no pictures and shows zero counts.
        if (currentDir == null) {
            ToastUtil.show(this, R.string.image_picker_no_picture_waring, Toast.LENGTH_SHORT);
            completeButton.setText(completeLabel + "(0/" + selectLimit + ")");
            previewView.setText(previewLabel + "(0/" + selectLimit + ")");

        } else {

            // A new adapter is built only when a folder is set. Otherwise the previous adapter is
            // reused, so one must already exist or setSelectionCallback below fails.
            if (currentFolder != null) {
                imageAdapter = new ImageGridAdapter(this,
                        R.layout.activity_image_picker_grid_item, currentFolder,
                        SharedState.firstValue, SharedState.secondValue,
                        selectLimit);
            }

            gridView.setAdapter(imageAdapter);
            // Image loading continues during slow scrolls and pauses only while the grid is
            // flinging.
            gridView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(),
                    false, true));

            previewView.setText(previewLabel);
            completeButton.setText(completeLabel);

            imageAdapter.setSelectionCallback(this);
        }
    }

    /**
     * Builds the folder popup at full width and 70% of SharedState.secondValue tall (1344 for
     * 1920) but does not display it. The chosen folder comes back through onFolderSelected.
     */
    final void showDirPopup() {

        dirPopup = new FolderPopupWindow(
                WindowManager.LayoutParams.MATCH_PARENT,
                (int) (SharedState.secondValue * 0.7),
                folderList,
                LayoutInflater.from(getApplicationContext()).inflate(
                        R.layout.activity_image_picker_pop_win_dir, null)
        );

        dirPopup.setOnDismissListener(new PopupDismissListener(this));
        dirPopup.setListener(this);
    }

    /**
     * lift cycle of the activity
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectedImages = new ArrayList<>();

        setContentView(R.layout.activity_image_picker);
        completeLabel = getString(R.string.image_picker_complete);
        previewLabel = getString(R.string.image_picker_preview);
        selectLimit = getIntent().getIntExtra("INTENT_SELECT_LIMIT", 9);
        // Looked up here rather than in bindViews, and it must come before bindListeners, which
        // attaches its click handler.
        completeButton = (Button) findViewById(R.id.selected_num);

        bindViews();

        // Three paths. With permission, images load at once. Without it and with no rationale due,
        // a dialog is shown, listeners are bound and the method returns. Otherwise the system
        // request is made.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED) {

            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
                new SmartDialogBuilder(this).setMessage("报名吧需要获得读取存储器权限")
                    .setPositiveButton(getString(R.string.dialog_positive_confirm))
                    .setNegativeButton(getString(R.string.dialog_negative_cancel))
                    .setClickListener(new PermissionRequestListener(this))
                    .show();
                // Listeners are bound here because the return skips the call at the end of the
                // method.
                bindListeners();
                return;
            } else {
                // Request code 100 is matched in onRequestPermissionsResult; images load only once
                // the grant arrives.
                ActivityCompat.requestPermissions(this, new String[] {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, 100);
            }
        } else {
            loadImages();
        }

        bindListeners();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 100: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadImages();
                } else {
                    ToastUtil.show(this, "未授予权限", Toast.LENGTH_SHORT);
                }
                return;
            }

            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The adapter can be null if no folder was ever shown.
        if (imageAdapter != null) {
            imageAdapter.clearData();
        }
        gridView = null;
        super.onDestroy();
    }

    private void loadImages() {
        // Scanning needs mounted external storage; otherwise a toast is shown and nothing loads.
        if (!Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            ToastUtil.show(this, getString(R.string.image_picker_sdcard_miss),
                    Toast.LENGTH_SHORT);
            return;
        }

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setTitle(getString(R.string.image_picker_loading));
        loadingDialog.show();

        // The scan runs off the UI thread. This method does not dismiss the dialog.
        new Thread(new MediaScanTask(this)).start();
    }

    /**
     * Accepts an existing regular file of at least 5120 bytes whose lower-cased name ends with a
     * listed suffix. For example, a 6000-byte "a.PNG" passes and a 4000-byte one does not.
     */
    boolean isValidImage(File file) {
        if (file != null && !file.isDirectory() && file.exists()
                && file.length() >= 1024 * 5) {
            for (String suf : imageSuffixes) {
                if (file.getName().toLowerCase().endsWith(suf)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void bindViews() {
        gridView = (GridView) findViewById(R.id.id_gridView);
        dirTextView = (TextView) findViewById(R.id.id_choose_dir);
        previewView = (TextView) findViewById(R.id.id_preview);
        bottomLayout = (RelativeLayout) findViewById(R.id.id_bottom_ly);
    }

    /**
     * Needs bindViews and the completeButton lookup to have run first, or the views are null.
     */
    private void bindListeners() {
        dirTextView.setOnClickListener(new FolderPopupClickListener(this));
        previewView.setOnClickListener(new PreviewClickListener(this));
        completeButton.setOnClickListener(new ActionClickListener(this));
    }

    public void openPreview(ArrayList<String> allImages,
                            ArrayList<String> selectImages, int position) {
        Intent previewIntent = new Intent(this,
                PreviewPageActivity.class);
        previewIntent.putExtra("INTENT_LIMIT", selectLimit);
        previewIntent.putExtra("INTENT_INIT_POSITION", position);
        previewIntent.putStringArrayListExtra("INTENT_ALL_IMAGE", allImages);
        previewIntent.putStringArrayListExtra("INTENT_SELECT_IMAGE", selectImages);
        // Request 121 opens the preview. onActivityResult checks only for RESULT_OK, not the
        // request code.
        startActivityForResult(previewIntent, 121);
    }

    /**
     * send result back to the caller of ImagePickerActivity
     */
    final void finishWithResult() {

        // Copies the selection into a String[] that the caller reads as the "all_path" extra. An
        // empty selection yields an empty array.
        String[] array = new String[selectedImages.size()];

        for (int index = 0; index < selectedImages.size(); index++) {
            array[index] = selectedImages.get(index);
        }

        setResult(Activity.RESULT_OK, new Intent().putExtra("all_path", array));
        finish();
    }

    @Override
    public void onFolderSelected(ImageFolder folder) {
        // Clearing currentDir means a later refreshUi takes its no-picture branch. This method
        // needs imageAdapter and dirPopup to exist.
        currentDir = null;
        folderImages = folder.getImages();
        imageAdapter.updateData(folder);
        dirTextView.setText(folder.getDirName());
        dirPopup.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        if (resultCode == Activity.RESULT_OK) {

            // Replaces the selection with the preview's edited list; the SelectionCallback methods
            // read this new list from then on.
            selectedImages = intent.getStringArrayListExtra("INTENT_SELECT_IMAGE");

            // The preview's complete button sets this flag and its back press does not, so after a
            // back press the picker stays open.
            if (intent.getBooleanExtra("INTENT_FINISH", false)) {
                finishWithResult();

                return;
            }

            // Redraws the grid so the check marks follow the returned list, then refreshes both
            // counters.
            imageAdapter.notifyDataSetChanged();
            completeButton.setText(completeLabel + "(" + selectedImages.size() + "/" + selectLimit + ")");
            previewView.setText(previewLabel + "(" + selectedImages.size() + "/" + selectLimit + ")");
        }
    }

    /**
     * implements Select CallBack
     *
     * @param filePath the selected file path
     */
    @Override
    public boolean selectImage(String filePath) {
        // Example: with a limit of 9 and 8 chosen, the path is added. A tenth call is refused with
        // a toast and returns false.
        if (selectedImages.size() < selectLimit) {
            selectedImages.add(filePath);
            handler.sendEmptyMessage(120);

            // A single-image picker returns as soon as one image is chosen.
            if(selectLimit == 1){
                finishWithResult();
            }
            return true;
        } else {
            ToastUtil.show(this,
                    getString(R.string.image_picker_over_pick_waring),
                    Toast.LENGTH_SHORT);
            return false;
        }
    }

    /**
     * implements Select CallBack
     *
     * @param filePath the unselected file path
     */
    @Override
    public void deselectImage(String filePath) {
        // Removes the first equal path. A path that is not selected leaves the list unchanged but
        // still posts the message.
        selectedImages.remove(filePath);
        handler.sendEmptyMessage(120);
    }

    /**
     * implements Select CallBack
     *
     * @param filePath the file path
     */
    @Override
    public boolean isImageSelected(String filePath) {
        // Matches by String equality, so paths must be identical to the ones stored.
        return selectedImages.contains(filePath);
    }

    /**
     * implements Select CallBack
     */
    @Override
    public void previewImages(ArrayList<String> allImages, int position) {
            // Passes the live selection list, which the intent extras carry to the preview.
            openPreview(allImages, selectedImages, position);
    }
}
