/*
 * Shows the discover tab, where four entry points open the event square, the moments list, a QR
 * scanner or the campus section. Two badges report new likes and comments on moments, using
 * statistics read from MomentPresenter. The fragment registers as that presenter's listener and on
 * the default EventBus while its view exists, and drops both registrations in onDestroyView. A
 * scan result comes back through onActivityResult under request code 101 and is handed to
 * LoginNavigator.
 */
package com.jaltelin.baomingba.core.event;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.UnreadIndicator;
import com.jaltelin.baomingba.core.authenticate.LoginActivity;
import com.jaltelin.baomingba.core.events.EventSelectionListener;
import com.jaltelin.baomingba.core.event.eventSquare.EventSquareActivity;
import com.jaltelin.baomingba.core.moments.MomentPresenter;
import com.jaltelin.baomingba.core.moments.MomentStatListener;
import com.jaltelin.baomingba.core.moments.MomentsActivity;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.data.file.schema.MomentStat;
import com.jaltelin.baomingba.utils.ImageOptions;
import com.jaltelin.baomingba.utils.LoginNavigator;
import com.zbar.lib.CaptureActivity;

import de.greenrobot.event.EventBus;

public class HomeDiscoverFragment extends Fragment implements MomentStatListener {

    @Bind(R.id.new_moment)
    View           newMoment;
    @Bind(R.id.moment_head)
    ImageView      momentHead;
    @Bind(R.id.comment_flag)
    UnreadIndicator comment_flag;

    /**
     * Fetched once in onCreate so it is ready before onCreateView registers with it.
     */
    private MomentPresenter momentPresenter;

    /**
     * Both badges are hidden first, so a null stat, a zero count or a missing commenter or liker
     * leaves them hidden. For example, a stat with 3 comments and a commenter but no liker shows
     * only the comment flag, reading 3.
     */
    private void showStat(MomentStat momentStat) {
        newMoment.setVisibility(View.INVISIBLE);
        comment_flag.setVisibility(View.INVISIBLE);
        if(momentStat != null) {
            if(momentStat.getCommentCount() > 0 && momentStat.getCommenter() != null) {
                comment_flag.setVisibility(View.VISIBLE);
                comment_flag.setShowNumber(true);
                comment_flag.setUnreadCnt(momentStat.getCommentCount());
            }

            // For likes, only the liker's head photo is shown, not a count.
            if(momentStat.getLikeCount() > 0 && momentStat.getLiker() != null) {
                newMoment.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(
                        momentStat.getLiker().getHeadPhoto(), momentHead, ImageOptions.getDisplayOptions());
            }
        }
    }

    /**
     * MomentStatListener callback: re-reads the presenter's current stat and redraws both badges.
     * It writes to bound views, which exist between addListener in onCreateView and removeListener
     * in onDestroyView.
     */
    @Override
    public void refreshStat() {
        showStat(momentPresenter.getMomentStat());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        momentPresenter = MomentPresenter.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_discover, container, false);
        // Views must be bound before showStat below, which writes to them.
        ButterKnife.bind(this, view);
        momentPresenter.addListener(this);

        showStat(momentPresenter.getMomentStat());

        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        EventBus.getDefault().unregister(this);
        momentPresenter.removeListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 101, used for the scanner launch in onClick, is handled. The scanned
        // text is read from the QR_SCAN_RESULT extra and passed on only when the scanner returned
        // RESULT_OK, while super is called for every code.
        switch (requestCode) {
            case 101:
                if (resultCode == Activity.RESULT_OK) {
                    String result = data.getStringExtra("QR_SCAN_RESULT");
                    LoginNavigator.handleScanResult(getActivity(), result);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Viewing moments requires a login; without one, the login screen opens for a result under
     * request code 102 instead. The square and school entries open the same activity and differ
     * only in the INTENT_SCENE_TYPE extra, 220 or 221, which EventSquareActivity uses to pick its
     * presenter and title.
     */
    @OnClick({R.id.square, R.id.moment, R.id.scan, R.id.school})
    public void onClick(View point) {
        switch (point.getId()) {
            case R.id.moment:
                if (UserPrefs.getInstance().isLoggedIn()) {
                    startActivity(new Intent(getActivity(), MomentsActivity.class));
                } else {
                    LoginActivity.startForResult(getActivity(), 102);
                }
                break;
            case R.id.square: {
                Intent intent = new Intent(getActivity(), EventSquareActivity.class);
                intent.putExtra("INTENT_SCENE_TYPE", 220);
                startActivity(intent);
            }
            break;
            case R.id.scan:
                // Launched for a result so the scan comes back to onActivityResult under code 101.
                startActivityForResult(new Intent(getActivity(), CaptureActivity.class), 101);
                break;
            case R.id.school: {
                Intent intent = new Intent(getActivity(), EventSquareActivity.class);
                intent.putExtra("INTENT_SCENE_TYPE", 221);
                startActivity(intent);
            }
            break;
        }
    }

    public void onEvent(EventSelectionListener event) {
    }
}
