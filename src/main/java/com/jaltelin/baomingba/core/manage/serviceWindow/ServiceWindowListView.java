/*
 * Screen contract for a list of service windows, fed through its showServiceWindows method.
 */
package com.jaltelin.baomingba.core.manage.serviceWindow;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.data.db.schema.ServiceWindowItem;

import java.util.List;

public interface ServiceWindowListView extends BaseView {
    void showServiceWindows(List<ServiceWindowItem> list);
}
