/*
 * Builds the organizer row of the recommend list in code. Each bindResponse first removes the
 * views it added the last time, then appends a clickable tag line and one horizontal line per
 * organizer under the inflated title. Clicks go to the OrganizerActionListener given to
 * setListener; the field is read only when a click happens, so the listener may be set or replaced
 * after binding. The count of inflated children, taken in the constructor, lets a rebind remove
 * only the added views.
 */
package com.jaltelin.baomingba.core.discover.recommend.guessLike;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltelin.baomingba.model.discover.OrganizerModel;
import com.jaltelin.baomingba.network.response.recommend.GuessOrganizerResponse;

/**
 * Holder of the organizer row in the recommend list. The row layout only holds its title, so the
 * tag line and one line per organizer (name and follow state) are added below it on each bind.
 */
public class GuessOrganizerViewHolder {

    private final Context context;
    private final ViewGroup root;
    /**
     * Children of the inflated layout; everything after them was added by bindResponse.
     */
    private final int fixedChildCount;
    private OrganizerActionListener listener;

    public GuessOrganizerViewHolder(Context context, View itemView) {
        this.context = context;
        this.root = (ViewGroup) itemView;
        // Must be read before any bind adds children; a layout with 1 child gives 1, and a rebind
        // then removes views from index 1 on.
        this.fixedChildCount = root.getChildCount();
    }

    public void setListener(OrganizerActionListener listener) {
        this.listener = listener;
    }

    public void bindResponse(GuessOrganizerResponse response) {
        // Runs before the null check, so bindResponse(null) clears the row back to its inflated
        // layout.
        root.removeViews(fixedChildCount, root.getChildCount() - fixedChildCount);
        if (response == null) return;

        // With no tags, the tag line and its more action are left out entirely.
        if (response.getTags() != null && response.getTags().size() > 0) {
            StringBuilder tags = new StringBuilder();
            for (String tag : response.getTags()) {
                // Two spaces follow every tag, so tags a and b give "a  b  更多 >".
                tags.append(tag).append("  ");
            }
            TextView tagsView = newText(tags.append("更多 >").toString());
            tagsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMoreClick();
                    }
                }
            });
            root.addView(tagsView);
        }

        // The tag line may still show when the organizer list is null.
        if (response.getOrganizers() == null) return;
        for (final OrganizerModel organizer : response.getOrganizers()) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(LinearLayout.HORIZONTAL);

            TextView name = newText(organizer.getName());
            // Width 0 with weight 1 lets the name fill the space left by the follow label.
            name.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onOrganizerClick(organizer.getId());
                    }
                }
            });
            line.addView(name);

            // 1 = already followed; only an unfollowed organizer can be followed from here.
            TextView follow = newText(organizer.getFollowed() == 1 ? "已关注" : "关注");
            if (organizer.getFollowed() != 1) {
                follow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onFollowClick(organizer.getId());
                        }
                    }
                });
            }
            line.addView(follow);
            root.addView(line);
        }
    }

    private TextView newText(String text) {
        TextView view = new TextView(context);
        // 12dp converted to pixels; on a density-2 screen that is 24 px on the sides and 12 px
        // above and below.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding / 2, padding, padding / 2);
        view.setText(text);
        return view;
    }
}
