/*
 * A fragment that inflates a list layout, binds the list and its list, empty, loading and error
 * containers with ButterKnife, and attaches a click listener to the list. onCreateView sets up the
 * fields. onDestroyView cancels the pending runnable on the fragment's handler and releases the
 * view references. Subclasses can override the empty click hook.
 */
package com.jaltelin.baomingba.component;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;

public class GenericListFragment extends Fragment {
    /**
     * The no-argument Handler attaches to the Looper of the thread that constructs the fragment.
     */
    private final Handler handler = new Handler();

    @Bind(R.id.list) ListView mList;
    @Bind(R.id.list_container) FrameLayout mListContainer;
    @Bind(R.id.empty_container) FrameLayout mEmptyContainer;
    @Bind(R.id.loading_container) FrameLayout mLoadingContainer;
    @Bind(R.id.err_container) FrameLayout mErrorContainer;

    /**
     * Set to 1 each time the view is created.
     */
    private int state;
    private View contentView;


    /**
     * Built once per fragment instance and removed from the handler in onDestroyView, so a queued
     * run cannot fire after the views are released.
     */
    private final Runnable pendingRunnable = new ListFocusRunnable(this);
    private final AdapterView.OnItemClickListener itemClickListener = new ListItemClickListener(this);


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_generic_list, container, false);
        ButterKnife.bind(this, v);
        state = 1;
        contentView = mListContainer;
        mList.setOnItemClickListener(itemClickListener);

        return v;
    }

    @Override
    public void onDestroyView() {
        // Callbacks are removed before the view fields are nulled, so a queued runnable never sees
        // them half-cleared.
        handler.removeCallbacks(pendingRunnable);
        mList = null;
        mErrorContainer = null;
        mLoadingContainer = null;
        mEmptyContainer = null;
        super.onDestroyView();
    }



    /**
     * Empty hook that subclasses may override.
     */
    public void onListItemClick(ListView l, View v, int position, long id) {
    }
}
