/*
 * Presenter for the message list of one service window. Lists are paged with loadWindowMessages
 * and deletions go through deleteMessage. Pushed messages arrive from the EventBus in onEvent,
 * where matching ones are fetched by id. Every request runs on the io scheduler with its callback
 * on the main thread, and the bus registration lasts from onCreate to onDestroy.
 */
package com.jaltelin.baomingba.core.manage.serviceWindow;

import com.jaltelin.baomingba.cache.MessagePushEvent;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import de.greenrobot.event.EventBus;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for one service window. windowId is fixed at construction and scopes every list
 * request.
 */
public class ServiceWindowMessagePresenter extends BasePresenter<ServiceWindowMessageView> {
    /**
     * Set only in the constructor and sent as the last argument of every list request.
     */
    private int windowId;

    public ServiceWindowMessagePresenter(ServiceWindowMessageView view, int windowId2) {
        super(view);
        this.windowId = windowId2;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Paired with unregister in onDestroy so push events stop once the presenter is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls onEvent on the posting thread; the schedulers move the fetch to io and its
     * result to the main thread.
     */
    public void onEvent(MessagePushEvent event) {
        // A consumed event, or one that arrives with no active view, is skipped, and that message
        // is not fetched later.
        if (isViewActive() && !event.isConsumed()) {
            // Unlike the message center, types 5 and 6 both fetch the single pushed message; every
            // other type is ignored.
            if (event.getType() == 5 || event.getType() == 6) {
                int messageId = event.getMessageId();
                HttpClient.getService().getMessageDetail(messageId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FetchWindowMessageCallback(this));
            }
        }
    }

    /**
     * lastId is the paging cursor sent to the server; refresh is not sent but handed to
     * WindowMessagesCallback.
     */
    public void loadWindowMessages(String lastId, boolean refresh) {
        // The page size 10 must match the hasMore check in WindowMessagesCallback.
        HttpClient.getService().getMessageCenterByType(lastId, 10, this.windowId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WindowMessagesCallback(this, refresh));
    }

    public void deleteMessage(int messageId) {
        // The id goes to both the request and DeleteMessageCallback, so the callback has it
        // without reading the empty response.
        HttpClient.getService().removeMessage(messageId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DeleteMessageCallback(this, messageId));
    }
}
