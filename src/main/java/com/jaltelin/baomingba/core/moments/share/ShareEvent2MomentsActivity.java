/*
 * Shows a share-to-moments screen by placing a ShareEventFragment in the generic list layout's
 * container.
 */
package com.jaltelin.baomingba.core.moments.share;

import android.os.Bundle;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;

public class ShareEvent2MomentsActivity extends BMBBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic_list);

        // On recreation the fragment manager restores the earlier fragment, so adding it again
        // would create a duplicate.
        if (savedInstanceState == null) {
            ShareEventFragment generalPostFragment = new ShareEventFragment();

            getSupportFragmentManager().beginTransaction().add(R.id.container, generalPostFragment).commit();
        }
    }
}
