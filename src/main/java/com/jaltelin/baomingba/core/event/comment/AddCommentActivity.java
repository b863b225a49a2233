/*
 * Lets the user write a comment on an event, optionally with pictures, and hands it to
 * CommentSubmitPresenter, which reports back through the CommentSubmitView callbacks at the
 * bottom. Pictures come in from ImagePickerManager through onImageTaken and onImagePicked, or are
 * removed via ImageManageActivity. All of them live in photoAdapter, which is saved and restored
 * across recreation under "cover-data-list". The send button and the exit confirmation both read
 * the same state: the text length and whether the adapter holds more than one item. sendComment
 * opens a progress dialog, and each presenter callback dismisses it.
 */
package com.jaltelin.baomingba.core.event.comment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.ImageGridAdapter;
import com.jaltelin.baomingba.component.ImageManageActivity;
import com.jaltelin.baomingba.component.customView.BmbGridView;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.customView.ProgressDialogBuilder;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.component.imagepick.ImagePickListener;
import com.jaltelin.baomingba.component.imagepick.ImagePickerManager;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.utils.CollectionUtils;
import com.jaltelin.baomingba.utils.NavigationUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 添加评论 Activity
 * <p>
 * 可附带图片，上传图片或发布评论失败时提示
 */
public class AddCommentActivity extends BMBBaseActivity implements TextWatcher,
        View.OnClickListener, AdapterView.OnItemClickListener, ImagePickListener,
        CommentSubmitView {

    private BmbGridView photoGrid;
    private ImageGridAdapter photoAdapter;
    private EditText inputEdit;
    private TextView sendView;
    private ProgressDialog progressDialog;

    private String eventId;

    private CommentSubmitPresenter commentPresenter;
    private ImagePickerManager imagePicker;

    // 确认退出后由对话框回调调用，跳过再次确认
    void closeWithoutConfirm() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        eventId = getIntent().getStringExtra("INTENT_EVENT_ID");

        setContentView(R.layout.activity_add_comment);
        // initViews must run before bindListeners and before the picker is built, since both use
        // the views and the photoAdapter it creates; it also refills the adapter from
        // savedInstanceState.
        initViews(savedInstanceState);


        bindListeners();
        // The picker gets the same saved Bundle so it can restore its own state, matching the
        // saveState call in onSaveInstanceState.
        imagePicker = new ImagePickerManager(this, this, savedInstanceState);
        commentPresenter = new CommentSubmitPresenter(this);
        setPresenter(commentPresenter);
    }

    private void bindListeners() {
        sendView.setOnClickListener(this);
        inputEdit.addTextChangedListener(this);
    }

    private void initViews(Bundle savedInstanceState) {
        photoGrid = (BmbGridView) findViewById(R.id.photoGrid);
        photoAdapter = new ImageGridAdapter(this, new ArrayList<String>());
        photoGrid.setAdapter(photoAdapter);
        photoGrid.setOnItemClickListener(this);

        sendView = (TextView) findViewById(R.id.send);
        inputEdit = (EditText) findViewById(R.id.input);

        // A fresh start has a null Bundle and keeps the empty adapter; a restored list is added
        // only when it is non-empty.
        if(savedInstanceState!=null){
            ArrayList<String> savedDataList = savedInstanceState.getStringArrayList("cover-data-list");
            if(!CollectionUtils.isCollectionEmpty(savedDataList)){
                photoAdapter.addItems(savedDataList);
            }
        }
    }

    @Override
    public void onBackPressed() {
        NavigationUtils.hideKeyboard(this);
        // Non-empty text or an adapter count above 1 counts as unsaved work; only then is a
        // confirm dialog shown, whose listener can end the screen through closeWithoutConfirm.
        if (inputEdit.getText().length() > 0 || photoAdapter.getCount() > 1) {
            SmartDialogBuilder builder = new SmartDialogBuilder(this).setMessage("确定退出编辑?");
            builder.setPositiveText(getString(R.string.dialog_positive_confirm))
                    .setNegativeText(getString(R.string.dialog_negative_cancel))
                    .setOnButtonClickListener(new AddCommentDialogClickListener(this));
            builder.show();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // imagePicker is created after initViews in onCreate, hence the null check here.
        if(imagePicker!=null){
            imagePicker.saveState(outState);
        }

        // Saved under the same key that initViews reads back.
        outState.putStringArrayList("cover-data-list",photoAdapter.getItems());

    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        if (parent == photoGrid) {
            // View type 1 opens the source chooser; any other item opens ImageManageActivity on
            // the current list, starting at the tapped position, with request code 103, which
            // onActivityResult reads back.
            if (photoAdapter.getItemViewType(position) == 1) {
                openImagePicker();
            } else {
                Intent intent = new Intent(this, ImageManageActivity.class);
                intent.putStringArrayListExtra("INTENT_PHOTO_URIS", photoAdapter.getItems());
                intent.putExtra("INTENT_PHOTO_CURINDEX", position);
                this.startActivityForResult(intent, 103);
                intent.putExtra("INTENT_LAST_PHOTO_ENABLE_DELETE", true);
            }
        }
    }

    private void openImagePicker() {
        // Passes how many more pictures the adapter can take, so the picker can cap the selection.
        imagePicker.showSourceDialog(photoAdapter.getRemainingSlots());
    }


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        // The picker gets the first chance at every result, and only results it does not consume
        // reach the switch; updateSendButton runs in both cases so the button follows any change
        // in pictures.
        if (imagePicker == null || !imagePicker.handleActivityResult(requestCode, resultCode, intent)) {
            switch (requestCode) {
                case 103:
                    if (resultCode == Activity.RESULT_OK) {
                        // For request 103 the manager returns the paths the user removed; they are
                        // dropped from the adapter, which is then redrawn.
                        ArrayList<String> removedList = (ArrayList<String>) intent.getSerializableExtra("INTENT_REMOVED_ITEMS");
                        if (photoAdapter != null && removedList.size() > 0) {
                            photoAdapter.removeItems(removedList);
                            photoAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }
        updateSendButton();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // Permission results the picker does not claim go on to the base class.
        if (!imagePicker.handlePermissionResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.send:
                sendComment();
                break;
        }
    }

    private void sendComment() {
        progressDialog = new ProgressDialogBuilder(this).setTitle("正在发表评论").show();
        // The first argument tells the presenter whether pictures are attached (count above 1);
        // the text and the full item list are passed as they are.
        commentPresenter.submit(photoAdapter.getCount() > 1, eventId, inputEdit.getText().toString(), photoAdapter.getItems());
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }

    @Override
    public void afterTextChanged(final Editable s) {
        updateSendButton();
    }

    private void updateSendButton() {
        // Same rule as onBackPressed: for example, empty text with a count of 1 disables the
        // button and uses the menu color, and typing one character enables it with the accent
        // color.
        boolean showSendButton = inputEdit.getText().length() > 0 || photoAdapter.getCount() > 1;
        sendView.setEnabled(showSendButton);
        if (showSendButton) {
            sendView.setTextColor(getResources().getColor(R.color.accent_color));
        } else {
            sendView.setTextColor(getResources().getColor(R.color.menu_text_color));
        }
    }

    @Override
    public void onPhotoUploadFailed() {
        // Each failure and completion callback dismisses the dialog opened in sendComment.
        progressDialog.dismiss();
        ToastUtil.show(AddCommentActivity.this, "上传图片失败", Toast.LENGTH_SHORT);
    }

    @Override
    public void showError(NetworkResponse error) {
        progressDialog.dismiss();
        // Error code 123 gets a non-cancelable dialog that must be confirmed; any other code shows
        // a toast with the server message appended.
        if (error.getCode() == 123) {
            SmartDialogBuilder builder = new SmartDialogBuilder(this).setStyle(3);
            builder.setTitle("很抱歉，评论内容涉嫌敏感、违规内容，无法发布");
            builder.setPositiveTextRes(R.string.dialog_positive_confirm).setCancelable(false).show();
        } else {
            ToastUtil.show(AddCommentActivity.this, "评论发布失败," + error.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void hideProgress() {
        // On completion the dialog closes and the screen finishes, returning to the caller.
        progressDialog.dismiss();
        finish();
    }

    @Override
    public void onImageTaken(String path) {
        // A single camera shot is wrapped in a one-element list so it goes through the same
        // addItems path as gallery picks.
        photoAdapter.addItems(Collections.singletonList(path));
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onImagePicked(List<String> imagePaths) {

        photoAdapter.addItems(imagePaths);
        photoAdapter.notifyDataSetChanged();
    }
}
