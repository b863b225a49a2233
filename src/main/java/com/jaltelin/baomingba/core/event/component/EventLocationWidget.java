/*
 * Shows an event's full address in a detail-page component and lets the user copy it. bindModel
 * keeps the EventAddress, onViewCreated writes it into the text view, and the copy button passes
 * the same long address to ShareUtil.copyText and then shows a confirmation toast.
 */
package com.jaltelin.baomingba.core.event.component;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.model.EventAddress;
import com.jaltelin.baomingba.model.EventDetailModel;
import com.jaltelin.baomingba.utils.ShareUtil;

//  地址信息
public class EventLocationWidget extends EventComponent implements View.OnClickListener {

    EventAddress address;

    @Bind(R.id.event_pos_long)
    TextView mAddressLong;

    public static EventLocationWidget newInstance(EventDetailModel model) {
        EventLocationWidget widget = new EventLocationWidget();
        widget.bindModel(model);
        return widget;
    }

    /**
     * Only stores the address; the text view is filled later by showAddress when onViewCreated
     * runs.
     */
    public void bindModel(EventDetailModel event) {
        address = event.getAddress();
    }

    @Override
    protected void onViewCreated() {
        showAddress();
    }

    @Override
    View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.widget_detail_location, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.event_address_copy)
    protected void copyAddress() {
        // With no address, nothing is copied and no toast is shown.
        if (address == null) {
            return;
        }
        ShareUtil.copyText(getActivity(), address.getLongAddress());
        ToastUtil.show(getActivity(), "已复制", Toast.LENGTH_SHORT);
    }

    private void showAddress() {
        if (address != null) {
            mAddressLong.setText(address.getLongAddress());
        } else {
            // A missing address clears the text instead of keeping whatever the layout held.
            mAddressLong.setText("");
        }
    }
}
