/*
 * Draws sign-up rows with a name, elapsed-time text and an avatar, and supplies the paging anchor
 * for SignUpListFragment.loadMore. Rows are recycled through a SignupViewHolder stored as the
 * view's tag, and the data lives in the inherited mData list.
 */
package com.jaltelin.baomingba.core.event.signup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.component.customView.BMBCircleImageView;
import com.jaltelin.baomingba.model.SignupModel;
import com.jaltelin.baomingba.utils.ImageUtils;

import java.util.List;

public class SignupListAdapter extends DataListAdapter<SignupModel> {

    private Context context;

    public SignupListAdapter(Context context, List<SignupModel> data) {
        super(context);
        this.context = context;
    }

    @Override
    public String getLastAnchor() {
        // A null or empty list gives an empty anchor, the same value loadData sends for the first
        // page.
        if (mData != null && mData.size() > 0) {
            return mData.get(mData.size() - 1).getAnchor();
        } else {
            return "";
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SignupViewHolder holder = null;
        // A new row inflates the layout once and keeps its three views in a holder; a recycled row
        // takes the holder back from its tag and skips findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_signup, parent, false);
            holder = new SignupViewHolder(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.signup_name);
            holder.timeView = (TextView) convertView.findViewById(R.id.signup_time);
            holder.headView = (BMBCircleImageView) convertView.findViewById(R.id.signup_head);
            convertView.setTag(holder);
        } else {
            holder = (SignupViewHolder) convertView.getTag();
        }

        SignupModel model = getItem(position);
        holder.nameView.setText(model.getUserName());
        holder.timeView.setText(model.getCreateTimePassed());
        ImageLoader.getInstance().displayImage(model.getHeadPhotoUrl(), holder.headView, ImageUtils.avatarDisplayOptions());

        return convertView;
    }
}
