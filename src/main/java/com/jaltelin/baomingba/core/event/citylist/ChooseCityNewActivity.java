/*
 * Lets the user pick a city. onCreate reads the current and display cities from CityLocator,
 * merges the filter items with all known cities, and gives that list with the hot and recent lists
 * to CityListAdapter, which fills letterPositions with where each initial starts. Touching the
 * side letter bar jumps there, and scrolling by touch or fling shows the top row's initial in a
 * floating overlay. HideOverlayTask hides the overlay a second after the last update. A chosen
 * city is saved to history and made current, and the screen closes.
 */
package com.jaltelin.baomingba.core.event.citylist;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.city.CityLocator;
import com.jaltelin.baomingba.core.event.eventSquare.CityItem;
import com.jaltelin.baomingba.utils.DensityUtils;
import com.jaltelin.baomingba.utils.PinyinUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class ChooseCityNewActivity extends BMBBaseActivity implements AbsListView.OnScrollListener, CityChooseListener, LetterChangeListener {
    //全部城市
    private List<CityItem> cityList;
    //热门城市
    private List<CityItem> hotCityList;
    //最近城市
    private List<CityItem> recentCityList;
    private CityItem currentCity;
    private CityItem selectedCity;
    private List<CityItem> extraCityList;
    @Bind(R.id.letter_container)
    LetterListView letter_container;
    @Bind(R.id.city_container)
    ListView city_container;
    TextView letterOverlay;
    /**
     * Maps a letter to an index in cityList. It is owned here but filled by CityListAdapter's
     * constructor, so lookups only work after setupList.
     */
    private Map<String, Integer> letterPositions = new HashMap<>();
    private Handler handler = new Handler();
    private HideOverlayTask hideOverlayTask;
    /**
     * Set by a touch scroll or fling and cleared only by a letter touch, so onScroll keeps
     * updating the overlay until the side bar is used.
     */
    private boolean scrolling;//滑动中
    private CityListAdapter cityAdapter;
    /**
     * Becomes true only once the overlay exists, so onScroll never touches letterOverlay before
     * setupOverlay has run.
     */
    private boolean overlayEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both values are read before setupList passes them to the adapter; currentCity must be
        // non-null for the title.
        this.currentCity = CityLocator.getInstance().getCurrentCity();
        this.selectedCity = CityLocator.getInstance().getDisplayCity();
        setContentView(R.layout.activity_choose_location_new);
        ButterKnife.bind(this);
        loadCityLists();
        setupList();
        setupOverlay();
    }

    //加载/刷新城市列表
    private void loadCityLists() {
        this.cityList = CityItem.getFilterItems();
        extraCityList = CityLocator.getInstance().getAllCities();
        // Appends the locator's cities after the filter items. The letter index opens a new
        // section only when the initial changes, so this order decides the sections.
        cityList.addAll(extraCityList);
        this.hotCityList = CityItem.getAllCities();
        this.recentCityList = CityLocator.getInstance().getHistoryCities();
    }

    //设置列表
    private void setupList() {
        city_container.setOnScrollListener(this);
        letter_container.setOnTouchingLetterChangedListener(this);
        setTitle("当前城市-" + this.currentCity.getDisplayName());
        // currentCity fills the adapter's selectedCity parameter, which drives the grid
        // highlights, and selectedCity fills the parameter shown in the located-city row.
        this.cityAdapter = new CityListAdapter(this, this.cityList, this.hotCityList, this.recentCityList, letterPositions, currentCity, selectedCity);
        this.cityAdapter.setCityClickListener(this);
        city_container.setAdapter(this.cityAdapter);
    }

    //设置指示浮窗
    private void setupOverlay() {
        hideOverlayTask = new HideOverlayTask(this);
        overlayEnabled = true;
        letterOverlay = (TextView) LayoutInflater.from(this).inflate(R.layout.v_letter_overlay, null);
        letterOverlay.setVisibility(View.INVISIBLE);
        int size = DensityUtils.dpToPx(ChooseCityNewActivity.this, 65.0F);
        // A 65 dp square window that takes neither focus nor touches, so taps still reach the list
        // beneath it.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(size, size, WindowManager.LayoutParams.TYPE_APPLICATION, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.addView(letterOverlay, lp);
    }

    @Override
    public void onCitySelected(CityItem city) {
        CityLocator.getInstance().addHistoryCity(city.getName());
        CityLocator.getInstance().setCurrentCity(city);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The overlay was added straight to the window manager, so it must be removed here or its
        // window leaks when the activity goes.
        if (letterOverlay != null) {
            ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(letterOverlay);
        }
        super.onDestroy();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL || scrollState == SCROLL_STATE_FLING) {
            scrolling = true;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrolling && overlayEnabled) {
            String letter = cityList.get(firstVisibleItem).getName();
            String pinyin = cityList.get(firstVisibleItem).getPinyin();
            // Example: with the top row at index 9, the overlay shows the uppercased first pinyin
            // letter of cityList item 9; below index 4 it shows the item's name instead.
            if (firstVisibleItem >= 4) {
                letter = String.valueOf(Character.toUpperCase(PinyinUtil.getFirstLetter(pinyin)));
            }
            // A run of Latin letters gets large text; anything else, such as a section label or a
            // name, gets 20 so it fits the square.
            if (Pattern.compile("^[A-Za-z]+$").matcher(letter).matches()) {
                letterOverlay.setTextSize(40);
            } else {
                letterOverlay.setTextSize(20);
            }
            letterOverlay.setText(letter);
            letterOverlay.setVisibility(View.VISIBLE);
            // Cancelling the pending hide before reposting restarts the one-second timer: updates
            // at 0 ms and 600 ms hide the overlay at 1600 ms.
            handler.removeCallbacks(hideOverlayTask);
            handler.postDelayed(hideOverlayTask, 1000);
        }
    }

    @Override
    public void onLetterChanged(String letter) {

        // Stops onScroll from replacing this letter while setSelection moves the list.
        scrolling = false;
        // A letter with no entry in letterPositions is ignored and leaves the list and the overlay
        // unchanged.
        if (letterPositions.get(letter) == null)
            return;

        int position = letterPositions.get(letter);
        // The index is into cityList: its first four items are the section titles, rows 0, 2, 4
        // and 6 of the list, and city i is row i + 3 (see CityListAdapter.getCount).
        city_container.setSelection(position < 4 ? position * 2 : position + 3);
        if (Pattern.compile("^[A-Za-z]+$").matcher(letter).matches()) {
            letterOverlay.setTextSize(40);
        } else {
            letterOverlay.setTextSize(20);
        }
        letterOverlay.setText(letter);
        letterOverlay.setVisibility(View.VISIBLE);
        handler.removeCallbacks(hideOverlayTask);
        handler.postDelayed(hideOverlayTask, 1000);

    }
}
