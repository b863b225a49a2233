/*
 * Base list adapter for items with a name pinyin, grouped under sticky letter headers and
 * indexable by section. setItems sorts with PinyinComparator and refreshes the list. Each item's
 * section is its upper-cased first pinyin letter, or '#' when the pinyin is missing or starts with
 * a non-letter. The same character serves as header id, header text and section title, and
 * getSections rebuilds the section list on every call.
 */
package com.jaltelin.baomingba.core.contacts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.jaltelin.baomingba.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public abstract class StickyListAdapter<T extends HasNamePinyin> extends BaseAdapter implements SectionIndexer, Serializable, StickyListHeadersAdapter {

    public Context context;
    public LayoutInflater inflater;
    protected List<T> items = new ArrayList<>();

    public StickyListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setItems(List<T> items) {
        // The caller's list is kept and sorted itself, not copied, so the caller sees the new
        // order.
        this.items = items;
        Collections.sort(this.items, new PinyinComparator(this));
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions past the end give null; a negative position still throws from the list.
        return position >= items.size() ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null) {
            holder = new HeaderViewHolder();
            convertView = inflater.inflate(R.layout.contact_item_header, parent, false);
            holder.headerText = (TextView) convertView.findViewById(R.id.contact_header);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        T item = (T) getItem(position);
        char headerChar = getSectionChar(item);
        holder.headerText.setText(Character.toString(headerChar));

        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // The char widens to long, so items sharing a letter share one header, e.g. 'B' becomes
        // 66.
        return getSectionChar((T) getItem(position));
    }

    @Override
    public Object[] getSections() {
        // Records the first position of each new letter. With sorted pinyins an, bo, bi this gives
        // A at 0 and B at 1.
        List<SectionItem> list = new ArrayList<SectionItem>();
        for (int i = 0; i < getCount(); i++) {
            String name = Character.toString(getSectionChar((T) getItem(i)));
            boolean inList = false;
            for (SectionItem section : list) {
                if (section.title.equals(name)) {
                    inList = true;
                    break;
                }
            }
            if (!inList) {
                list.add(new SectionItem(name, i));
            }
        }
        return list.toArray();
    }

    @Override
    public int getPositionForSection(int section) {
        // A section index outside the array throws ArrayIndexOutOfBoundsException.
        return ((SectionItem) getSections()[section]).position;
    }

    @Override
    public int getSectionForPosition(int position) {
        Object[] sections = getSections();
        // the last section starting at or before the position holds it
        for (int i = sections.length - 1; i >= 0; i--) {
            if (((SectionItem) sections[i]).position <= position) {
                return i;
            }
        }
        // Reached only when there are no items or the position is negative, since the first
        // section always starts at 0.
        return -1;
    }

    class HeaderViewHolder implements Serializable {
        TextView headerText;
    }

    public class SectionItem implements Serializable {
        public String title;
        public int position;

        public SectionItem(String title, int position) {
            this.title = title;
            this.position = position;
        }

        @Override
        public String toString() {
            return title;
        }
    }

    char getSectionChar(T item) {
        // '#' covers null or empty pinyin; characters outside A–Z after upper-casing, such as
        // digits, fall back to it too.
        char headerChar = '#';
        String pinyin = item.getNamePinyin();
        if (pinyin != null && !pinyin.isEmpty()) {
            headerChar = Character.toUpperCase(pinyin.charAt(0));
            if (headerChar < 'A' || headerChar > 'Z') {
                headerChar = '#';
            }
        }
        return headerChar;
    }
}
