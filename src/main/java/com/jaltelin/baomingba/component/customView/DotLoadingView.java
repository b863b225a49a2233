/*
 * Draws three filled circles side by side in a box three wrapper-sizes wide and one wrapper-size
 * tall. Each draw swaps which radius and colour pair sits in which slot. Sizes and colours are
 * read from resources once, at construction. The frameIndex field carries over between draws: it
 * picks one of three layouts and then steps forward modulo 3. After each draw, message 101 is
 * queued on DotHandler 300 ms ahead, and any 101 still pending is removed first.
 */
package com.jaltelin.baomingba.component.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.jaltelin.baomingba.R;

public class DotLoadingView extends View {

	private Paint paint;
	private int minColor, midColor, maxColor;
	private int minRadius, midRadius, maxRadius, wrapperSize;
	/**
	 * Only 0, 1 and 2 are used; 0 is the layout with the min, mid and max pairs in their own
	 * slots, left to right.
	 */
	private int frameIndex = 0;
	private DotHandler drawHandler;

	/**
	 * The measure specs are ignored, so the parent's limits never change the size; for example,
	 * wrapperSize 20 px always gives 60 × 20.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		int expectWidth = wrapperSize * 3;
		int expectHeight = wrapperSize;

		setMeasuredDimension(expectWidth, expectHeight);
	}

	/**
	 * The other two constructors chain to this one, so initView runs once whichever constructor is
	 * used.
	 */
	public DotLoadingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public DotLoadingView(Context context) {
		this(context, null);
	}

	public DotLoadingView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	private void initView() {

		minRadius = getResources()
				.getDimensionPixelSize(R.dimen.dot_min_size);
		midRadius = getResources()
				.getDimensionPixelSize(R.dimen.dot_mid_size);
		maxRadius = getResources()
				.getDimensionPixelSize(R.dimen.dot_max_size);

		minColor = getResources().getColor(R.color.dot_min);
		midColor = getResources().getColor(R.color.dot_mid);
		maxColor = getResources().getColor(R.color.dot_max);
		wrapperSize = getResources().getDimensionPixelSize(R.dimen.dot_wrapper_size);

		paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);

		drawHandler = new DotHandler(this);
	}

	@Override
	protected void onDraw(Canvas canvas) {

		// The division is done in int before widening to float; for example, wrapperSize 21 gives
		// centerY 10 and x centres 10, 31 and 52.
		float centerY = wrapperSize / 2;
		float centerX_min = wrapperSize / 2;
		float centerX_mid = wrapperSize * 3 / 2;
		float centerX_max = wrapperSize * 5 / 2;
		int tmpMin, tmpMid, tmpMax;
		int colorMin, colorMid, colorMax;

		// Case 1 shifts every pair one slot to the right, wrapping around, and the default case
		// (frame 2) shifts them two slots; so the max pair goes right, then left, then middle.
		switch (frameIndex) {
		case 0:
			tmpMin = minRadius;
			tmpMid = midRadius;
			tmpMax = maxRadius;
			colorMin = minColor;
			colorMid = midColor;
			colorMax = maxColor;
			break;
		case 1:
			tmpMin = maxRadius;
			tmpMid = minRadius;
			tmpMax = midRadius;
			colorMin = maxColor;
			colorMid = minColor;
			colorMax = midColor;
			break;
		default:
			tmpMin = midRadius;
			tmpMid = maxRadius;
			tmpMax = minRadius;
			colorMin = midColor;
			colorMid = maxColor;
			colorMax = minColor;
			break;
		}

		paint.setColor(colorMin);
		canvas.drawCircle(centerX_min, centerY, tmpMin, paint);

		paint.setColor(colorMid);
		canvas.drawCircle(centerX_mid, centerY, tmpMid, paint);

		paint.setColor(colorMax);
		canvas.drawCircle(centerX_max, centerY, tmpMax, paint);

		// Advances once per onDraw call, so the pattern moves forward with every redraw, whatever
		// caused it.
		frameIndex = (frameIndex + 1) % 3;

		// Dropping any pending 101 first keeps repeated draws from stacking several delayed
		// messages.
		drawHandler.removeMessages(101);
		drawHandler.sendEmptyMessageDelayed(101, 300);

	}
	
}
