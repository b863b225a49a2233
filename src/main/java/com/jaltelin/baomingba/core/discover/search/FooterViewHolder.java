/*
 * Caches the more-link TextView of a search-list footer row and binds it. The footer's title
 * becomes the text, and a click on the row goes to a FooterClickListener built with this holder
 * and the row position. A null footer leaves the view as it was.
 */
package com.jaltelin.baomingba.core.discover.search;

import android.view.View;
import android.widget.TextView;

import com.jaltelin.baomingba.R;

class FooterViewHolder {

    final AbsSearchListAdapter adapter;

    TextView moreText;


    public FooterViewHolder(AbsSearchListAdapter adapter, View view) {

        this.adapter = adapter;
        this.moreText = (TextView) view.findViewById(R.id.view_more_text);

    }

    public void bindFooter(AbsSearchListAdapter.FooterDataHolder footer, View view, int position) {
        if (footer != null) {
            moreText.setText(footer.getTitle());
            view.setOnClickListener(new FooterClickListener(this, position));
        }
    }

}
