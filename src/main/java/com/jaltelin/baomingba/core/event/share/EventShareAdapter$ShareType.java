package com.jaltelin.baomingba.core.event.share;

import android.content.res.TypedArray;

import com.jaltelin.baomingba.BMBApplication;
import com.jaltelin.baomingba.R;

import java.util.Arrays;
import java.util.List;

/**
 * Each constant's code indexes both shareImageArr and shareTitle, so both resource arrays need at
 * least eleven entries in this order.
 */
enum EventShareAdapter$ShareType {
    SHARE_BMB_FRIEND(0), SHARE_BMB_MOMENT(1), SHARE_WEIXIN_FRIEND(2), SHARE_WEIXIN_MOMENT(3),
    SHARE_WEIBO(4), SHARE_QQ(5), SHARE_QZONE(6), SHARE_MSG(7), SHARE_EMAIL(8), SHARE_LINK(9),
    SHARE_QR(10);

    /**
     * Filled once when the enum class loads, which needs BMBApplication.getInstance() to be set by
     * then.
     */
    static String[] titles;
    static int[] iconIds;

    static {
        iconIds = BMBApplication.getInstance().getResources().getIntArray(R.array.shareImageArr);
        // A TypedArray is needed to read drawable resource ids; an entry with no resource becomes
        // 0. It must be recycled after use.
        TypedArray ar = BMBApplication.getInstance().getResources().obtainTypedArray(R.array.shareImageArr);
        int len = ar.length();
        iconIds = new int[len];
        for (int i = 0; i < len; i++)
            iconIds[i] = ar.getResourceId(i, 0);
        ar.recycle();
        titles = BMBApplication.getInstance().getResources().getStringArray(R.array.shareTitle);
    }

    int code;

    EventShareAdapter$ShareType(int code) {
        this.code = code;
    }

    int getIconResId() {
        return iconIds[code];
    }

    String getTitle() {
        return titles[code];
    }

    /**
     * Returns the types in code order, 0 through 10, as a fixed-size list.
     */
    public static List<EventShareAdapter$ShareType> all() {
        return Arrays.asList(EventShareAdapter$ShareType.SHARE_BMB_FRIEND, EventShareAdapter$ShareType.SHARE_BMB_MOMENT,
            EventShareAdapter$ShareType.SHARE_WEIXIN_FRIEND, EventShareAdapter$ShareType.SHARE_WEIXIN_MOMENT,
            EventShareAdapter$ShareType.SHARE_WEIBO, EventShareAdapter$ShareType.SHARE_QQ, EventShareAdapter$ShareType.SHARE_QZONE,
            EventShareAdapter$ShareType.SHARE_MSG, EventShareAdapter$ShareType.SHARE_EMAIL, EventShareAdapter$ShareType.SHARE_LINK,
            EventShareAdapter$ShareType.SHARE_QR);
    }
}
