package com.jaltelin.baomingba.core.publish;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialog.DialogAction;

/**
 * Charge change alert after error 601: resets both per-person limits to one and then applies. The
 * button pressed is ignored.
 */
class ChargeChangeNoticeListener implements DialogClickListener {

    final PublishFragment fragment;

    ChargeChangeNoticeListener(PublishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(SmartDialog dialog, DialogAction which) {
        fragment.eventModel.setAppCount(1); //默认一个人只能报一个名
        fragment.eventModel.setAppToPayCount(1); //默认一个人只能购买一张票
        // This runs only after both limits are set, so applyToEvent sees the values of one.
        fragment.applyToEvent();
    }
}
