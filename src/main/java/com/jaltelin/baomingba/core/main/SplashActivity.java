/*
 * Launch screen that waits for a one-time privacy consent and then runs a timed sequence through
 * its handler. onCreate either starts the launch or shows the consent dialog. startLaunch fires
 * the background loads and the first handler step. checkUpdate races the version check against a
 * delayed entry message, and onVersionChecked cancels that message when the version is
 * unsupported. enterMainScreen is the single exit to the next screen; the mainEntered flag guards
 * it, so the timer and the dialog paths cannot both open a screen.
 */
package com.jaltelin.baomingba.core.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltelin.baomingba.BMBApplication;
import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.core.main.guide.GuideInActivity;
import com.jaltelin.baomingba.core.update.AppUpdateManager;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.utils.StringUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 启动页: asks for the privacy agreement once, loads the start-up config through SplashPresenter,
 * then goes on to the guide (first launch) or the main screen. SplashHandler drives the steps:
 * 101 checks the version, 102 shows the update dialog, 103 enters the main screen.
 */
public class SplashActivity extends BMBBaseActivity implements CheckVersionView {
    public static final String PRIVACY_POLICY_URL = "html/privacy.html";

    /**
     * How long the start picture stays before the main screen opens.
     */
    static final long SPLASH_DELAY = 2000;

    SplashPresenter presenter;
    SplashHandler handler;
    ImageView startPictureView;

    /**
     * Set only by onVersionChecked for an unsupported version; read when the update dialog builds
     * its listener.
     */
    String updateUrl;
    String updateTips;
    /**
     * Guards enterMainScreen against running twice, for example once from the delayed message and
     * again from a dialog button.
     */
    boolean mainEntered = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A bare ImageView is the whole layout, so the start picture can be shown as soon as its
        // url arrives.
        startPictureView = new ImageView(this);
        startPictureView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        setContentView(startPictureView);

        // Both the handler and the presenter exist before startLaunch, which uses them right away.
        handler = new SplashHandler(this);
        presenter = new SplashPresenter(this);
        setPresenter(presenter);

        // With the stored flag set the dialog is skipped; otherwise nothing loads until the user
        // answers the dialog.
        if (UserPrefs.getInstance().getBoolean("KEY_APP_SECRET_AGREE")) {
            startLaunch();
        } else {
            showPrivacyDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending steps, so no queued message opens a screen after this one is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The policy link in the message opens PrivacyPolicySpan; agree starts the launch, exit closes
     * the app.
     */
    private void showPrivacyDialog() {
        String policy = "《报名吧隐私政策》";
        String message = "欢迎使用报名吧！请您仔细阅读" + policy + "，同意后开始使用我们的服务。";
        SpannableString content = new SpannableString(message);
        // indexOf finds the policy title inside the message, so the span covers exactly that title
        // even if the surrounding text changes.
        int start = message.indexOf(policy);
        content.setSpan(new PrivacyPolicySpan(this), start, start + policy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView contentView = new TextView(this);
        int padding = getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
        contentView.setPadding(padding, padding, padding, padding);
        contentView.setText(content);
        // LinkMovementMethod is what routes taps on the text to clickable spans such as the policy
        // span.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());

        // The dialog is not cancelable, so the user must pick agree or exit before the app
        // continues.
        new SmartDialogBuilder(this).title("报名吧隐私政策").setCustomView(contentView, false).setCancelable(false)
                .setPositiveText("同意").setPositiveListener(new SplashAgreeClickListener(this))
                .setNegativeText("退出").setNegativeListener(new SplashExitClickListener(this)).show();
    }

    /**
     * Start picture, navigator icons and, for a logged-in user, the identity mark and label count
     * are loaded in the background; the version check follows.
     */
    void startLaunch() {
        // These loads are only started here; none of them is awaited before the handler step
        // below.
        presenter.loadStartPicture();
        presenter.loadNavigatorIcons();
        if (UserPrefs.getInstance().isLoggedIn()) {
            presenter.loadIdentityMark();
            presenter.loadTagCount();
        }
        handler.sendEmptyMessage(101);
    }

    /**
     * The main screen opens after the delay unless the version check answers unsupported first.
     */
    void checkUpdate() {
        presenter.checkVersion(UserPrefs.getInstance().getString("DEVICE_ID"));
        // The delay starts now. The check has SPLASH_DELAY, 2000 ms, to report an unsupported
        // version; an answer after that comes too late to cancel the entry.
        handler.sendEmptyMessageDelayed(103, SPLASH_DELAY);
    }

    void retryLoad() {
        // All pending steps are cleared first, so a retry never leaves an older queued step
        // running beside the new ones.
        handler.removeCallbacksAndMessages(null);
        startLaunch();
    }

    @Override
    public void onVersionChecked(boolean supported, String downloadUrl, String latestVersion) {
        // A supported version does nothing here; the delayed entry that is already queued opens
        // the main screen.
        if (!supported) {
            updateUrl = downloadUrl;
            updateTips = latestVersion;
            // The delayed entry is removed before the update step is posted, so the main screen
            // cannot open underneath the update dialog.
            handler.removeMessages(103);
            handler.sendEmptyMessage(102);
        }
    }

    /**
     * This version is no longer supported: update, or leave the app.
     */
    void showUpdateDialog() {
        // The dialog is not cancelable, so the buttons are the only way out. The url and tips are
        // captured by the listener when the dialog is built.
        new SmartDialogBuilder(this).title("版本更新").setMessage("当前版本已不再支持，请更新到最新版本").setCancelable(false)
                .setPositiveText("立即更新").setPositiveListener(new SplashUpdateClickListener(this, updateUrl, updateTips))
                .setNegativeText("退出").setNegativeListener(new SplashFinishClickListener(this)).show();
    }

    void downloadUpdate(String url, String tips) {
        // A blank url cannot be downloaded, so a dialog offering retry or continue is shown
        // instead.
        if (StringUtil.isBlank(url)) {
            showUpdateFailedDialog();
            return;
        }
        showAppUpdate();
        AppUpdateManager.getInstance().startDownload(this, url, tips);
    }

    private void showUpdateFailedDialog() {
        new SmartDialogBuilder(this).setMessage("暂时无法获取新版本").setCancelable(false)
                .setPositiveText("重试").setPositiveListener(new SplashRetryClickListener(this))
                .setNegativeText("继续").setNegativeListener(new SplashProceedClickListener(this)).show();
    }

    void proceedToMain() {
        // Goes through the same guarded entry as the timer, so a call after the screen has been
        // entered does nothing.
        enterMainScreen();
    }

    /**
     * The first launch after install or upgrade shows the intro pages, which route on by
     * themselves; otherwise the main screen opens.
     */
    void enterMainScreen() {
        // A second or later call, or a call while the activity is finishing, returns at once.
        if (mainEntered || isFinishing()) {
            return;
        }
        // The flag is set before navigating, so any re-entry during the switch is already blocked.
        mainEntered = true;
        if (BMBApplication.getInstance().isFirstLaunch()) {
            startActivity(new Intent(this, GuideInActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        // The fade applies to this switch because it follows startActivity; finish then takes the
        // launch screen off the back stack.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    /**
     * StartPictureCallback hands the start picture url here.
     */
    @Override
    public void showStartPicture(String imageUrl) {
        // A blank url keeps the empty image view; no placeholder is set.
        if (!StringUtil.isBlank(imageUrl)) {
            ImageLoader.getInstance().displayImage(imageUrl, startPictureView);
        }
    }
}
