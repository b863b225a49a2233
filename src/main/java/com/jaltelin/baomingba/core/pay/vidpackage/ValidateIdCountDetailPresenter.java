/*
 * Loads ID-check flows for IValidateIdCountDetailView, running repository and network work on the
 * io scheduler and delivering results on the main thread. loadCachedFlows reads
 * ValidateIdFlowManager and then calls refreshData, which fetches the first page and hands it to
 * saveFlows. saveFlows reports what the repository emits through onSyncSuccess. loadNextPage
 * fetches by anchor and reports straight to the view. Each callback reads the active view again,
 * since the view may have gone by the time the work finishes.
 */
package com.jaltelin.baomingba.core.pay.vidpackage;

import com.jaltelin.baomingba.cache.ValidateIdFlowManager;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.data.db.schema.ValidateIdFlow;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.network.response.pay.ValidateIdFlowDetailResponse;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * ID-check flows: the cached rows first, then the first page from the server, which replaces the
 * cache. Later pages are appended without being cached.
 */
public class ValidateIdCountDetailPresenter extends BasePresenter<IValidateIdCountDetailView> {
    /**
     * Both requests ask for 20 rows, and a reply of exactly 20 is taken to mean more may follow.
     */
    public static final int PAGE_SIZE = 20;

    ValidateIdFlowManager flowRepository = ValidateIdFlowManager.getInstance();

    public ValidateIdCountDetailPresenter(IValidateIdCountDetailView view) {
        super(view);
    }

    public void loadCachedFlows() {
        flowRepository.loadAllFlows()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<ValidateIdFlow>>() {
                    @Override
                    public void call(List<ValidateIdFlow> flows) {
                        // Without an active view, the refresh is not started either.
                        if (getActiveView() == null) {
                            return;
                        }
                        getActiveView().onCacheLoaded(flows);
                        // The refresh starts only after the cache has been delivered, so cached
                        // rows appear before the server's rows replace them.
                        refreshData();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // An unreadable cache still goes on to the server.
                        if (getActiveView() != null) {
                            refreshData();
                        }
                    }
                });
    }

    public void refreshData() {
        // The first-page request passes a null anchor, unlike loadNextPage.
        HttpClient.getService().getValidateIdFlows(null, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ValidateIdFlowDetailResponse>() {
                    @Override
                    public void onSuccess(ValidateIdFlowDetailResponse response) {
                        // A reply for a hidden or detached view is not saved, so the cache keeps
                        // its older rows.
                        if (getActiveView() != null && isViewShowing()) {
                            saveFlows(flowsOf(response));
                        }
                    }

                    @Override
                    public void onFail(NetworkResponse fail) {
                        if (getActiveView() != null) {
                            getActiveView().onSyncFail(fail.getMessage());
                        }
                    }
                });
    }

    /**
     * What reaches onSyncSuccess is the list the repository emits after saving, not the list
     * passed in. isLastPage is size < PAGE_SIZE: 12 saved rows give true, and 20 give false.
     */
    void saveFlows(List<ValidateIdFlow> flows) {
        flowRepository.saveFlows(flows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<ValidateIdFlow>>() {
                    @Override
                    public void call(List<ValidateIdFlow> savedFlows) {
                        if (getActiveView() != null && isViewShowing()) {
                            getActiveView().onSyncSuccess(savedFlows, savedFlows.size() < PAGE_SIZE);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed save is reported as a sync failure with the exception's
                        // message.
                        if (getActiveView() != null) {
                            getActiveView().onSyncFail(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * lastAnchor is the anchor of the last row shown; with no rows, the adapter supplies an empty
     * string.
     */
    public void loadNextPage(String lastAnchor) {
        HttpClient.getService().getValidateIdFlows(lastAnchor, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ValidateIdFlowDetailResponse>() {
                    @Override
                    public void onSuccess(ValidateIdFlowDetailResponse response) {
                        List<ValidateIdFlow> flows = flowsOf(response);
                        if (getActiveView() != null && isViewShowing()) {
                            // hasNextPage is size >= PAGE_SIZE, the inverse of the first-page
                            // test: 20 rows give true, and 19 give false.
                            getActiveView().onFlowsNextPageLoad(flows, flows.size() >= PAGE_SIZE);
                        }
                    }

                    @Override
                    public void onFail(NetworkResponse fail) {
                        if (getActiveView() != null) {
                            getActiveView().onFlowsNextPageLoadFail(fail.getMessage());
                        }
                    }
                });
    }

    /**
     * A missing list becomes an empty one, so the size checks above see 0 instead of throwing.
     */
    private static List<ValidateIdFlow> flowsOf(ValidateIdFlowDetailResponse response) {
        return response.getValidateIdFlows() != null ? response.getValidateIdFlows() : new ArrayList<ValidateIdFlow>();
    }
}
