/*
 * Host activity that, on first creation, builds a CanvassDetailFragment from the three intent
 * extras and places it in its container. It also serves as the fragment's TextSubmitCallback,
 * saving a picture when asked.
 */
package com.jaltelin.baomingba.core.publish.ballot.canvass;

import android.os.Bundle;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.utils.ImageUtils;

/**
 * Canvass page of one ballot option, as opened from the message centre or the canvass list.
 * Extras: INTENT_EVENT_ID, INTENT_USER_ID (the canvassing user) and INTENT_OPTION_ID.
 */
public class CanvassDetailActivity extends BMBBaseActivity implements TextSubmitCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment);

        // After a restore the fragment manager re-adds the fragment itself.
        if (savedInstanceState == null) {
            String eventId = getIntent().getStringExtra("INTENT_EVENT_ID");
            String userId = getIntent().getStringExtra("INTENT_USER_ID");
            // A missing option id arrives as 0.
            int optionId = getIntent().getIntExtra("INTENT_OPTION_ID", 0);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, CanvassDetailFragment.newInstance(eventId, userId, optionId))
                    .commit();
        }
    }

    /**
     * A picture of the introduction was long-pressed: it is saved to the device.
     */
    @Override
    public void onTextSubmitted(String uri) {
        // The uri is handed to ImageUtils together with this activity as the context.
        ImageUtils.saveImage(this, uri);
    }
}
