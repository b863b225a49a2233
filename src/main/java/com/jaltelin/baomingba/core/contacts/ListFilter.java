/*
 * Runs the search for ListFilterActivity. performFiltering builds the matching ListFilterItem list
 * from the activity's filteredItems, and publishResults puts it in activity.results, refreshes the
 * adapter and hides the loading view.
 */
package com.jaltelin.baomingba.core.contacts;

import android.widget.Filter;

import com.jaltelin.baomingba.utils.PinyinUtil;
import com.jaltelin.baomingba.utils.StringUtil;

import java.util.ArrayList;

class ListFilter extends Filter {

    final FilterableListAdapter adapter;

    ListFilter(FilterableListAdapter adapter) {
        this.adapter = adapter;
    }

    public FilterResults performFiltering(CharSequence constraint) {
        FilterResults newResults = new FilterResults();
        if (constraint != null) {
            boolean isEngLetter = true;
            ArrayList<ListFilterItem> resultItems;
            // A constraint made only of letters per StringUtil.isLetter is turned into lowercase
            // pinyin without commas and passed to StringUtil.fuzzySearch. Any other character
            // switches to a plain substring test on the item text. An empty constraint counts as
            // all letters.
            for (int index = 0; index < constraint.length(); index++) {
                if (!StringUtil.isLetter(constraint.charAt(index))) {
                    isEngLetter = false;
                    break;
                }
            }
            if (isEngLetter) {
                //如果是全部是英文字符，进行全拼过滤
                constraint = PinyinUtil.getPinyin((String) constraint).toLowerCase().replaceAll(",",
                        "");
                resultItems = StringUtil.fuzzySearch(adapter.activity.filteredItems, (String) constraint, 0.0f);
            } else {
                //否则对名字按照字符串包含的方式进行过滤
                resultItems = new ArrayList<ListFilterItem>();
                // Null items are skipped because getItemText would dereference them.
                for (ListFilterItem result : adapter.activity.filteredItems) {
                    if (result.item != null && result.getItemText().contains(constraint)) {
                        resultItems.add(result);
                    }
                }
            }

            newResults.count = resultItems.size();
            newResults.values = resultItems;
        } else {
            // A null constraint yields an empty result, so the list shows nothing.
            newResults.count = 0;
            newResults.values = new ArrayList(0);
        }

        return newResults;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // The loading view is dismissed whether or not results arrived.
        adapter.activity.runOnUiThread(new FilterDismissTask(this));
        if (results != null) {
            adapter.activity.results.clear();
            if (results.values != null) {
                adapter.activity.results.addAll((ArrayList) results.values);
            }
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }
}
