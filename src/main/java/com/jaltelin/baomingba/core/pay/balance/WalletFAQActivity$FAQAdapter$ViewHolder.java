package com.jaltelin.baomingba.core.pay.balance;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;

/**
 * Holds one FAQ row's views. bind overwrites both texts, so a recycled row keeps no earlier
 * content.
 */
class WalletFAQActivity$FAQAdapter$ViewHolder {
    final WalletFAQActivity$FAQAdapter adapter;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.content)
    TextView content;

    public WalletFAQActivity$FAQAdapter$ViewHolder(WalletFAQActivity$FAQAdapter adapter, View view) {
        this.adapter = adapter;
        ButterKnife.bind(this, view);
    }

    public void bind(FaqItem faqItem) {
        title.setText(faqItem.getTitle());
        content.setText(faqItem.getContent());
    }
}
