/*
 * Opens the user's home page for the person at a fixed list position when the row is clicked.
 */
package com.jaltelin.baomingba.core.discover.search;

import android.content.Intent;
import android.view.View;

import com.jaltelin.baomingba.core.friends.HomePageActivity;
import com.jaltelin.baomingba.model.discover.SearchPersonModel;

class SearchPersonClickListener implements View.OnClickListener {

    final SearchPersonViewHolder holder;
    final int position;

    SearchPersonClickListener(SearchPersonViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // The entry is read when the click happens, and the cast assumes it is a person model. A
        // null entry does nothing.
        SearchPersonModel searchPersonModel = (SearchPersonModel) holder.adapter.getEntry(position);

        if (searchPersonModel != null) {
            Intent intent = new Intent(holder.adapter.context, HomePageActivity.class);
            // The extra key must match what the home page activity reads to find the user.
            intent.putExtra("INTENT_CONTENT_USER_ID", searchPersonModel.getId());
            holder.adapter.context.startActivity(intent);
        }
    }
}
