/*
 * Drives the city list as seven fixed rows followed by one row per city. Rows 0, 2, 4 and 6 are
 * section titles, and row 1 shows a single city. Rows 3 and 5 hold grids backed by
 * RecentCityAdapter and HotCityAdapter. From row 7 on, each row shows a city from index 4 of
 * cities, with a letter header where a new initial begins. The constructor writes the first index
 * of each initial into the caller's map, which the activity uses for side-bar jumps. Every tap is
 * reported through listener.
 */
package com.jaltelin.baomingba.core.event.citylist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.BmbGridView;
import com.jaltelin.baomingba.core.event.eventSquare.CityItem;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class CityListAdapter extends BaseAdapter {
    /**
     * Seven single-use types for rows 0 to 6, plus one shared type for every city row, matching
     * getItemViewType.
     */
    private final int viewTypeCount = 8;
    CityItem locatedCity;
    List<CityItem> cities;
    List<CityItem> hotCities;
    List<CityItem> recentCities;
    protected CityChooseListener listener;
    private Context context;
    private LayoutInflater inflater;
    private Map<String, Integer> letterPositions;
    private String[] sectionLetters;
    private CityItem selectedCity;

    /**
     * The letters map is kept by reference, so the caller sees the index that buildLetterIndex
     * writes into it.
     */
    public CityListAdapter(Context context, List<CityItem> cities, List<CityItem> hotCities, List<CityItem> recentCities, Map<String, Integer> letters, CityItem selectedCity, CityItem locatedCity) {
        super();
        this.context = context;
        this.cities = cities;
        this.hotCities = hotCities;
        this.recentCities = recentCities;
        this.letterPositions = letters;
        this.inflater = LayoutInflater.from(this.context);
        this.selectedCity = selectedCity;
        this.locatedCity = locatedCity;
        buildLetterIndex();
    }

    /**
     * Records where each run of equal initials starts. Example: initials B, B, C, B at indexes 4
     * to 7 give C at 6 and B at 7, since a later run overwrites an earlier one.
     */
    private void buildLetterIndex() {
        sectionLetters = new String[this.cities.size()];
        for (int i = 0; i < this.cities.size(); i++) {
            String currentLetter = this.letterOf(this.cities.get(i).getPinyin());
            String previousLetter;
            if (i - 1 >= 0) {
                previousLetter = this.letterOf(this.cities.get(i - 1).getPinyin());
            } else {
                // letterOf never returns a blank string, so index 0 always starts a section.
                previousLetter = " ";
            }
            if (!previousLetter.equals(currentLetter)) {
                String letter = this.letterOf(this.cities.get(i).getPinyin());
                this.letterPositions.put(letter, i);
                sectionLetters[i] = letter;
            }
        }
    }

    @Override
    public int getViewTypeCount() {
        return viewTypeCount;
    }

    /**
     * Positions 0 to 6 map to their own types; every later position shares type 7.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        } else if (position == 2) {
            return 2;
        } else if (position == 3) {
            return 3;
        } else if (position == 4) {
            return 4;
        } else if (position == 5) {
            return 5;
        } else if (position == 6) {
            return 6;
        } else if (position == 7) {
            return 7;
        }
        return 7;
    }

    @Override
    public int getCount() {
        // Seven fixed rows stand in for the first four entries of cities, so the count is size
        // minus four plus seven. Example: 100 cities give 103 rows, and the last row, 102, shows
        // index 99.
        return cities.size()+3;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }


    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Fixed rows are inflated anew on each call and ignore oldView; only city rows reuse a
     * recycled view.
     */
    @Override
    public View getView(int position, View oldView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        View v;
        final CityViewHolder holder;
        TextView city;
        switch (viewType) {
            case 0:
                v = LayoutInflater.from(context).inflate(R.layout.item_choose_city_title, parent, false);
                TextView text = ((TextView) v.findViewById(R.id.text));
                text.setText("当前定位城市");
                return v;
            case 1:
                v = LayoutInflater.from(context).inflate(R.layout.item_choose_city_cur_city, parent, false);
                city = ((TextView) v.findViewById(R.id.city_item));
                city.setText(locatedCity.getDisplayName());
                // Highlighted when the shown city equals selectedCity by CityItem.equals.
                city.setSelected(locatedCity.equals(selectedCity));
                city.setOnClickListener(new CurrentCityClickListener(this, city));
                return v;
            case 2:
                v = LayoutInflater.from(context).inflate(R.layout.item_choose_city_title, parent, false);
                ((TextView) v.findViewById(R.id.text)).setText("最近访问的城市");
                return v;
            case 3:
                v = LayoutInflater.from(context).inflate(R.layout.item_choose_city_hot_grid, parent, false);
                BmbGridView gridView = (BmbGridView) v.findViewById(R.id.grid);
                gridView.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
                // A fresh grid adapter is built on every bind, so its highlight starts again from
                // selectedCity.
                RecentCityAdapter adapter = new RecentCityAdapter(context, recentCities, selectedCity);
                gridView.setAdapter(adapter);
                gridView.setOnItemClickListener(new RecentCityClickListener(this, adapter));
                return v;
            case 4:
                v = LayoutInflater.from(context).inflate(R.layout.item_choose_city_title, parent, false);
                ((TextView) v.findViewById(R.id.text)).setText("热门城市");
                return v;
            case 5:
                v = LayoutInflater.from(context).inflate(R.layout.item_choose_city_hot_grid, parent, false);
                BmbGridView grid = (BmbGridView) v.findViewById(R.id.grid);
                grid.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
                HotCityAdapter hotCityAdapter = new HotCityAdapter(context, hotCities, selectedCity);
                grid.setAdapter(hotCityAdapter);
                grid.setOnItemClickListener(new HotCityClickListener(this, hotCityAdapter));
                return v;
            case 6:
                v = LayoutInflater.from(context).inflate(R.layout.item_choose_city_title, parent, false);
                ((TextView) v.findViewById(R.id.text)).setText("全部城市");
                return v;
            case 7:
                // Type 7 serves only positions 7 and above, and each view of that type gets a
                // CityViewHolder tag, so a recycled view here always has one.
                v = oldView;
                // 一个item显示一个城市
                if (v == null) {
                    v = this.inflater.inflate(R.layout.item_city_list, null);
                    holder = new CityViewHolder(this);
                    holder.letterView = (TextView) v.findViewById(R.id.tv_letter);
                    holder.nameView = (TextView) v.findViewById(R.id.tv_name);
                    v.setTag(holder);
                } else {
                    holder = (CityViewHolder) v.getTag();
                }
                // Maps the row to its index in cities: row 7 is index 4.
                int curPos = position - 3;
                if (curPos >= 1) {
                    holder.nameView.setText(this.cities.get(curPos).getName());
                    String currentLetter = this.letterOf(this.cities.get(curPos).getPinyin());
                    String previousLetter;
                    if (curPos - 1 >= 0) {
                        previousLetter = this.letterOf(this.cities.get(curPos - 1).getPinyin());
                    } else {
                        previousLetter = " ";
                    }
                    // The header shows only on the first city of a run of equal initials, matching
                    // the indexes that buildLetterIndex stored.
                    if (!previousLetter.equals(currentLetter)) {
                        String letter = this.letterOf(this.cities.get(curPos).getPinyin());
                        holder.letterView.setVisibility(View.VISIBLE);
                        holder.letterView.setText(letter);
                    } else {
                        holder.letterView.setVisibility(View.GONE);
                    }
                    // A new listener is attached on each bind because a recycled row may now stand
                    // for a different index.
                    holder.nameView.setOnClickListener(new AllCityClickListener(this, curPos));
                }
                return v;
            default:
                // getItemViewType returns only 0 to 7, so this branch is not reached.
                return oldView;

        }
    }

    /**
     * Returns the uppercased first letter when it is A to Z, a section name for exactly "0" to
     * "3", and "#" otherwise. Example: " xian" gives X, and null or blank gives "#". The digit
     * checks use the untrimmed string, so " 2" also gives "#".
     */
    private String letterOf(String pinyin) {
        if (pinyin == null) {
            return "#";
        } else if (pinyin.trim().length() == 0) {
            return "#";
        }
        char c = pinyin.trim().substring(0, 1).charAt(0);
        // 正则表达式，判断首字母是否是英文字母
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        if (pattern.matcher(c + "").matches()) {
            return (c + "").toUpperCase();
        } else {
            //0=定位 1=最近 2=热门 3=全部
            if (pinyin.equals("0")) {
                return "定位";
            } else if (pinyin.equals("1")) {
                return "最近";
            } else if (pinyin.equals("2")) {
                return "热门";
            } else if (pinyin.equals("3")) {
                return "全部";
            }

        }
        return "#";

    }

    /**
     * Every click handler here dereferences listener, so it must be set before the list can be
     * tapped.
     */
    public void setCityClickListener(CityChooseListener listener) {
        this.listener = listener;
    }
}
