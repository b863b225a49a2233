/*
 * Click handler for the result header's show-off entry. It opens BallotResultShowOffActivity for
 * the adapter's event id.
 */
package com.jaltelin.baomingba.core.publish.ballot;

import android.content.Intent;
import android.view.View;

class ShowOffClickListener implements View.OnClickListener {
    final BallotResultAdapter adapter;

    ShowOffClickListener(BallotResultAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, BallotResultShowOffActivity.class);
        intent.putExtra("INTENT_EVENT_ID", this.adapter.eventId);
        this.adapter.context.startActivity(intent);
    }
}
