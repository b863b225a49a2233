/*
 * Lazily created singleton that holds registered AccountListeners and calls each one's onLogin or
 * onLogout in registration order.
 */
package com.jaltelin.baomingba.account;

import java.util.ArrayList;
import java.util.List;

/**
 * 模型控制器
 *
 */
public class DataModelController {

    private static DataModelController instance;

    private List<AccountListener> listeners = new ArrayList<>();

    private List<AccountListener> spareListeners = new ArrayList<>();

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public synchronized static DataModelController getInstance() {
        if (instance == null) {
            instance = new DataModelController();
        }
        return instance;
    }

    public void addListener(AccountListener listener) {
        // contains uses equals, so registering the same listener again is ignored.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void notifyLogin() {
        for (AccountListener accountListener : listeners) {
            accountListener.onLogin();
        }
    }

    public void notifyLogout() {
        for (AccountListener accountListener : listeners) {
            accountListener.onLogout();
        }
    }
}
