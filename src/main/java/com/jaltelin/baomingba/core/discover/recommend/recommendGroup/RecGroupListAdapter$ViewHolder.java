package com.jaltelin.baomingba.core.discover.recommend.recommendGroup;

import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.FollowActionView;
import com.jaltelin.baomingba.model.discover.RecGroupModel;
import com.jaltelin.baomingba.model.discover.RecTagModel;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.DensityUtils;

import java.util.List;

/**
 * Holds one row's views, found once by ButterKnife and reused on each rebind.
 */
class RecGroupListAdapter$ViewHolder {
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

  public RecGroupListAdapter$ViewHolder(RecGroupListAdapter adapter, View view) {
    this.adapter = adapter;
    ButterKnife.bind(this, view);
  }

  /**
   * Sets name, cover, badge, follow state and tags from the model. An authenticated group gets the
   * highlight color and the badge.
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

    // Tags are rebuilt only when the model has some.
    if (groupModel.getTags() != null && groupModel.getTags().size() != 0) {
      bindTags(groupModel.getTags());
    }
  }

  /**
   * Replaces the row's tag views with at most five new ones. A null or empty list clears and hides
   * the container.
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
    // A group with 8 tags shows the first 5.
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

      // Size is in dip, so it does not follow the system font scale.
      tagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
      tagView.setTextColor(ContextCompat.getColor(adapter.context, R.color.font_sublevel));

      groupTags.addView(tagView);
    }
  }
}
