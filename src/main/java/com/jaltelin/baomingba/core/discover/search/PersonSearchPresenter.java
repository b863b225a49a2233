/*
 * Searches persons by keyword in pages of 10. search starts with a null cursor and loadMore passes
 * the last id. Both run on the io scheduler, deliver on the main thread and hand the response to a
 * callback, which calls buildGroup before updating the PersonView.
 */
package com.jaltelin.baomingba.core.discover.search;

import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.model.discover.SearchPersonModel;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for searching / loading persons
 */
public class PersonSearchPresenter extends BasePresenter<PersonView> {

    public final int pageSize;

    public PersonSearchPresenter(PersonView view) {
        super(view);
        pageSize = 10;
    }

    public void search(String keyword) {
        HttpClient.getService()
                .searchPersons(keyword, null, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PersonFirstPageCallback(this, keyword));
    }

    /**
     * Unlike the organization paging presenter, this method checks no argument for null; the
     * values go to the service as given.
     */
    public void loadMore(String keyword, String lastId) {
        HttpClient.getService()
                .searchPersons(keyword, lastId, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PersonMoreCallback(this, keyword));
    }

    final SearchResultGroup<SearchPersonModel> buildGroup(int label, String type, List<SearchPersonModel> persons, String keyword) {
        SearchResultGroup<SearchPersonModel> group = new SearchResultGroup<>();
        if (persons != null && persons.size() != 0) {
            group.setItems(persons);
            group.setTitle(SearchLabels.labelOf(label));
            group.setType(type);
            group.setKeyword(keyword);
            group.setExpanded(false);

            // A full page of 10 marks the group expanded, and fewer leave it unexpanded. View type
            // 3 is the person row type, matching the mapping SingleSearchListAdapter applies to
            // the 0x300 label.
            if (persons.size() >= pageSize) {
                group.setExpanded(true);
            } else {
                group.setExpanded(false);
            }

            group.setViewType(3);
        } else {
            group = null;
        }
        return group;
    }
}
