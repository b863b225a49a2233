/*
 * Supplies the rows of a share-target list. Each ShareType maps, through its code, to an icon
 * resource id and a title read once from app resource arrays, and the adapter inflates one row per
 * type showing both. The arrays are loaded in the enum's static initializer, so the application
 * instance must exist before ShareType is first touched.
 */
package com.jaltelin.baomingba.core.event.share;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltelin.baomingba.BMBApplication;
import com.jaltelin.baomingba.R;

import java.util.Arrays;
import java.util.List;

public class EventShareAdapter extends ArrayAdapter<EventShareAdapter.ShareType> {
    public EventShareAdapter(Context context, int resource, List<ShareType> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // A fresh row is inflated on each call; passing parent with attachToRoot false lets the
        // layout's params apply while the list view attaches the row itself.
        View rowView = inflater.inflate(R.layout.item_event_share, parent, false);
        ShareType shareType = getItem(position);
        ImageView icon = (ImageView) rowView.findViewById(R.id.icon);
        TextView title = (TextView) rowView.findViewById(R.id.title);
        icon.setImageResource(shareType.getIconResId());
        title.setText(shareType.getTitle());
        return rowView;
    }

    enum ShareType {
        SHARE_BMB_FRIEND(0), SHARE_BMB_MOMENT(1), SHARE_WEIXIN_FRIEND(2), SHARE_WEIXIN_MOMENT(3),
        SHARE_WEIBO(4), SHARE_QQ(5), SHARE_QZONE(6), SHARE_MSG(7), SHARE_EMAIL(8), SHARE_LINK(9),
        SHARE_QR(10);

        static String[] titles;
        static int[] iconIds;

        static {
            iconIds = BMBApplication.getInstance().getResources().getIntArray(R.array.shareImageArr);
            // obtainTypedArray is used because the array holds drawable references. getResourceId
            // turns each entry into its id, giving 0 for an entry that is not a resource, and
            // recycle returns the TypedArray to the system pool.
            TypedArray ar = BMBApplication.getInstance().getResources().obtainTypedArray(R.array.shareImageArr);
            int len = ar.length();
            iconIds = new int[len];
            for (int i = 0; i < len; i++)
                iconIds[i] = ar.getResourceId(i, 0);
            ar.recycle();
            titles = BMBApplication.getInstance().getResources().getStringArray(R.array.shareTitle);
        }

        /**
         * Position of this type in both resource arrays, so SHARE_QQ with code 5 reads iconIds[5]
         * and titles[5]. Each array needs at least 11 entries, or the getters throw
         * ArrayIndexOutOfBoundsException.
         */
        int code;

        ShareType(int code) {
            this.code = code;
        }

        int getIconResId() {
            return iconIds[code];
        }

        String getTitle() {
            return titles[code];
        }

        /**
         * Returns a fixed-size list of every constant in declaration order, so codes 0 to 10 come
         * out ascending.
         */
        public static List<ShareType> all() {
            return Arrays.asList(ShareType.SHARE_BMB_FRIEND, ShareType.SHARE_BMB_MOMENT,
                ShareType.SHARE_WEIXIN_FRIEND, ShareType.SHARE_WEIXIN_MOMENT,
                ShareType.SHARE_WEIBO, ShareType.SHARE_QQ, ShareType.SHARE_QZONE,
                ShareType.SHARE_MSG, ShareType.SHARE_EMAIL, ShareType.SHARE_LINK,
                ShareType.SHARE_QR);
        }
    }
}
