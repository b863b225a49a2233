/*
 * Adapter for organizer rows, each with an avatar, name, up to five tag labels and a follow
 * button. getView reuses a row's holder through the view tag, binds the organizer and attaches a
 * click listener that passes the organizer id to the registered ExpertFollowListener. After a
 * follow change, updateFollowStatus edits the model and redraws only that row if it is visible,
 * matching item ids made from the organizer id's hash.
 */
package com.jaltelin.baomingba.core.followed;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.component.customView.FollowActionView;
import com.jaltelin.baomingba.model.discover.OrganizerModel;
import com.jaltelin.baomingba.model.discover.RecTagModel;
import com.jaltelin.baomingba.utils.DensityUtils;
import com.jaltelin.baomingba.utils.ImageUtils;

import java.util.List;

public class EvtExpertListAdapter extends DataListAdapter<OrganizerModel> {

    /**
     * Holds one row's views, which ButterKnife binds in the constructor, and the adapter, whose
     * context is used to build the tag labels.
     */
    static class ViewHolder {

        @Bind(R.id.avatar)
        ImageView avatar;

        @Bind(R.id.username)
        TextView userName;

        @Bind(R.id.spec_group_tags)
        LinearLayout groupTags;

        @Bind(R.id.actionFollow)
        public FollowActionView followAction;

        final EvtExpertListAdapter adapter;

        public ViewHolder(EvtExpertListAdapter adapter, View view) {
            this.adapter = adapter;

            ButterKnife.bind(this, view);
        }

        public void bind(OrganizerModel organizer) {
            userName.setText(organizer.getName());

            ImageLoader.getInstance().displayImage(organizer.getCover(), avatar, ImageUtils.bannerOptions());

            // A followed value of 1 shows follow status 0, and any other value, 0 included, shows
            // status 2.
            if (organizer.getFollowed() == 1) {
                followAction.setStatus(0);
            } else {
                followAction.setStatus(2);
            }

            bindTags(organizer.getTags());

        }

        /**
         * Rebuilds the tag row on every bind, because a reused row may still hold an earlier
         * organizer's labels. A null or empty list clears and hides the row.
         */
        private void bindTags(List<RecTagModel> tags) {
            if (tags == null || tags.size() == 0) {
                groupTags.removeAllViews();
                groupTags.setVisibility(View.GONE);
            } else {
                groupTags.setVisibility(View.VISIBLE);
                if (groupTags.getChildCount() > 0) {
                    groupTags.removeAllViews();
                }

                final int marginRight = DensityUtils.dpToPx(adapter.mContext, 5);
                final int verticalPadding = DensityUtils.dpToPx(adapter.mContext, 2);
                final int horizontalPadding = DensityUtils.dpToPx(adapter.mContext, 5);

                // Seven tags show the first five, and three tags show all three.
                int maxLabels = Math.min(tags.size(), 5);

                for (int i = 0; i < maxLabels; i++) {
                    String tvLabel = tags.get(i).getTagName();
                    TextView tv = new TextView(adapter.mContext);
                    tv.setText(tvLabel);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.rightMargin = marginRight;
                    tv.setLayoutParams(params);
                    tv.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                    tv.setBackground(ContextCompat.getDrawable(adapter.mContext, R.drawable.template_tag_bkg));
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                    tv.setTextColor(ContextCompat.getColor(adapter.mContext, R.color.font_sublevel));
                    groupTags.addView(tv);
                }

            }

        }
    }

    /**
     * Stays null until setListener is called, and FollowClickListener ignores clicks until then.
     */
    ExpertFollowListener listener;

    public void setListener(ExpertFollowListener listener) {
        this.listener = listener;
    }

    public EvtExpertListAdapter(Context context) {
        super(context);
    }

    /**
     * Returns the anchor of the last loaded item, from which the next page is requested. It
     * returns an empty string when there is no data.
     */
    @Override
    public String getLastAnchor() {
        if (mData != null) {
            int size = mData.size();
            if (size > 0) {
                return mData.get(size - 1).getAnchor();
            }
        }

        return "";
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {

            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_special_group_list, parent, false);

            holder = new ViewHolder(this, convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        OrganizerModel organizer = getItem(position);
        holder.bind(organizer);
        // A new listener is set on every bind, so a reused row's button reports the organizer it
        // shows now.
        holder.followAction.setOnClickListener(new FollowClickListener(this, organizer));
        return convertView;
    }

    /**
     * Sets followed to 1 or 0 on the first organizer whose id matches, then redraws its row.
     */
    public void updateFollowStatus(ListView listView, String organizerId, boolean followed) {
        for (OrganizerModel organizer : mData) {
            if (organizer.getId().equals(organizerId)) {
                if (followed) {
                    organizer.setFollowed(1);
                } else {
                    organizer.setFollowed(0);
                }
                break;
            }
        }

        refreshItem(listView, organizerId);
    }


    /**
     * Using the hash of the organizer id lets refreshItem find a row by that id. If the list, item
     * or id is null, the position is kept instead.
     */
    @Override
    public long getItemId(int position) {
        long id = position;

        try {
            id = mData.get(position).getId().hashCode();
        } catch (NullPointerException ex) {
        }

        return id;
    }

    /**
     * Checks only the visible positions, comparing each item id with the id's int hash, which
     * widens to the long getItemId stored. It then rebinds the existing child view in place. The
     * child index is offset by the first visible position, so with first at 4, position 6 is child
     * 2.
     */
    private void refreshItem(ListView listView, String id) {
        if (listView != null) {
            int first = listView.getFirstVisiblePosition();
            int last = listView.getLastVisiblePosition();

            for (int index = first; index <= last; ++index) {
                final long itemId = listView.getItemIdAtPosition(index);

                if (id.hashCode() == itemId) {
                    final View view = listView.getChildAt(index - first);
                    getView(index, view, listView);
                    break;
                }
            }
        }
    }
}
