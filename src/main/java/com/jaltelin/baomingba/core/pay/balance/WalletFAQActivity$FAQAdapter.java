package com.jaltelin.baomingba.core.pay.balance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.DataListAdapter;

/**
 * Adapter for the FAQ entries. The list is never paged.
 */
class WalletFAQActivity$FAQAdapter extends DataListAdapter<FaqItem> {

    public WalletFAQActivity$FAQAdapter(Context context) {
        super(context);
    }

    @Override
    public String getLastAnchor() {
        // There is no paging here, so no anchor is returned and the value is null.
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WalletFAQActivity$FAQAdapter$ViewHolder holder;

        // A holder is created once per inflated row and is reused later through the view tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout
                    .item_wallet_faq, parent, false);
            holder = new WalletFAQActivity$FAQAdapter$ViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (WalletFAQActivity$FAQAdapter$ViewHolder) convertView.getTag();
        }

        FaqItem faqItem = getItem(position);
        holder.bind(faqItem);

        return convertView;
    }
}
