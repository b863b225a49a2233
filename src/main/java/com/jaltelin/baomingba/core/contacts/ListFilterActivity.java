/*
 * Shows a filterable list built from another screen's adapter. The adapter is fetched from the
 * static sourceAdapters list by the index given in the intent, so it must be placed there before
 * this activity starts. Its items are loaded on a background thread, while the search field's
 * listeners drive what filterAdapter shows.
 */
package com.jaltelin.baomingba.core.contacts;

import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;

import java.util.ArrayList;

public class ListFilterActivity extends BMBBaseActivity {
    /**
     * Static, so an adapter registered by another screen is visible here; entries are looked up by
     * position.
     */
    private static ArrayList<BaseAdapter> sourceAdapters = new ArrayList<BaseAdapter>(0);
    public static String adapterExtraKey = "com.jaltelin.baomingba.core.contacts.list_filter_adapter";
    BaseAdapter sourceAdapter;
    ArrayList<Object> items;
    ArrayList<ListFilterItem> results;
    ArrayList<ListFilterItem> filteredItems;
    FilterableListAdapter filterAdapter;
    String filterText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_filter);

        // The intent carries the index of the source adapter in sourceAdapters
        int adapterIndex = (Integer) getIntent().getSerializableExtra(adapterExtraKey);
        sourceAdapter = sourceAdapters.get(adapterIndex);

        if (sourceAdapter == null) {
            throw new Error("Could not get source adapter for ListFilterActivity");
        }
        // The count is read once and used to size the item lists and the load task.
        int numItems = sourceAdapter.getCount();

        items = new ArrayList<Object>(numItems);
        filteredItems = new ArrayList<ListFilterItem>(numItems);

        filterAdapter = new FilterableListAdapter(this);
        Thread loadThread = new Thread(new ListFilterLoadTask(this, numItems));
        loadThread.start();

        results = new ArrayList<ListFilterItem>(0);

        EditText searchInput = (EditText) this.findViewById(R.id.search_input);
        searchInput.setOnEditorActionListener(new EditorActionListener(this));
        searchInput.addTextChangedListener(new SearchTextWatcher(this));

        ((ListView) findViewById(R.id.list)).setAdapter(filterAdapter);
    }
}
