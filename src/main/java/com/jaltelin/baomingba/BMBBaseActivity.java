/*
 * Base activity that listens, only while resumed, for the local SILENTLY_UPDATE_DONE broadcast and
 * a WeChat refresh broadcast. Both are registered in onResume and unregistered in onPause. An
 * update broadcast reaches onTriggerAppUpdate through AppUpdateReceiver, which closes any showing
 * download dialog and hands the path to AppUpdateManager. showAppUpdate creates that progress
 * dialog, and refreshAppUpdateProgress updates it.
 */
package com.jaltelin.baomingba;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.core.pay.wxpay.BmbWxPayReceiver;
import com.jaltelin.baomingba.core.update.AppUpdateManager;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.DensityUtils;

public class BMBBaseActivity extends ViewGenericActivity {
    /**
     * Starts as this activity; AppUpdateReceiver may replace it with the parent activity.
     */
    Activity instance;


    private BroadcastReceiver appUpdateReceiver;
    private LocalBroadcastManager mLocalBroadcastManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        appUpdateReceiver = new AppUpdateReceiver(this);
    }

    protected void onTriggerAppUpdate(String downloadPath) {
        if (mUpdateDialog != null && mUpdateDialog.isShowing()) {
            mUpdateDialog.dismiss();
        }
        AppUpdateManager.getInstance().startUpdate(this, downloadPath);
    }

    @Override
    public int getStatusBarHeight() {
        return DensityUtils.getStatusBarHeight(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so only a resumed activity reacts to a finished
        // silent update.
        mLocalBroadcastManager.registerReceiver(appUpdateReceiver, new IntentFilter("SILENTLY_UPDATE_DONE"));
        //register broadcast
        initBroadCastRecevier();
    }

    public void initBroadCastRecevier() {
        // A new receiver is created on each resume, and onPause unregisters that same object. The
        // two calls must stay paired, because unregistering a receiver that was never registered
        // throws IllegalArgumentException.
        bmbWxPayReceiver = new BmbWxPayReceiver();
        registerWeixin();
    }

    public void registerWeixin() {
        IntentFilter intent = new IntentFilter();
        intent.addAction("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        registerReceiver(bmbWxPayReceiver, intent);
    }

    public void unregisterWeixin() {
        unregisterReceiver(bmbWxPayReceiver);
    }

    public void unregisterBroadCastRecevier() {
        unregisterWeixin();
    }

    private static boolean hasRegister = false;
    private static int registerCount = 0;

    private BmbWxPayReceiver bmbWxPayReceiver;

    private boolean canRegister = false;

    //////////////////////////////////////////////////////////
//////////////////////update app モジュール///////////////////////
//////////////////////////////////////////////////////////
    private SmartDialog mUpdateDialog;

    @Override
    protected void onPause() {
        super.onPause();
        mLocalBroadcastManager.unregisterReceiver(appUpdateReceiver);
        unregisterBroadCastRecevier();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    public void showAppUpdate() {
        mUpdateDialog = new SmartDialogBuilder(this)
                .setProgress(false, 100, false)
                .setTitle("正在下载更新")
                .setNegativeButton("后台下载")
                .build();
        mUpdateDialog.show();

    }

    public void refreshAppUpdateProgress(int progress) {
        if (mUpdateDialog != null && mUpdateDialog.isShowing()) {
            // Does nothing when no dialog has been shown or when it has already been dismissed.
            mUpdateDialog.setProgress(progress);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // 程序在内存清理的时候执行
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            DebugLog.logDebug("Junli", String.format("%s receving TRIM_MEMORY_UI_HIDDEN", this));
        }
    }
    //////////////////////////////////////////////////////////
//////////////////////end モジュール///////////////////////
//////////////////////////////////////////////////////////

}
