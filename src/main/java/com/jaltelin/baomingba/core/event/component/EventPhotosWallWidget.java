/*
 * A deprecated frame view that shows an event's gallery photos in a grid with a count label.
 * Construction inflates its layout into itself and binds the views; callers then set the prefix
 * and delegate, and setProps fills or refreshes the grid through a single EventGalleryAdapter.
 */
package com.jaltelin.baomingba.core.event.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.BmbGridView;
import com.jaltelin.baomingba.model.EventGalleryPhotoModel;
import com.jaltelin.baomingba.utils.SharedState;

import java.util.List;

/**
 * 活动照片墙
 */
@Deprecated
public class EventPhotosWallWidget extends FrameLayout {

	@Bind(R.id.event_photos_wall_list)
	BmbGridView mPhotosWallGrid;

	@Bind(R.id.event_photos_wall_count)
	TextView mPhotosWallCntText;

	@Bind(R.id.photos_wall_list_wrapper)
	View mPhotosWallListWrapper;

	@Bind(R.id.photos_wall_title_wrapper)
	View mPhotosWallTitleWrapper;

	private EventGalleryAdapter adapter;
	private String prefix;
	PhotosWallAction delegate;

	public EventPhotosWallWidget(Context context) {
		super(context);
		initView();
	}

	public EventPhotosWallWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public EventPhotosWallWidget(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	private void initView() {
		// Inflating with attach set to true makes this view the layout's parent, so
		// ButterKnife.bind(this) finds the ids inside it.
		LayoutInflater.from(getContext()).inflate(R.layout.inner_event_detail_photos_wall, this, true);
		ButterKnife.bind(this);

		// the listener is created but never attached to a view
		new EventPhotosWallClickListener(this);
		mPhotosWallGrid.setOnItemClickListener(new EventPhotosWallItemClickListener(this));
	}

	/**
	 * A null list is ignored, and the grid keeps what it showed before.
	 */
	public void setProps(List<EventGalleryPhotoModel> photosInfo) {
		if (photosInfo != null) {
			showPhotos(photosInfo);
		}
	}

	public void setCountText(int photoCount) {
		mPhotosWallCntText.setText(String.valueOf(photoCount));
	}

	public void setDelegate(PhotosWallAction delegate) {
		this.delegate = delegate;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	private void showPhotos(List<EventGalleryPhotoModel> photos) {
		if (adapter == null) {
			// The adapter is built once and captures the current prefix, so setPrefix must come
			// before the first setProps to have any effect. A column setting of 0 falls back to 5;
			// any other value, such as 3, is used for both the adapter and the grid.
			adapter = new EventGalleryAdapter(getContext(), photos, prefix, SharedState.photoGridColumns != 0 ? SharedState.photoGridColumns : 5);
			mPhotosWallGrid.setNumColumns(SharedState.photoGridColumns != 0 ? SharedState.photoGridColumns : 5);
			mPhotosWallGrid.setAdapter(adapter);
		}
		// Later calls reuse the first adapter and only swap its photo list.
		adapter.setPhotos(photos);
		adapter.notifyDataSetChanged();
	}

}
