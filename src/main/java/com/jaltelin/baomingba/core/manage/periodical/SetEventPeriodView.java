/*
 * View callbacks for the result of saving an event's publish schedule.
 */
package com.jaltelin.baomingba.core.manage.periodical;

import com.jaltelin.baomingba.core.prototype.BaseView;

public interface SetEventPeriodView extends BaseView {

    void onSaveSuccess();

    void onSaveFailed(String message);
}
