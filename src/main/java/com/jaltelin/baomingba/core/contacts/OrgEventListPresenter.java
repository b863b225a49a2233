/*
 * Fetches an organization's events or articles, 10 per page, and follows or unfollows the
 * organization. Each request runs on the io scheduler, and its reply is handled on the main
 * thread. The sourceType given at construction decides which list both load methods ask for.
 * Replies go to callback objects that receive this presenter: RefreshEventsCallback for the first
 * page, LoadMoreEventsCallback for later pages, and FollowCallback or UnfollowCallback for follow
 * changes.
 */
package com.jaltelin.baomingba.core.contacts;

import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.model.OrgEventModel;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.network.response.events.EventsGenericResponse;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads an organization's event list in pages of 10 and changes follow state, posting results to
 * the active view.
 */
public class OrgEventListPresenter extends BasePresenter<EventListView> {

    /**
     * Selects which event list is requested (0 or 1).
     */
    private int sourceType;

    /**
     * sourceType is set once here, so showing the other list type needs a new presenter.
     */
    public OrgEventListPresenter(EventListView eventListView, int sourceType) {
        super(eventListView);
        this.sourceType = sourceType;
    }

    /**
     * Requests the first page; a null anchor asks for the start of the list. A sourceType other
     * than 0 or 1 sends no request.
     */
    public void loadEvents(String organizationId) {
        Observable<EventsGenericResponse<OrgEventModel>> eventsObs=null;
        if(sourceType==0) {
            // Both load methods ask for 10 items, so the first page and each following page have
            // the same size.
            eventsObs = HttpClient.getService().getOrgEvents(organizationId, 10, null);
        } else if (sourceType==1) {
            eventsObs = HttpClient.getService().getOrgArticles(organizationId, 10, null);
        }

        if (eventsObs!=null) {
            // The request runs on the io scheduler, and the callback runs on the main thread
            // because it touches views.
            eventsObs.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RefreshEventsCallback(this));
        }
    }

    /**
     * Requests the page after anchor, whose results LoadMoreEventsCallback appends.
     */
    public void loadMoreEvents(String organizationId, String anchor) {

        Observable<EventsGenericResponse<OrgEventModel>> eventsObs=null;
        if(sourceType==0) {
            // The anchor from the last loaded page selects what follows it. The list type always
            // matches the first page because sourceType is fixed at construction.
            eventsObs = HttpClient.getService().getOrgEvents(organizationId, 10, anchor);
        } else if (sourceType==1) {
            eventsObs = HttpClient.getService().getOrgArticles(organizationId, 10, anchor);
        }

        if (eventsObs!=null) {
            eventsObs.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LoadMoreEventsCallback(this));
        }
    }

    /**
     * position is passed through so the view can update that row once the request succeeds.
     */
    public void changeFollowState(String organizationId, boolean follow, int position) {
        // true sends followOrg and false sends unfollowOrg; each reply is handled by the callback
        // for the action that was sent.
        if(follow) {
            HttpClient.getService().followOrg(organizationId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FollowCallback(this, position));
        } else {
            HttpClient.getService().unfollowOrg(organizationId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new UnfollowCallback(this, position));
        }
    }
}
