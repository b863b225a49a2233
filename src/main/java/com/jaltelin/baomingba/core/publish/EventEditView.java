package com.jaltelin.baomingba.core.publish;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.EventEditModel;
import com.jaltelin.baomingba.network.NetworkResponse;

/**
 * Filled from a cached draft (showEvent), a detail fetch (showSavedEvent) or a scene fetch
 * (showOrgInfo).
 */
public interface EventEditView extends BaseView {

    void showEvent(EventEditModel eventEditModel);

    void showError(NetworkResponse networkResponse);

    void showMessage(String message);

    void showSavedEvent(EventEditModel eventEditModel);

    void showSaveError(NetworkResponse networkResponse);

    void showOrgInfo(EventEditModel eventEditModel);

    void showCycleEvent(EventEditModel eventEditModel);
}
