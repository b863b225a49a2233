/*
 * List adapter for signups under review. It shows rows through ReviewSignupViewHolder, which is
 * given this adapter, and pages by the anchor of the last loaded item. It keeps two id lists:
 * allIds, the ids that select-all covers, and selectedIds, the ids currently checked. Callers set
 * the filter, ids and callback before rows are drawn.
 */
package com.jaltelin.baomingba.core.manage.review;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.model.ConditionModel4Show;
import com.jaltelin.baomingba.model.ReviewSignup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ReviewSignupAdapter extends DataListAdapter<ReviewSignup> {

    Context context;
    int status;

    int mode;
    ReviewActionCallback callback;

    String keyword;

    boolean exportAll;
    final boolean showAvatar;
    final boolean showPhone;

    private boolean selectable = false;
    List<Integer> selectedIds = new ArrayList<>();

    boolean allChecked = false;
    List<Integer> allIds = new ArrayList<>();

    public ReviewSignupAdapter(Context context, int mode, boolean showAvatar, boolean showPhone) {
        super(context);
        this.context = context;
        this.mode = mode;
        this.showAvatar = showAvatar;
        this.showPhone = showPhone;
    }


    @Override
    public String getLastAnchor() {
        // The anchor of the last row is sent for the next page; an empty list starts from "0".
        return getCount() > 0 ? mData.get(getCount() - 1).getAnchor() : "0";
    }

    /**
     * Only stores the values; no redraw is triggered.
     */
    public void setFilter(String keyword, int status, boolean exportAll){
        this.keyword = keyword;
        this.status = status;
        this.exportAll = exportAll;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        notifyDataSetChanged();
    }

    public void setAllChecked(boolean checked) {
        this.allChecked = checked;
        // Checking all copies allIds into selectedIds, so allIds must be set first; unchecking
        // empties the selection.
        if (allChecked) {
            selectedIds.clear();
            selectedIds.addAll(allIds);
        } else {
            selectedIds.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Does not redraw; a later setAllChecked or notify shows the change.
     */
    public void setAllIds(List<Integer> ids) {
        allIds.clear();
        allIds.addAll(ids);
    }

    public void setSelection(List<Integer> allIds, List<Integer> selectedIds) {
        this.allIds.clear();
        this.allIds.addAll(allIds);

        this.selectedIds.clear();
        this.selectedIds.addAll(selectedIds);

        notifyDataSetChanged();
    }

    /**
     * New rows are added without a redraw, so the caller must notify after appending.
     */
    @Override
    public void appendData(List<ReviewSignup> items) {
        mData.addAll(items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReviewSignup sign = getItem(position);

        ReviewSignupViewHolder wrapper = null;
        // Views are bound once when inflated; recycled rows reuse the holder stored in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_manage_sign_up_default, parent, false);
            wrapper = new ReviewSignupViewHolder(this);
            wrapper.bindViews(convertView, sign);
            convertView.setTag(wrapper);
        } else {
            wrapper = (ReviewSignupViewHolder) convertView.getTag();
        }

        // These run on every call because a recycled row may have shown another signup.
        wrapper.setCheckboxVisible(selectable);
        wrapper.fillData(context, sign);
        wrapper.bindListeners(context, position, sign);
        wrapper.updateCheckboxState(position, sign, allChecked, allIds);

        return convertView;
    }

    final void applyConditions(List<ConditionModel4Show> list) {
    }

    public void setCallback(ReviewActionCallback callback) {
        this.callback = callback;
    }

    public void removeById(int id) {
        if (mData == null) {
            return;
        }
        // The iterator removes every row with the id, not only the first, without a
        // concurrent-modification error.
        for (Iterator<ReviewSignup> it = mData.iterator(); it.hasNext(); ) {
            ReviewSignup s = it.next();
            if (s.getId() == id) {
                it.remove();
            }
        }
        notifyDataSetChanged();
    }
}
