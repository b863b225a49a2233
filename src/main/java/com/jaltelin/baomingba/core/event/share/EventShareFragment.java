/*
 * Shows the share panel for one event and picks the header and panel mode from the integer scene
 * code in its arguments. Panel callbacks arrive through SharePanelDelegate. WeChat and link
 * requests go to the host activity's ShareView, while the friend-picker path is handled here: it
 * starts ShareBmbPickerActivity and posts the picked user ids to inviteToEvent. Arguments are read
 * in onCreate before onCreateView runs setupHeader, so scene and shareInfo are set when the header
 * and panel are built. The host link is set in onAttach and cleared in onDetach, which is why
 * every callback checks it for null.
 */
package com.jaltelin.baomingba.core.event.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.share.BMBSharePanel;
import com.jaltelin.baomingba.component.share.SharePanelDelegate;
import com.jaltelin.baomingba.core.contacts.namelist.ShareBmbPickerActivity;
import com.jaltelin.baomingba.core.event.ReportAbuseActivity;
import com.jaltelin.baomingba.core.main.guide.GuideHost;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.model.ContactFriendModel;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.utils.AppUtil;
import com.jaltelin.baomingba.utils.NavigationUtils;
import com.jaltelin.baomingba.utils.SharedState;
import com.jaltelin.baomingba.utils.ShareUtil;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EventShareFragment extends Fragment implements SharePanelDelegate, GuideHost {

    private static final String ARG_SHARE_INFO = "ARG_SHARE_INFO";
    private static final String ARG_SCENE = "ARG_SCENE";
    private static final String ARG_NEED_AUDIT = "ARG_NEED_AUDIT";

    @Bind(R.id.sharePanel) BMBSharePanel mSharePanel;

    private ShareUtil.ShareInfo shareInfo;
    private int scene;
    private ShareView activityListener;
    private ImageView successImage;
    private boolean hasShareTarget;
    private boolean needAudit;

    /**
     * Values travel in the arguments bundle, not in fields, so they survive when the
     * FragmentManager recreates the fragment.
     */
    public static EventShareFragment newInstance(ShareUtil.ShareInfo shareInfo, int scene, boolean needAudit) {
        EventShareFragment fragment = new EventShareFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_SHARE_INFO, shareInfo);
        args.putInt(ARG_SCENE, scene);
        args.putBoolean(ARG_NEED_AUDIT, needAudit);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host does not implement ShareView, so this
        // fragment can only live in such an activity.
        activityListener = (ShareView) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            shareInfo = getArguments().getParcelable(ARG_SHARE_INFO);
            scene = getArguments().getInt(ARG_SCENE);
            needAudit = getArguments().getBoolean(ARG_NEED_AUDIT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_publish_success, container, false);
        ButterKnife.bind(this, view);
        setupHeader(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setupHeader(View rootView) {
        // Scene codes 1003, 1004, 1005, 1007 and 1008 get the text header with a matching title.
        // Every other code, including -1, gets the success image header.
        if (scene == 1003 || scene == 1004 ||
                scene == 1005 || scene == 1007 ||
                scene == 1008) {
            rootView.findViewById(R.id.invite_head).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.success_head).setVisibility(View.GONE);

            TextView inviteText = (TextView) rootView.findViewById(R.id.invite_head);
            if (scene == 1003) {
                inviteText.setText("分享给好友");
            } else if (scene == 1005) {
                inviteText.setText("分享到其他平台");
            } else if (scene == 1004) {
                inviteText.setText("分享活动");
            } else if (scene == 1007) {
                inviteText.setText("帮Ta拉票");
            } else if (scene == 1008) {
                inviteText.setText("炫耀结果");
            }
        } else {
            rootView.findViewById(R.id.invite_head).setVisibility(View.GONE);
            rootView.findViewById(R.id.success_head).setVisibility(View.VISIBLE);

            successImage = (ImageView) rootView.findViewById(R.id.success_image);
            ViewGroup.LayoutParams layoutParams = successImage.getLayoutParams();
            // The image is sized to 80% of SharedState.screenWidth: a width of 1080 px gives 864
            // px. The height comes from the layout.
            layoutParams.width = (int)(SharedState.screenWidth * 0.8);
            successImage.setLayoutParams(layoutParams);

            // Any scene not listed here, including an unset one, falls through to the signup
            // image.
            if (scene == 1001) {
                successImage.setImageResource(R.mipmap.blur_share_publish);
            } else if (scene == 1006) {
                successImage.setImageResource(R.mipmap.blur_share_ballot);
            }  else if (scene == 1009) {
                successImage.setImageResource(R.mipmap.blur_share_presignup);
            }  else {
                successImage.setImageResource(R.mipmap.blur_share_signup);
            }
        }

        // 设置share panel
        ShareMessage shareMessage = ShareMessage.fromInfo(shareInfo);
        // Only 1005, 1007 and 1008 pick a special panel mode. Every other scene uses
        // ShareScene.EMPTY.
        ShareScene panelScene = ShareScene.EMPTY;
        if (scene == 1005) {
            panelScene = ShareScene.REPORT_SHARE;
        } else if (scene == 1007) {
            panelScene = ShareScene.LINK_SHARE;
        } else if (scene == 1008) {
            panelScene = ShareScene.FULL_LINK_SHARE;
        }
        mSharePanel.setDelegate(this);
        mSharePanel.show(getActivity(), panelScene, shareMessage);
        // Checked after the panel is shown. dismiss reads it later to decide which panel item to
        // trigger.
        hasShareTarget = AppUtil.isWeChatInstalled(getActivity());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activityListener = null;
    }

    @OnClick(R.id.close)
    public void closeShare() {
        if (activityListener != null) activityListener.onShareStart();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the picker started in onSharePosterRequested. A cancelled pick or
        // a null friend list sends nothing.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            ArrayList<ContactFriendModel> friendModels;
            friendModels = (ArrayList<ContactFriendModel>) data.getSerializableExtra("com.jaltelin.baomingba.core.contacts.friendPicker.FriendPickerActivity.friends");
            if (friendModels != null) {
                String eventId = shareInfo.getEventId();
                // Only user ids are sent. They keep the picker's order, and duplicates are kept as
                // given.
                ArrayList<String> userIds = new ArrayList<String>(0);
                for (ContactFriendModel friend : friendModels) {
                    userIds.add(friend.getUserId());
                }

                // The activity is captured before the request starts and handed to the callback
                // together with this fragment.
                final FragmentActivity fragmentActivity = getActivity();
                JSONObject param = new JSONObject();
                param.put("userIds", userIds);
                param.put("oId", Integer.valueOf(shareInfo.getOId()));

                // The request runs on the IO scheduler, and its result reaches
                // InviteFriendCallback on the main thread.
                HttpClient.getService()
                        .inviteToEvent(eventId, param)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new InviteFriendCallback(this, fragmentActivity));
            }
        }
    }

    /** SharePanelDelegate implementations **/
    @Override
    public void dismiss() {
        // Item index 3 is used when WeChat is installed and index 1 otherwise. The indices follow
        // BMBSharePanel's item order.
        if (hasShareTarget) {
            mSharePanel.performItemClick(3);
        } else {
            mSharePanel.performItemClick(1);
        }
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void onSharePosterRequested() {
        // Logged-out users go to login with code 0 on the activity. This fragment's
        // onActivityResult acts only on code 1, so nothing resumes the pick after login.
        if (!UserPrefs.getInstance().isLoggedIn()){
            NavigationUtils.openLoginForResult(getActivity(), 0);
        } else {
            Intent intent = new Intent(getActivity(), ShareBmbPickerActivity.class);
            intent.putExtra("INTENT_CURRENT_MODEL", shareInfo);
            // Started from the fragment so the result comes back to this fragment's
            // onActivityResult with code 1.
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onShareWeChatRequested() {
        if (activityListener != null) activityListener.onShareInfo(shareInfo);
    }

    @Override
    public void onShareLinkRequested(String shareUrl) {
        if (activityListener != null) activityListener.onShareUrl(shareUrl);
    }

    @Override
    public void onShareQrRequested() {
        // Opens ReportAbuseActivity for this event's id. No ShareView callback is made.
        Intent intent = new Intent(getContext(), ReportAbuseActivity.class);
        intent.putExtra("INTENT_EVENT_ID", shareInfo.getEventId());
        startActivity(intent);
    }

}
