/*
 * Drives the message center screen. Each request goes to the HTTP service or the unread cache on
 * an IO thread and is delivered on the main thread to its own callback class, which updates the
 * active MessageCenterView. The presenter registers with the default EventBus in onCreate and
 * unregisters in onDestroy, so push events reach onEvent only between those two calls. The
 * callbacks also read and write the shared cache field. Pages are requested 10 messages at a time.
 */
package com.jaltelin.baomingba.core.manage.serviceWindow;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.cache.MessageCenterUnread;
import com.jaltelin.baomingba.cache.MessagePushEvent;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.data.db.schema.MessageCenterItem;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import de.greenrobot.event.EventBus;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageCenterPresenter extends BasePresenter<MessageCenterView> {
    /**
     * Shared singleton cache. Callbacks reach this package-visible field to load, save or replace
     * messages.
     */
    MessageCenterUnread cache = MessageCenterUnread.getInstance();

    public MessageCenterPresenter(MessageCenterView view) {
        super(view);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Type 5 asks the view to refresh and type 6 asks it to load more. Any other type fetches the
     * detail for the event's message id. Consumed events, and events that arrive with no active
     * view, are ignored.
     */
    public void onEvent(MessagePushEvent event) {
        if (isViewActive() && !event.isConsumed()) {
            if (event.getType() == 5) {
                getActiveView().onRefreshRequested();
                return;
            }
            if (event.getType() == 6) {
                getActiveView().onLoadMoreRequested();
                return;
            }
            int messageId = event.getMessageId();
            HttpClient.getService().getMessageDetail(messageId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FetchMessageCallback(this));
        }
    }

    /**
     * Reads the cache first. CachedMessagesCallback then calls loadMessages if the cache is empty
     * or loadFromServer is true.
     */
    public void loadCachedMessages(boolean loadFromServer, boolean refresh) {
        this.cache.loadMessages().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CachedMessagesCallback(this, loadFromServer, refresh));
    }

    public void loadMessages(boolean refresh) {
        // A null cursor asks for the first page. RefreshMessagesCallback replaces the view's list
        // and saves the page.
        HttpClient.getService().getMessageCenter(null, 10, refresh).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RefreshMessagesCallback(this));
    }

    public void loadMessagesAfter(String lastId, boolean refresh) {
        // lastId is the cursor after which the next 10 messages are fetched.
        // LoadMoreMessagesCallback appends them.
        HttpClient.getService().getMessageCenter(lastId, 10, refresh).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoadMoreMessagesCallback(this));
    }

    public void clearCache() {
        this.cache.clearCenterUnread();
    }

    public void refundMessage(int refundId, MessageCenterItem message) {
        JSONObject params = new JSONObject();
        // The server reads the refund id under the key refundid. The message goes to the callback
        // so that the view gets it together with the outcome.
        params.put("refundid", Integer.valueOf(refundId));
        HttpClient.getService().approveRefundDeleteApplication(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RefundRequestCallback(this, message));
    }

    public void loadPaymentFlow(int targetUserId, int eventId) {
        HttpClient.getService().getPaymentOrderFlow(targetUserId, eventId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PaymentFlowCallback(this));
    }

    public void deleteMessage(int msgId) {
        // msgId is handed to MessageCenterDeleteCallback together with the request.
        HttpClient.getService().removeMessage(msgId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MessageCenterDeleteCallback(this, msgId));
    }
}
