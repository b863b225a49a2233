/*
 * Shows the About screen: the installed version name, the result of an update check, and rows that
 * open release notes, feedback, a store rating chooser and the privacy policy. onCreate binds the
 * views, fills in the version and registers listeners on four rows. It then hands the version name
 * to CheckUpdatePresenter, which reports back through showUpdateInfo. That callback stores the
 * response's url, id and tips, and only when a newer version exists does it make the update row
 * clickable. Tapping that row opens a non-cancelable dialog built from the stored tips.
 */
package com.jaltelin.baomingba.core.account;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.WebViewActivity;
import com.jaltelin.baomingba.component.dialog.DialogBuilder;
import com.jaltelin.baomingba.core.account.introduction.ReleaseNoteActivity;
import com.jaltelin.baomingba.core.main.SplashActivity;
import com.jaltelin.baomingba.network.response.startup.CheckUpdateResponse;
import com.jaltelin.baomingba.utils.AppUtils;
import com.jaltelin.baomingba.utils.StringUtils;

/**
 * 关于报名吧
 */
public class AboutActivity extends BMBBaseActivity implements View.OnClickListener, CheckUpdateView {

    @Bind(R.id.current_version_number)
    TextView currentVersion;

    @Bind(R.id.version_update_wrapper)
    View versionUpdateWrapper;

    @Bind(R.id.new_version_number)
    TextView newVersion;

    @Bind(R.id.release_note_wrapper)
    View releaseNoteWrapper;

    @Bind(R.id.feed_back_wrapper)
    View feedBackWrapper;

    @Bind(R.id.rate_us_wrapper)
    View rateUsWrapper;

    @Bind(R.id.version_new_icon)
    View versionNewIcon;

    @Bind(R.id.privacy_policy_wrapper)
    View privacyPolicyWrapper;

    /**
     * Created in onCreate and also registered with the base activity through setPresenter.
     */
    private CheckUpdatePresenter presenter;

    /**
     * These two are set from the last update-check response in showUpdateInfo and stay null until
     * that callback runs.
     */
    String updateUrl;
    String updateId;
    /**
     * Holds the update notes, with lines separated by '|'. The dialog turns each '|' into a line
     * break.
     */
    private String updateTips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);

        // These steps read the bound fields, so they must come after ButterKnife.bind.
        showCurrentVersion();
        setClickListeners();

        presenter = new CheckUpdatePresenter(this);
        setPresenter(presenter);
        String currentVersion = AppUtils.getVersionName(this);
        // The check reuses the same version name that showCurrentVersion displays.
        presenter.checkUpdate(currentVersion);
    }

    private void showCurrentVersion() {
        String versionInfo = AppUtils.getVersionName(this);
        // If the name is empty, the label keeps whatever text the layout gives it.
        if (!StringUtils.isEmpty(versionInfo)) {
            currentVersion.setText(versionInfo);
        }
    }

    /**
     * version_update_wrapper is left out here; showUpdateInfo registers it only when a new version
     * is reported.
     */
    private void setClickListeners() {
        releaseNoteWrapper.setOnClickListener(this);
        feedBackWrapper.setOnClickListener(this);
        rateUsWrapper.setOnClickListener(this);
        privacyPolicyWrapper.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // This case can only fire after showUpdateInfo has attached the listener for a new
            // version.
            case R.id.version_update_wrapper:
                showUpdateDialog();
                break;
            case R.id.release_note_wrapper:
                openReleaseNote();
                break;
            case R.id.feed_back_wrapper:
                openFeedBack();
                break;
            case R.id.rate_us_wrapper:
                rateApp();
                break;
            case R.id.privacy_policy_wrapper:
                openPrivacyPolicy();
                break;
        }
    }

    /**
     * 显示存在应用升级时的升级提示对话框
     */
    private void showUpdateDialog() {
        //如果有升级文字内容，则展示出来
        View customDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_custom_app_update, null);
        TextView contentTextView = (TextView) customDialogView.findViewById(R.id.content);
        TextView titleTextView = (TextView) customDialogView.findViewById(R.id.title);
        // With no tips, both the title and the content views in the custom layout are hidden, so
        // only the dialog's own title remains.
        if (StringUtils.isEmpty(updateTips)) {
            contentTextView.setVisibility(View.GONE);
            titleTextView.setVisibility(View.GONE);
        } else {
            // For example, "Fix crash|Faster load" becomes two lines. The field is overwritten
            // with the result, so opening the dialog again finds no '|' left and shows the same
            // text.
            updateTips = updateTips.replace('|', '\n');
            contentTextView.setText(updateTips);
        }

        // setCancelable(false) means the dialog can only be closed with its two buttons, which
        // AppUpdateDialogListener handles.
        new DialogBuilder(this)
                .setTitle("不是你慢了，而是世界太快了")
                .setHighlightColor(ContextCompat.getColor(this, R.color.accent_color))
                .setPositiveText("立即更新")
                .setCustomView(customDialogView, false)
                .setCancelable(false)
                .setNegativeText("取消")
                .setListener(new AppUpdateDialogListener(this))
                .show();
    }

    public void openReleaseNote() {
        startActivity(new Intent(this, ReleaseNoteActivity.class));
    }

    /**
     * 打开问题反馈
     */
    public void openFeedBack() {
        startActivity(new Intent(this, FBackActivity.class));
    }

    /**
     * 评分
     */
    private void rateApp() {
        // The market: URI asks an installed store app to show this package's page. Wrapping it in
        // a chooser lets the user pick among the stores that can handle it.
        Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.jaltelin.baomingba"));
        startActivity(Intent.createChooser(rate, "评分"));
    }

    private void openPrivacyPolicy() {
        // WebViewActivity reads these extras by key: the page title, the URL to load, no share
        // action and zoom enabled.
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("INTENT_TITLE", "报名吧隐私政策");
        intent.putExtra("INTENT_DATA_URL", SplashActivity.PRIVACY_POLICY_URL);
        intent.putExtra("INTENT_NEED_SHARE", false);
        intent.putExtra("INTENT_SUPPORT_ZOOM", true);
        startActivity(intent);
    }

    @Override
    public void showUpdateInfo(CheckUpdateResponse response) {
        // All three fields are stored whether or not a new version exists, so later reads see the
        // latest response.
        boolean checked = response.isHasNewVersion();
        updateUrl = response.getUrl();
        updateId = response.getId();
        updateTips = response.getTips();

        if (checked) {
            newVersion.setText("发现新版本");
            versionNewIcon.setVisibility(View.VISIBLE);
            newVersion.setTextColor(ContextCompat.getColor(this, R.color.accent_color));
            versionUpdateWrapper.setOnClickListener(this);
        } else {
            newVersion.setText("无新版");
            versionNewIcon.setVisibility(View.GONE);
            newVersion.setTextColor(ContextCompat.getColor(this, R.color.disabled_text_color));
            // In this branch no listener was ever attached. Making the row non-clickable also
            // stops it from giving touch feedback.
            versionUpdateWrapper.setClickable(false);
        }
    }

    /**
     * onCreate shows no loading view, so this callback has nothing to hide.
     */
    @Override
    public void hideLoading() {

    }
}
