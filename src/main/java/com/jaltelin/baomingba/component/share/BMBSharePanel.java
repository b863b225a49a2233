/*
 * Shows a four-column grid of share channels and routes a tap on one of them. WeChat, link, poster
 * and QR code go to a SharePanelDelegate, and every other channel shares itself with the current
 * message. Every constructor builds the grid and adapter, so they exist before any other call.
 * show must run before a tap, because it supplies the activity and message that onItemClick and
 * getHostActivity read; it also sets the adapter's scene and refreshes the grid. performItemClick
 * runs the same routing without a real touch.
 */
package com.jaltelin.baomingba.component.share;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.jaltelin.baomingba.component.customView.BmbGridView;
import com.jaltelin.baomingba.core.event.share.ShareChannel;
import com.jaltelin.baomingba.core.event.share.ShareChannelAdapter;
import com.jaltelin.baomingba.core.event.share.ShareMessage;
import com.jaltelin.baomingba.core.event.share.ShareScene;
import com.jaltelin.baomingba.core.event.share.HostActivityProvider;

public class BMBSharePanel extends FrameLayout implements AdapterView.OnItemClickListener, HostActivityProvider {

    /**
     * Optional; when it is null, taps on the four delegate-handled channels do nothing.
     */
    private SharePanelDelegate delegate;

    private BmbGridView gridView;
    private ShareChannelAdapter adapter;
    /**
     * Set by show and returned by getHostActivity to whatever holds this panel as a
     * HostActivityProvider, as channel.share does.
     */
    private Activity activity;
    private ShareMessage shareInfo;

    public BMBSharePanel(Context context) {
        super(context);
        initViews();
    }

    public BMBSharePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BMBSharePanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Positions at or past the adapter count are ignored. The view passed on is null when the grid
     * has no child at that position.
     */
    public void performItemClick(int position){
        if (position < adapter.getCount()){
            onItemClick(gridView,gridView.getChildAt(position),position,adapter.getItemId(position));
        }
    }

    public void setDelegate(SharePanelDelegate delegate) {
        this.delegate = delegate;
    }

    public void show(Activity activity, ShareScene shareScene, ShareMessage shareInfo) {
        this.activity = activity;
        this.shareInfo = shareInfo;
        adapter.setScene(shareScene);
        adapter.notifyDataSetChanged();
    }

    private void initViews() {
        gridView = new BmbGridView(getContext());
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(gridView, lp);
        gridView.setNumColumns(4);

        adapter = new ShareChannelAdapter(getContext());
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The channel at a position depends on the scene last given to show.
        ShareChannel channel = adapter.getChannel(position);

        // these channels are handled by the delegate; all others share directly
        if (channel == ShareChannel.WECHAT) {
            if (this.delegate != null) {
                this.delegate.onShareWeChatRequested();
            }
        } else if (channel == ShareChannel.LINK) {
            if (this.delegate != null) {
                this.delegate.onShareLinkRequested(shareInfo.getShareInfo().getLink());
            }
        } else if (channel == ShareChannel.POSTER) {
            if (this.delegate != null) {
                this.delegate.onSharePosterRequested();
            }
        } else if (channel == ShareChannel.QR_CODE) {
            if (this.delegate != null) {
                this.delegate.onShareQrRequested();
            }
        } else {
            channel.share(shareInfo, this);
        }
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

}
