/*
 * Hosts BallotResultShowOffFragment for the event id taken from the intent. When the fragment
 * reports a result, this activity opens the manual share screen with a ballot share built from the
 * event id, title and summary, shared as a full link.
 */
package com.jaltelin.baomingba.core.publish.ballot;

import android.os.Bundle;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.event.share.ManualShareActivity;
import com.jaltelin.baomingba.core.event.share.ShareScene;
import com.jaltelin.baomingba.utils.ShareUtil;

public class BallotResultShowOffActivity extends BMBBaseActivity implements BallotResultCallback{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment);

        String eventId = getIntent().getStringExtra("INTENT_EVENT_ID");

        // The fragment is added only on first creation. After the activity is recreated, the
        // fragment manager restores the fragment itself, and adding it again would put two copies
        // in the container.
        if(savedInstanceState == null) {
            BallotResultShowOffFragment fragment = BallotResultShowOffFragment.newInstance(eventId);
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }

    @Override
    public void onResult(String eventId, String eventTitle, String summary) {
        ManualShareActivity.start(this, ShareUtil.buildBallotShare(eventId, eventTitle, summary), ShareScene.FULL_LINK_SHARE);
    }
}
