/*
 * Drives the event management screen. Each server action is started here and its reply is handed
 * to a dedicated callback object that reads back the active view. Local event data goes through
 * the shared EventItemManager, which in turn notifies this presenter. Lifecycle order matters: the
 * EventBus subscription lives from onCreate to onDestroy, and the repository listener only lives
 * from onResume to onPause. setEventId must be called before the first onResume, because accept
 * dereferences eventId.
 */
package com.jaltelin.baomingba.core.manage;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.cache.EventItemManager;
import com.jaltelin.baomingba.cache.EventMessageFilter;
import com.jaltelin.baomingba.cache.EventStatusPair;
import com.jaltelin.baomingba.cache.UnreadChangedEvent;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.data.db.schema.EventItem;
import com.jaltelin.baomingba.data.db.schema.EventItemStatus;
import com.jaltelin.baomingba.data.db.schema.EventMessageItem;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import de.greenrobot.event.EventBus;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EventManagePresenter extends BasePresenter<EventManageView> implements EventMessageFilter {
    /**
     * The process-wide instance from EventItemManager.getInstance, shared with any other screen
     * that uses it.
     */
    EventItemManager eventRepository = EventItemManager.getInstance();

    /**
     * Read only by accept, to filter repository messages down to this one event.
     */
    private String eventId;

    public EventManagePresenter(EventManageView view) {
        super(view);
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered while resumed, so repository messages arriving while paused are not filtered
        // through accept.
        eventRepository.addListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        eventRepository.removeListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void fetchEventDetail(String eventId, boolean refresh) {
        // The only request here delivered through enqueue rather than an Rx subscription, because
        // EventDetailCallback also needs the response headers to compute the clock offset.
        HttpClient.getService().getEventManage(eventId)
                .enqueue(new EventDetailCallback(this, refresh));
    }

    public void removeEvent(String eventId) {
        // Every Rx request below follows this pattern. The call runs on the io scheduler and the
        // callback on the Android main thread, so callbacks may touch views directly.
        HttpClient.getService().removeEvent(eventId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new EventRemoveCallback(this, eventId)
        );

    }

    public void checkMessageSignup(String eventId) {
        HttpClient.getService().checkMessageStaticSignup(eventId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new MessageSignupCheckCallback(this)
        );

    }

    public void checkSurveySignup(String eventId) {
        HttpClient.getService().checkSurveySignup(eventId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new SurveySignupCheckCallback(this)
        );
    }

    public void checkSignInSignup(String eventId) {
        HttpClient.getService().checkMessageStaticSignup(eventId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new SignInSignupCheckCallback(this)
        );

    }

    public void unlikeEvent(String eventId) {
        HttpClient.getService().unlikeEvent(eventId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new EventUnlikeCallback(this, eventId)
        );
    }

    public void recallCancelEvent(String eventId) {
        HttpClient.getService().recallCancelEvent(eventId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new RecallCancelCallback(this, eventId)
        );
    }

    public void fetchPaymentLeftTime(String eventId) {
        HttpClient.getService().getEventPaymentLeftTime(eventId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new CountDownCallback(this)
        );
    }

    public void endEvent(String eventId) {
        HttpClient.getService().endEvent(eventId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new EventEndCallback(this)
        );
    }


    public void fetchInvitationCard(String eventId) {
        HttpClient.getService().getEventSummaryCard(eventId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new InvitationCardCallback(this)
        );
    }

    /**
     * The body carries only the reason, and the event id goes as a separate argument. The same
     * pattern is used in cancelEvent, cancelPaidEvent and requestRefund.
     */
    public void removeSignup(String eventId, String reason, boolean refresh) {
        // Each call builds a fresh JSONObject, so concurrent requests share no body.
        JSONObject message = new JSONObject();
        message.put("reason", reason);
        HttpClient.getService().removeEventSignup(message, eventId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new SignupRemoveCallback(this, refresh, eventId)
        );
    }

    public void saveTemplate(String eventId, String templateName) {
        JSONObject message = new JSONObject();
        message.put("name", templateName);
        message.put("eventId", eventId);
        // Unlike the reason-only bodies, the template body carries the event id as well as passing
        // it as the separate argument.
        HttpClient.getService().createEventTemplate(message, eventId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new TemplateSaveCallback(this)
        );
    }

    public void cancelEvent(String eventId, String reason) {
        JSONObject message = new JSONObject();
        message.put("reason", reason);
        HttpClient.getService().cancelEvent(message, eventId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new CancelEventCallback(this)
        );
    }

    public void cancelPaidEvent(String eventId, String reason) {
        JSONObject message = new JSONObject();
        message.put("reason", reason);
        HttpClient.getService().refundCancelActivity(message, eventId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new RefundCallback(this)
        );
    }

    public void requestRefund(String eventId, String reason) {
        JSONObject message = new JSONObject();
        message.put("reason", reason);
        HttpClient.getService().requestRefundDeleteApplication(message, eventId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new RefundRequestCallback(this)
        );
    }

    public void saveEventField(String eventId, String name) {
        // The repository methods from here on run on the calling thread; no scheduler is applied.
        eventRepository.updateField(eventId, name);
    }

    public void updateEventFlag(boolean onsale, String eventId) {
        eventRepository.updateFlag(onsale, eventId);
    }
    public void saveEventItem(EventItem item) {
        eventRepository.saveEventItem(item);
    }

    public EventItem loadEventItem(String id) {
        return eventRepository.getEventById(id);
    }

    public EventItemStatus loadEventItemStatus(String eventId) {
        return eventRepository.getEventItemStatus(eventId);
    }

    public void refreshEventStatus(String eventId) {
        eventRepository.refreshStatus(eventId);
    }

    public void removeEventItem(EventItem item) {
        // Only asks the repository to refresh the item's unread state.
        eventRepository.refreshUnreadForItem(item);
    }
    /**
     * EventBus delivers onEvent on the thread that posted the UnreadChangedEvent, whereas
     * onEventMainThread below is always delivered on the main thread.
     */
    public void onEvent(UnreadChangedEvent event) {
        if (isViewActive()) {
            EventItem item = event.getItem();
            getActiveView().updateEventItem(item);
        }
    }

    public void onEventMainThread(EventStatusPair event) {
        if (isViewActive()) {
            getActiveView().updateEventStatus(event.getKey(), event.getStatus());
        }
    }

    @Override
    public boolean accept(EventMessageItem message) {
        // Returns false whenever no view is active, so messages are ignored while the screen is
        // not shown. Otherwise it returns true only for messages whose event id matches eventId.
        return isViewActive() ? (eventId.equals(message.getEventId())) : false;
    }
}
