package com.jaltelin.baomingba.core.coupon;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.image.ImageHelper;
import com.jaltelin.baomingba.model.ApplicableStoreModel;
import com.jaltelin.baomingba.utils.ImageUtils;

/**
 * Holds the views of one store row, bound in the constructor. showDistance and avatarUrl stay
 * fixed for the holder's lifetime.
 */
public class ApplicableStoresAdapter$ViewHolder {

    @Bind(R.id.avatar)
    ImageView avatar;
    @Bind(R.id.name)
    TextView  name;
    @Bind(R.id.distance)
    TextView  distance;
    @Bind(R.id.address)
    TextView  address;

    @Bind(R.id.phone_wrapper)
    View      phoneWrapper;
    @Bind(R.id.address_wrapper)
    View      addressWrapper;

    private boolean showDistance;
    private Context context;
    private String  avatarUrl;

    public ApplicableStoresAdapter$ViewHolder(View view, boolean showDistance,
            String avatarUrl, Context context) {
        ButterKnife.bind(this, view);
        this.showDistance = showDistance;
        this.avatarUrl = avatarUrl;
        this.context = context;
    }

    public void bind(ApplicableStoreModel store) {
        // Every row shows the same avatar URL, not one taken from the store.
        ImageHelper.getInstance().display(avatarUrl, avatar,
                ImageUtils.couponAvatarOptions());
        name.setText(store.getName());
        if (showDistance) {
            distance.setVisibility(View.VISIBLE);
            distance.setText(store.getDistanceString(context));
        } else {
            // GONE rather than INVISIBLE, so the distance takes no space in the row.
            distance.setVisibility(View.GONE);
        }
        address.setText(store.getShortAddress());
    }
}
