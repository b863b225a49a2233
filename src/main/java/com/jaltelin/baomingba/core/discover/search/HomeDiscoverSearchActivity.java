/*
 * Hosts the discover search screen: one tag-aware input bar above a container that stacks search
 * result pages as fragments on a back stack. The input bar's listeners call back into
 * performSearch and clearSearch, which forward to currentPage, the SearchInputView on top. Pages
 * and tag events call openSearchPage through SearchTagCallback to push a new page. Each page
 * reports a numeric type through getHistorySize, and applySearchType turns its high bits into the
 * search icon level and hint. Text typed on a page is saved in fragmentInputs when another page
 * covers it, and is put back when onBackPressed brings that page to the top again.
 */
package com.jaltelin.baomingba.core.discover.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.BMBBaseListFragment;
import com.jaltelin.baomingba.component.customView.TagsEditText;
import com.jaltelin.baomingba.model.TagModel;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.NavigationUtils;

import java.util.HashMap;
import java.util.Map;

public class HomeDiscoverSearchActivity extends BMBBaseActivity implements SearchTagCallback {

    /**
     * Last code given to applySearchType; only its bits under 0xf00 choose the icon and the hint.
     */
    int searchType;

    @Bind(R.id.search_icon)
    ImageView mSearchIcon;

    @Bind(R.id.search_input)
    TagsEditText mSearchInput;

    @Bind(R.id.search_clear)
    ImageView mClearIcon;

    @Bind(R.id.container)
    FrameLayout mContainer;

    FragmentManager fragmentManager;

    // Page currently handling the search
    SearchInputView currentPage;

    // Input text of each fragment, restored when navigating back to it
    Map<Fragment, String> fragmentInputs = new HashMap<>();

    /**
     * The extra key must match the one onCreate reads; a missing extra falls back to type 0, the
     * root event search page.
     */
    public static void start(Activity fromActivity, int searchType) {
        Intent intent = new Intent(fromActivity, HomeDiscoverSearchActivity.class);
        intent.putExtra("INTENT_SEARCH_TYPE", searchType);
        fromActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_discover_search);
        ButterKnife.bind(this);

        fragmentManager = getSupportFragmentManager();
        // A fresh start opens the page for the requested type. After recreation the
        // FragmentManager has already restored the back stack in super.onCreate, so only
        // currentPage and the icon and hint are rebuilt from the top fragment, and no duplicate
        // page is added.
        if (savedInstanceState == null) {
            openSearchPage(getIntent().getIntExtra("INTENT_SEARCH_TYPE", 0), null);
        } else {
            Fragment restored = fragmentManager.findFragmentById(R.id.container);
            if (restored != null) {
                setCurrentPage((SearchInputView) restored);
            }
        }

        // Listeners are attached on both paths because they belong to the newly inflated views,
        // not to any fragment.
        setupListeners();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Pages restored after recreation lost the listener that newInstance gave them.
        if (fragment instanceof EventMultiSearchFragment) {
            ((EventMultiSearchFragment) fragment).setSearchListener(this);
        } else if (fragment instanceof HotTagSearchFragment) {
            ((HotTagSearchFragment) fragment).setActivityListener(this);
        } else if (fragment instanceof OrganizationMultiSearchFragment) {
            ((OrganizationMultiSearchFragment) fragment).setActivityListener(this);
        }
    }

    private void setupListeners() {
        mSearchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        mSearchInput.addTextChangedListener(new SearchTextWatcher(this));
        mSearchInput.setDelegate(new SearchTagSelectListener(this));
        mClearIcon.setOnClickListener(new SearchCancelClickListener(this));
    }

    /**
     * The top page decides what addHistory means for it, such as running a new query or leaving
     * the page. With no page the text is dropped, but the keyboard still closes.
     */
    void performSearch(String text) {
        if (currentPage != null) {
            currentPage.addHistory(text);
        }
        NavigationUtils.hideKeyboard(this);
    }

    /**
     * Empties the input first, then lets the top page reset itself. For HotTagSearchFragment,
     * clearHistory triggers a back press, which also pops that page.
     */
    final void clearSearch() {
        mSearchInput.setText("");
        if (currentPage != null) {
            currentPage.clearHistory();
        }
    }

    @Override
    public void onBackPressed() {
        // With the root and at least one pushed page (a count of 2 or more), every entry above the
        // one named ROOT_FRAGMENT_NAME is popped; flag 0 keeps that named entry. With only the
        // root left, the screen finishes.
        if (fragmentManager.getBackStackEntryCount() > 1) {
            fragmentManager.popBackStackImmediate("ROOT_FRAGMENT_NAME", 0);
            // popBackStackImmediate runs synchronously, so the container already holds the new top
            // page here.
            Fragment fragment = fragmentManager.findFragmentById(R.id.container);
            if (fragment != null) {
                setCurrentPage((SearchInputView) fragment);
                // Restore each Fragment's input
                if (fragmentInputs.containsKey(fragment)) {
                    String fragmentInput = fragmentInputs.get(fragment);
                    mSearchInput.setText(fragmentInput);
                    // The entry is removed once used, so the map does not keep a reference to the
                    // page.
                    fragmentInputs.remove(fragment);
                }
            }
        } else {
            fragmentInputs.clear();
            finish();
        }
    }

    /**
     * Every change of page re-derives the icon and hint from the new page.
     */
    public void setCurrentPage(SearchInputView currentPage) {
        this.currentPage = currentPage;
        syncSearchText();
    }


    private void syncSearchText() {
        if (currentPage != null) {
            // getHistorySize returns the page's search type code, not a count; for example, it is
            // 262 for HotTagSearchFragment.
            applySearchType(currentPage.getHistorySize());
        }
    }

    private void applySearchType(int searchType) {
        this.searchType = searchType;
        // Only the bits under 0xf00 count. 262 & 0xf00 = 256 gives icon level 15, 514 & 0xf00 =
        // 512 gives level 25, and 768 gives 35. Zero or any other group gets level 5 and the
        // generic hint.
        switch (this.searchType & 0xf00) {
            case 256:
                mSearchIcon.setImageLevel(15);
                mSearchInput.setHint("搜索活动");
                break;
            case 512:
                mSearchIcon.setImageLevel(25);
                mSearchInput.setHint("搜索组织");
                break;
            case 768:
                mSearchIcon.setImageLevel(35);
                mSearchInput.setHint("搜索个人");
                break;
            default:
                mSearchIcon.setImageLevel(5);
                mSearchInput.setHint("搜索");
                break;
        }
    }

    /**
     * Removing or editing a tag reopens a search page for the given type and term.
     */
    @Override
    public void onTagRemoved(int searchType, String searchTerm) {
        openSearchPage(searchType, searchTerm);
    }

    /**
     * Read by openSearchPage for type 262, so it must be set before that call.
     */
    private TagModel selectedTag;

    @Override
    public void onTagSelected(int searchTag, TagModel tag) {
        // Stored before openSearchPage because the 262 branch builds HotTagSearchFragment from
        // selectedTag; the tag name is then added to the input through addTag.
        this.selectedTag = tag;
        openSearchPage(searchTag, tag.getTagName());
        mSearchInput.addTag(tag.getTagName());
    }

    @Override
    public void onTagEdited(int searchType, String searchTerm) {
        openSearchPage(searchType, searchTerm);
    }

    /**
     * Builds the page for a search type code, makes it currentPage, then pushes it into the
     * container on the back stack. Type 0 is the only entry named ROOT_FRAGMENT_NAME, the entry
     * onBackPressed pops back to. Type 256 builds the same event multi-search page without that
     * name. Types 257–261 and 513–515 give single-category pages that receive the exact code, and
     * 262 ignores searchTerm in favour of selectedTag.
     */
    public void openSearchPage(int searchType, String searchTerm) {
        BMBBaseListFragment listFragment = null;
        SearchInputView searchInputView = null;
        String fragmentName = null;
        switch (searchType) {
            case 0: {
                fragmentName = "ROOT_FRAGMENT_NAME";
                EventMultiSearchFragment fragment = EventMultiSearchFragment.newInstance(this, searchType, searchTerm);
                searchInputView = fragment;
                listFragment = fragment;
                setCurrentPage(searchInputView);
                break;
            }
            case 256: {
                EventMultiSearchFragment fragment = EventMultiSearchFragment.newInstance(this, searchType, searchTerm);
                searchInputView = fragment;
                listFragment = fragment;
                setCurrentPage(searchInputView);
                break;
            }

            case 257:
            case 258:
            case 259:
            case 260:
            case 261: {
                EventSingleSearchFragment fragment =
                        EventSingleSearchFragment.newInstance(this, searchType, searchTerm);
                searchInputView = fragment;
                listFragment = fragment;
                setCurrentPage(searchInputView);
                break;
            }
            case 262: {
                HotTagSearchFragment fragment =
                        HotTagSearchFragment.newInstance(this, selectedTag);
                searchInputView = fragment;
                listFragment = fragment;
                setCurrentPage(searchInputView);
                break;
            }

            case 512: {
                OrganizationMultiSearchFragment fragment =
                        OrganizationMultiSearchFragment.newInstance(this, searchTerm);
                searchInputView = fragment;
                listFragment = fragment;
                setCurrentPage(searchInputView);
                break;
            }

            case 513:
            case 514:
            case 515: {
                OrganizationSingleSearchFragment fragment =
                        OrganizationSingleSearchFragment.newInstance(this, searchType, searchTerm);
                searchInputView = fragment;
                listFragment = fragment;
                setCurrentPage(searchInputView);
                break;
            }

            case 768: {
                PersonSingleSearchFragment fragment =
                        PersonSingleSearchFragment.newInstance(this, searchTerm);
                searchInputView = fragment;
                listFragment = fragment;
                setCurrentPage(searchInputView);
                break;
            }
        }

        // The transaction below is not committed yet, so the container still holds the page about
        // to be covered, and its input is saved under it for onBackPressed. The first page finds
        // nothing here and saves nothing.
        Fragment current = fragmentManager.findFragmentById(R.id.container);
        if (current != null) {
            String input = mSearchInput.getText() == null ? "" : mSearchInput.getText().toString();
            fragmentInputs.put(current, input);
        }
        // add leaves the covered page in the container beneath the new one; the back stack entry
        // lets a pop remove the new page again.
        fragmentManager.beginTransaction()
                .add(R.id.container, listFragment)
                .addToBackStack(fragmentName)
                .commit();
        DebugLog.logInfo("JDOELOGTAG", "HomeDiscoverSearchActivity after Fragment commit");

        // Applied again with the requested code because a new page may not report its type before
        // its onCreate reads the arguments. For example, OrganizationSingleSearchFragment reports
        // 513 until then, so opening 515 sets searchType to 515 only here.
        applySearchType(searchType);
    }
}
