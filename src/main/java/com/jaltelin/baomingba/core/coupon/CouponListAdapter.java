/*
 * Adapts coupon models to list rows in one of two modes fixed at construction: listType 0 inflates
 * the current-coupon row and listType 1 inflates the overdue row. getView picks the layout through
 * getItemViewType, reuses the ViewHolder stored in the row's tag, binds the model, and attaches a
 * click listener that forwards to the shared CouponItemListener. The ViewHolder formats the
 * avatar, name, validity text, discount and usage rule, and for overdue rows it also greys the
 * avatar and shows a used or expired seal. getLastAnchor supplies the paging cursor for loading
 * the next page.
 */
package com.jaltelin.baomingba.core.coupon;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.component.image.ImageHelper;
import com.jaltelin.baomingba.model.CouponModel;
import com.jaltelin.baomingba.utils.CollectionUtils;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.StringUtil;

public class CouponListAdapter extends DataListAdapter<CouponModel> {
    /**
     * Package-private so the row click listeners can read it; it must be set through setListener
     * before a row is tapped.
     */
    CouponItemListener listener;
    /**
     * Fixed for the adapter's lifetime, so all rows in one adapter share the same layout.
     */
    private int listType;

    public CouponListAdapter(Context context, int listType) {
        super(context);
        this.listType = listType;
    }

    public void setListener(CouponItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getViewTypeCount() {
        // Two types match the two row layouts, although one adapter only ever produces one of
        // them.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions outside the data and list types other than 0 or 1 return -1, which ListView
        // treats as ITEM_VIEW_TYPE_IGNORE, so the default case builds an empty View that is not
        // recycled.
        if (position >= 0 && position < mData.size()) {
            if (listType ==  0) {
                return 0;
            } else if (listType == 1) {
                return 1;
            }
        }

        return -1;
    }

    @Override
    public String getLastAnchor() {
        // Returns the anchor of the last loaded coupon, which the fragment sends to fetch the
        // following page. With no data it returns an empty string.
        if (!CollectionUtils.isCollectionEmpty(mData)) {
            return mData.get(mData.size() - 1).getAnchor();
        }

        return "";
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        switch (getItemViewType(position)) {
            case 0:
                ViewHolder viewHolder;
                // A recycled view always comes from the same type and therefore already carries a
                // ViewHolder in its tag.
                if (null == convertView) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_coupon_list, parent, false);
                    viewHolder = new ViewHolder(mContext, convertView, listType);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }

                final CouponModel item = getItem(position);
                viewHolder.bind(item);
                // A new listener is created on every bind so that a recycled row reports its
                // current model and position, not those of an earlier item.
                convertView.setOnClickListener(new CouponItemClickListener(this, item, position));
                break;
            case 1:
                if (null == convertView) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_overdue_coupon_list, parent, false);
                    // Reuses the viewHolder variable declared in case 0, which is in scope across
                    // the switch and is assigned here before use.
                    viewHolder = new ViewHolder(mContext, convertView, listType);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }

                final CouponModel overdueItem = getItem(position);
                viewHolder.bind(overdueItem);
                convertView.setOnClickListener(new OverdueCouponItemClickListener(this, overdueItem, position));
                break;
            default:
                convertView = new View(mContext);
                break;
        }
        return convertView;
    }

    /**
     * Holds one row's views. The listType it receives at construction decides whether the overdue
     * styling and the seal icon apply.
     */
    public static class ViewHolder {
        @Bind(R.id.avatar)
        ImageView avatar;
        @Bind(R.id.valid_period)
        TextView validityPeriod;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.discount)
        TextView discount;
        @Bind(R.id.rule)
        TextView rule;

        /**
         * Looked up by hand rather than bound because only the overdue layout is handled as having
         * it; it stays null for current rows.
         */
        ImageView sealIcon;

        private int listType;
        private Context context;

        public ViewHolder(Context context, View view, int type) {
            this.context = context;
            this.listType = type;
            ButterKnife.bind(this, view);
            // The grey filter is set once here, not in bind, because every row of an overdue
            // adapter stays greyed whatever model it shows.
            if (listType == 1) {
                sealIcon = (ImageView) view.findViewById(R.id.seal_icon);
                // grey out the merchant avatar for overdue coupons
                ColorMatrix matrix = new ColorMatrix();
                matrix.setSaturation(0);
                ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(matrix);
                avatar.setColorFilter(colorFilter);
            }
        }

        public void bind(CouponModel model) {
            ImageHelper.getInstance().display(model.getMerchantAvatar(), avatar, ImageUtils.couponAvatarOptions());
            name.setText(model.getMerchantName());

            bindValidityPeriod(model);

            bindDiscount(model);

            // A limit of 0 shows the no-condition text; any other limit fills the
            // discount_condition string with the limit's text.
            if (model.getLimit() == 0) {
                rule.setText(context.getString(R.string.coupon_no_condition));
            } else {
                rule.setText(context.getString(R.string.discount_condition, model.getLimitString()));
            }

            // A used coupon takes priority: a non-zero use time shows the used seal even when the
            // coupon is also expired, and the seal is hidden when neither applies. The null check
            // covers a layout that lacks the seal view.
            if (listType == 1 && sealIcon != null) {
                if (model.getUseTime() != 0) {
                    sealIcon.setVisibility(View.VISIBLE);
                    sealIcon.setImageResource(R.mipmap.coupon_used_icon);
                } else if (model.isExpire()) {
                    sealIcon.setVisibility(View.VISIBLE);
                    sealIcon.setImageResource(R.mipmap.coupon_overdue_icon);
                } else {
                    sealIcon.setVisibility(View.GONE);
                }
            }
        }

        private void bindValidityPeriod(CouponModel model) {
            if (StringUtil.isBlank(model.getValidTimeDesc())) {
                validityPeriod.setVisibility(View.GONE);
            } else {
                validityPeriod.setVisibility(View.VISIBLE);
                // Breaks the validity text after its first "至" so the end of the range goes on a
                // second line; for example "A至B" becomes "A至", a line break, then "B". Text
                // without that character is shown unchanged.
                int charIndex = model.getValidTimeDesc().indexOf("至");
                if (charIndex == -1) {
                    validityPeriod.setText(model.getValidTimeDesc());
                } else {
                    StringBuilder senderString = new StringBuilder(model.getValidTimeDesc());
                    senderString.insert(charIndex + 1, '\n');
                    validityPeriod.setText(senderString.toString());
                }
            }
        }

        private void bindDiscount(CouponModel model) {
            // Only the number and discount coupon types show a discount; any other type hides the
            // view.
            if (model.getType() == CouponModel.COUPON_TYPE_NUMBER ||
                    model.getType() == CouponModel.COUPON_TYPE_DISCOUNT) {
                discount.setVisibility(View.VISIBLE);
                SpannableString spannableString = model.getDiscountDesc(context, 32);
                discount.setText(spannableString);
            } else {
                discount.setVisibility(View.GONE);
            }

        }
    }
}
