package com.jaltelin.baomingba.core.pay.smspackage;

public interface ShortMessageCountDetailFragment$Delegate {
    void onFlowsLoad(boolean empty);
}
