/*
 * Event-detail component showing how many photos the event's wall has and a grid of them, with
 * taps that open the event gallery. setEventModel copies the model's id, photos, count, prefix and
 * default photo into fields. createView binds views and attaches listeners, and onViewCreated
 * fills the count and grid. When the gallery returns its result code, the grid and count are
 * replaced with the returned photos, and the model's photo list is updated too. If there are no
 * photos but a default photo exists, a one-item list holding that default is shown with a count of
 * 0.
 */
package com.jaltelin.baomingba.core.event.component;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.BmbGridView;
import com.jaltelin.baomingba.core.manage.gallery.EventGalleryActivity;
import com.jaltelin.baomingba.model.EventDetailModel;
import com.jaltelin.baomingba.model.EventGalleryPhotoModel;
import com.jaltelin.baomingba.utils.SharedState;
import com.jaltelin.baomingba.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class EventDetailPhotoWallWidget extends EventComponent {

    @Bind(R.id.event_photos_wall_list)
    BmbGridView mPhotosWallGrid;
    @Bind(R.id.event_photos_wall_count)
    TextView mPhotosWallCntText;
    @Bind(R.id.photos_wall_list_wrapper)
    View mPhotosWallListWrapper;
    @Bind(R.id.photos_wall_title_wrapper)
    View mPhotosWallTitleWrapper;

    private EventGalleryAdapter photoWallAdapter;

    private String eventId;

    /**
     * This may be replaced by a one-item list holding the default photo, so it does not always
     * equal the model's list.
     */
    List<EventGalleryPhotoModel> photoWalls;
    int photoWallCount;
    private String photoWallPrefix;
    private String defPhotoWall;
    EventDetailModel eventModel;

    public static EventDetailPhotoWallWidget newInstance(EventDetailModel eventModel) {
        EventDetailPhotoWallWidget familyList = new EventDetailPhotoWallWidget();
        familyList.setEventModel(eventModel);
        return familyList;
    }

    /**
     * Values are copied at call time. Only eventModel itself is re-read later, for the owner flag
     * and the default photo.
     */
    public void setEventModel(EventDetailModel eventModel) {
        this.eventModel = eventModel;

        this.eventId = eventModel.getId();
        this.photoWalls = eventModel.getPhotoWalls();
        this.photoWallCount = eventModel.getPhotoWallCount();
        this.photoWallPrefix = eventModel.getPhotoWallPrefix();
        this.defPhotoWall = eventModel.getDefPhotoWall();

        initIfCreated();
    }


    @Override
    protected void onViewCreated() {
        refreshAll();
    }

    /**
     * Listeners are attached after binding, because bindListeners uses the bound views.
     */
    @Override
    View createView(LayoutInflater inflater, ViewGroup parent) {
        View v = inflater.inflate(R.layout.widget_photos_wall, parent, false);
        ButterKnife.bind(this, v);

        bindListeners();
        return v;
    }

    private void refreshAll() {
        updatePhotoCount();
        fillPhotoWall();
    }

    /**
     * fillPhotoWall, which runs right after this, may set the same text again.
     */
    private void updatePhotoCount() {
        mPhotosWallCntText.setText(String.valueOf(photoWallCount));
    }


    /**
     * The title, the list wrapper, touches on the grid's empty area and grid item clicks each get
     * a listener built on this widget.
     */
    private void bindListeners() {
        EventDetailPhotoWallClickListener listener = new EventDetailPhotoWallClickListener(this);
        mPhotosWallTitleWrapper.setOnClickListener(listener);
        mPhotosWallListWrapper.setOnClickListener(listener);
        mPhotosWallGrid.setTouchInvalidAreaListener(new EventDetailPhotoWallBackListener(this));
        mPhotosWallGrid.setOnItemClickListener(new EventDetailPhotoWallItemClickListener(this));
    }

    /**
     * Request code 10 is both sent as an extra and used for the result. onActivityResult only
     * handles that code.
     */
    protected void openGallery() {
        Intent intent = new Intent(getContext(), EventGalleryActivity.class);
        intent.putExtra("INTENT_EVENT_ID", eventId);
        intent.putExtra("INTENT_OWN_FLAG", eventModel.getUserStatus().isOwned());
        intent.putExtra("INTENT_REQUEST_CODE", 10);
        startActivityForResult(intent, 10);
    }


    /**
     * Only request 10 with result code 513 is handled, and for that case data is assumed non-null.
     * super is called for every result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10
                && 513 == resultCode) {
            int count = data.getIntExtra("RESULT_INTENT_PHOTO_COUNT", 0);
            ArrayList<EventGalleryPhotoModel> photos = data.getParcelableArrayListExtra("RESULT_INTENT_PHOTO_MODELS");
            updatePhotos(photos, count);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * photos must be non-null. If it is empty and a default exists, the grid shows the default
     * with count "0". If it is empty with no default, the grid is emptied and the count text is
     * left as it was. The model always receives the raw returned list, never the default
     * substitute.
     */
    private void updatePhotos(List<EventGalleryPhotoModel> photos, int count) {
        photoWalls = photos;
        if (photos.size() == 0) {
            if (!StringUtil.isBlank(eventModel.getDefPhotoWall())) {
                photoWalls = new ArrayList<>();
                photoWalls.add(EventGalleryPhotoModel.createPhotoModel(eventModel.getDefPhotoWall()));
                mPhotosWallCntText.setText(String.valueOf(0));
            }
        } else {
            mPhotosWallCntText.setText(String.valueOf(count));
        }
        eventModel.setPhotoWalls(photos);
        photoWallAdapter.setPhotos(photoWalls);
        photoWallAdapter.notifyDataSetChanged();
    }


    /**
     * Uses photoWallCount rather than the list's size to choose the default-photo case.
     */
    private void fillPhotoWall() {
        if (photoWallCount == 0) {
            if (!StringUtil.isBlank(defPhotoWall)) {
                photoWalls = new ArrayList<>();
                photoWalls.add(EventGalleryPhotoModel.createPhotoModel(defPhotoWall));
                mPhotosWallCntText.setText(String.valueOf(0));
            }
        } else {
            mPhotosWallCntText.setText(String.valueOf(photoWallCount));
        }

        // The adapter is created only on the first fill. Later fills reuse it and just swap in the
        // photos.
        if (photoWallAdapter == null) {
            // column count falls back to 5 when none is configured
            int verWall = SharedState.photoWallColumns == 0 ? 5 : SharedState.photoWallColumns;
            photoWallAdapter = new EventGalleryAdapter(getContext(), photoWalls, this.photoWallPrefix, verWall);
            // The grid uses the same fallback as the adapter so their column counts match: 0 gives
            // 5 columns, while 4 gives 4.
            mPhotosWallGrid.setNumColumns(SharedState.photoWallColumns == 0 ? 5 : SharedState.photoWallColumns);

            mPhotosWallGrid.setAdapter(photoWallAdapter);
        } else {
            photoWallAdapter.setPhotos(photoWalls);
            photoWallAdapter.notifyDataSetChanged();
        }
    }

}
