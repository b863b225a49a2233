package com.jaltelin.baomingba.cache;

import com.jaltelin.baomingba.account.AccountListener;
import com.jaltelin.baomingba.data.db.dao.InvitedEventDao;
import com.jaltelin.baomingba.data.db.dao.InvitedEventDaoImpl;
import com.jaltelin.baomingba.data.db.schema.InvitedEventItem;

import java.util.List;
import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;
import rx.Observable;

/**
 * 受邀活动的本地缓存
 */
public class InvitedEventManager extends AccountListener {

    private static InvitedEventManager instance;

    public static synchronized InvitedEventManager getInstance() {
        if (instance == null) {
            instance = new InvitedEventManager();
        }
        return instance;
    }

    private InvitedEventManager() {
    }

    final InvitedEventDao dao = new InvitedEventDaoImpl();

    public Observable<List<InvitedEventItem>> loadInvitedEvents() {
        return Observable.fromCallable(new Callable<List<InvitedEventItem>>() {
            @Override
            public List<InvitedEventItem> call() {
                return dao.listInvitedEvents();
            }
        });
    }

    /**
     * Replaces the stored list with the fetched one and emits it.
     */
    public Observable<List<InvitedEventItem>> loadInvitedEventsFor(final List<InvitedEventItem> events) {
        return Observable.fromCallable(new Callable<List<InvitedEventItem>>() {
            @Override
            public List<InvitedEventItem> call() {
                return dao.saveInvitedEvents(events);
            }
        });
    }

    /**
     * 受邀活动有变化，受邀列表重新加载
     */
    public void notifyInvitedChanged() {
        EventBus.getDefault().post(new EventChangedEvent());
    }
}
