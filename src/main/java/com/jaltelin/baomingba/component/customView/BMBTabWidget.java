/*
 * Shows a tab either as a lone centred icon or as an inflated layout with icon, title and unread
 * indicator; iconOnly decides which before the child views are built. The selected flag decides
 * which icon and text colour are shown, and setSelected, updateIcon and updateTitleColor all read
 * it. Touch handling watches ACTION_DOWN for a second press within 500 ms and reports it to the
 * OnDoubleClickListener, while still passing every event on to RelativeLayout.
 */
package com.jaltelin.baomingba.component.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.Styleables;

/**
 * 自定义的Tab Widget
 */
public class BMBTabWidget extends RelativeLayout {

    private ClickDelayHandler clickHandler;
    /**
     * True from a first ACTION_DOWN until the ResetClickRunnable posted for it; a press while it
     * is true counts as a double click.
     */
    boolean waitingSecondClick;
    private OnDoubleClickListener doubleClickListener;

    private Drawable normalIcon, selectedIcon;
    private CharSequence title;
    private ImageView iconView;
    private TextView titleView;
    /**
     * Only set by the inflated layout; it stays null when iconOnly is true, as titleView does.
     */
    private UnreadIndicator unreadIndicator;

    private boolean selected = false;

    private boolean iconOnly;

    private int normalTextColor;
    private int selectedTextColor;

    public BMBTabWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults are set first, then attribute indexes 0 to 5 of Styleables.BMBTabWidget
        // overwrite them. initViews must come last because it reads iconOnly and title.
        initDefaults();
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.BMBTabWidget);
        iconOnly = a.getBoolean(0, false);
        normalIcon = a.getDrawable(1);
        selectedIcon = a.getDrawable(2);
        normalTextColor = a.getColor(4, getResources().getColor(R.color.font_only_tab));
        selectedTextColor = a.getColor(5, getResources().getColor(R.color.tab_bar_text_selected));
        title = a.getString(3);
        a.recycle();
        initViews();
    }

    /**
     * In this programmatic form, the icons and title stay null until the setters are called, and
     * the text colours keep the defaults.
     */
    public BMBTabWidget(Context context, boolean iconOnly) {
        super(context);
        initDefaults();
        this.iconOnly = iconOnly;
        initViews();
    }

    private void initDefaults() {
        iconOnly = false;
        normalTextColor = ContextCompat.getColor(getContext(), R.color.font_only_tab);
        selectedTextColor = ContextCompat.getColor(getContext(), R.color.tab_bar_text_selected);
    }

    public BMBTabWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setTitleText(CharSequence title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setIconNormal(Drawable normal) {
        normalIcon = normal;
        updateIcon();
    }

    public void setIconSelected(Drawable selected) {
        selectedIcon = selected;
        updateIcon();
    }

    private void updateIcon() {
        if (selected) {
            iconView.setImageDrawable(selectedIcon);
        } else {
            iconView.setImageDrawable(normalIcon);
        }
    }

    public void setTitleColorNormal(int color) {
        // In iconOnly mode titleView is null, so the colour is ignored here instead of being
        // applied.
        if (!iconOnly) {
            normalTextColor = color;
            updateTitleColor();
        }
    }

    public void setTitleColorSelected(int color) {
        if (!iconOnly) {
            selectedTextColor = color;
            updateTitleColor();
        }
    }

    private void updateTitleColor() {
        if (selected) {
            titleView.setTextColor(selectedTextColor);
        } else {
            titleView.setTextColor(normalTextColor);
        }
    }

    /**
     * Any value other than View.VISIBLE hides the number on the indicator.
     */
    public void setIndicatorState(int lastNewState) {
        boolean visible = lastNewState == View.VISIBLE;
        if (unreadIndicator != null) {
            unreadIndicator.setShowNumber(visible);
        }
    }

    public void setUnreadCnt(int cnt) {
        // Guarded because unreadIndicator is null in iconOnly mode.
        if (!iconOnly) {
            unreadIndicator.setUnreadCnt(cnt);
        }
    }

    private void initViews() {
        clickHandler = new ClickDelayHandler(this);
        if (iconOnly) {
            iconView = new ImageView(getContext());
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(CENTER_IN_PARENT);
            iconView.setLayoutParams(lp);
            addView(iconView);
            // Same choice that updateIcon makes.
            if (selected) {
                iconView.setImageDrawable(selectedIcon);
            } else {
                iconView.setImageDrawable(normalIcon);
            }
        } else {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_tab_widget, this, true);
            iconView = (ImageView) view.findViewById(R.id.tab_icon);
            titleView = (TextView) view.findViewById(R.id.tab_title);
            unreadIndicator = (UnreadIndicator) view.findViewById(R.id.indicator);
            titleView.setText(title);
            // Applies the current icon and title colour by the same path that later selection
            // changes use.
            setSelected(selected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only ACTION_DOWN is counted, and every event still goes to super, so
                // double-click detection neither consumes touches nor blocks normal clicks.
                if (waitingSecondClick) {
                    if (doubleClickListener != null) {
                        doubleClickListener.onDoubleClick(this);
                    }
                    // Cleared at once, so a third quick press starts a new pair instead of firing
                    // again.
                    waitingSecondClick = false;
                } else {
                    // Opens the double-click window, and the ResetClickRunnable is posted on
                    // clickHandler to run after 500 ms.
                    waitingSecondClick = true;
                    clickHandler.postDelayed(new ResetClickRunnable(this), 500L);
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setOnDoubleClickListener(OnDoubleClickListener listener) {
        doubleClickListener = listener;
    }

    /**
     * Also called from initViews; titleView is null-checked because iconOnly tabs have none.
     */
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        if (selected) {
            iconView.setImageDrawable(selectedIcon);
            if (titleView != null) {
                titleView.setTextColor(selectedTextColor);
            }
        } else {
            iconView.setImageDrawable(normalIcon);
            if (titleView != null) {
                titleView.setTextColor(normalTextColor);
            }
        }
    }
}
