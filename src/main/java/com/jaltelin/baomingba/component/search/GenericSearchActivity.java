/*
 * Base screen for a search page that moves between four mutually exclusive panels: initial,
 * searching, empty and result. Subclasses supply the list adapter through createAdapter and the
 * query logic through doSearch, then report back through showResult. runSearch always shows the
 * searching panel before calling doSearch. The IME search key and setQueryAndSearch start
 * searches, clearing the input returns to the initial panel, and scrolling the result list hides
 * the keyboard. onCreate must bind the views before any other method touches them.
 */
package com.jaltelin.baomingba.component.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.BMBLoadMoreListView;
import com.jaltelin.baomingba.component.customView.LoadBeginListener;
import com.jaltelin.baomingba.utils.StringUtil;
import com.jaltelin.baomingba.utils.NavigationUtils;

public abstract class GenericSearchActivity extends BMBBaseActivity implements
        AbsListView.OnScrollListener, LoadBeginListener {


    /**
     * Panel codes for showState. The state field starts at 0, which is STATE_INITIAL, so a first
     * showState(STATE_INITIAL) changes no visibility and does not call onInitialShown.
     */
    private static final int STATE_INITIAL = 0;
    private static final int STATE_SEARCHING = 1;
    private static final int STATE_RESULT = 2;
    private static final int STATE_EMPTY = 3;
    @Bind(R.id.search_input)
    EditText mSearchInput;
    @Bind(R.id.delete)
    ImageView mSearchDelete;
    @Bind(R.id.initial_wrapper)
    FrameLayout mInitialLayout;
    @Bind(R.id.searching_wrapper)
    FrameLayout mSearchingLayout;
    @Bind(R.id.no_result_wrapper)
    FrameLayout mEmptyLayout;
    @Bind(R.id.result_wrapper)
    FrameLayout mResultLayout;
    @Bind(R.id.list)
    BMBLoadMoreListView mResultList;
    private int state;
    /**
     * When true, each non-empty text change runs a silent search; it starts false.
     */
    private boolean instantSearch = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic_search);
        // Binding has to come before the next lines, which use mResultList and mSearchInput.
        ButterKnife.bind(this);
        BaseAdapter adapter = createAdapter();
        mResultList.setAdapter(adapter);

        // Registers this activity as the list's load handler; its onLoadBegin forwards to
        // loadMore.
        mResultList.setLoadMoreHandler(this);
        mSearchInput.setOnEditorActionListener(new SearchEditorListener(this));
        mResultList.setOnScrollListener(this);
    }

    protected ListView getResultList() {
        return this.mResultList;
    }

    protected void setSearchHint(String hint) {
        // A null hint is ignored, and so is a call made before the views are bound, rather than
        // failing.
        if (hint == null || mSearchInput == null) {
            return;
        }
        mSearchInput.setHint(hint);
    }

    /**
     * The searching panel is shown first, so a doSearch implementation can later call showResult
     * to replace it.
     */
    final void runSearch(String query, boolean silent) {
        showState(STATE_SEARCHING);

        doSearch(query, silent);
    }

    public abstract BaseAdapter createAdapter();

    public abstract void doSearch(String keyword, boolean silent);

    /**
     * Queries that StringUtil.isBlank reports as blank are ignored. setText fires
     * listenSearchInput through the watcher, which shows the delete icon before the search runs.
     * The trimmed query is what doSearch receives, for example "cat" from "  cat ".
     */
    public void setQueryAndSearch(String query) {
        if (!StringUtil.isBlank(query)) {
            mSearchInput.setText(query);
            mSearchInput.setSelection(query.trim().length());
            runSearch(query.trim(), false);
        }
    }

    @OnTextChanged(R.id.search_input)
    public void listenSearchInput() {
        // Non-empty text shows the delete icon. Empty text hides it and returns to the initial
        // panel, so erasing by hand ends in the same state as doClearInput.
        if (mSearchInput.getText().length() > 0) {
            mSearchDelete.setVisibility(View.VISIBLE);
            if (instantSearch) {
                runSearch(mSearchInput.getText().toString(), true);
            }
        } else {
            mSearchDelete.setVisibility(View.GONE);
            showState(STATE_INITIAL);
        }
    }

    @OnClick(R.id.delete)
    public void doClearInput() {
        // setText(null) leaves the field empty and fires listenSearchInput; the following calls
        // keep the icon hidden and the panel initial either way.
        mSearchInput.setText(null);
        mSearchDelete.setVisibility(View.GONE);
        showState(STATE_INITIAL);
    }

    /**
     * Does nothing by default; subclasses override it to fetch more rows when the list calls
     * onLoadBegin.
     */
    public void loadMore() {
    }

    /**
     * An empty result shows the empty panel and passes false to setLoadComplete; otherwise the
     * result panel shows and the caller's flag is passed through.
     */
    public void showResult(boolean isEmpty, boolean isLoadComplete) {
        if (isEmpty) {
            showState(STATE_EMPTY);
            mResultList.setLoadComplete(false);
        } else {
            showState(STATE_RESULT);
            mResultList.setLoadComplete(isLoadComplete);
        }
    }

    @SuppressWarnings("unused")
    public void setLoadComplete(boolean isLoadComplete) {
        this.mResultList.setLoadComplete(isLoadComplete);
    }

    /**
     * Returns early when already in the requested state, so onInitialShown fires only on a change
     * into the initial panel. Otherwise all four panels are hidden first, then the matching one is
     * shown; an unknown code leaves all of them hidden but is still stored. The searching panel is
     * hidden with GONE, so it takes no layout space, while the others keep theirs as INVISIBLE.
     */
    private void showState(int state) {
        if (this.state != state) {
            mInitialLayout.setVisibility(View.INVISIBLE);
            mSearchingLayout.setVisibility(View.GONE);
            mEmptyLayout.setVisibility(View.INVISIBLE);
            mResultLayout.setVisibility(View.INVISIBLE);
            switch (state) {
                case STATE_INITIAL:
                    mInitialLayout.setVisibility(View.VISIBLE);
                    onInitialShown();
                    break;
                case STATE_SEARCHING:
                    mSearchingLayout.setVisibility(View.VISIBLE);
                    break;
                case STATE_EMPTY:
                    mEmptyLayout.setVisibility(View.VISIBLE);
                    break;
                case STATE_RESULT:
                    mResultLayout.setVisibility(View.VISIBLE);
                    break;
            }
            this.state = state;
        }
    }

    /**
     * Hook called each time the initial panel is shown after another state; empty by default.
     */
    protected void onInitialShown() {
    }

    /**
     * mInitialLayout serves only as the parent for layout params, since attach is false; the view
     * is then placed through setInitialView.
     */
    protected View inflateInitialView(int layoutId) {
        View view = LayoutInflater.from(this).inflate(layoutId, mInitialLayout, false);
        setInitialView(view);
        return view;
    }

    /**
     * Removes any earlier content first, so after this call the panel holds just this view.
     */
    protected void setInitialView(View view) {
        mInitialLayout.removeAllViews();
        mInitialLayout.addView(view);
    }

    /**
     * Inflates without attaching, then hands the view to setEmptyView.
     */
    protected void inflateEmptyView(int layoutId) {
        View view = LayoutInflater.from(this).inflate(layoutId, mInitialLayout, false);
        setEmptyView(view);
    }

    /**
     * Removes any earlier content first, so after this call the panel holds just this view.
     */
    protected void setEmptyView(View view) {
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(view);
    }

    @Override
    public void onLoadBegin() {
        loadMore();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Any scroll state of the result list other than idle, that is touch scrolling or a fling,
        // hides the soft keyboard; scrolls on other lists are ignored.
        if (view == mResultList && scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            NavigationUtils.hideKeyboard(GenericSearchActivity.this);
        }
    }
}
