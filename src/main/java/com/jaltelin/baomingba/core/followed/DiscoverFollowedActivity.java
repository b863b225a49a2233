/*
 * Screen that inflates its layout and keeps the list fragment the layout declares under its
 * fragment id.
 */
package com.jaltelin.baomingba.core.followed;

import android.os.Bundle;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;

public class DiscoverFollowedActivity extends BMBBaseActivity {

    private HomeFollowedEventFragment followedFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_followed);

        // The lookup works only after setContentView has inflated the layout, and it returns null
        // if no fragment has that id.
        followedFragment = (HomeFollowedEventFragment) getSupportFragmentManager().findFragmentById(R.id.discover_followed_fragment);

    }
}
