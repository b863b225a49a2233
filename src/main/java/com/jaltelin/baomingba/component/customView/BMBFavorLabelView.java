/*
 * Flows labels from a LabelAdapter into horizontal rows, starts a new row when the next label
 * would not fit, and stops after maxRows rows. Margins, the row limit, animation and fixed-size
 * mode come from styled attributes read once in the constructor. layoutLabels rebuilds all rows
 * from the adapter's selected position. It then stores the index of the last label shown with
 * setSelectedCount and calls notifyCountChanged. setAdapter registers a FavorLabelDataObserver,
 * first removing the one from any previous adapter.
 */
package com.jaltelin.baomingba.component.customView;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.Styleables;
import com.jaltelin.baomingba.component.LabelAdapter;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.SharedState;

public class BMBFavorLabelView extends LinearLayout {
    private int rowStartMargin;
    private int labelMargin;
    private int rowVerticalMargin;
    private int fixedItemWidth;
    private int fixedItemHeight;
    private int maxRows = 5;

    int currentRowCount = 0;
    Context context;
    LabelAdapter adapter;
    DataSetObserver dataSetObserver;

    boolean animateChanges = true;
    boolean fixedSize = false;
    boolean limitToTenItems = false;


    public BMBFavorLabelView(Context context) {
        this(context, null);
    }

    public BMBFavorLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);
        readAttributes(context, attrs);
        getAnimationController();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        int defaultMin = context.getResources().getDimensionPixelSize(R.dimen.favor_label_row_width_min_margin);
        int defaultHorizontal = context.getResources().getDimensionPixelSize(R.dimen.favor_label_horizontal_margin);
        int defaultVertical = context.getResources().getDimensionPixelSize(R.dimen.favor_label_vertical_margin);

        int defaultFixedHorizontal = context.getResources().getDimensionPixelSize(R.dimen.fixed_favor_label_horizontal_margin);
        int defaultFixedVertical = context.getResources().getDimensionPixelSize(R.dimen.fixed_favor_label_vertical_margin);


        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.BMBFavorLabelView);
        final int min = a.getDimensionPixelSize(0, defaultMin);
        final int horizontal = a.getDimensionPixelSize(1, defaultHorizontal);
        final int vertical = a.getDimensionPixelSize(2, defaultVertical);

        final int fixedHorizontal = a.getDimensionPixelSize(3, defaultFixedHorizontal);
        final int fixedVertical = a.getDimensionPixelSize(4, defaultFixedVertical);

        maxRows = a.getInteger(6, maxRows);
        animateChanges = a.getBoolean(7, animateChanges);
        fixedSize = a.getBoolean(8, fixedSize);

        limitToTenItems = a.getBoolean(9, limitToTenItems);

        a.recycle();

        if (!fixedSize) {

            // Each label gets half the horizontal gap on each side, and rowStartMargin is only
            // subtracted from the row width. With min 16 and horizontal 10 px, labelMargin is 5
            // and rowStartMargin is 11.
            rowStartMargin = min - horizontal / 2;
            labelMargin = horizontal / 2;
            rowVerticalMargin = vertical;
        } else {
            fixedItemWidth = context.getResources().getDimensionPixelSize(R.dimen.fixed_favor_label_item_width);
            fixedItemHeight = context.getResources().getDimensionPixelSize(R.dimen.fixed_favor_label_item_height);
            labelMargin = fixedHorizontal;
            rowVerticalMargin = fixedVertical;
        }
    }

    private void getAnimationController() {
        if (animateChanges) {
            // Newly added rows fade in from transparent. The layout-change and disappearing
            // animations are switched off.
            LayoutTransition transition = new LayoutTransition();
            ObjectAnimator animator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f);
            animator.setDuration(300);
            transition.setAnimator(LayoutTransition.APPEARING, animator);
            transition.setAnimator(LayoutTransition.CHANGE_APPEARING, null);
            transition.setAnimator(LayoutTransition.DISAPPEARING, null);
            transition.setAnimator(LayoutTransition.CHANGE_DISAPPEARING, null);
            transition.setDuration(500);
            transition.setStartDelay(LayoutTransition.APPEARING, 0);
            setLayoutTransition(transition);
        }
    }

    public void setAdapter(LabelAdapter adapter) {
        if (this.adapter != null && dataSetObserver != null) this.adapter.unregisterDataSetObserver(dataSetObserver);
        this.adapter = adapter;
        dataSetObserver = new FavorLabelDataObserver(this);
        this.adapter.registerDataSetObserver(dataSetObserver);
    }

    final void layoutLabels() {
        int shownCount = 0;
        int maxWidth = 0;
        // Fixed-mode rows hold exactly two labels. With width W and margin m, one label fills W +
        // 2m, and adding another gives 2W + 2m, which stays under 2W + 4m, but a third reaches the
        // limit. Otherwise the row spans the screen less both rowStartMargins and the padding:
        // 1080 px, margin 11 and no padding give 1058.
        if (!fixedSize) maxWidth = SharedState.screenWidth - (rowStartMargin * 2) - getPaddingLeft() - getPaddingRight();
        else  maxWidth = fixedItemWidth * 2 + labelMargin * 4;


        removeAllViews();
        currentRowCount = 0;
        LinearLayout itemWrapper = getNewItemWrapper();
        int showingEnd = adapter.getCount();

        // The ten-item cap applies only in fixed mode and counts from index 0, not from the
        // selected position.
        if (showingEnd != 0 && fixedSize && limitToTenItems) showingEnd = showingEnd > 10 ? 10 : showingEnd;

        // Labels before the selected position are skipped, so that position is the first label
        // shown.
        for (int i = adapter.getSelectedPosition(); i < showingEnd; ++i) {
            itemWrapper.measure(makeExactSpec(maxWidth), makeExactSpec(maxWidth));
            int currentWidth = itemWrapper.getMeasuredWidth();

            View newLabel = adapter.getView(i, null, this);
            setLabelParams(newLabel);
            newLabel.measure(makeExactSpec(maxWidth), makeExactSpec(maxWidth));
            int newLabelWidth = fixedSize ? fixedItemWidth : newLabel.getMeasuredWidth();

            // Reaching maxWidth, not only passing it, closes the current row. Rows below the limit
            // get a bottom gap, but the row that reaches maxRows does not.
            if (currentWidth + newLabelWidth >= maxWidth) {
                ++currentRowCount;

                if (currentRowCount < maxRows) {
                    //Add a bottom margin for current view
                    LayoutParams params = (LayoutParams)itemWrapper.getLayoutParams();
                    params.bottomMargin = rowVerticalMargin;
                    itemWrapper.setLayoutParams(params);
                }

                addView(itemWrapper);
                itemWrapper = getNewItemWrapper();
            }

            itemWrapper.addView(newLabel);
            if (i == showingEnd - 1 && currentRowCount < maxRows) {
                ++currentRowCount;
                addView(itemWrapper);
                ++shownCount;
                break;
            }
            // Once maxRows rows are attached the loop ends, and the label just put into the new,
            // unattached row is neither shown nor counted.
            if (currentRowCount >= maxRows) {
                break;
            }
            ++shownCount;
        }
        // Stores the index of the last label shown. From position 0 with three labels in one row,
        // shownCount ends at 3 and 2 is stored. With no labels, the stored value is the selected
        // position minus 1.
        adapter.setSelectedCount(adapter.getSelectedPosition() + shownCount - 1);
        DebugLog.logInfo("ALEXLOGTAG", "BMBFavorLabelView ShowingEnd index = " + (shownCount + adapter.getSelectedPosition() - 1));

        requestLayout();
        adapter.notifyCountChanged();
    }

    //Wraps a row of label views, use margin property of each individual label view to conform to design
    private LinearLayout getNewItemWrapper() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(HORIZONTAL);
        layout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private int makeExactSpec(int width) {
        // AT_MOST lets the row or label measure at its own wrap width, capped at the given size.
        return MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
    }

    private void setLabelParams(View label) {
        // The label must already carry LinearLayout layout params, which are edited in place and
        // reapplied.
        LayoutParams params = (LayoutParams)label.getLayoutParams();

        if (fixedSize) {
            params.width = fixedItemWidth;
            params.height = fixedItemHeight;
        }

        params.leftMargin = labelMargin;
        params.rightMargin = labelMargin;
        label.setLayoutParams(params);
    }

    public void setMaxRows(int maxRow) {
        maxRows = maxRow;
        // Passes the change through the adapter's observers, including the one registered in
        // setAdapter.
        if (adapter != null) adapter.notifyDataSetChanged();
    }
}
