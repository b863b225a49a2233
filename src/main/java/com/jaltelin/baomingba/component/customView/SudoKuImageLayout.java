/*
 * Lays out up to nine ImageViews in three columns with a 4 dp gap and loads each URL through
 * ImageLoader. setImageList rebuilds the children. onMeasure gives each child a square cell and
 * sizes the layout to the rows in use, and onLayout places the cells row by row. A tap goes
 * through PictureClickListener to onPictureClicked, which gives the delegate a copy of the URLs
 * and the tapped index.
 */
package com.jaltelin.baomingba.component.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import com.jaltelin.baomingba.utils.ImageUtils;

/**
 * 九宫格图片：最多 9 张图按三列排成方格，只有一张时占两格宽。点图片告诉 delegate 是第几张。
 */
public class SudoKuImageLayout extends ViewGroup {
    private static final int MAX = 9;
    private static final int COLUMNS = 3;

    private final List<String> images = new ArrayList<String>();
    private ImageActionListener delegate;
    private final int gap;

    public SudoKuImageLayout(Context context) {
        this(context, null);
    }

    public SudoKuImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setDelegate(ImageActionListener delegate) {
        this.delegate = delegate;
    }

    public void setImageList(List<String> urls) {
        images.clear();
        if (urls != null) {
            // Keeps only the first nine URLs. addAll copies them out of the sublist, so later
            // changes to the caller's list do not reach this one.
            images.addAll(urls.subList(0, Math.min(MAX, urls.size())));
        }
        removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setOnClickListener(new PictureClickListener(this, i));
            addView(view);
            ImageLoader.getInstance().displayImage(images.get(i), view, ImageUtils.bannerOptions());
        }
        requestLayout();
    }

    void onPictureClicked(View view, int position) {
        if (delegate != null) {
            // A new copy on every tap, so the delegate cannot change the list the layout holds.
            delegate.onPhotoClicked(view, new ArrayList<String>(images), position);
        }
    }

    /**
     * A single image spans two of the three columns: (304 - 4) * 2 / 3 = 200 px for a 304 px width
     * and a 4 px gap. Otherwise (304 - 8) / 3 = 98 px.
     */
    private int cellSize(int width) {
        if (images.size() == 1) {
            return (width - gap) * 2 / COLUMNS;
        }
        return (width - gap * (COLUMNS - 1)) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width);
        // Rounds up: 1 to 3 images take one row, 4 to 6 two rows, 7 to 9 three rows.
        int rows = (images.size() + COLUMNS - 1) / COLUMNS;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        // No images means zero height. The width is always the spec's size, whatever its mode.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * gap;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            int row = i / COLUMNS;
            int column = i % COLUMNS;
            // Cells start at the top left and step by cell + gap, so index 4 falls in row 1,
            // column 1.
            int left = column * (cell + gap);
            int top = row * (cell + gap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }

    /**
     * A tap on one picture.
     */
    static class PictureClickListener implements OnClickListener {
        final SudoKuImageLayout layout;
        final int position;

        PictureClickListener(SudoKuImageLayout layout, int position) {
            this.layout = layout;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            layout.onPictureClicked(v, position);
        }
    }
}
