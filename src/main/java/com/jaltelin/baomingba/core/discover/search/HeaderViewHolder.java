/*
 * Holds the header views of one section row in the search list and fills them from a header data
 * holder.
 */
package com.jaltelin.baomingba.core.discover.search;

import android.view.View;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.discover.search.AbsSearchListAdapter.HeaderDataHolder;

class HeaderViewHolder {

    final AbsSearchListAdapter adapter;

    /** section标题 **/
    TextView headerText;
    /** 展开时候间隔 **/
    View headerBlank;

    public HeaderViewHolder(AbsSearchListAdapter adapter, View view) {
        this.adapter = adapter;
        initViews(view);
    }

    private void initViews(View item) {
        headerBlank = item.findViewById(R.id.header_blank);
        headerText = (TextView)item.findViewById(R.id.header_text);
    }

    /**
     * A null holder leaves the views unchanged.
     */
    public void bind(HeaderDataHolder headerDataHolder) {
        if (headerDataHolder != null) {
            // The blank spacer is shown only while the section is expanded and is removed from
            // layout (GONE) otherwise.
            if (headerDataHolder.isExpanded())
                headerBlank.setVisibility(View.VISIBLE);
            else
                headerBlank.setVisibility(View.GONE);

            headerText.setText(headerDataHolder.getTitle());
        }
    }
}
