/*
 * Downloads an update package in the background and announces when it is ready. startUpdate packs
 * the URL and target path into an Intent, and IntentService then runs onHandleIntent on its worker
 * thread. That method skips the download if the target file already exists; otherwise it streams
 * the response into a temp file in the external cache and posts percentage events through EventBus
 * as it goes. Once the file is at the target path, notifyUpdateDone calls AppUpdateManager and
 * sends a local broadcast carrying the path.
 */
package com.jaltelin.baomingba.core.update;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import de.greenrobot.event.EventBus;

import com.jaltelin.baomingba.utils.DebugLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Service that silently update apk in background
 */
public class UpdateService extends IntentService {
  /**
   * Last percentage posted; reportProgress compares against it so each whole percent is posted
   * once. It starts at 0, so a 0% reading is never posted.
   */
  private int progress = 0;

  public UpdateService() {
    super("UpdateService");
  }

  /**
   * onHandleIntent reads both extras back under the same keys, so the key strings here and there
   * must stay in step.
   */
  public static void startUpdate(Context context, String apkUrl, String silentlyUpdatePath) {
    Intent intent = new Intent(context, UpdateService.class);
    intent.putExtra("DOWNLOAD_URL", apkUrl);
    intent.putExtra("DOWNLOAD_PATH", silentlyUpdatePath);
    context.startService(intent);
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    return super.onStartCommand(intent, flags, startId);
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    DebugLog.logDebug("alexw", "开始下载更新");
    String apkUrl = intent.getStringExtra("DOWNLOAD_URL");
    String apkPath = intent.getStringExtra("DOWNLOAD_PATH");
    File hasUpdate = new File(apkPath);
    if (hasUpdate.exists()) {
      notifyUpdateDone(apkPath);
      return;
    }
    try {
      HttpURLConnection connection = (HttpURLConnection) (new URL(apkUrl).openConnection());
      connection.connect();
      long fileLength = connection.getContentLength();
      InputStream in = connection.getInputStream();
      // Writing to a fixed temp name and renaming afterwards means the target path only appears
      // once every byte has been written.
      File downloadTempFile = new File(getExternalCacheDir(),"baomingba_apk_update.tmp");
      if (downloadTempFile.exists()) {
        downloadTempFile.delete();
      }
      FileOutputStream outputStream = new FileOutputStream(downloadTempFile);
      byte[] buf = new byte[1024];
      int lenTemp = 0;
      long total = 0;
      while ((lenTemp = in.read(buf)) != -1) {
        total += lenTemp;
        // Percent is bytes so far over the reported length, e.g. 512 of 2048 bytes gives 25; the
        // multiplication happens in long before the cast.
        int percent = (int) (total * 100 / fileLength);
        outputStream.write(buf, 0, lenTemp);
        reportProgress(percent);
      }
      outputStream.close(); /* 完成整个文件写入之后才能关闭输出流 */
      in.close();
      DebugLog.logDebug("alexw", "完成下载更新");
      downloadTempFile.renameTo(new File(apkPath)); // 下载后重命名
      notifyUpdateDone(apkPath);
    } catch (MalformedURLException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Sent both on the early exit and after a download, so listeners get the same broadcast whether
   * or not a download took place.
   */
  private void notifyUpdateDone(String apkPath) {
    AppUpdateManager.getInstance().dismiss();
    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(UpdateService
            .this);
    Intent intent = new Intent("SILENTLY_UPDATE_DONE");
    intent.putExtra("DOWNLOAD_PATH", apkPath);
    localBroadcastManager.sendBroadcast(intent);
  }

  private void reportProgress(int currentProgress) {
    if (currentProgress != progress) {
      progress = currentProgress;
      EventBus.getDefault().post(new UpdateProgressEvent(progress));

      DebugLog.logDebug("Alexw", "progress : " + progress);
    }
  }
}
