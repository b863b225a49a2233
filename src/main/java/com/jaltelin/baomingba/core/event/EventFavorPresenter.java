/*
 * Likes or unlikes an event for a screen that only needs an ErrorView. The result callbacks tell
 * that view about the change or the error and broadcast the new state.
 */
package com.jaltelin.baomingba.core.event;

import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EventFavorPresenter extends BasePresenter<ErrorView> {

    public EventFavorPresenter(ErrorView errorView) {
        super(errorView);
    }

    /**
     * true calls likeEvent and false calls unlikeEvent. Both run on io, deliver on the main thread
     * and pass eventId and the flag to the callback.
     */
    public void setFavor(final String eventId, boolean favor) {
        if (favor) {
            HttpClient.getService().likeEvent(eventId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FavorAddResultCallback(this, eventId, favor));
        } else {
            HttpClient.getService().unlikeEvent(eventId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FavorRemoveResultCallback(this, eventId, favor));
        }
    }
}
