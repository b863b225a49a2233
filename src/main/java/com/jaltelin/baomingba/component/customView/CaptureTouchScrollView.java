/*
 * ScrollView that can hand every touch event to a CaptureTouchListener before the normal dispatch.
 */
package com.jaltelin.baomingba.component.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CaptureTouchScrollView extends ScrollView{

    private CaptureTouchListener captureTouchListener;

    public void setOnCaptureTouchListener(CaptureTouchListener listener){
        captureTouchListener = listener;
    }


    private boolean captureTouch;

    public CaptureTouchScrollView(Context context) {
        super(context);
    }

    public CaptureTouchScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CaptureTouchScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCaptureTouch(boolean shouldUseCaptured) {
        captureTouch = shouldUseCaptured;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When capture is on and the listener returns true, the event is consumed here and neither
        // the ScrollView nor its children see it; otherwise dispatch goes on as usual.
        if(captureTouch && captureTouchListener != null && captureTouchListener.onCaptureTouch(ev)){
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
