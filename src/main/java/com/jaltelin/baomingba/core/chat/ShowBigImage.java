/*
 * Full-screen pager over the chat image messages passed in the intent, starting at an optional
 * index. For each page showImage shows the local file, from the bitmap cache or decoded off the
 * main thread, or else downloads the remote image into the Easemob image directory and lets
 * BigImageDownloadCallback finish, or else shows a placeholder. hasChanged decides whether leaving
 * reports RESULT_OK.
 */
package com.jaltelin.baomingba.core.chat;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.util.PathUtil;
import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.chat.image.ImageDecodeTask;
import com.jaltelin.baomingba.utils.BitmapCache;
import com.jaltelin.baomingba.utils.DebugLog;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 下载显示大图
 */
public class ShowBigImage extends BMBBaseActivity {

  ViewPager viewPager;
  TextView saveButton;
  ImagePagerAdapter imageAdapter;
  String localPath;
  Bitmap bitmap;
  boolean hasChanged;
  int placeholderImage = R.drawable.default_image;
  List<EMMessage> messages;

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_show_big_image);

    Bundle extras = getIntent().getExtras();
    messages = extras.getParcelableArrayList("INTENT_MSG_DATAS");

    if (null == messages || messages.size() == 0) {
      finish();
    }

    getToolbar().setVisibility(View.GONE);

    initViews();
  }


  private void initViews() {
    saveButton = (TextView) findViewById(R.id.msg_img_save);
    saveButton.setOnClickListener(new SaveImageClickListener(this));

    viewPager = (ViewPager) findViewById(R.id.viewPager);
    imageAdapter = new ImagePagerAdapter(this, this);
    viewPager.setAdapter(imageAdapter);

    // -1, also the default when the extra is missing, keeps the pager on its first page.
    int currentIndex = getIntent().getIntExtra("INTENT_PHOTO_CURINDEX", -1);
    if (currentIndex != -1) {
      viewPager.setCurrentItem(currentIndex);
    }
    viewPager.setOnPageChangeListener(new ImagePageChangeListener(this));
  }

  public String getLocalImagePath(String remotePath) {

    // Keeps only the name after the last slash; a/b/c.jpg becomes <image dir>/c.jpg, so two URLs
    // ending in the same name map to one local file.
    if (remotePath.contains("/")) {
      return PathUtil.getInstance().getImagePath().getAbsolutePath() + "/"
          + remotePath.substring(remotePath.lastIndexOf("/") + 1);
    } else {
      return PathUtil.getInstance().getImagePath().getAbsolutePath() + "/" + remotePath;
    }

  }

  private void downloadImage(ImageViewHolder viewHolder, String remoteFilePath,
      Map<String, String> headers) {
    // localPath is a single field, so with several downloads started it holds the most recent
    // target.
    localPath = getLocalImagePath(remoteFilePath);
    EMChatManager.getInstance()
        .downloadFile(remoteFilePath, localPath, headers,
            new BigImageDownloadCallback(ShowBigImage.this, viewHolder));
  }

  /**
   * load image into image view
   */
  final void showImage(ImageViewHolder viewHolder, EMMessage message) {

    File file = new File(((ImageMessageBody) message.getBody()).getLocalUrl());

    Uri uri = null;
    if (file.exists()) {
      uri = Uri.fromFile(file);
    }

    // An existing file is taken from the cache keyed by its path, or decoded in the background by
    // ImageDecodeTask with the sizes 640 and 960.
    if (uri != null && (new File(uri.getPath()).exists())) {

      DebugLog.logInfo("9527++", "showbigimage file exists. directly show it");
      bitmap = BitmapCache.getInstance().getBitmap(uri.getPath());
      if (bitmap == null) {
        ImageDecodeTask imageDecodeTask = new ImageDecodeTask(ShowBigImage.this, uri.getPath(),
            viewHolder.imageView, 640, 960);
        // From API 11 the task runs on the shared thread pool so several decodes can run in
        // parallel; older versions use execute.
        if (Build.VERSION.SDK_INT > 10) {
          imageDecodeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
          imageDecodeTask.execute();
        }
      } else {
        viewHolder.imageView.setImageBitmap(bitmap);
      }

    } else if (((ImageMessageBody) message.getBody()).getRemoteUrl() != null) {
      DebugLog.logInfo("9527++", "download remote image");

      Map<String, String> headers = new HashMap<String, String>();
      // The message secret, if any, goes in the share-secret header; without one the download
      // sends no extra headers.
      if (!TextUtils.isEmpty(((ImageMessageBody) message.getBody()).getSecret())) {
        headers.put("share-secret", ((ImageMessageBody) message.getBody()).getSecret());
      }
      downloadImage(viewHolder, (((ImageMessageBody) message.getBody()).getRemoteUrl()), headers);
    } else {
      // Neither a local file nor a remote URL exists, so default_image is shown.
      viewHolder.imageView.setImageResource(placeholderImage);
    }


  }

  @Override
  public void onBackPressed() {
    // Otherwise no result is set, which an activity reports as RESULT_CANCELED.
    if (hasChanged) {
      setResult(RESULT_OK);
    }
    finish();
  }
}
