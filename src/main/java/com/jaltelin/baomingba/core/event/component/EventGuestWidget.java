/*
 * Builds a guest section in code: an optional divider, a title line, then one inflated row per
 * guest with photo, name and description. setGuests replaces all children each time it runs. A
 * null or empty list returns before clearing, so earlier rows stay in place.
 */
package com.jaltelin.baomingba.core.event.component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.EventGuestModel;
import com.jaltelin.baomingba.utils.DensityUtils;
import com.jaltelin.baomingba.utils.ImageUtils;

import java.util.List;

@Deprecated
public class EventGuestWidget extends LinearLayout {

  public EventGuestWidget(Context context) {
    super(context);
  }

  public EventGuestWidget(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public EventGuestWidget(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setGuests(List<EventGuestModel> guestObjs, boolean hasSeparator, String prefix) {
    if (guestObjs == null || guestObjs.size() == 0) {
      return;
    }
    this.removeAllViews();

    if (hasSeparator) {
      View separator = new View(getContext());
      separator.setBackgroundColor(getResources().getColor(R.color.separator_color));
      // The height of 1 is in pixels, since LayoutParams sizes are raw pixels; the width spans the
      // parent.
      LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
      addView(separator, params);
    }

    TextView titleText = new TextView(getContext());
    titleText.setText("活动嘉宾");
    titleText.setTextColor(getResources().getColor(R.color.font_title));
    // Text size and top margin are both 17 dp. The margin goes through DensityUtils because
    // LayoutParams take pixels.
    titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
    LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    params.topMargin = DensityUtils.dpToPx(getContext(), 17);
    titleText.setLayoutParams(params);
    addView(titleText);

    for (int i = 0; i < guestObjs.size(); i++) {
      EventGuestModel tempGuestObj = guestObjs.get(i);
      View v1;
      // Inflating with this layout as parent but attachToRoot false builds the row's XML layout
      // params for this layout, and addView then attaches the row.
      v1 = LayoutInflater.from(getContext()).inflate(R.layout.item_event_guest, this, false);
      ImageView guestHead = (ImageView) v1.findViewById(R.id.guest_head_photo);
      // The image URL is prefix followed by the guest's head photo path, so prefix must hold
      // everything that comes before that path.
      ImageLoader.getInstance().displayImage(prefix + tempGuestObj.getHeadPhoto(),
          guestHead, ImageUtils.avatarDisplayOptions());
      ((TextView) v1.findViewById(R.id.guest_name)).setText(tempGuestObj.getName());
      ((TextView) v1.findViewById(R.id.guest_description)).setText(tempGuestObj.getDescription());
      addView(v1);
    }
  }
}
