/*
 * Edits an event organizer's name and avatar and returns them to the caller. onCreate reads the
 * extras, builds the views, binds the listeners and then fills the content, so the name watcher is
 * already attached when the name is set and the counter and save button reflect it. Tapping the
 * avatar opens the image picker. A taken or picked image goes through a square crop, comes back
 * under request code 203, is shown at once and is uploaded. Save returns the current avatar key
 * and the name with RESULT_OK, while Back cancels.
 */
package com.jaltelin.baomingba.core.publish.advanced;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.customView.ProgressDialogBuilder;
import com.jaltelin.baomingba.component.imagepick.ImagePickListener;
import com.jaltelin.baomingba.component.imagepick.ImagePickerManager;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.NavigationUtils;
import com.jaltelin.baomingba.utils.StringUtil;
import com.jaltelin.baomingba.utils.UrlUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetOrganizerActivity extends BMBBaseActivity implements TextWatcher, View.OnClickListener, ImagePickListener{

    EditText nameInput;
    TextView nameStats;
    private TextView saveMenu;
    String organizerName;
    String avatarUrl;
    String avatarPrefix;
    String photoTag;
    /**
     * These come from the extras. avatarKey is also the value saveAndFinish sends back.
     */
    String avatarKey;
    private ImageView avatarView;
    private ImagePickerManager imagePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        readIntentExtras();

        initViews();

        bindListeners();

        loadContent(savedInstanceState);
    }

    private void readIntentExtras() {
        if(getIntent() != null){
            organizerName = getIntent().getStringExtra("INTENT_ORGANIZER_NAME");
            avatarPrefix = getIntent().getStringExtra("INTENT_AVATAR_PREFIX");
            photoTag = getIntent().getStringExtra("INTENT_PHOTO_TAG");
            avatarKey = getIntent().getStringExtra("INTENT_AVATAR_KEY");
        }

        if(avatarPrefix != null && avatarKey != null) {
            // If either part is missing, avatarUrl stays null and loadContent shows no avatar.
            avatarUrl = avatarPrefix + avatarKey;
        }
    }

    private void loadContent(Bundle savedInstanceState) {
        if(getIntent() != null) {

            nameInput.setText(organizerName);
            if(!StringUtil.isBlank(avatarUrl)) {
                ImageLoader.getInstance().displayImage(avatarUrl, avatarView, ImageUtils.avatarDisplayOptions());
            }
            // Picker 1
            imagePicker = new ImagePickerManager(this, this, savedInstanceState);
        }
    }

    private void initViews() {
        // initViews owns setContentView, so every later findViewById depends on it running first.
        setContentView(R.layout.activity_set_organizer);

        nameInput = (EditText) findViewById(R.id.organizer_name_input);
        nameStats = (TextView) findViewById(R.id.organizer_name_stats);

        // The 30-character cap matches the n/30 counter built in afterTextChanged.
        nameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        avatarView = (ImageView) findViewById(R.id.organizer_avatar);
        saveMenu = (TextView) findViewById(R.id.save_menu);

        ViewGroup nameContainer = (ViewGroup) findViewById(R.id.input_wrapper);
        ViewGroup.LayoutParams params = nameContainer.getLayoutParams();
        // Sizes follow the screen width. On a 1080-pixel-wide screen the name box is 972 wide and
        // the avatar box 259 by 259, with margins of 86 above and 64 below, each truncated by the
        // int cast.
        int width = getResources().getDisplayMetrics().widthPixels;
        params.width = (int) (width * 0.9);
        nameContainer.setLayoutParams(params);


        LinearLayout ll = (LinearLayout) findViewById(R.id.organizer_avatar_container);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ll.getLayoutParams();
        lp.height = (int) (width * 0.24);
        lp.width = (int) (width *0.24);
        lp.topMargin = (int) (width * 0.08);
        lp.bottomMargin = (int) (width * 0.06);

        ll.setLayoutParams(lp);

    }

    @Override
    public void onBackPressed() {
      cancelAndFinish();
  }

    private void bindListeners() {
        nameInput.addTextChangedListener(this);
        saveMenu.setOnClickListener(this);
        findViewById(R.id.organizer_avatar_container).setOnClickListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (imagePicker != null) {
            // Lets the picker add its own entries to the saved state.
            imagePicker.saveState(outState);
        }
    }

    private void cancelAndFinish() {
        NavigationUtils.hideKeyboard(this);

        setResult(RESULT_CANCELED);
        finish();

        // Calling overridePendingTransition right after finish replaces the default exit animation
        // for this close.
        overridePendingTransition(R.anim.anim_still, R.anim.slide_out_bottom);
    }

    private void saveAndFinish() {
        NavigationUtils.hideKeyboard(this);

        Intent data = new Intent();
        data.putExtra("INTENT_AVATAR_KEY", avatarKey);
        data.putExtra("INTENT_ORGANIZER_NAME", nameInput.getText().toString());
        setResult(RESULT_OK, data);
        finish();

        overridePendingTransition(R.anim.anim_still, R.anim.slide_out_bottom);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        int l = nameInput.getText().length();
        nameStats.setText(l + "/" + 30);

        // Can save
        if(l > 0){
            saveMenu.setEnabled(true);
        }else {
            saveMenu.setEnabled(false);
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.save_menu:
                saveAndFinish();
                break;
            case R.id.organizer_avatar_container:
                // 选择主办方头像
                imagePicker.showSourceDialog(1);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (imagePicker != null) {
            // The picker gets first claim on every result; when it reports handling one, the crop
            // switch below is skipped.
            if (imagePicker.handleActivityResult(requestCode, resultCode, data)) {
                return;
            }
        }

        switch (requestCode) {
            case 203:
                // The crop's output path arrives as IMAGE_DESTINATION_FILE and is given a file
                // scheme so ImageLoader can load the local file.
                if (resultCode == RESULT_OK) {
                    UrlUtils.SrcType scheme = UrlUtils.SrcType.FILE;
                    String uri = UrlUtils.addScheme(scheme, data.getStringExtra("IMAGE_DESTINATION_FILE"));

                    ImageLoader.getInstance().displayImage(uri, avatarView);

                    // 上传到七牛
                    uploadAvatar(uri);
                }

                break;

            default:break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Permission results go to the picker first, and only those it does not handle reach the
        // default handling.
        if(!imagePicker.handlePermissionResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void uploadAvatar(final String uri) {
        // progress
        final ProgressDialog dialog = new ProgressDialogBuilder(this).setTitle("正在上传...").show();

        // The upload token is fetched on an io thread, and AvatarUploadCallback runs on the main
        // thread with the local URI and the progress dialog.
        HttpClient.getService().getQiniuAvatarToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AvatarUploadCallback(this, uri, dialog));
    }

    @Override
    public void onImageTaken(String filePath) {

        if(!StringUtil.isBlank(filePath)) {
            // Both image sources lead to the same 1:1 crop under request code 203.
            ImageUtils.pickAndCropAvatar(this, filePath, 1, 1, 203);
        }
    }

    @Override
    public void onImagePicked(List<String> filePaths) {

        // Only the first picked path is cropped, and an empty list does nothing.
        if(filePaths.size() != 0) {
            ImageUtils.pickAndCropAvatar(this, filePaths.get(0), 1, 1, 203);
        }
    }
}
