/*
 * Loads service windows from the local cache and pushes them to the active view. This happens on
 * an explicit refresh and on each ServiceWindowReadEvent received while registered with the
 * EventBus between onCreate and onDestroy. markRead and clearUnread forward read-state changes to
 * the service window cache and the local message store.
 */
package com.jaltelin.baomingba.core.manage.serviceWindow;

import com.jaltelin.baomingba.cache.LocalManageManager;
import com.jaltelin.baomingba.cache.ServiceWindowManager;
import com.jaltelin.baomingba.cache.ServiceWindowReadEvent;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.data.db.schema.ServiceWindowItem;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ServiceWindowPresenter extends BasePresenter<ServiceWindowListView> {

    private final ServiceWindowManager serviceWindowRepo = ServiceWindowManager.getInstance();
    private final LocalManageManager messageCenterRepo = LocalManageManager.getInstance();

    public ServiceWindowPresenter(ServiceWindowListView view) {
        super(view);
    }

    public void refresh() {
        List<ServiceWindowItem> serviceWindowItems = serviceWindowRepo.loadServiceWindows();

        if (isViewActive()) {
            getActiveView().showServiceWindows(serviceWindowItems);
        }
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
     * Reloads on every read event whatever its item type, so shown counts match the cache; the
     * view is updated only while it is active.
     */
    public void onEvent(ServiceWindowReadEvent event) {
        List<ServiceWindowItem> serviceWindowItems = serviceWindowRepo.loadServiceWindows();

        if (isViewActive()) {
            getActiveView().showServiceWindows(serviceWindowItems);
        }
    }

    public void markRead(ServiceWindowItem item) {
        serviceWindowRepo.markServiceWindowRead(item);
    }

    public void clearUnread(){
        messageCenterRepo.markReadByType(1);
    }

}
