/*
 * Feeds a list one organization-profile row, filled from an OrgProfileResponse, and forwards its
 * taps to an OrgProfileActionListener. setOrgProfile only stores the data. The row is refilled
 * after notifyDataSetChanged raises needsBind; getView then binds through ViewHolder.bindData,
 * wires click listeners and list delegates, and clears the flag, so later layout passes reuse the
 * existing content. Event and article list selections arrive through onPositionSelected, and
 * member and apply taps through onClick. Both do nothing while no action listener is set.
 */
package com.jaltelin.baomingba.core.contacts;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.BmbGridView;
import com.jaltelin.baomingba.core.event.signup.SmallIdentityAdapter;
import com.jaltelin.baomingba.model.OrganizationProfileModel;
import com.jaltelin.baomingba.network.response.organization.OrgProfileResponse;
import com.jaltelin.baomingba.utils.StringUtil;

public class OrganizationProfileAdapter extends BaseAdapter implements
        View.OnClickListener, IndexCallback {

    private OrgProfileActionListener actionListener;
    /**
     * Set by notifyDataSetChanged and cleared after one bind; while false, getView returns the row
     * untouched.
     */
    private boolean needsBind;
    private OrgProfileResponse orgProfile;
    private Context context;
    /**
     * listWidth goes to both list widgets and memberColumns to the member grid, unchanged, on
     * every bind.
     */
    private int listWidth;
    private int memberColumns;

    public OrganizationProfileAdapter(Context context, int listWidth, int memberColumns) {
        this.context = context;
        this.listWidth = listWidth;
        this.memberColumns = memberColumns;
    }

    public void setOrgProfile(OrgProfileResponse orgProfile) {
        this.orgProfile = orgProfile;
    }

    public void setActionListener(OrgProfileActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public void notifyDataSetChanged() {
        // Raised before the super call, so any getView that the notification triggers already sees
        // it set and refills the row.
        needsBind = true;
        super.notifyDataSetChanged();
    }

    @Override
    public boolean isEnabled(int position) {
        // The row is never selectable as a list item; taps reach this adapter only through the
        // listeners attached in getView.
        return false;
    }

    @Override
    public void onPositionSelected(int position) {
        if (actionListener != null) {
            // Both list widgets report to this one method: 0 maps to events, 1 to articles, and
            // any other value is ignored.
            if (position == 0) {
                actionListener.onEventsClick();
            } else if (position == 1) {
                actionListener.onArticlesClick();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (actionListener != null) {
            // The member header and the grid background both map to onMemberClick; only views
            // registered in getView call this.
            switch (v.getId()) {
                case R.id.member_header:
                case R.id.member_list_bkg:
                    actionListener.onMemberClick();
                    break;
                case R.id.apply_btn_wrapper:
                    actionListener.onApplyClick();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public int getCount() {
        // The list always holds exactly this single row, so position is never consulted.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row inflates the layout and stores its ViewHolder in the view tag; a recycled row
        // takes the holder back from that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_org_profile, parent, false);
            viewHolder = new ViewHolder(context, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // With no profile yet, the flag stays raised, so a later getView binds once data is
        // present.
        if (needsBind && orgProfile != null) {
            viewHolder.bindData(orgProfile, listWidth, memberColumns);

            // Statuses 2 and 1 hide or disable the apply button in bindData, so the listener is
            // attached only for other values; e.g. status 0 gets it.
            if ((orgProfile.getStatus() != 2) && (orgProfile.getStatus() != 1)) {

                viewHolder.mApplyBtnWrapper.setOnClickListener(this);
            }
            // Each delegate or member listener is attached only when the matching count is
            // non-zero.
            if (orgProfile.getOrg() != null && orgProfile.getOrg().getEventCount() != 0) {
                viewHolder.mEventsList.setDelegate(this);
            }

            if (orgProfile.getOrg() != null && orgProfile.getOrg().getArticleCount() != 0) {
                viewHolder.mArticlesList.setDelegate(this);
            }

            if (orgProfile.getOrg() != null && orgProfile.getOrg().getMemberCount() != 0) {
                viewHolder.mMemberHeader.setOnClickListener(this);
                viewHolder.mMemberListBkg.setOnClickListener(this);
            }
            needsBind = false;
        }
        return convertView;
    }

    /**
     * Holds the row's views, which ButterKnife.bind assigns in the constructor, and fills them
     * from one response.
     */
    public static class ViewHolder {
        @Bind(R.id.organization_tag)
        TextView mTag;
        @Bind(R.id.organization_intro)
        TextView mIntro;
        @Bind(R.id.events_list)
        OrgEventsListWidget mEventsList;
        @Bind(R.id.articles_list)
        OrgEventsListWidget mArticlesList;
        @Bind(R.id.member_header)
        View mMemberHeader;
        @Bind(R.id.member_count)
        TextView mMemberCount;
        @Bind(R.id.separator_under_member_header)
        View mSeparatorUnderMemberHeader;
        @Bind(R.id.member_list_bkg)
        View mMemberListBkg;
        @Bind(R.id.member_list)
        BmbGridView mMemberList;
        @Bind(R.id.separator_above_apply_btn)
        View mSeparatorAboveApplyBtn;
        @Bind(R.id.apply_btn_wrapper)
        View mApplyBtnWrapper;
        @Bind(R.id.apply_btn_icon)
        View mApplyBtnIcon;
        @Bind(R.id.apply_btn_text)
        TextView mApplyBtnText;

        private Context context;

        public ViewHolder(Context context, View view) {
            this.context = context;
            ButterKnife.bind(this, view);
        }

        public void bindData(OrgProfileResponse orgProfile, int listWidth, int memberColumns) {
            OrganizationProfileModel org = orgProfile.getOrg();
            // A null org leaves every view as it was, including text from an earlier bind.
            if (org != null) {
                // A blank tag string hides the tag view entirely instead of showing empty text.
                if (StringUtil.isBlank(org.getTagString())) {
                    mTag.setVisibility(View.GONE);
                } else {
                    mTag.setVisibility(View.VISIBLE);
                    mTag.setText(org.getTagString());
                }
                mIntro.setText(org.getIntro());

                // Both lists use the same widget class, each given its returned items, the
                // org-wide total count and its own fallback cover.
                mEventsList.showEvents(orgProfile.getEvents(), org.getEventCount(), 0, listWidth, orgProfile.getDefEventCover());
                mArticlesList.showEvents(orgProfile.getArticles(), org.getArticleCount(), 1, listWidth, orgProfile.getDefArticleCover());

                mMemberCount.setText(String.valueOf(org.getMemberCount()));

                // With members, header and grid become clickable and the grid is rebuilt with a
                // new SmallIdentityAdapter in memberColumns columns. With none, the grid
                // background and separator disappear and the header stops reacting.
                if (org.getMemberCount() != 0) {
                    mMemberHeader.setClickable(true);
                    mMemberListBkg.setClickable(true);

                    mSeparatorUnderMemberHeader.setVisibility(View.VISIBLE);

                    SmallIdentityAdapter adapter = new SmallIdentityAdapter(context, orgProfile.getMembers(), memberColumns);
                    mMemberList.setNumColumns(memberColumns);
                    mMemberList.setAdapter(adapter);
                } else {
                    mMemberListBkg.setVisibility(View.GONE);
                    mSeparatorUnderMemberHeader.setVisibility(View.GONE);
                    mMemberHeader.setClickable(false);
                }

                // Status 2 removes the apply area; 1 shows it greyed and disabled, with the
                // committed label and no icon; any other value shows it enabled in the accent
                // colour.
                if (orgProfile.getStatus() == 2) {
                    mSeparatorAboveApplyBtn.setVisibility(View.GONE);
                    mApplyBtnWrapper.setVisibility(View.GONE);
                } else if (orgProfile.getStatus() == 1) {
                    mSeparatorAboveApplyBtn.setVisibility(View.VISIBLE);
                    mApplyBtnWrapper.setVisibility(View.VISIBLE);
                    mApplyBtnText.setText(context.getString(R.string.apply_org_member_committed));
                    mApplyBtnText.setTextColor(ContextCompat.getColor(context, R.color.disabled_text_color));
                    mApplyBtnIcon.setVisibility(View.GONE);
                    mApplyBtnWrapper.setEnabled(false);
                } else {
                    mSeparatorAboveApplyBtn.setVisibility(View.VISIBLE);
                    mApplyBtnWrapper.setVisibility(View.VISIBLE);
                    mApplyBtnText.setText(context.getString(R.string.apply_org_member));
                    mApplyBtnText.setTextColor(ContextCompat.getColor(context, R.color.accent_color));
                    mApplyBtnIcon.setVisibility(View.VISIBLE);
                    mApplyBtnWrapper.setEnabled(true);
                }

            }
        }
    }
}
