/*
 * Base list adapter for search results that keeps events, organizations, people, module headers
 * and module footers in one list of ISearchItemEntry items. getView routes each position by its
 * view type to a per-kind builder, which reuses the recycled row and its tagged holder or inflates
 * a new one, then binds the entry fetched by getEntry. The header and footer data holders are
 * inner classes, so they can sit in the same item list as the models and keep a link to the
 * adapter that made them. The items list is left null here; getEntry returns null until it is set.
 */
package com.jaltelin.baomingba.core.discover.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.discover.ISearchItemEntry;
import com.jaltelin.baomingba.model.discover.SearchEventModel;
import com.jaltelin.baomingba.model.discover.SearchOrganizationModel;
import com.jaltelin.baomingba.model.discover.SearchPersonModel;

import java.util.List;

abstract public class AbsSearchListAdapter<T extends ISearchItemEntry> extends BaseAdapter{

    protected Context context;
    protected List<T> items;
    /**
     * Passed to no holder here; holders get the adapter itself and can read this protected field.
     */
    protected SearchTagCallback listener;

    public AbsSearchListAdapter(Context context){
        this.context = context;
    }

    public void setListener(SearchTagCallback listener){
        this.listener = listener;
    }

    /**
     * The cast is unchecked, so a wrong type only fails where the caller uses the result. An
     * out-of-range position throws inside the try and yields null.
     */
    @SuppressWarnings("unchecked")
    public <E extends ISearchItemEntry> E getEntry(int position) {
        if(items != null) {
            try {
                return (E) items.get(position);
            } catch (Exception e){
                //do nothing
            }
        }
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        // View types 1 to 6 map to event, organization, person, header, header, footer; any other
        // type returns null.
        switch (getItemViewType(position)){
            case 1:
                view = getEventView(position, convertView, parent);
                break;
            case 2:
                view = getOrganizationView(position, convertView, parent);
                break;
            case 3:
                view = getPersonView(position, convertView, parent);
                break;
            case 4:
                view = getHeaderView(position, convertView, parent, false);
                break;
            case 5:
                view = getHeaderView(position, convertView, parent, true);
                break;
            case 6:
                view = getFooterView(position, convertView, parent);
                break;
        }

        return view;
    }

    /**
     * A recycled view is trusted to come from the same view type, because its tag is cast straight
     * to this holder class.
     */
    public View getEventView(int position, View recycleView, ViewGroup parent){
        View itemView;
        SearchEventViewHolder vh;
        if (recycleView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.discover_search_item_event, parent, false);
            vh = new SearchEventViewHolder(this, itemView);
            itemView.setTag(vh);
        } else {
            itemView = recycleView;
            vh = (SearchEventViewHolder) itemView.getTag();
        }

        vh.bindModel((SearchEventModel)getEntry(position), itemView, position);

        return itemView;
    }

    public View getOrganizationView(int position, View recycleView, ViewGroup parent){
        View itemView;
        SearchOrgViewHolder vh;
        if (recycleView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.discover_search_item_person, parent, false);
            vh = new SearchOrgViewHolder(this, itemView);
            itemView.setTag(vh);
        } else {
            itemView = recycleView;
            vh = (SearchOrgViewHolder) itemView.getTag();
        }
        vh.bind((SearchOrganizationModel) getEntry(position), itemView, position);

        return itemView;
    }

    public View getPersonView(int position, View recycleView, ViewGroup parent){
        View itemView;
        SearchPersonViewHolder vh;
        if (recycleView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.discover_search_item_person, parent, false);
            vh = new SearchPersonViewHolder(this, itemView);
            itemView.setTag(vh);
        } else {
            itemView = recycleView;
            vh = (SearchPersonViewHolder) itemView.getTag();
        }
        vh.bind((SearchPersonModel) getEntry(position), itemView, position);

        return itemView;
    }

    public View getHeaderView(int position, View recycleView, ViewGroup parent, boolean expanded){
        View itemView;
        HeaderViewHolder vh;
        if (recycleView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.discover_search_result_header, parent, false);
            vh = new HeaderViewHolder(this, itemView);
            itemView.setTag(vh);
        } else {
            itemView = recycleView;
            vh = (HeaderViewHolder) itemView.getTag();
        }
        // The generic getEntry infers HeaderDataHolder from the assignment target.
        HeaderDataHolder model = getEntry(position);
        vh.bind(model);

        return itemView;
    }

    public View getFooterView(int position, View recycleView, ViewGroup parent) {
        View itemView;
        FooterViewHolder vh;
        if (recycleView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.discover_search_result_module_footer, parent, false);
            vh = new FooterViewHolder(this, itemView);
            itemView.setTag(vh);
        } else {
            itemView = recycleView;
            vh = (FooterViewHolder) itemView.getTag();
        }

        FooterDataHolder model = getEntry(position);
        vh.bindFooter(model, itemView, position);

        return itemView;
    }

    /**
     * Replaces the layout's children with at most five tag views, for example the first five of
     * eight tags. A null list leaves the existing children in place; an empty list clears them.
     */
    public void bindTags(List<String> tags, LinearLayout linearLayout, Context context){
        if(tags != null){
            linearLayout.removeAllViews();
            int index = 0;
            while(index < tags.size() && index < 5){
                String tagModel = tags.get(index);
                // Inflated without a parent, so the root layout's layout_ attributes from the XML
                // are not applied; addView supplies default params.
                View v = LayoutInflater.from(context).inflate(R.layout.tag_item_in_person_intro, null, false);
                TextView textView = (TextView) v.findViewById(R.id.tag_text);
                textView.setText(tagModel);
                linearLayout.addView(v);
                index++;
            }
            linearLayout.postInvalidate();
        }
    }

    /**
     * Holder for the data shown in the header of a search result module.
     */
    public class HeaderDataHolder implements ISearchItemEntry {

        /**
         * Captured from the enclosing instance, so each holder stays tied to the adapter that
         * created it.
         */
        final AbsSearchListAdapter adapter;
        String title;
        boolean expanded;

        public HeaderDataHolder() {
            this.adapter = AbsSearchListAdapter.this;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        public String getTitle() {
            return title;
        }

        public boolean isExpanded() {
            return expanded;
        }
    }

    /**
     * Holder for the data shown in the footer of a search result module.
     */
    public class FooterDataHolder implements ISearchItemEntry {

        String title;

        String subtitle;

        String moreText;

        final AbsSearchListAdapter adapter;

        public FooterDataHolder() {
            this.adapter = AbsSearchListAdapter.this;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setMoreText(String moreText) {
            this.moreText = moreText;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getMoreText() {
            return moreText;
        }
    }
}
