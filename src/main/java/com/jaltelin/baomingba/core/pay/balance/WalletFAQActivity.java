/*
 * Shows a fixed wallet FAQ. onCreate builds four question-and-answer items in code, gives them to
 * a FAQAdapter attached to the bound ListView, and tells the adapter the data changed. FAQAdapter
 * inflates a row per item, or reuses a recycled one through the ViewHolder stored as its tag. The
 * holder copies the item's title and content into two TextViews.
 */
package com.jaltelin.baomingba.core.pay.balance;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.DataListAdapter;

import java.util.ArrayList;
import java.util.List;

public class WalletFAQActivity extends BMBBaseActivity {


    @Bind(R.id.faq_list)
    ListView mFaqList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wallet_faq);
        ButterKnife.bind(this);

        // The list is built in memory with no request, and the order of the add calls is the
        // display order.
        List<FaqItem> all = new ArrayList<>();
        all.add(new FaqItem("1.什么是余额?", "余额是你在报名吧支付活动费用时使用的资金。"));
        all.add(new FaqItem("2.余额如何获得?", "余额不支持直接充值，来源于你发起活动时，其他报名人员向你支付的活动费用。"));
        all.add(new FaqItem("3.余额如何提现?", "你可以在钱包中查询余额，并进行余额提现。"));
        all.add(new FaqItem("4.提现有什么限制?", "为了保障你的资金安全，需要确保提现操作必须是本人操作，并且不可借用他人收款账号进行提现。我们工作人员会对每一笔提现进行严格的审核。"));

        FAQAdapter adapter = new FAQAdapter(this);
        mFaqList.setAdapter(adapter);
        // The data is reset after the adapter is attached, so notifyDataSetChanged is what makes
        // the ListView read the four items.
        adapter.resetData(all);
        adapter.notifyDataSetChanged();

    }

    static class FAQAdapter extends DataListAdapter<FaqItem> {

        public FAQAdapter(Context context) {
            super(context);
        }

        @Override
        public String getLastAnchor() {
            // This list is static and has no paging, so it needs no anchor.
            return null;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // A new row is inflated only when no recycled view is available. Otherwise the holder
            // saved in the tag is reused.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout
                        .item_wallet_faq, parent, false);
                holder = new ViewHolder(this, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            FaqItem faqItem = getItem(position);
            holder.bind(faqItem);

            return convertView;
        }

        static class ViewHolder {
            final FAQAdapter adapter;
            @Bind(R.id.title)
            TextView title;
            @Bind(R.id.content)
            TextView content;

            public ViewHolder(FAQAdapter adapter, View view) {
                this.adapter = adapter;
                ButterKnife.bind(this, view);
            }

            /**
             * Both text fields are overwritten on every bind, so a recycled row never keeps the
             * previous item's text.
             */
            public void bind(FaqItem faqItem) {
                title.setText(faqItem.getTitle());
                content.setText(faqItem.getContent());
            }
        }
    }
}
