/*
 * Combines the base view contract with a paged list of event models for the event picker screen.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import com.jaltelin.baomingba.component.listpicker.PagedListView;
import com.jaltelin.baomingba.core.contacts.namelist.models.EventModel;
import com.jaltelin.baomingba.core.prototype.BaseView;

public interface EventPickerView extends BaseView, PagedListView<EventModel> {
}
