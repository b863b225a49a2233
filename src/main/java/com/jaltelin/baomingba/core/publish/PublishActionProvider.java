/*
 * Provides a menu action view whose tip text and background fade as the page scrolls.
 * onCreateActionView inflates the view and attaches its layout and click listeners.
 * onProviderItemOnScroll needs that view, so it must run only after the view has been created.
 */
package com.jaltelin.baomingba.core.publish;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ActionProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jaltelin.baomingba.R;

public class PublishActionProvider extends ActionProvider {

    Context mContext;

    android.view.View mView;
    TextView mTip;
    PublishActionDelegate mDelegate;
    
    public void setActionProviderDelegate(PublishActionDelegate delegate) {
        mDelegate = delegate;
    }

    public PublishActionProvider(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public View onCreateActionView() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.menu_publish_recommend, null);
        mTip = (TextView) mView.findViewById(R.id.publish_recommend_tip);
        mView.getViewTreeObserver().addOnGlobalLayoutListener(new ActionProviderLayoutListener(this));
        mView.setOnClickListener(new ActionProviderClickListener(this));
        return mView;
    }

    @TargetApi(23)
    public void onProviderItemOnScroll(int dy, int scrollY) {
        float fractionHide = 1;
        if (scrollY == 0) {
            fractionHide = 1;
        } else if (scrollY > 0) {
            // For example, with dy 500 and a view height of 100: scrollY 100 gives 1 - 100/400*2 =
            // 0.5, so the text is white at alpha 127. scrollY 200 gives 0, and scrollY 300 gives
            // -0.5. A negative scrollY keeps 1.
            fractionHide = 1 - (float) scrollY / (dy - mView.getMeasuredHeight()) * 2;
        }

        if (fractionHide > 0) {
            mTip.setTextColor(Color.argb((int) (fractionHide * 255), 0xff, 0xff, 0xff));
            mView.getBackground().setAlpha((int) (fractionHide * 255));
        } else {
            // Values below -1 are clamped, so the grey text never goes past fully opaque while the
            // background stays hidden.
            fractionHide = fractionHide < -1 ? -1 : fractionHide;
            mTip.setTextColor(Color.argb((int) ((0 - fractionHide) * 255), 0x55, 0x55, 0x55));
            mView.getBackground().setAlpha(0);
        }
    }
}
