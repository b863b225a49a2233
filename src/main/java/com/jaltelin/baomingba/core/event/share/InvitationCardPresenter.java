/*
 * Fetches an event's invitation card over HTTP. The result goes to an InvitationCardCallback bound
 * to this presenter, and that callback updates the attached view.
 */
package com.jaltelin.baomingba.core.event.share;

import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.network.response.events.InvitationCardResponse;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InvitationCardPresenter extends BasePresenter<InvitationCardView> {

    public InvitationCardPresenter(InvitationCardView view) {
        super(view);
    }

    public void loadInvitationCard(String eventId) {
        Observable<InvitationCardResponse> observable = HttpClient.getService().getEventInvitationCard(eventId);
        // The request runs on the IO scheduler and its results come back on the main thread, so
        // the callback can update views directly.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InvitationCardCallback(this));
    }
}
