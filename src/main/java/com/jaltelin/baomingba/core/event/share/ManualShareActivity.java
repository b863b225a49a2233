/*
 * Hosts a full-screen manual share flow built from a ShareInfo and a ShareScene passed in by start
 * or startWithFlag. ManualShareFragment sits in R.id.full_fragment and calls back through
 * ManualShareView to swap in a QR code screen, to load an invitation card through
 * InvitationCardPresenter, or to open the friend picker, whose result is posted to inviteToEvent
 * here. The QR and card screens replace the share fragment without touching the back stack. The
 * dismiss and done callbacks all go through onBackPressed, which pops a back-stack entry if there
 * is one and otherwise closes the activity.
 */
package com.jaltelin.baomingba.core.event.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.ViewGenericActivity;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.core.contacts.namelist.ShareBmbPickerActivity;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.model.ContactFriendModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.utils.NavigationUtils;
import com.jaltelin.baomingba.utils.ShareUtil;
import com.jaltelin.baomingba.utils.StringUtil;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ManualShareActivity extends ViewGenericActivity
        implements InvitationCardView, ShareDismissListener, ManualShareView, ShareResultListener {

    ManualShareFragment manualShareFragment;
    QrCodeFragment qrCodeFragment;
    InvitationCardFragment invitationCardFragment;

    /**
     * Both launchers write the same extra keys that readIntentExtras reads. start leaves out the
     * flag extra, which then reads back as 0.
     */
    public static void start(Activity context, ShareUtil.ShareInfo shareInfo, ShareScene shareScene) {
        Intent intent = new Intent(context, ManualShareActivity.class);
        intent.putExtra("INTENT_SHARE_SCENE", shareScene);
        intent.putExtra("INTENT_SHARE_INFO", shareInfo);
        context.startActivity(intent);
    }

    public static void startWithFlag(Activity context, ShareUtil.ShareInfo shareInfo, ShareScene shareScene, int shareFlag) {
        Intent intent = new Intent(context, ManualShareActivity.class);
        intent.putExtra("INTENT_SHARE_SCENE", shareScene);
        intent.putExtra("INTENT_SHARE_INFO", shareInfo);
        // The mixed case of this key must match the one read in readIntentExtras exactly.
        intent.putExtra("INTENT_SHARE_Flag", shareFlag);
        context.startActivity(intent);
    }

    ShareScene shareScene;
    ShareUtil.ShareInfo shareInfo;
    InvitationCardPresenter presenter;
    private ProgressDialog loadingDialog;
    private int shareFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        readIntentExtras();
        setContentLayout();
        // Order matters: initFragments needs shareInfo, shareScene and shareFlag from
        // readIntentExtras before it builds the fragment.
        initFragments(savedInstanceState);
    }

    private void readIntentExtras() {
        shareScene = getIntent().getParcelableExtra("INTENT_SHARE_SCENE");
        shareInfo = getIntent().getParcelableExtra("INTENT_SHARE_INFO");
        shareFlag = getIntent().getIntExtra("INTENT_SHARE_Flag", 0);
    }

    private void setContentLayout() {
        setContentView(R.layout.activity_manual_share);
    }

    private void initFragments(Bundle savedInstanceState) {
        presenter = new InvitationCardPresenter(this);
        setPresenter(presenter);

        // On recreation the FragmentManager has already restored the fragments, so they are looked
        // up by tag instead of being added again. Any fragment that was never shown stays null and
        // is built when first needed.
        if (savedInstanceState != null) {
            manualShareFragment = (ManualShareFragment) getSupportFragmentManager().findFragmentByTag("manual_share_fragment");
            qrCodeFragment = (QrCodeFragment) getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_QR");
            invitationCardFragment = (InvitationCardFragment) getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_INVITATION");
        } else {
            // Only flag 1 uses the flagged factory. Any other value, including the default 0, uses
            // the plain one.
            if (shareFlag == 1) {
                manualShareFragment = ManualShareFragment.newInstanceWithFlag(shareInfo, shareScene, shareFlag);
            } else {
                manualShareFragment = ManualShareFragment.newInstance(shareInfo, shareScene);
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.full_fragment, manualShareFragment, "manual_share_fragment");
            transaction.commit();
        }
    }

    @Override
    public void onShareCancelled() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Pops one back-stack entry when there is one. With none, the activity closes with the
        // hold and disappear animations.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.hold, R.anim.share_anim_disappear);
        }
    }

    @Override
    public void showQrCode() {
        if (qrCodeFragment == null) {
            // Flag 1 selects 203 as the QR fragment's third argument, and any other flag selects
            // 202. The instance is cached, so later calls reuse the first one.
            qrCodeFragment = QrCodeFragment.newInstance(
                    shareInfo.getQrCode(),
                    shareInfo.getTitle(),
                    shareFlag == 1 ? 203 : 202);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The replace does not call addToBackStack, so backing out closes the activity instead of
        // returning to the share panel.
        transaction.replace(R.id.full_fragment, qrCodeFragment, "FRAGMENT_TAG_QR");
        transaction.commit();
    }

    @Override
    public void showInvitationCard(String eventId) {
        // The dialog is created the first time it is needed and reused after that. showCard and
        // showError dismiss it.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setTitle("生成邀请卡...");
        }
        loadingDialog.show();
        presenter.loadInvitationCard(eventId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 201 matches the picker started in openBmbPicker. Everything else, including a
        // cancelled pick, goes to super, so fragments still receive their own results.
        if (requestCode == 201 && resultCode == RESULT_OK) {
            ArrayList<ContactFriendModel> friendModels;
            friendModels = (ArrayList<ContactFriendModel>) data.getSerializableExtra("com.jaltelin.baomingba.core.contacts.friendPicker.FriendPickerActivity.friends");
            if (friendModels != null) {
                String eventId = shareInfo.getEventId();
                ArrayList<String> userIds = new ArrayList<>(0);
                for (ContactFriendModel friend : friendModels) {
                    userIds.add(friend.getUserId());
                }

                JSONObject param = new JSONObject();
                param.put("userIds", userIds);
                param.put("oId", Integer.valueOf(shareInfo.getOId()));

                // The invite request runs on IO, and its result reaches ManualShareInviteCallback
                // on the main thread.
                HttpClient.getService()
                        .inviteToEvent(eventId, param)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ManualShareInviteCallback(this));
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void openBmbPicker() {
        if (!UserPrefs.getInstance().isLoggedIn()){
            // Logged-out users go to login with code 0. onActivityResult passes that code to
            // super, so the picker does not reopen by itself.
            NavigationUtils.openLoginForResult(ManualShareActivity.this, 0);
        } else {
            Intent intent = new Intent(ManualShareActivity.this, ShareBmbPickerActivity.class);
            intent.putExtra("INTENT_CURRENT_MODEL", shareInfo);
            startActivityForResult(intent, 201);
        }
    }

    @Override
    public void onShareDone() {
        onBackPressed();
    }

    @Override
    public void showCard(String url) {
        if (loadingDialog != null) loadingDialog.dismiss();
        if (!StringUtil.isBlank(url)) {
            if (invitationCardFragment == null) {
                invitationCardFragment = InvitationCardFragment.newInstance(url);
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.full_fragment, invitationCardFragment, "FRAGMENT_TAG_INVITATION");
            // commitAllowingStateLoss lets the card appear even when the presenter answers after
            // the activity's state was saved, where commit would throw. The cost is that this
            // change may be lost if the activity is then recreated.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void showError(NetworkResponse response) {
        if (loadingDialog != null) loadingDialog.dismiss();
        // Unlike showCard, a failure leaves the current screen in place and only shows a short
        // toast.
        ToastUtil.show(this, "生成邀请卡失败", Toast.LENGTH_SHORT);
    }

    @Override
    public void onCardDismiss() {
        onBackPressed();
    }

}
