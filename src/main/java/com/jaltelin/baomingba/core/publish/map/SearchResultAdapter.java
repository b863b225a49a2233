/*
 * Backs the map search list with three sources shown in two arrangements. In search mode it lists
 * location items followed by suggestions; otherwise it lists history addresses followed by
 * location items. A position is mapped to a source by subtracting the size of the list shown
 * before it. Each row gets a view type (0 history, 1 location, 2 suggestion) that selects its
 * binding method. The setters replace whole lists without notifying, so callers refresh
 * afterwards, while the mode switches notify on their own.
 */
package com.jaltelin.baomingba.core.publish.map;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.search.sug.SuggestionResult.SuggestionInfo;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.data.db.schema.MapLocationItem;
import com.jaltelin.baomingba.model.EventAddress;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends BaseAdapter {

    Context context;
    /**
     * The setters keep the caller's list objects, so clearSuggestions and clearAll empty those
     * same lists in place.
     */
    List<MapLocationItem> locationItems;
    List<SuggestionInfo> suggestions;
    List<EventAddress> historyAddresses;
    // true: locations + suggestions are listed, false: history addresses + locations
    private boolean searchMode = false;

    public SearchResultAdapter(Context context) {
        this.context = context;
        locationItems = new ArrayList<>();
        suggestions = new ArrayList<>();
        historyAddresses = new ArrayList<>();
    }

    public void setHistoryAddresses(List<EventAddress> historyAddresses) {
        this.historyAddresses = historyAddresses;
    }

    public void setLocationItems(List<MapLocationItem> locationItems) {
        this.locationItems = locationItems;
    }

    public void setSuggestions(List<SuggestionInfo> suggestions) {
        this.suggestions = suggestions;
    }

    public void clearSuggestions() {
        suggestions.clear();
    }

    @Override
    public int getCount() {
        // Example: outside search mode, 2 history addresses and 3 location items give 5 rows.
        // After enableSearchMode with 4 suggestions there are 3 + 4 = 7 rows, and history is no
        // longer counted.
        return searchMode ? locationItems.size() + suggestions.size() : historyAddresses.size() + locationItems.size();
    }

    /**
     * History addresses are kept, so outside search mode they remain listed after this call.
     */
    public void clearAll() {
        suggestions.clear();
        locationItems.clear();
    }

    @Override
    public Object getItem(int position) {
        // Example: outside search mode with 2 history addresses, position 3 maps to
        // locationItems.get(1). In search mode with 3 location items, position 4 maps to
        // suggestions.get(1). A position at or past getCount throws from List.get.
        return searchMode ? (position < locationItems.size() ? locationItems.get(position) : suggestions.get(position - locationItems.size())) : (position < historyAddresses.size() ? historyAddresses.get(position) : locationItems.get(position - historyAddresses.size()));
    }

    /**
     * The guard means repeated calls do not trigger extra refreshes; disableSearchMode works the
     * same way.
     */
    public void enableSearchMode() {
        if (!searchMode) {
            searchMode = true;
            notifyDataSetChanged();
        }
    }

    public void disableSearchMode() {
        if (searchMode) {
            searchMode = false;
            notifyDataSetChanged();
        }
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they change whenever rows before them are added or
        // removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Location rows get type 1 in both modes; only the other type differs, history in normal
        // mode and suggestion in search mode.
        return searchMode ? getLocationViewType(position) : getHistoryViewType(position);
    }

    private int getHistoryViewType(int position) {
        return position < historyAddresses.size() ? 0 : 1;
    }

    private int getLocationViewType(int position) {
        return position < locationItems.size() ? 1 : 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The type depends only on position, mode and list sizes, so the two getItemViewType calls
        // agree and pick exactly one binder.
        return getItemViewType(position) == 0 ? getHistoryView(position, convertView, parent) : (
                getItemViewType(position) == 1 ? getLocationView(position, convertView, parent) : getSuggestionView(position, convertView, parent)
        );
    }

    /**
     * All three row kinds inflate the same item layout, so a recycled convertView of any kind
     * carries a SearchItemViewHolder tag that can be rebound here.
     */
    private View getSuggestionView(int position, View convertView, ViewGroup parent) {
        SearchItemViewHolder holder;
        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            convertView = layoutInflater.inflate(R.layout.item_map_search_item, parent, false);
            holder = new SearchItemViewHolder(this);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.subtitle);
            holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
            convertView.setTag(holder);
        } else {
            holder = (SearchItemViewHolder) convertView.getTag();
        }

        SuggestionInfo suggestionInfo = (SuggestionInfo) getItem(position);
        String title = suggestionInfo.key;
        holder.titleView.setText(title);
        // City and district are joined with no separator; for example, "A" and "B" give "AB", and
        // Java concatenation turns a null field into "null".
        holder.subtitleView.setText(suggestionInfo.city + suggestionInfo.district);
        holder.iconView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.map_location_icon));
        return convertView;
    }

    private View getLocationView(int position, View convertView, ViewGroup parent) {
        SearchItemViewHolder holder;
        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            convertView = layoutInflater.inflate(R.layout.item_map_search_item, parent, false);
            holder = new SearchItemViewHolder(this);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.subtitle);
            holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
            convertView.setTag(holder);
        } else {
            holder = (SearchItemViewHolder) convertView.getTag();
        }


        MapLocationItem locationItem = (MapLocationItem) getItem(position);
        holder.titleView.setText(locationItem.getName());
        // Location rows use map_search_icon, while suggestion and history rows use
        // map_location_icon.
        holder.iconView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.map_search_icon));
        holder.subtitleView.setText(locationItem.getCity() + locationItem.getDistrict());

        return convertView;
    }

    private View getHistoryView(int position, View convertView, ViewGroup parent) {
        SearchItemViewHolder holder;
        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            convertView = layoutInflater.inflate(R.layout.item_map_search_item, parent, false);
            holder = new SearchItemViewHolder(this);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.subtitle);
            holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
            convertView.setTag(holder);
        } else {
            holder = (SearchItemViewHolder) convertView.getTag();
        }

        EventAddress locationItem = (EventAddress) getItem(position);
        // History rows use the short address as the title and the same city-plus-district subtitle
        // as the other rows.
        holder.titleView.setText(locationItem.getShortAddress());
        holder.iconView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.map_location_icon));
        holder.subtitleView.setText(locationItem.getCity() + locationItem.getDistrict());

        return convertView;
    }
}
