/*
 * Loads the recommend page data for a RecommendView. Each section is fetched from the API on an IO
 * thread and delivered on the main thread to a per-section handler. subscribeToDataStreams
 * separately attaches subscribers to the repository's streams for the same sections. loadAll sets
 * a counter of five pending requests that onRequestFinished decrements; when it reaches zero, the
 * view is told the refresh is complete and the sync time is recorded. The current city, updated
 * through EventBus, supplies the code for city-based requests. onCreate must run first, so that
 * events are delivered and refreshIfStale uses the stored sync time.
 */
package com.jaltelin.baomingba.core.discover.recommend;

import com.jaltelin.baomingba.cache.RecommendRepository;
import com.jaltelin.baomingba.cache.TagsChangedEvent;
import com.jaltelin.baomingba.core.city.CityChangedEvent;
import com.jaltelin.baomingba.core.city.CityLocator;
import com.jaltelin.baomingba.core.event.eventSquare.CityItem;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.BaomingbaApi;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import java.util.Date;

import de.greenrobot.event.EventBus;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecommendPresenter extends BasePresenter<RecommendView> {

    private final BaomingbaApi apiClient;

    /**
     * Shared repository instance. It supplies the cached data streams and stores the last sync
     * time.
     */
    final RecommendRepository dataManager;

    /**
     * Milliseconds since the epoch of the last completed full refresh. It stays 0 until onCreate
     * reads the stored value, and 0 makes refreshIfStale load everything.
     */
    private long lastRefreshTime = 0L;

    /**
     * Must equal the number of load calls in loadAll, or the counter reaches zero early or never.
     */
    private final static int MAX_REQUESTS = 5;
    private int pendingRequests = 0;
    /**
     * True once loadAll has run; onRequestFinished ignores calls made before that.
     */
    private boolean pending = false;
    /**
     * Read at construction and replaced on CityChangedEvent. Its code goes into the welfare, group
     * and guess-like requests.
     */
    private CityItem city;

    public RecommendPresenter(RecommendView view) {
        super(view);
        dataManager = RecommendRepository.getInstance();
        this.apiClient = HttpClient.getService();
        city = CityLocator.getInstance().getCurrentCity();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration lets EventBus deliver CityChangedEvent and TagsChangedEvent to the onEvent
        // methods below; onDestroy unregisters.
        EventBus.getDefault().register(this);

        lastRefreshTime = dataManager.getRecommendSyncTime();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(CityChangedEvent event) {
        // The new city is stored before the view is told to refresh, so any reload that follows
        // uses the new code.
        city = event.getCityItem();
        if (isViewActive()) {
            getActiveView().goTopAndRefresh();
        }
    }

    public void onEvent(TagsChangedEvent tagsChanged) {
        // A change of tags reloads only the organizer section.
        loadGuessOrganizers();
    }

    public void refreshIfStale() {
        // Attaches the repository stream subscribers on every call, then reloads from the API only
        // when at least 180000 ms have passed since the last sync. For example, 120000 ms since
        // the sync reloads nothing.
        subscribeToDataStreams();
        final long timeSinceLastRefresh = new Date().getTime() - lastRefreshTime;
        if (timeSinceLastRefresh >= 180000L) {
            loadAll();
        }
    }

    public void loadAll() {
        // The counter is set before any request starts, so a request that finishes early still
        // counts against the full five.
        pending = true;
        pendingRequests = MAX_REQUESTS;
        loadBanners();
        loadWelfareEvents();
        loadRecGroups();
        loadGuessOrganizers();
        loadGuessLikeEvents();
    }

    private void subscribeToDataStreams() {
        dataManager.loadBanners().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BannerSubscriber(this));

        dataManager.loadWelfareEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WelfareEventsSubscriber(this));

        dataManager.loadRecGroups()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RecGroupSubscriber(this));

        dataManager.loadGuessEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GuessLikeSubscriber(this));

        dataManager.loadGuessOrganizers()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GuessOrganizerSubscriber(this));
    }

    final void onRequestFinished() {
        // On the fifth finish after loadAll, the view is told the refresh is complete. The
        // repository's sync time is then updated and read back, so refreshIfStale measures from
        // it.
        if (pending) {
            pendingRequests--;
            if (pendingRequests == 0) {
                if (isViewActive()) {
                    getActiveView().showRefreshComplete();
                }

                dataManager.updateRecommendSyncTime();
                lastRefreshTime = dataManager.getRecommendSyncTime();
            }
        }
    }

    public void loadBanners() {
        apiClient.getBanners()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BannerCallback(this));
    }

    public void loadWelfareEvents() {
        apiClient.getRecommendWelfare("", 2, city.getCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WelfareEventsCallback(this));
    }

    public void loadRecGroups() {
        apiClient.getRecommendOrgs("", 6, city.getCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RecGroupCallback(this));
    }

    public void loadGuessLikeEvents() {
        // The first page asks for 20 events with an empty anchor; later pages come through
        // loadMoreGuessLikeEvents.
        apiClient.getRecommendFromTags("", 20, city.getCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GuessLikeCallback(this));
    }

    public void loadGuessOrganizers() {
        // Organizers are requested without a city code, unlike the other section loads.
        apiClient.getRecommendOrganizers("", 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GuessOrganizerCallback(this));
    }

    public void loadMoreGuessLikeEvents(String anchor) {
        // Each page goes to GuessLikeEventSubscriber, which appends it rather than replacing the
        // list and does not call onRequestFinished. The page size of 5 must match its hasmore
        // threshold.
        apiClient.getRecommendFromTags(anchor, 5, city.getCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GuessLikeEventSubscriber(this));
    }

    public void followGroup(String orgId) {
        // The org id is carried into the subscriber so that both the success and the failure can
        // name the group.
        HttpClient.getService().followOrg(orgId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FollowGroupSubscriber(this, orgId));
    }

    public void followOrganizer(String userId) {
        HttpClient.getService().followUser(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FollowOrganizerSubscriber(this, userId));
    }

    public void setEventLiked(final String eventId, final boolean isLiked) {
        // Like and unlike use separate endpoints. Both callbacks receive the event id and the
        // requested state.
        if (isLiked) {
            HttpClient.getService().likeEvent(eventId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LikeEventCallback(this, eventId, isLiked));
        } else {
            HttpClient.getService().unlikeEvent(eventId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new UnlikeEventCallback(this, eventId, isLiked));
        }
    }
}
