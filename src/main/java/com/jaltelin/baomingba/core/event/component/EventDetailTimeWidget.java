/*
 * Shows an event's display time and, for most categories, a link that adds the event to the device
 * calendar. bindData copies the time and category from the model, and onViewCreated writes them
 * into the views. A calendar tap checks READ_CALENDAR first. When it is granted the event is
 * inserted at once; otherwise the code shows an app dialog or asks for both calendar permissions
 * under request code 1, and the result callback inserts only on a grant. addToCalendar fills a
 * CalendarEventInserter from the model and reports its result code in a dialog.
 */
package com.jaltelin.baomingba.core.event.component;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.onegravity.rteditor.RTManager;
import com.onegravity.rteditor.api.RTApi;
import com.onegravity.rteditor.api.RTMediaFactoryImpl;
import com.onegravity.rteditor.api.RTProxyImpl;
import com.onegravity.rteditor.api.format.RTFormat;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.MessageDialog;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.model.EventDetailModel;
import com.jaltelin.baomingba.utils.CalendarEventInserter;
import com.jaltelin.baomingba.utils.StringUtil;

public class EventDetailTimeWidget extends EventComponent {

  @Bind(R.id.event_display_time)
  TextView mTimeDisplayed;
  @Bind(R.id.event_calendar)
  TextView mCalendar;
  @Bind(R.id.event_calendar_separator)
  View mCalendarSeparator;

  private EventDetailModel detailModel;
  private String displayedTime;
  private int actCategory;

  public static EventDetailTimeWidget newInstance(EventDetailModel detailModel) {
    EventDetailTimeWidget fragment = new EventDetailTimeWidget();
    fragment.bindData(detailModel);
    return fragment;
  }

  public EventDetailTimeWidget() {
  }

  public void bindData(EventDetailModel detailModel) {
    this.detailModel = detailModel;
    // Time and category are copied here, so later edits to the model are not shown until bindData
    // runs again.
    this.displayedTime = detailModel.getDisplayedTime();
    this.actCategory = detailModel.getActCat();
    initIfCreated();
  }

  @Override
  protected void onViewCreated() {
    updateTimeDisplay();
  }

  @Override
  View createView(LayoutInflater inflater, ViewGroup container) {
    View view = inflater.inflate(R.layout.widget_detail_time, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @OnClick(R.id.event_calendar)
  protected void onClickCalendar() {
    if ((ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CALENDAR)) !=
        PackageManager.PERMISSION_GRANTED) {

      // The branch depends on shouldShowRequestPermissionRationale. False shows this app dialog,
      // whose buttons go to EventDetailTimeDialogListener; true requests both permissions
      // directly.
      if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_CALENDAR)) {
        new SmartDialogBuilder(getContext())
            .setMessage("报名吧需要获得日历权限")
            .setPositiveText(getHostString(R.string.dialog_positive_confirm))
            .setNegativeText(getHostString(R.string.dialog_negative_cancel))
            .setOnButtonClickListener(new EventDetailTimeDialogListener(this))
            .show();
      } else {
        // Request code 1 must match the case in onRequestPermissionsResult, or the result would
        // fall through to super.
        requestPermissions(new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, 1);
      }
    } else {
      addToCalendar();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    switch (requestCode) {
      case 1: {
        // If request is cancelled, the result arrays are empty.
        if (grantResults.length > 0
            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          addToCalendar();
        } else {
          ToastUtil.show(getContext(), "未授予权限", Toast.LENGTH_SHORT);
          return;
        }
        break;
      }
      default:
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        break;
    }
  }

  private void addToCalendar() {
    // The inserter and the rich-text helpers are rebuilt on each call; the helpers serve only to
    // turn the intro into plain text.
    CalendarEventInserter inserter = new CalendarEventInserter(getContext(), null);
    inserter.setTitle(detailModel.getTitle());
    RTApi api = new RTApi(getContext(), new RTProxyImpl(getActivity()), new RTMediaFactoryImpl(getContext()));
    RTManager manager = new RTManager(api, null);
    // The intro goes through manager.fromHtml and then manager.convert with RTFormat.PLAIN_TEXT, and
    // its text form becomes the calendar description.
    String description = manager.convert(manager.fromHtml(detailModel.getIntro()), RTFormat.PLAIN_TEXT).getText().toString();
    inserter.setDescription(description);
    inserter.setBeginTime(detailModel.getBeginTime());
    inserter.setEndTime(detailModel.getEndTime());
    inserter.setHasAlarm(true);
    // A blank long address falls back to the city, so the calendar entry still gets a location.
    if (!StringUtil.isBlank(detailModel.getAddress().getLongAddress())) {
      inserter.setLocation(detailModel.getAddress().getLongAddress());
    } else {
      inserter.setLocation(detailModel.getAddress().getCity());
    }
    // Result 1 shows the success message, -1 the no-account message, and any other value, such as
    // 0, the failure message.
    int result = inserter.insertEvent(detailModel);
    if (result == 1) {
      new MessageDialog(getContext())
          .setMessage(getHostString(R.string.toast_add_to_calendar_success))
          .show();
    } else if (result == -1) {
      new MessageDialog(getContext())
          .setMessage(getHostString(R.string.toast_add_to_calendar_no_account))
          .show();
    } else {
      new MessageDialog(getContext())
          .setMessage(getHostString(R.string.toast_add_to_calendar_fail))
          .show();
    }
  }

  private void updateTimeDisplay() {
    mTimeDisplayed.setText(displayedTime);
    // categories 1, 2 and 3 offer no calendar entry
    if (2 == actCategory || 3 == actCategory || 1 == actCategory) {
      mCalendar.setVisibility(View.GONE);
      mCalendarSeparator.setVisibility(View.GONE);
    } else {
      // Any other category, such as 0 or 5, shows the link. The separator always follows the
      // link's visibility, so no stray divider remains.
      mCalendar.setVisibility(View.VISIBLE);
      mCalendarSeparator.setVisibility(View.VISIBLE);
    }
  }

}
