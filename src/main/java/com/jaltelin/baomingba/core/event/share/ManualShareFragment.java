/*
 * Builds the share panel that lists share channels for an event. A factory packs the ShareInfo, a
 * ShareScene and an optional layout flag into arguments, which onCreate reads back. onCreateView
 * inflates the layout, binds it, and adds one item per channel, dimming those the scene lists. A
 * tap on an item icon goes through ShareItemClickListener into handleChannelClick. That method
 * calls back the host (cast to ManualShareView in onAttach) for QR code, invitation card and name
 * list, starts the report screen, or passes the channel this fragment as the HostActivityProvider
 * for ShareChannel.share.
 */
package com.jaltelin.baomingba.core.event.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.event.ReportAbuseActivity;
import com.jaltelin.baomingba.core.prototype.BMBBaseFragment;
import com.jaltelin.baomingba.utils.DensityUtils;
import com.jaltelin.baomingba.utils.SharedState;
import com.jaltelin.baomingba.utils.ShareUtil;

public class ManualShareFragment extends BMBBaseFragment  implements HostActivityProvider{
    /**
     * Argument keys shared by both factories and onCreate; the values are what tie the two
     * together.
     */
    private final static String ARG_SHARE_INFO = "ARG_SHARE_INFO";
    private final static String ARG_SCENE = "ARG_SCENE";
    private final static String ARG_Flag = "ARG_Flag";
    private ShareUtil.ShareInfo shareInfo;
    private ShareScene scene;
    /**
     * 1 selects the compact single-row layout; any other value, including the default 0 when no
     * flag was passed, gives the two-row layout.
     */
    private int layoutType;

    /**
     * Set in onAttach and null-checked before every callback, so a click arriving with no listener
     * does nothing.
     */
    ManualShareView shareListener;


    @Bind(R.id.topLayout)
    LinearLayout mTopLayout;
    @Bind(R.id.bottomLayout)
    LinearLayout mBottomLayout;
    @Bind(R.id.linearLayout)
    LinearLayout mLinearLayout;
    @Bind(R.id.frameLayout)
    FrameLayout  mFrameLayout;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param shareInfo the content to share
     * @param scene     the scene whose listed channels are shown disabled
     * @return A new instance of fragment ManualShareFragment.
     */
    public static ManualShareFragment newInstance(ShareUtil.ShareInfo shareInfo, ShareScene scene) {
        // No flag is stored here, so onCreate falls back to layoutType 0.
        ManualShareFragment  fragment = new ManualShareFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_SHARE_INFO, shareInfo);
        args.putParcelable(ARG_SCENE, scene);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Like newInstance, but also passes a layout flag; 1 shows the compact single-row layout.
     */
    public static ManualShareFragment newInstanceWithFlag(ShareUtil.ShareInfo shareInfo, ShareScene scene, int flag) {
        ManualShareFragment  fragment = new ManualShareFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_SHARE_INFO, shareInfo);
        args.putParcelable(ARG_SCENE, scene);
        args.putInt(ARG_Flag, flag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context does not implement ManualShareView, so
        // every host of this fragment must implement it.
        shareListener = (ManualShareView)context;
    }

    public ManualShareFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // scene must end up non-null before onCreateView, because addChannelViews calls
        // scene.isAllowed for every item.
        if (getArguments() != null) {
            shareInfo = getArguments().getParcelable(ARG_SHARE_INFO);
            scene = getArguments().getParcelable(ARG_SCENE);
            layoutType = getArguments().getInt(ARG_Flag,0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_manual_share, container, false);
        // Must come before addChannelViews, which adds items into mTopLayout, mBottomLayout and
        // mFrameLayout that this bind fills.
        ButterKnife.bind(this, contentView);
        addChannelViews(inflater);
        return contentView;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Only entering plays the appear animation; returning null on exit leaves the removal
        // without a custom animation.
        return enter
                ? AnimationUtils.loadAnimation(getActivity(), R.anim.share_anim_appear)
                : null;
    }


    /**
     * Inflates one item per channel into its row with a 17dp right margin. A channel the scene
     * lists is drawn at 30% alpha and made unclickable. With FULL_SHARE in the two-row layout,
     * only WEIXIN, WEIXIN_TIMELINE and QQ stay active in the top row, and every bottom-row item is
     * dimmed.
     */
    private void addChannelViews(LayoutInflater inflater) {
        // Compact layout: WEIXIN, QRCODE and LINK all go into the top row, and the frame is then
        // resized to 140dp high and full screen width.
        if(layoutType==1){
            for (ShareChannel channel : ShareChannel.compactChannels()) {
                View itemView = inflater.inflate(R.layout.item_manual_share_channel, mTopLayout, false);
                LinearLayout.LayoutParams  lp = (LinearLayout.LayoutParams) itemView.getLayoutParams();
                lp.rightMargin = DensityUtils.dip2px(getContext(),17);
                mTopLayout.addView(itemView, lp);

                ShareItemViewHolder holder = new ShareItemViewHolder(itemView);
                holder.bindChannel(getContext(), channel);

                // This must follow bindChannel, because setOnClickListener turns clickable back
                // on; disabling the icon first would be undone by the listener.
                if (!scene.isAllowed(channel)) {
                    itemView.setAlpha(0.3f);
                    itemView.setClickable(false);
                    holder.mIcon.setClickable(false);
                }
            }
            ViewGroup.LayoutParams lp = mFrameLayout.getLayoutParams();
            lp.height = DensityUtils.dip2px(getContext(),140);
            lp.width = SharedState.screenWidth;
            mFrameLayout.setLayoutParams(lp);
        }else {
            // Two-row layout: topChannels fill mTopLayout and bottomChannels fill mBottomLayout;
            // the frame keeps the size from the layout.
            for (ShareChannel channel : ShareChannel.topChannels()) {
                View itemView = inflater.inflate(R.layout.item_manual_share_channel, mTopLayout, false);
                LinearLayout.LayoutParams  lp = (LinearLayout.LayoutParams) itemView.getLayoutParams();
                lp.rightMargin = DensityUtils.dip2px(getContext(),17);
                mTopLayout.addView(itemView, lp);

                ShareItemViewHolder holder = new ShareItemViewHolder(itemView);
                holder.bindChannel(getContext(), channel);

                if (!scene.isAllowed(channel)) {
                    itemView.setAlpha(0.3f);
                    itemView.setClickable(false);
                    holder.mIcon.setClickable(false);
                }
            }

            for (ShareChannel channel : ShareChannel.bottomChannels()) {
                View itemView = inflater.inflate(R.layout.item_manual_share_channel, mBottomLayout, false);
                LinearLayout.LayoutParams  lp = (LinearLayout.LayoutParams) itemView.getLayoutParams();
                lp.rightMargin = DensityUtils.dip2px(getContext(),17);
                mBottomLayout.addView(itemView, lp);

                ShareItemViewHolder holder = new ShareItemViewHolder(itemView);
                holder.bindChannel(getContext(), channel);

                if (!scene.isAllowed(channel)) {
                    itemView.setAlpha(0.3f);
                    itemView.setClickable(false);
                    holder.mIcon.setClickable(false);
                }
            }
        }
    }

    /**
     * Bound to both the cancel button and the outside area by the generated binder.
     */
    @OnClick({R.id.cancel, R.id.outside})
    public void cancelShare() {
        if (shareListener != null) {
            shareListener.onShareCancelled();
        }
    }

    /**
     * Channels are compared by identity, which holds because the items are built from the static
     * ShareChannel lists. Host-handled channels need shareListener; REPORT and the default branch
     * read shareInfo, so it must be set. Every other channel, such as WEIXIN or LINK, goes to
     * channel.share with a message built from shareInfo.
     */
    public void handleChannelClick(ShareChannel channel) {
        if (channel == ShareChannel.QRCODE) {
            if (shareListener != null) {
                shareListener.showQrCode();
            }
        } else if (channel == ShareChannel.INVITATION) {
            if (shareListener != null) {
                shareListener.showInvitationCard(
                        shareInfo.getEventId());
            }
        } else if (channel == ShareChannel.BMB_LIST) {
            if (shareListener != null) {
                shareListener.openBmbPicker();
            }
        }else if (channel == ShareChannel.REPORT) {
            // The event id travels under the "INTENT_EVENT_ID" extra, which the report screen is
            // expected to read.
            startActivity(new Intent(getContext(),ReportAbuseActivity.class)
            .putExtra("INTENT_EVENT_ID",shareInfo.getEventId()));
        } else {
            channel.share(ShareMessage.fromInfo(shareInfo), this);
        }
    }

    /**
     * Holds one channel item's icon and title and attaches the click listener that routes taps
     * back to handleChannelClick on the enclosing fragment.
     */
    class ShareItemViewHolder {
        final ManualShareFragment fragment = ManualShareFragment.this;
        @Bind(R.id.icon)  ImageView mIcon;
        @Bind(R.id.title) TextView mTitleLabel;

        public ShareItemViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        /**
         * Only the icon gets the click listener, so taps on the title text do not share.
         */
        public void bindChannel(Context context, ShareChannel channel) {
            mTitleLabel.setText(context.getResources().getString(channel.getTitleRes()));
            mIcon.setImageDrawable(ContextCompat.getDrawable(context, channel.getIconRes()));

            mIcon.setOnClickListener(new ShareItemClickListener(channel));
        }

        class ShareItemClickListener implements View.OnClickListener {
            ShareChannel channel;

            public ShareItemClickListener(ShareChannel channel) {
                this.channel = channel;
            }

            @Override
            public void onClick(View view) {
                handleChannelClick(channel);
            }
        }

    }

    /**
     * Returns null when the fragment is not attached, and ShareChannel.share uses this value for
     * its app checks and dialogs.
     */
    @Override
    public Activity getHostActivity() {
        return getActivity();
    }
}
