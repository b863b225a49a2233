/*
 * Lets the user search for a place and hands the chosen location to the host through
 * MapSearchListener. With an empty input the list shows stored history. Typing switches the
 * adapter to search mode, requests suggestions and similar history records, and shows a loading
 * footer until suggestions arrive. Picking a suggestion starts a POI search, takes the first POI
 * and reverse-geocodes its location into a MapLocationItem. Picking a history or event-address
 * entry passes it on directly. A HistoryAddressPresenter loads past event addresses into
 * showResults, which also toggles the empty hint.
 */
package com.jaltelin.baomingba.core.publish.map;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.customView.ProgressDialogBuilder;
import com.jaltelin.baomingba.core.prototype.BMBBaseFragment;
import com.jaltelin.baomingba.data.db.schema.MapLocationItem;
import com.jaltelin.baomingba.model.EventAddress;
import com.jaltelin.baomingba.utils.NavigationUtils;
import com.jaltelin.baomingba.utils.StringUtil;

import java.util.List;

public class MapSearchFragment extends BMBBaseFragment implements TextWatcher, View.OnClickListener, AdapterView.OnItemClickListener, OnGetGeoCoderResultListener, OnGetPoiSearchResultListener, OnGetSuggestionResultListener, SearchResultListener {

    EditText searchInput;
    ImageView clearButton;
    ListView matchList;
    SearchResultAdapter resultAdapter;

    /**
     * Search clients created in onCreate with this fragment as their listener; their callbacks
     * chain from suggestion to POI search to reverse geocode.
     */
    private PoiSearch poiSearch = null;
    private SuggestionSearch suggestionSearch = null;
    private GeoCoder geoCoder = null;
    /**
     * Shown while a POI search and its reverse geocode run; dismissed in onGetPoiResult when there
     * are no POIs, or in onGetReverseGeoCodeResult.
     */
    private ProgressDialog loadingDialog = null;
    /**
     * First POI of the latest POI search; read again when its reverse-geocode result arrives.
     */
    private PoiInfo selectedPoi;
    private MapSearchListener searchCallback;
    private View footerView;
    private HistoryAddressPresenter presenter;
    private View emptyHint;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host must implement MapSearchListener.
            searchCallback = (MapSearchListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(this);
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        presenter = new HistoryAddressPresenter(this);
        setPresenter(presenter);
        // Requests past addresses up front; the presenter, which has this fragment as its view,
        // delivers them through showResults.
        presenter.loadHistoryAddresses("", 10);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refocuses the search input whenever the fragment resumes.
        searchInput.requestFocus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map_search, container, false);
        searchInput = (EditText) view.findViewById(R.id.search_input);
        clearButton = (ImageView) view.findViewById(R.id.clear);
        clearButton.setOnClickListener(this);
        matchList = (ListView) view.findViewById(R.id.match_list);
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.listview_loading_footer, matchList, false);
        emptyHint = view.findViewById(R.id.empty_hint);
        matchList.setOnItemClickListener(this);
        // The footer is added before setAdapter and removed right after it, because older ListView
        // versions accept footers only before an adapter is set. This lets afterTextChanged add it
        // again later.
        matchList.addFooterView(footerView);
        resultAdapter = new SearchResultAdapter(getActivity());
        matchList.setAdapter(resultAdapter);
        matchList.removeFooterView(footerView);
        searchInput.addTextChangedListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        searchInput.requestFocus();

        // SearchEditorActionListener receives this fragment to handle keyboard actions on the
        // input.
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        loadHistory();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        searchCallback = null;
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        List<PoiInfo> allPoi = poiResult.getAllPoi();
        if (allPoi != null && allPoi.size() > 0) {
            selectedPoi = allPoi.get(0);
            // Only the first POI is used; its point is reverse-geocoded, and the dialog stays up
            // until that result arrives. With no POIs, the dialog is dismissed and nothing is
            // selected.
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(selectedPoi.location));
        } else if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit starts with the list visible; the empty hint comes back only when a result
        // leaves the adapter empty.
        hideEmptyHint();
        if (searchInput.getText().length() > 0) {
            resultAdapter.enableSearchMode();
            clearButton.setVisibility(View.VISIBLE);
            // Old results are cleared and the loading footer is shown before the asynchronous
            // requests; the parent check keeps the footer from being added twice.
            resultAdapter.clearAll();
            resultAdapter.notifyDataSetChanged();
            if (footerView.getParent() == null) {
                matchList.addFooterView(footerView);
            }
            suggestionSearch.requestSuggestion(new SuggestionSearchOption().keyword(searchInput.getText().toString()).city(MapLocationFragment.DEFAULT_CITY));
            // Also looks up history records similar to the typed text; LocationListCallback
            // receives them.
            MapLocationItem.getSimilarHistoryItem(s.toString(), 5, 0.001f, new LocationListCallback(this));
        } else {
            clearButton.setVisibility(View.GONE);
            resultAdapter.disableSearchMode();
            loadHistory();
        }
    }

    private void loadHistory() {
        // The same history lookup with an empty query; results go to LocationListEmptyCallback.
        MapLocationItem.getSimilarHistoryItem("", 10, 0, new LocationListEmptyCallback(this));
    }

    final void showEmptyHint() {
        emptyHint.setVisibility(View.VISIBLE);
        matchList.setVisibility(View.INVISIBLE);
    }

    private void hideEmptyHint() {
        emptyHint.setVisibility(View.INVISIBLE);
        matchList.setVisibility(View.VISIBLE);
    }

    /**
     * Searches POIs for the current input in the default city and shows a cancelable loading
     * dialog. The flow ends in onGetPoiResult when there are no POIs, or otherwise in
     * onGetReverseGeoCodeResult.
     */
    final void searchPoi() {
        poiSearch.searchInCity(new PoiCitySearchOption().city(MapLocationFragment.DEFAULT_CITY).keyword(searchInput.getText().toString()));
        loadingDialog = new ProgressDialogBuilder(getActivity()).setTitle("加载中...").show();
        loadingDialog.setCancelable(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clear:
                // Clearing the text triggers afterTextChanged, which puts the list back into
                // history mode.
                searchInput.setText("");
                break;
            case R.id.cancel:
                if (searchCallback != null) {
                    // The activity responds by hiding this fragment, showing the map and hiding
                    // the keyboard.
                    searchCallback.onSearchCleared();
                }
                break;
        }
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult res) {
        List<SuggestionResult.SuggestionInfo> allSuggestions = res.getAllSuggestions();
        // A null suggestion list leaves the adapter unchanged. The loading footer is removed in
        // every case, and an empty adapter shows the hint.
        if (allSuggestions != null) {
            resultAdapter.setSuggestions(allSuggestions);
            resultAdapter.notifyDataSetChanged();
        }
        matchList.removeFooterView(footerView);
        if (resultAdapter.getCount() == 0) {
            showEmptyHint();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NavigationUtils.hideKeyboard(getActivity());
        // view type 2: suggestion, 1: history item, otherwise: event address
        if (resultAdapter.getItemViewType(position) == 2) {
            loadingDialog = new ProgressDialogBuilder(getActivity()).setTitle("加载中...").show();
            SuggestionResult.SuggestionInfo suggestionInfo = (SuggestionResult.SuggestionInfo) resultAdapter.getItem(position);
            poiSearch.searchInCity(new PoiCitySearchOption().city(StringUtil.isBlank(suggestionInfo.city) ? MapLocationFragment.DEFAULT_CITY : suggestionInfo.city).keyword(suggestionInfo.key));
        } else if (resultAdapter.getItemViewType(position) == 1) {
            MapLocationItem item = (MapLocationItem) resultAdapter.getItem(position);
            if (searchCallback != null) {
                searchCallback.onItemSelected(item);
            }
        } else {
            EventAddress eventAddress = (EventAddress) resultAdapter.getItem(position);
            MapLocationItem item = eventAddress.toLocationItem();
            if (searchCallback != null) {
                searchCallback.onItemSelected(item);
            }
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult regCodeResult) { }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult regCodeResult) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Combines the geocode result with the POI picked in onGetPoiResult.
        MapLocationItem item = new MapLocationItem(regCodeResult, selectedPoi);
        // searchCallback is null after onDetach, so a result that arrives after that is dropped.
        if (searchCallback != null) {
            searchCallback.onItemSelected(item);
        }
    }

    @Override
    public void showResults(List<EventAddress> data) {
        // When the adapter ends up empty the hint replaces the list; otherwise the list is shown.
        resultAdapter.setHistoryAddresses(data);
        resultAdapter.notifyDataSetChanged();
        if (resultAdapter.getCount() == 0) {
            showEmptyHint();
        } else {
            hideEmptyHint();
        }
    }
}
