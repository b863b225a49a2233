package com.jaltelin.baomingba.component.dialog;

import com.jaltelin.infrastructure.LayoutRes;

public enum SmartDialog$ListType {
    REGULAR,
    SINGLE,
    MULTI;

    /**
     * Maps a list type to its row layout. Passing null throws NullPointerException at the switch.
     */
    public static int getItemLayoutRes(SmartDialog$ListType type) {
        switch (type) {
            case REGULAR:
                return LayoutRes.smart_listitem;
            case SINGLE:
                return LayoutRes.smart_listitem_singlechoice;
            case MULTI:
                return LayoutRes.smart_listitem_multichoice;
            default:
                throw new IllegalArgumentException("Not a valid list type");
        }
    }
}
