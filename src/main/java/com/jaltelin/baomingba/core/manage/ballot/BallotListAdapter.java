/*
 * Adapts a list of BallotItem entries to ballot rows. getView recycles rows through a ViewHolder
 * kept in the row tag. The holder's bind fills the avatar, the name, the call and message actions
 * and a nested vote record list for one item. The item's record-visibility flag carries each row's
 * expanded state across recycling. getLastAnchor gives the paging fragment the anchor for the next
 * request.
 */
package com.jaltelin.baomingba.core.manage.ballot;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.component.customView.BmbListView;
import com.jaltelin.baomingba.model.BallotItem;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.StringUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

public class BallotListAdapter extends DataListAdapter<BallotItem> {

    public BallotListAdapter(Context context) {
        super(context);
    }

    @Override
    public String getLastAnchor() {
        // Uses the anchor of the last loaded item, so the next page continues after it. With no
        // data it returns an empty string rather than null.
        return mData.size() > 0 ? mData.get(mData.size() - 1).getAnchor() : "";
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A new row is inflated and given a holder once. A recycled row reuses the holder stored
        // in its tag, so the view lookups run only for new rows.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(R.layout.item_ballot_item, parent, false);
            holder = new ViewHolder(convertView, mContext);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (holder != null) {
            holder.bind(getItem(position));
        }

        return convertView;
    }

    /**
     * Holds the views of one row and is rebound to a different item each time the row is recycled.
     */
    static class ViewHolder {
        @Bind(R.id.avatar)
        ImageView mHead;
        VoteRecordAdapter recordAdapter;
        @Bind(R.id.name)
        TextView mName;
        @Bind(R.id.expand_flag)
        ImageView mExpandFlag;
        @Bind(R.id.record_list)
        BmbListView mRecordList;
        @Bind(R.id.expanded_wrapper)
        View mExpandWrapper;
        @Bind(R.id.separtor)
        View mSepartor;
        @Bind(R.id.dial)
        ImageView mDial;
        @Bind(R.id.dial_txt)
        TextView mDialTxt;
        @Bind(R.id.review_opt_bar_dial)
        View mDialLO;

        @Bind(R.id.send_msg)
        ImageView mSendMsg;
        @Bind(R.id.send_message)
        TextView mSendMsgTxt;
        @Bind(R.id.review_opt_bar_send_msg)
        View mSendMsgLO;

        @Bind(R.id.head_wrapper)
        View mHeadWrapper;

        Context context;

        public ViewHolder(View view, Context context) {
            super();
            ButterKnife.bind(this, view);
            this.context = context;
        }

        /**
         * Without a telephone, the message and call icons and their tap areas are disabled and
         * both labels turn opaque light grey. With one, the icons and tap areas are enabled.
         */
        public void bind(BallotItem ballotItem) {

            if (StringUtil.isBlank(ballotItem.getTelephone())) {
                mSendMsgTxt.setTextColor(0xFFD5D5D5);
                mSendMsg.setEnabled(false);
                mSendMsgLO.setEnabled(false);

                mDialTxt.setTextColor(0xFFD5D5D5);
                mDial.setEnabled(false);
                mDialLO.setEnabled(false);
            } else {
                mSendMsg.setEnabled(true);
                mSendMsgLO.setEnabled(true);
                mDial.setEnabled(true);
                mDialLO.setEnabled(true);
            }

            // Restores expanded or collapsed state from the item, not from the view, because a
            // recycled row may still show the previous item's state.
            if (ballotItem.isRecordViewVisible()) {
                mExpandWrapper.setVisibility(View.VISIBLE);
                mExpandFlag.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.review_up_arrow));
            } else {
                mExpandWrapper.setVisibility(View.GONE);
                mExpandFlag.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.review_down_arrow));
            }


            // The listeners are replaced on every bind, so taps act on the current item and not on
            // one the row showed earlier.
            mSendMsgLO.setOnClickListener(new SendSmsClickListener(this, ballotItem));
            mDialLO.setOnClickListener(new DialClickListener(this, ballotItem));
            mHeadWrapper.setOnClickListener(new ExpandToggleListener(this, ballotItem));


            ImageLoader.getInstance().displayImage(ballotItem.getHeadPhoto(), mHead, ImageUtils.avatarDisplayOptions());
            mHead.setOnClickListener(new ProfileClickListener(this, ballotItem));

            mName.setText(ballotItem.getName());

            // A fresh VoteRecordAdapter is made on each bind and kept in recordAdapter, where
            // ExpandToggleListener reaches it to refresh the list on expand.
            recordAdapter = new VoteRecordAdapter(context);
            mRecordList.setAdapter(recordAdapter);
            recordAdapter.resetData(ballotItem.getRecords());
            recordAdapter.notifyDataSetChanged();
        }
    }
}
