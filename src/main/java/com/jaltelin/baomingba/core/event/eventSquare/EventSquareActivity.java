/*
 * Shows a paged list of events with a slide-down filter panel above it, serving two scenes picked
 * by the INTENT_SCENE_TYPE extra. onCreate builds the scene's presenter, fills the filter grid
 * through it and attaches an EventSquareFragment that shares the same presenter. The presenter
 * answers through the EventSquareView methods. showFilters fills the grid adapter and label, while
 * onEventsLoaded and the two error callbacks hand results to the fragment. Choosing a grid item
 * closes the panel, updates the label and sends the chosen filter id to the presenter.
 */
package com.jaltelin.baomingba.core.event.eventSquare;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.BMBBaseListFragment;
import com.jaltelin.baomingba.component.customView.BmbGridView;
import com.jaltelin.baomingba.core.common.DataCenter;
import com.jaltelin.baomingba.core.event.EventDetailActivity;
import com.jaltelin.baomingba.model.EventIntroModel;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class EventSquareActivity extends BMBBaseActivity implements EventSquareView, Observer {

    /**
     * Set once in onCreate: 220 selects the square presenter and title, and any other value
     * selects the campus ones.
     */
    private int sceneType;
    FilterGridAdapter gridAdapter;
    private EventSquareFragment squareFragment;
    private EventSquarePresenter presenter;

    @Bind(R.id.filter_text)
    TextView filterText;
    @Bind(R.id.filter_img)
    ImageView filterImg;
    @Bind(R.id.filter_layer)
    LinearLayout mFilterLayer;
    @Bind(R.id.dim_layer)
    View mDimLayer;

    /**
     * Flipped only by toggleCityFilterDialog, and it decides which animation the next toggle runs.
     */
    private boolean filterExpanded = false;

    @Bind(R.id.grid)
    BmbGridView mFilterGrid;

    /**
     * Reads the label and id from the adapter's current selection rather than from the passed
     * position, so gridAdapter.select must have run first, as chooseFilterItem ensures.
     */
    private void applyFilterSelection(int selection) {
        String selectedText = gridAdapter.getSelectedText();
        int id = gridAdapter.getSelectedId();
        this.presenter.selectFilter(id);
        filterText.setText(selectedText);
    }

    /**
     * The adapter is created and set before loadFilters, because the presenter's showFilters reply
     * writes into gridAdapter. Single choice mode lets the grid hold one checked item.
     */
    private void initFilterGrid() {
        gridAdapter = new FilterGridAdapter(this);

        mFilterGrid.setAdapter(gridAdapter);
        mFilterGrid.setChoiceMode(GridView.CHOICE_MODE_SINGLE);

        this.presenter.loadFilters();
    }

    /**
     * Names, ids and the selected index are all stored before notifyDataSetChanged so the grid
     * redraws with all three, and the label then shows the selected item's text.
     */
    @Override
    public void showFilters(int selectedIndex, List<String> filters, List<Integer> filterIDList) {
        gridAdapter.setFilters(filters);
        gridAdapter.setFilterIds(filterIDList);
        gridAdapter.setSelectedIndex(selectedIndex);
        gridAdapter.notifyDataSetChanged();
        filterText.setText(gridAdapter.getSelectedText());

    }

    /**
     * markLoaded ends the fragment's loading state before the toast, so the list leaves that state
     * even on failure.
     */
    @Override
    public void onLoadError(String errorText) {
        squareFragment.markLoaded();
        Toast.makeText(this, "加载出错 " + errorText, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onEventsLoaded(List<EventIntroModel> events, boolean hasNext) {
        squareFragment.showEvents(events, hasNext);
    }

    /**
     * markLoadFailed ends loading with hasNext false, the same flag showEvents receives when no
     * further page exists.
     */
    @Override
    public void onLoadMoreError(String errorText) {
        squareFragment.markLoadFailed();
        Toast.makeText(this, "加载出错 " + errorText, Toast.LENGTH_SHORT).show();
    }

    /**
     * The dim layer appears at once. Then, over 300 ms, both layers have their top moved to
     * fraction times the panel height read at the start, and the panel keeps that height. With a
     * height of 400, the panel spans 0 to 400 at fraction 0, 200 to 600 at 0.5 and 400 to 800 at
     * 1.
     */
    public void showFilterPanel() {
        mDimLayer.setVisibility(View.VISIBLE);

        final int validHeight = mFilterLayer.getHeight();
        ValueAnimator filtersAppear = ValueAnimator.ofFloat(0f, 1f);
        filtersAppear.setDuration(300);
        filtersAppear.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                int height = (int) (fraction * validHeight);

                mDimLayer.layout(
                        mDimLayer.getLeft(),
                        height,
                        mDimLayer.getRight(),
                        mDimLayer.getBottom());

                mFilterLayer.layout(
                        mFilterLayer.getLeft(),
                        height,
                        mFilterLayer.getRight(),
                        height + validHeight);
            }
        });
        filtersAppear.start();
    }

    /**
     * The selection is recorded in the adapter before applyFilterSelection reads it;
     * toggleCityFilterDialog between them flips the panel state and arrow.
     */
    @OnItemClick(R.id.grid)
    public void chooseFilterItem(int filter) {
        gridAdapter.select(filter);
        toggleCityFilterDialog();
        applyFilterSelection(filter);

    }

    /**
     * Over 300 ms, the panel's bottom stays at 0 while its top moves from minus twice the height
     * to minus the height. With a height of 400, that is -800 at the start and -400 at the end.
     * The dim layer stays visible until the animation ends.
     */
    public void hideFilterPanel() {
        final int validHeight = mFilterLayer.getHeight();
        ValueAnimator dismissFilters = ValueAnimator.ofFloat(1f, 0f);
        dismissFilters.setDuration(300);
        dismissFilters.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                int height = (int) (fraction * validHeight);

                mFilterLayer.layout(
                        mFilterLayer.getLeft(),
                        0 - (height + validHeight),
                        mFilterLayer.getRight(),
                        0);
            }
        });
        dismissFilters.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mDimLayer.setVisibility(View.GONE);
            }
        });
        dismissFilters.start();
    }


    /**
     * Views are bound before initFilterGrid uses mFilterGrid. The presenter must exist before
     * initFilterGrid calls loadFilters and before the fragment receives it, and a missing extra
     * falls back to 220.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_square);
        ButterKnife.bind(this);
        sceneType = getIntent().getIntExtra("INTENT_SCENE_TYPE", 220); //课程活动广场和校园专区都调用这个Activity
        if (sceneType == 220) {
            setTitle("活动广场");
            this.presenter = new SquareEventPresenter(this);
        } else {
            setTitle("校园专区");
            this.presenter = new CampusEventPresenter(this);
        }
        setPresenter(presenter);
        initFilterGrid();
        // The presenter is handed over through newInstance, or set directly on a restored
        // fragment, and kept in a field, not in the fragment's arguments.
        squareFragment = (EventSquareFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        // A new fragment is added only when none is in the container yet.
        if (squareFragment == null) {
            squareFragment = EventSquareFragment.newInstance(presenter);
            getSupportFragmentManager().beginTransaction().add(R.id.container, squareFragment).commit();
        } else {
            squareFragment.presenter = presenter;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Each call flips filterExpanded and runs the matching animation, with the arrow icon pointing
     * up when opening and down when closing.
     */
    @OnClick({R.id.dim_layer, R.id.filter_layout})
    public void toggleCityFilterDialog() {
        if (!filterExpanded) {
            showFilterPanel();
            filterExpanded = true;
            filterImg.setImageDrawable(getResources().getDrawable(R.mipmap.up_arrow));
        } else {
            hideFilterPanel();
            filterExpanded = false;
            filterImg.setImageDrawable(getResources().getDrawable(R.mipmap.down_arrow));
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        if (DataCenter.getInstance().getData() != null) {
        }

    }

    /**
     * The list half of the screen: it asks the given presenter for data and receives results
     * through the activity's EventSquareView callbacks.
     */
    public static class EventSquareFragment extends BMBBaseListFragment {

        public static EventSquareFragment newInstance(EventSquarePresenter p) {
            EventSquareFragment fragment = new EventSquareFragment();
            fragment.presenter = p;
            return fragment;
        }

        /**
         * Set by newInstance for a new fragment and by EventSquareActivity.onCreate for a restored
         * one.
         */
        EventSquarePresenter presenter;

        EventListAdapter listAdapter;

        public void showEvents(List<EventIntroModel> events, boolean hasNext) {
            // The list is refilled, then the loading state ends; hasNext decides whether load-more
            // stays on.
            listAdapter.resetData(events);
            listAdapter.notifyDataSetChanged();
            showData(hasNext);
        }

        @Override
        protected void initAdapter() {
            listAdapter = new EventListAdapter(getActivity());
            setAdapter(listAdapter);
        }

        @Override
        protected void doReload() {
            requestData();
        }

        /**
         * The adapter's last anchor is passed to loadMore, while reload and refresh call
         * loadEvents without one.
         */
        @Override
        protected void doLoadMore() {
            String cookie = listAdapter.getLastAnchor();
            presenter.loadMore(cookie);
        }

        @Override
        protected void doRefresh() {
            requestData();
        }

        protected void requestData() {
            presenter.loadEvents();
        }

        /**
         * Ends loading without changing the list; the activity calls it after a full load fails.
         */
        public void markLoaded() {
            showData();
        }

        public void markLoadFailed() {
            showData(false);
        }

        /**
         * Shows the initial loading state and requests the first page as soon as the view exists,
         * so presenter must already be set.
         */
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
            View view = super.onCreateView(inflater, container, bundle);
            showInitLoading();
            requestData();
            return view;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
        }

        /**
         * position indexes the adapter's events, and the event's id is passed as INTENT_EVENT_ID
         * to the detail screen.
         */
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            EventIntroModel event = listAdapter.getEvent(position);
            Intent startEventDetailActivity = new Intent(getActivity(), EventDetailActivity.class);
            startEventDetailActivity.putExtra("INTENT_EVENT_ID", event.getId());
            startActivity(startEventDetailActivity);
        }
    }
}
