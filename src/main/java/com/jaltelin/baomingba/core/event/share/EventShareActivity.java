/*
 * Hosts the share flow on a blurred backdrop. The intent extras seed an EventShareFragment in
 * R.id.container, and that fragment calls back through ShareView to swap in a QR code screen or to
 * ask for an invitation card. Card requests go to InvitationCardPresenter, which answers through
 * showCard or showError, while the loading dialog covers the wait. The QR and card screens are
 * pushed onto the back stack, so onShareDone and onCardDismiss pop back to the share panel, and
 * onShareStart closes the whole activity. After recreation the fragments are found again by tag,
 * so they are not added twice.
 */
package com.jaltelin.baomingba.core.event.share;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.faradaj.blurbehind.BlurBehind;
import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.MessageDialog;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.utils.ShareUtil;
import com.jaltelin.baomingba.utils.StringUtil;

public class EventShareActivity extends BMBBaseActivity
        implements ShareView, InvitationCardView, ShareDismissListener, ShareResultListener {

    private boolean needAudit;
    private InvitationCardPresenter presenter;
    private ShareUtil.ShareInfo shareInfo;
    private int shareScene;
    private int shareCategory;
    private ProgressDialog loadingDialog;

    private EventShareFragment eventShareFragment;
    private QrCodeFragment qrCodeFragment;
    private InvitationCardFragment invitationCardFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_success);
        BlurBehind.getInstance().withAlpha(50).withFilterColor(Color.parseColor("#000000")).setBackground(this);

        shareInfo = (ShareUtil.ShareInfo) getIntent().getParcelableExtra("INTENT_SHARE_INFO");
        // -1 marks a missing scene extra. EventShareFragment gives any code outside its known set
        // the default success header.
        shareScene = getIntent().getIntExtra("INTENT_SHARE_SCENE", -1);
        shareCategory = getIntent().getIntExtra("INTENT_SHARE_CATEGORY", 0);
        needAudit = getIntent().getBooleanExtra("INTENT_SHARE_EVENT_AUDITING", false);

        presenter = new InvitationCardPresenter(this);
        setPresenter(presenter);
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setTitle("生成邀请卡...");

        // After recreation the FragmentManager has already restored the fragments, so the fields
        // are looked up by tag instead of building new instances. On a fresh start all three
        // fields stay null.
        if (savedInstanceState != null) {
            eventShareFragment = (EventShareFragment) getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_CONTAINER");
            qrCodeFragment = (QrCodeFragment) getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_QR");
            invitationCardFragment = (InvitationCardFragment) getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_INVITATION");
        }

        // Only the first fragment is added here, and it is not put on the back stack, so popping
        // never removes it.
        if (eventShareFragment == null) {
            eventShareFragment = EventShareFragment.newInstance(shareInfo, shareScene, needAudit);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, eventShareFragment, "FRAGMENT_TAG_CONTAINER");
            transaction.commit();
        }
    }

    @Override
    public void onShareInfo(ShareUtil.ShareInfo shareInfo) {
        // The QR fragment is built once and reused, so later calls show the instance made from the
        // first call's QR code and title.
        if (qrCodeFragment == null) {
            qrCodeFragment = QrCodeFragment.newInstance(
                    shareInfo.getQrCode(),
                    shareInfo.getTitle(),
                    202);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_bottom, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_bottom);
        transaction.replace(R.id.container, qrCodeFragment, "FRAGMENT_TAG_QR");
        // Adding to the back stack is what lets onShareDone pop back to the share panel. The
        // replace removes the panel from view while the QR screen shows.
        transaction.addToBackStack("qrcode");
        transaction.commit();
    }

    @Override
    public void onShareUrl(String shareUrl) {
        // The dialog stays up until the presenter calls showCard or showError, and both of them
        // dismiss it.
        if (loadingDialog != null) loadingDialog.show();
        presenter.loadInvitationCard(shareUrl);
    }

    @Override
    public void onShareStart() {
        // overridePendingTransition is called right after finish so the custom exit animation
        // applies to this close.
        finish();
        overridePendingTransition(R.anim.fast_fade_in, R.anim.fast_scale_exit);
    }

    @Override
    public void onShareDone() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onCardDismiss() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void showCard(String url) {
        if (loadingDialog != null) loadingDialog.dismiss();
        // A blank URL only dismisses the dialog and leaves the current screen in place. The cached
        // card fragment is reused in the same way as the QR one.
        if (!StringUtil.isBlank(url)) {
            if (invitationCardFragment == null) {
                invitationCardFragment = InvitationCardFragment.newInstance(url);
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_bottom, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_bottom);
            transaction.replace(R.id.container, invitationCardFragment, "FRAGMENT_TAG_INVITATION");
            transaction.addToBackStack("invitationcard");
            transaction.commit();
        }
    }

    @Override
    public void showError(NetworkResponse networkResponse) {
        if (loadingDialog != null) loadingDialog.dismiss();
        // The network response is not shown to the user, who sees only a fixed failure message.
        new MessageDialog(this).setMessage("生成邀请卡失败：").show();
    }

}
