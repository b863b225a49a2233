/*
 * Adapts the shared ConditionAdapter to the join-organisation application form by supplying its
 * own header and footer rows. The header shows the organisation's cover image, authentication
 * badge, name and tags. The footer shows the required-option hint and a commit button whose taps
 * reach the adapter's listener through CommitClickListener.
 */
package com.jaltelin.baomingba.core.contacts;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.BMBTagsView;
import com.jaltelin.baomingba.core.event.signup.ConditionAdapter;
import com.jaltelin.baomingba.model.ConditionModel;
import com.jaltelin.baomingba.model.OrganizationProfileModel;
import com.jaltelin.baomingba.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class JoinOrgFormAdapter extends ConditionAdapter {

    /**
     * Source of every header field, read again each time the header is bound.
     */
    OrganizationProfileModel organization;

    public JoinOrgFormAdapter(Activity act, List<ConditionModel> conditions,
                              OrganizationProfileModel organization) {
        super(act, conditions, "", 0, 0, "");

        this.organization = organization;
    }

    @Override
    protected View getTitleView(View titleView, ViewGroup parent) {
        // The header is inflated only when no recycled view is given, but its contents are rebound
        // on every call so a reused view reflects the current organisation.
        if (null == titleView) {
            LayoutInflater inflator = LayoutInflater.from(activity);
            titleView = inflator.inflate(R.layout.org_application_form_header, parent, false);
        }

        // populate title head view
        ImageView orgCover = (ImageView) titleView.findViewById(R.id.org_cover);
        ImageLoader.getInstance().displayImage(
                organization.getCoverURL(), orgCover,
                ImageUtils.headOptions());

        // authentication
        titleView.findViewById(R.id.authentic_icon).setVisibility(
                (organization.isAuthenticate()) ? View.VISIBLE : View.GONE);

        // org name
        TextView orgName = (TextView) titleView.findViewById(R.id.org_name);
        orgName.setText(organization.getName());

        // org tags
        BMBTagsView tagsView = (BMBTagsView) titleView.findViewById(R.id.org_tag);
        List<String> tags = new ArrayList<>();
        // Tag objects are reduced to their names because the tags view takes plain strings.
        for (OrganizationProfileModel.Tag tag : organization.getTags()) {
            tags.add(tag.getTagName());
        }
        tagsView.setTagsAndRenderView(tags);

        return titleView;
    }

    @Override
    protected View getCommitView(View commitView, ViewGroup parent) {
        // Unlike the header, the footer is set up only on first inflation, so a recycled footer
        // view keeps its hint and click listener.
        if (null == commitView) {
            LayoutInflater inflator = LayoutInflater.from(activity);
            commitView = inflator.inflate(R.layout.item_join_org_application_commit, parent,
                    false);

            // required sign
            TextView hint = (TextView) commitView.findViewById(R.id.required_option_hint);
            SpannableString spannableString = new SpannableString(
                    activity.getString(R.string.required_option_hint));
            // The span covers only the character at index 3 (start 3, end 4 exclusive). setSpan
            // throws if the hint string is shorter than 4 characters.
            spannableString.setSpan(
                    new ForegroundColorSpan(
                            ContextCompat.getColor(activity, R.color.required_option_indicator)),
                    3, 4,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            hint.setText(spannableString);

            // Commit Button
            Button commitButton = (Button) commitView.findViewById(R.id.commit);
            // The click listener keeps this adapter and reads its listener field at click time, so
            // a listener set later still receives commits.
            commitButton.setOnClickListener(new CommitClickListener(this));
        }

        return commitView;
    }
}
