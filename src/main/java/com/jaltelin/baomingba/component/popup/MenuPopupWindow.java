/*
 * Builds a focusable popup menu of rows inflated from item_single_popwindow, one per label, with
 * an icon when drawables are given. Row clicks go through MenuItemClickListener to the listener
 * set by setOnItemSelectListener, and any focus change of the content view dismisses the window.
 * The four-argument constructor sizes the window from the default 160 by 45 dp row; the sized
 * constructors run it and then recompute width and height from their own row size.
 */
package com.jaltelin.baomingba.component.popup;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.utils.DensityUtils;

public class MenuPopupWindow extends PopupWindow {

    private final Context context;

    private LinearLayout layout;

    MenuItemSelectListener listener;

    /**
     * Row size in dp: the window is itemWidth wide, 30 dp less without icons, and itemHeight times
     * itemCount plus 15 dp tall.
     */
    private int itemWidth = 160;
    private int itemHeight = 45;
    int itemCount;

    public MenuPopupWindow(Context context, @DrawableRes int[] drawables, @StringRes int[] labels, @StringRes int[] descriptions) {
        super(context);

        this.context = context;

        layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.menu_popup_win, null);

        // With no drawables every label becomes a centered row; otherwise only as many rows as
        // both arrays cover are built, so 3 drawables and 5 labels give 3 rows.
        boolean isCompat = false;
        if (drawables.length == 0) {
            itemCount = labels.length;
            isCompat = true;
        } else if (drawables.length < labels.length) {
            itemCount = drawables.length;
        } else {
            itemCount = labels.length;
        }

        for (int i = 0; i < itemCount; i++) {

            View view = LayoutInflater.from(context).inflate(R.layout.item_single_popwindow, null);

            ImageView icon = (ImageView) view.findViewById(R.id.icon);
            TextView label = (TextView) view.findViewById(R.id.label);

            if (drawables.length != 0) {
                icon.setImageResource(drawables[i]);
            } else {
                icon.setVisibility(View.GONE);
            }

            label.setText(labels[i]);
            if (isCompat) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) label.getLayoutParams();
                layout.setGravity(Gravity.CENTER_HORIZONTAL);
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            }
            view.setOnClickListener(new MenuItemClickListener(this, i));

            layout.addView(view);

            // The last row hides its divider.
            if ((i == itemCount - 1)) {
                view.findViewById(R.id.divider).setVisibility(View.GONE);
            }
        }

        setFocusable(true);

        // 设置MenuSingleImageItem View
        setContentView(layout);

        //设置弹出窗口 的宽度

        if (drawables.length != 0) {
            // With the defaults and icons the width is 160 dp, and the height for 3 rows is 45 * 3
            // + 15 = 150 dp.
            setWidth(DensityUtils.dp2px(context, itemWidth));
        } else {
            setWidth(DensityUtils.dp2px(context, itemWidth - 30));
        }

        // 设置弹出窗口的高度
        setHeight(DensityUtils.dp2px(context, itemHeight * itemCount + 15));

        // 设置动画
        setAnimationStyle(R.style.menu_anim);

        setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.popup_win_menu));

        getContentView().setOnFocusChangeListener(new MenuFocusListener(this));
    }


    public MenuPopupWindow(Context context, @DrawableRes int[] drawables, @StringRes int[] labels, int width, int height) {
        // Passes null descriptions on to the six-argument constructor.
        this(context, drawables, labels, null, width, height);

    }

    public void setOnItemSelectListener(MenuItemSelectListener menuItemSelectListener){
        this.listener=menuItemSelectListener;
    }

    public MenuPopupWindow(Context context, @DrawableRes int[] drawables, @StringRes int[] labels, @StringRes int[] descriptions, int width, int height) {

        this(context, drawables, labels, descriptions);

        // Values of 0 or less keep the defaults; width 200 with no icons gives a 170 dp window.
        if (width > 0) {
            itemWidth = width;
        }

        if (height > 0) {
            itemHeight = height;
        }

        // The sizing is repeated because the four-argument constructor already ran with the
        // default row size.
        if (drawables.length != 0) {
            setWidth(DensityUtils.dp2px(context, itemWidth));
        } else {
            setWidth(DensityUtils.dp2px(context, itemWidth - 30));
        }

        // 设置弹出窗口的高度
        setHeight(DensityUtils.dp2px(context, itemHeight * itemCount + 15));

    }
}
