/*
 * List adapter for the rank board: position 0 is a header about the current user and the award
 * condition, and positions 1 to n map to the n ranked entries. updateData replaces the user, the
 * list and the activity figures, after which the owner calls notifyDataSetChanged. Type 0 compares
 * the user's rank with the award count. Type 1 compares points with a threshold and marks winning
 * rows with an aligned indicator. Clicks are forwarded to the RankActionListener.
 */
package com.jaltelin.baomingba.core.event.groupAssist;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.image.ImageHelper;
import com.jaltelin.baomingba.model.GroupPointRankItem;
import com.jaltelin.baomingba.network.response.events.GroupPointRankResponse;
import com.jaltelin.baomingba.utils.CollectionUtils;
import com.jaltelin.baomingba.utils.DensityUtils;
import com.jaltelin.baomingba.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class MyRankListAdapter extends BaseAdapter {
    /**
     * This field is package-visible so the click listener classes can read it at click time. It
     * must be set before any click.
     */
    RankActionListener actionListener;
    GroupPointRankItem me = new GroupPointRankItem();
    /**
     * The list starts empty, so getCount is 1 before the first update.
     */
    private List<GroupPointRankItem> rankItems = new ArrayList<>();
    private String cover = "";
    private int awardCount;
    private int thresholdPoint;
    private int eventType;
    private Context context;

    private int wonIndicatorMargin;

    /**
     * Holds the points-text width measured on row 1 and is used to line up the won indicators of
     * other rows.
     */
    private int popularityTextWidth;

    public MyRankListAdapter(Context context, int eventType) {
        this.context = context;
        this.eventType = eventType;
        if (eventType == 1) {
            wonIndicatorMargin = DensityUtils.dp2px(context, 6.0F);
        }
    }

    public void setActionListener(RankActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Expects a non-null body whose list is non-null, since getCount reads its size. The activity
     * figures keep their previous values when activity info is absent.
     */
    public void updateData(GroupPointRankResponse body) {
        this.me = body.getMe();
        this.rankItems = body.getList();
        if (body.getActInfo() != null) {
            this.cover = body.getActInfo().getCover();
            this.awardCount = body.getActInfo().getAwardCount();
            this.thresholdPoint = body.getActInfo().getThresholdPoint();
        }
    }

    @Override
    public int getViewTypeCount() {
        // One header type and one row type. The -1 returned for empty data equals
        // AdapterView.ITEM_VIEW_TYPE_IGNORE, so those views are not recycled.
        return 2;
    }

    @Override
    public int getItemViewType(final int position) {
        int result = -1;
        // With no entries or no user, every position gets -1 and getView returns a blank View.
        // This means bindHeader never runs with a null user.
        if (CollectionUtils.isCollectionEmpty(rankItems) || me == null) {
            return result;
        }
        if (position == 0) {
            result = 0;
        } else if (position > 0 && position <= rankItems.size()) {
            result = 1;
        }
        return result;
    }

    @Override
    public int getCount() {
        // E.g. 5 entries give a count of 6: the header at 0 and the entries at 1 to 5.
        return rankItems.size() + 1; //+1 是header
    }

    @Override
    public Object getItem(final int position) {
        if (position > 0 && position <= rankItems.size()) {
            // The index shifts by one to skip the header, so position 3 returns list index 2. The
            // header position gives null.
            return rankItems.get(position - 1);
        }
        return null;
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        View result;
        switch (getItemViewType(position)) {
            case 0: //Header
                if (convertView == null) {
                    // eventType is fixed at construction, so a recycled header view always matches
                    // the chosen layout.
                    if (eventType == 0) {
                        result = LayoutInflater.from(context).inflate(R.layout
                                .item_my_rank_list_header, parent, false);
                    } else {
                        result = LayoutInflater.from(context).inflate(R.layout
                                .item_my_rank_list_header_for_lottery, parent, false);
                    }

                } else {
                    result = convertView;
                }
                bindHeader(result);
                break;
            case 1: //item
                ViewHolder holder;
                if (convertView == null) {
                    result = LayoutInflater.from(context).inflate(R.layout.item_my_rank_list,
                            parent,
                            false);
                    // The holder is kept in the row's tag, so a recycled row skips the view
                    // lookups.
                    holder = new ViewHolder(result, context);
                    result.setTag(holder);
                } else {
                    result = convertView;
                    holder = (ViewHolder) result.getTag();
                }
                GroupPointRankItem item = (GroupPointRankItem) getItem(position);
                updateWonIndicator(position, holder, item);
                holder.bind(item);
                // A new listener is made on each bind, so a click uses the entry that the recycled
                // row now shows.
                result.setOnClickListener(new RankItemClickListener(this, item));
                break;
            default:
                result = new View(context);
                break;
        }
        return result;
    }

    /**
     * For type 1, measures this row's points text and sets the indicator's right margin to row 1's
     * width minus this width, so the indicators line up with row 1's. E.g. 120px on row 1 and 90px
     * here give a 30px margin.
     */
    private void updateWonIndicator(final int position,
                                    final ViewHolder holder,
                                    final GroupPointRankItem item) {
        if (eventType == 1) {
            float textWidth1 = holder.popularityValue.getPaint().measureText(
                    context.getString(R.string.popularity_point_value, item.getPoints()));
            if (position == 1) {
                popularityTextWidth = (int) textWidth1;
            }

            if (item.isWinning()) {
                holder.wonIndicator.setVisibility(View.VISIBLE);

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder
                        .wonIndicator.getLayoutParams();

                layoutParams.setMargins(wonIndicatorMargin, 0, popularityTextWidth - (int) textWidth1, 0);

                holder.wonIndicator.setLayoutParams(layoutParams);
            } else {
                // GONE hides the indicator so a recycled row does not keep the previous row's
                // indicator.
                holder.wonIndicator.setVisibility(View.GONE);
            }
        } else {
            holder.wonIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the header views by id on every call and fills them from me and the activity
     * figures. me must be non-null, which getItemViewType ensures.
     */
    private void bindHeader(final View result) {
        TextView currentStatus = (TextView) result.findViewById(R.id.current_status);
        View askForHelp = result.findViewById(R.id.ask_for_help);
        ImageView cover = (ImageView) result.findViewById(R.id.cover);
        ImageView avatar = (ImageView) result.findViewById(R.id.avatar);
        ImageView myRankIcon = (ImageView) result.findViewById(R.id.my_rank_icon);
        TextView name = (TextView) result.findViewById(R.id.name);
        TextView rank = (TextView) result.findViewById(R.id.rank);
        TextView popularityValue = (TextView) result.findViewById(R.id.popularity_value);
        View statusWrapper = result.findViewById(R.id.my_status_wrapper);

        ImageLoader.getInstance().displayImage(me.getCover(), avatar, ImageUtils.headOptions());
        name.setText(me.getUserName());
        String rankText = "排名 " + me.getRank();
        SpannableString rankTextSS = new SpannableString(rankText);
        ForegroundColorSpan rankSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R
                .color.font_cost));
        // Colours only the number after the two-character label and its space: rank 12 gives a
        // 5-character string with indices 3 to 4 coloured.
        rankTextSS.setSpan(rankSpan, 3, rankText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        rank.setText(rankTextSS);

        String popularityValueText = "人气值 " + me.getPoints();
        SpannableString popularityValueTextSS = new SpannableString(popularityValueText);
        ForegroundColorSpan popularityValueSpan = new ForegroundColorSpan(ContextCompat.getColor
                (context, R.color.font_cost));
        // Points use the same pattern after a three-character label and a space: 80 points gives
        // indices 4 to 5 coloured.
        popularityValueTextSS.setSpan(popularityValueSpan, 4,
             popularityValueText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        popularityValue.setText(popularityValueTextSS);

        if (eventType == 0) {
            currentStatus.setVisibility(View.VISIBLE);
            // The condition holds when the rank is within the award count, e.g. rank 3 with 5
            // awards. Otherwise the text shows the award count and the user's gap.
            if (me.getRank() <= awardCount) {
                currentStatus.setText(context.getString(R.string
                        .group_assist_condition_satisfied, awardCount));
            } else {
                currentStatus.setText(context.getString(R.string.group_assist_condition,
                        awardCount,
                        me.getGap()));
            }
        } else if (eventType == 1) {
            currentStatus.setVisibility(View.VISIBLE);
            // 40 points against a threshold of 100 shows 100 and the missing 60. 100 points or
            // more counts as satisfied.
            if (me.getPoints() < thresholdPoint) {
                currentStatus.setText(context.getString(R.string.lottery_condition,
                        thresholdPoint,
                        thresholdPoint - me.getPoints()));
            } else {
                currentStatus.setText(context.getString(R.string.lottery_condition_satisfied,
                        thresholdPoint));
            }
        } else {
            currentStatus.setVisibility(View.GONE);
        }

        if (eventType == 0) {
            myRankIcon.setVisibility(View.VISIBLE);
            if (me.getRank() <= awardCount) {
                myRankIcon.setImageResource(R.mipmap.my_rank_icon_highlighted);
            } else {
                myRankIcon.setImageResource(R.mipmap.my_rank_icon);
            }
        } else if (eventType == 1) {
            myRankIcon.setVisibility(View.VISIBLE);
            if (me.getPoints() >= thresholdPoint) {
                myRankIcon.setImageResource(R.mipmap.my_rank_icon_highlighted);
            } else {
                myRankIcon.setImageResource(R.mipmap.my_rank_icon);
            }
        } else {
            myRankIcon.setVisibility(View.GONE);
        }

        ImageHelper.getInstance().display(this.cover, cover, 25, 10, null);

        // The cast requires the ask-for-help view's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) askForHelp
                .getLayoutParams();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // 38% of the screen width, e.g. 410px on a 1080px-wide display.
        layoutParams.width = (int) (0.38 * dm.widthPixels);
        askForHelp.setLayoutParams(layoutParams);

        askForHelp.setOnClickListener(new AskForHelpClickListener(this));

        statusWrapper.setOnClickListener(new StatusClickListener(this));
    }

    /**
     * Holds one row's views, which ButterKnife binds in the constructor, and fills them from an
     * entry in bind.
     */
    public static class ViewHolder {
            @Bind(R.id.rank)
            TextView rank;

            @Bind(R.id.avatar)
            ImageView avatar;

            @Bind(R.id.name)
            TextView name;

            @Bind(R.id.popularity_value)
            TextView popularityValue;

            @Bind(R.id.won_indicator)
            View wonIndicator;

            private Context context;

            public ViewHolder(View view, Context context) {
                this.context = context;
                ButterKnife.bind(this, view);
            }

            public void bind(GroupPointRankItem item) {
                this.rank.setText(String.valueOf(item.getRank()));
                ImageLoader.getInstance().displayImage(item.getCover(),
                        this.avatar,
                        ImageUtils.headOptions());
                this.name.setText(item.getUserName());
                // This is the same format string that updateWonIndicator measures, so the measured
                // width matches the shown text.
                this.popularityValue.setText(context.getString(R.string
                        .popularity_point_value, item.getPoints()));
            }
        }
}
