/*
 * Opens the organisation profile screen for the organisation at a fixed list position when its row
 * is clicked.
 */
package com.jaltelin.baomingba.core.discover.search;

import android.content.Intent;
import android.view.View;

import com.jaltelin.baomingba.core.contacts.OrganizationProfileActivity;
import com.jaltelin.baomingba.model.discover.SearchOrganizationModel;

class SearchOrgClickListener implements View.OnClickListener {

    final SearchOrgViewHolder holder;
    final int position;

    SearchOrgClickListener(SearchOrgViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // The entry is read when the click happens, so it is whatever the adapter holds at this
        // position then. The cast assumes that entry is an organisation model.
        SearchOrganizationModel organizationModel = (SearchOrganizationModel)holder.adapter.getEntry(position);

        if (organizationModel != null) {
            Intent intent = new Intent(holder.adapter.context, OrganizationProfileActivity.class);
            // The extra key must match what the profile activity reads to find the organisation.
            intent.putExtra("INTENT_ORG_ID", organizationModel.getId());
            holder.adapter.context.startActivity(intent);
        }
    }
}
