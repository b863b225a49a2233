/*
 * Every constructor turns on RoundedImageView's oval mode, so the image is clipped the same way
 * whether the view is created in code or inflated from XML.
 */
package com.jaltelin.baomingba.component.customView;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 圆形头像：图片裁成圆形显示。
 */
public class BMBCircleImageView extends RoundedImageView {

    public BMBCircleImageView(Context context) {
        super(context);
        setOval(true);
    }

    public BMBCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOval(true);
    }

    public BMBCircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOval(true);
    }
}
