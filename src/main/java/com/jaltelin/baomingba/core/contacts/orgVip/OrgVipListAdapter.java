/*
 * Turns OrgVipModel entries into list rows. getView reuses recycled row views together with their
 * ViewHolder, and the holder fills every text field and the avatar from one entry.
 */
package com.jaltelin.baomingba.core.contacts.orgVip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.Date;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.model.OrgVipModel;
import com.jaltelin.baomingba.utils.DateTimeUtils;
import com.jaltelin.baomingba.utils.ImageUtils;

public class OrgVipListAdapter extends DataListAdapter<OrgVipModel> {

    private Context mContext;

    public OrgVipListAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * A new row is inflated only when no recycled view is given. Its ViewHolder is stored as the
     * view tag, so a reused row skips the ButterKnife lookups.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_org_vip_list, parent, false);
            ViewHolder viewHolder =
                    new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        ViewHolder viewHolder =
                (ViewHolder) convertView.getTag();
        // New and recycled rows are bound the same way, so every field is overwritten and a reused
        // row keeps nothing from its previous entry.
        viewHolder.bindData(getItem(position));
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.user_img)
        ImageView mUserImg;

        @Bind(R.id.user_name)
        TextView mUserName;

        @Bind(R.id.create_time)
        TextView mCreateTime;

        @Bind(R.id.attend_time)
        TextView mAttendTime;

        @Bind(R.id.name)
        TextView mName;

        @Bind(R.id.tel)
        TextView mTel;

        @Bind(R.id.id_card)
        TextView mIdCard;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Both timestamps use the pattern yyyy-MM-dd HH:mm, and the update time goes into the
         * attend-time field. The name, phone and ID card text come straight from the model.
         */
        public void bindData(OrgVipModel item) {
            mCreateTime.setText(DateTimeUtils.formatWithPattern(new Date(item.getCreateTime()), "yyyy-MM-dd HH:mm"));
            mAttendTime.setText(DateTimeUtils.formatWithPattern(new Date(item.getUpdateTime()), "yyyy-MM-dd HH:mm"));
            mName.setText(item.getContactName());
            mTel.setText(item.getContactPhone());
            mIdCard.setText(item.getContactId());

            // The avatar is loaded by the shared ImageLoader instance with the app's avatar
            // display options.
            ImageLoader.getInstance().displayImage(item.getHeadPhoto(), mUserImg,
                    ImageUtils.avatarDisplayOptions());

            mUserName.setText(item.getUserName());
        }
    }

}
