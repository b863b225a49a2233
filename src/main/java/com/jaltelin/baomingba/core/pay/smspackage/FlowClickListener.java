/*
 * Handles a tap on one row of ShortMessageCountDetailAdapter. For a flow of type 1 it clears the
 * row's indicator by removing the flow id from the adapter's mNeedDisplayIndicatorFlowIds and
 * saving that list through ShortMessageFlowManager. Any other type opens
 * ShortMessageSendDetailActivity for the flow's SMS send id.
 */
package com.jaltelin.baomingba.core.pay.smspackage;

import android.content.Intent;
import android.view.View;

import com.jaltelin.baomingba.cache.ShortMessageFlowManager;
import com.jaltelin.baomingba.data.db.schema.ShortMessageFlow;

class FlowClickListener implements View.OnClickListener {
    private final ShortMessageCountDetailAdapter.ViewHolder holder;
    private final ShortMessageFlow flow;

    FlowClickListener(ShortMessageCountDetailAdapter.ViewHolder holder, ShortMessageFlow flow) {
        super();
        this.holder = holder;
        this.flow = flow;
    }

    public void onClick(View v) {
        if(1 == this.flow.getFlowType()) {
            // A type 1 flow whose id is not in the list has no indicator to clear, so the tap does
            // nothing.
            if(!this.holder.adapter.mNeedDisplayIndicatorFlowIds.contains(this.flow.getFlowId())) {
                return;
            }

            boolean found = false;

            int index;
            // Finds the position of the id so that remove(int) takes out exactly that entry; only
            // the first match is removed.
            for(index = 0; index < this.holder.adapter.mNeedDisplayIndicatorFlowIds.size(); ++index) {
                if(((Integer)this.holder.adapter.mNeedDisplayIndicatorFlowIds.get(index)).equals(this.flow.getFlowId())) {
                    found = true;
                    break;
                }
            }

            if(found) {
                this.holder.adapter.mNeedDisplayIndicatorFlowIds.remove(index);
                // The list is saved right after the removal, so the stored ids match the adapter's
                // list.
                ShortMessageFlowManager.getInstance().saveFlowIds(this.holder.adapter.mNeedDisplayIndicatorFlowIds);
            }

            // 4 is View.INVISIBLE, so the indicator keeps its space in the row.
            this.holder.indicatorView.setVisibility(4);
        } else {
            Intent intent = new Intent(this.holder.adapter.mContext, ShortMessageSendDetailActivity.class);
            intent.putExtra("SMS_FLOW_DETAIL", this.flow.getSmsSendId());
            this.holder.adapter.mContext.startActivity(intent);
        }

    }
}
