/*
 * Shows the recommended groups in the base adapter's mData in a ListView and keeps each row's
 * follow state in step with the model. getView inflates or reuses a row, lets ViewHolder fill it,
 * and attaches a FollowClickListener that reports the group id to the FollowListener. When a
 * follow call finishes, updateFollowState changes the matching model and re-renders that row only
 * if it is on screen. It finds the row through getItemId, which is the hash code of the group id.
 * getLastAnchor supplies the anchor for the next page request.
 */
package com.jaltelin.baomingba.core.discover.recommend.recommendGroup;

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

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.component.customView.FollowActionView;
import com.jaltelin.baomingba.model.discover.RecGroupModel;
import com.jaltelin.baomingba.model.discover.RecTagModel;
import com.jaltelin.baomingba.utils.DensityUtils;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class RecGroupListAdapter extends DataListAdapter<RecGroupModel> {

    /**
     * Receiver of follow taps. It may be null, in which case FollowClickListener does nothing.
     */
    FollowListener listener;

    /**
     * Used to inflate rows and, through the holders, to fetch colours and drawables and convert dp
     * values.
     */
    Context context;

    public void setListener(FollowListener listener) {
        this.listener = listener;
    }

    public RecGroupListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Anchor for the next page: the anchor of the last loaded group, or an empty string when no
     * data is loaded.
     */
    @Override
    public String getLastAnchor() {
        if (mData != null && mData.size() > 0) {
            return mData.get(mData.size() - 1).getAnchor();
        }
        return "";
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Rows are recycled. The holder is created once per inflated view and stored as its tag,
        // so a reused convertView must have been produced by this adapter.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_special_group_list, parent, false);
            viewHolder = new ViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final RecGroupModel groupModel = getItem(position);
        viewHolder.bindData(groupModel);
        // A new listener is set on every bind because a recycled row may now show a different
        // group, and the previous listener would report the wrong id.
        viewHolder.followAction.setOnClickListener(new FollowClickListener(this, groupModel));
        return convertView;
    }

    /**
     * 更新item的关注数据，并刷新view
     */
    public void updateFollowState(ListView listView, String groupId, boolean follow) {
        // Linear scan by id: only the first match is changed, and nothing changes if no id
        // matches. A true follow stores 1, which bindData reads as followed.
        for (RecGroupModel groupModel : mData) {
            if (!groupModel.getId().equals(groupId)) {
                continue;
            }
            if (follow) {
                groupModel.setFollowed(1);
            } else {
                groupModel.setFollowed(0);
            }
            break;
        }
        // Runs even when no model matched, and then only re-renders a visible row whose id hash
        // equals the group's.
        refreshItemView(listView, groupId);
    }

    /**
     * The item id is the hash code of the group id, which refreshItemView relies on to locate a
     * row. If the model or its id is null, the NullPointerException is caught and the position is
     * used instead.
     */
    @Override
    public long getItemId(int position) {
        try {
            return mData.get(position).getId().hashCode();
        } catch (NullPointerException e) {
            return position;
        }
    }

    private void refreshItemView(ListView listView, String groupId) {
        if (listView == null) {
            return;
        }
        // Only visible rows are checked. A row that is off screen picks up the new state when the
        // ListView next binds it through getView.
        int first = listView.getFirstVisiblePosition();
        int last = listView.getLastVisiblePosition();

        for (int index = first; index <= last; index++) {
            // The int hash widens to long for the comparison, which matches how getItemId built
            // the id.
            final int hashcode = groupId.hashCode();
            final long itemIdAtPosition = listView.getItemIdAtPosition(index);
            if (hashcode == itemIdAtPosition) {
                // Child views are indexed from the first visible position, so adapter position 15
                // with first at 12 is child 3. getView then rebinds that existing view in place.
                View view = listView.getChildAt(index - first);
                getView(index, view, listView);
                break;
            }
        }
    }

    static class ViewHolder {
      @Bind(R.id.avatar)
      ImageView avatar;

      @Bind(R.id.avatar_authentic_icon)
      ImageView avatarAuthentic;

      @Bind(R.id.username)
      TextView userName;

      @Bind(R.id.spec_group_tags)
      LinearLayout groupTags;

      @Bind(R.id.actionFollow)
      public FollowActionView followAction;

      final RecGroupListAdapter adapter;

      public ViewHolder(RecGroupListAdapter adapter, View view) {
        this.adapter = adapter;
        ButterKnife.bind(this, view);
      }

      /**
       * Both the name colour and the small authentic badge follow isAuthenticate. ImageLoader
       * loads the cover asynchronously with bannerOptions. A followed value of 1 sets follow
       * status 0, and any other value sets status 2.
       */
      public void bindData(RecGroupModel groupModel) {
        final int titleNormalColor = ContextCompat.getColor(adapter.context, R.color.black);
        final int titleAuthenticColor = ContextCompat.getColor(adapter.context, R.color.invitation_card_save_color);
        userName.setText(groupModel.getName());
        userName.setTextColor(groupModel.isAuthenticate() ? titleAuthenticColor : titleNormalColor);
        // 加载头像
        ImageLoader.getInstance().displayImage(groupModel.getCover(), avatar,
            ImageUtils.bannerOptions());
        avatarAuthentic.setVisibility(groupModel.isAuthenticate() ? View.VISIBLE : View.GONE);
        // 显示是否已经关注
        if (groupModel.getFollowed() == 1) {
          followAction.setStatus(0);
        } else {
          followAction.setStatus(2);
        }

        if (groupModel.getTags() != null && groupModel.getTags().size() != 0) {
          bindTags(groupModel.getTags());
        }
      }

      /**
       * Rebuilds the tag strip: existing children are removed, then at most five tags are added as
       * padded TextViews with a right margin. For example, eight tags show the first five. A null
       * or empty list clears and hides the strip.
       */
      private void bindTags(List<RecTagModel> tags) {
        if (tags == null || tags.size() == 0) {
          groupTags.removeAllViews();
          groupTags.setVisibility(View.GONE);
          return;
        }
        if (groupTags.getChildCount() > 0) {
          groupTags.removeAllViews();
        }
        // prepare parameter
        int hSpace = DensityUtils.dip2px(adapter.context, 5f);
        int vSpace = DensityUtils.dip2px(adapter.context, 2f);
        int hPadding = DensityUtils.dip2px(adapter.context, 5f);
        int tagCount = Math.min(tags.size(), 5);

        for (int i = 0; i < tagCount; i++) {
          String tagName = tags.get(i).getTagName();
          TextView tagView = new TextView(adapter.context);


          tagView.setText(tagName);
          LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
          layoutParams.rightMargin = hSpace;
          tagView.setLayoutParams(layoutParams);
          tagView.setPadding(hPadding, vSpace, hPadding, vSpace);
          tagView.setBackground(ContextCompat.getDrawable(adapter.context, R.drawable.template_tag_bkg));

          tagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
          tagView.setTextColor(ContextCompat.getColor(adapter.context, R.color.font_sublevel));

          groupTags.addView(tagView);
        }
      }
    }
}
