/*
 * Shows a Baidu map with a fixed center flag, lets the user pan to pick a point, and fills an
 * address footer from the chosen location. A drag ends in onTouch, which reverse-geocodes the map
 * center. setLocationItem and moveToItem animate the camera to an item and write its address. A
 * LocationClient supplies device fixes, and lastLocation drives the my-location button. Confirming
 * copies the edited street text into locationItem, may save it as history through SaveHistoryTask,
 * and hands it to the host's MapSelectListener.
 */
package com.jaltelin.baomingba.core.publish.map;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.utils.DistanceUtil;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.data.db.schema.MapLocationItem;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.NavigationUtils;
import com.jaltelin.baomingba.utils.StringUtil;

/**
 * A simple {@link Fragment} subclass. Use the {@link MapLocationFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MapLocationFragment extends Fragment
        implements View.OnClickListener, BaiduMap.OnMapLoadedCallback, BaiduMap.OnMapTouchListener {

    /**
     * City used by the search fragment for its suggestion and POI searches.
     */
    public static String DEFAULT_CITY = "杭州";

    @Bind(R.id.search_wrapper) View mSearchWrapper;
    @Bind(R.id.back) ImageView mBackIndicator;
    @Bind(R.id.bmapView) MapView mMapView;
    @Bind(R.id.footer) View mFooter;
    @Bind(R.id.district) TextView mDistrictText;
    @Bind(R.id.street) EditText mStreetText;
    @Bind(R.id.confirm) Button mConfirmAddress;
    @Bind(R.id.locationText) TextView mLocationText;
    @Bind(R.id.mylocation) ImageView mLocationMe;
    @Bind(R.id.location_flag) View mLocationFlag;

    BaiduMap baiduMap;
    boolean isFirstLayout = true;
    /**
     * Cleared on the first valid address, so the footer scale-in runs only once per fragment
     * instance.
     */
    boolean footerAnimationPending = true;
    /**
     * Touch-down position in pixels, compared with the lift point to tell a drag from a tap.
     */
    int touchDownX, touchDownY;
    MapLocationItem locationItem;
    /**
     * Latest device fix; while it is null, the my-location button does nothing and the distance
     * check is skipped.
     */
    BDLocation lastLocation;
    /**
     * Set only through setLocationItem; only then does confirming save a history record.
     */
    boolean itemSelected;
    private LocationClient locationClient;
    MyLocationListener locationReceiver = new MyLocationListener(this);

    private MapSelectListener activityCallback;
    /**
     * Zoom used for every camera move; set to 16 in onCreateView.
     */
    float zoomLevel;

    /**
     * Called by the activity after a search pick; setting itemSelected makes confirm store this
     * item as history.
     */
    public void setLocationItem(MapLocationItem item) {
        locationItem = item;
        itemSelected = true;
        animateTo(new LatLng(item.getLatitude(), item.getLongitude()));
        updateAddressFields(locationItem);

    }

    /**
     * Shows the name when it is not blank, otherwise the short address; null clears the label.
     */
    public void showItemName(MapLocationItem item) {

        if (item != null) {
            if (!StringUtil.isBlank(item.getName())) {
                mLocationText.setText(item.getName());
            } else {
                mLocationText.setText(item.getShortAddress());
            }
        } else {
            mLocationText.setText("");
        }
    }

    /**
     * Reverse-geocodes the point now under the center flag; the result arrives asynchronously
     * through ReverseGeocodeListener.
     */
    private void moveToCenter() {
        MapStatus mapStatus = baiduMap.getMapStatus();
        LatLng target = mapStatus.target;
        DebugLog.logDebug("Mira", "坐标" + target.toString());
        reverseGeocode(target, false);
    }

    @Override
    public void onMapLoaded() {
        // An item passed to newInstance is applied here once the map has loaded; an absent or
        // invalid item leaves the initial camera from onCreateView.
        if (locationItem != null && locationItem.isValid()) {
            moveToItem(locationItem);
        }
    }

    @Override
    public void onTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = (int) event.getX();
                touchDownY = (int) event.getY();
                break;

            case MotionEvent.ACTION_UP:
                int x = (int) event.getX();
                int y = (int) event.getY();
                // The slop is in pixels scaled to display density, the same unit as the touch
                // coordinates.
                int scaledTouchSlop = ViewConfiguration.get(getActivity()).getScaledTouchSlop();
                // Takes the larger of the two axis moves. A lift 3 px right and 20 px down
                // measures 20, so with a slop of 16 it counts as a drag and re-geocodes the new
                // center. Smaller moves count as taps and change nothing.
                if (Math.max(Math.abs(x - touchDownX), Math.abs(y - touchDownY)) > scaledTouchSlop) {
                    moveToCenter();
                }
                break;
        }
    }

    /**
     * Fragments must keep a public no-argument constructor so the system can recreate them.
     */
    public MapLocationFragment() {
    }

    public void moveToItem(MapLocationItem item) {
        animateTo(new LatLng(item.getLatitude(), item.getLongitude()));
        updateAddressFields(item);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment MapLocationFragment.
     */
    public static MapLocationFragment newInstance(MapLocationItem item) {
        // The item only sets the initial camera target here and is applied again in onMapLoaded.
        MapLocationFragment fragment = new MapLocationFragment();
        fragment.locationItem = item;
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Fails fast when the host activity does not implement MapSelectListener.
            activityCallback = (MapSelectListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map_locate, container, false);
        ButterKnife.bind(this, view);
        // 不显示缩放控件
        mMapView.showZoomControls(false);
        // 显示比例尺
        mMapView.showScaleControl(true);
        baiduMap = mMapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setOnMapTouchListener(this);
        baiduMap.setOnMapLoadedCallback(this);
        // MapStatusListener receives this fragment to handle map status changes.
        baiduMap.setOnMapStatusChangeListener(new MapStatusListener(this));

        MapStatus.Builder builder = new MapStatus.Builder();
        { // 设置初始缩放比例
            zoomLevel = 16f;
            builder.zoom(zoomLevel);
        }
        // 设置初始位置
        if (locationItem != null) {
            LatLng target = new LatLng(locationItem.getLatitude(), locationItem.getLongitude());
            builder.target(target);
        }
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(
                builder.build()
        ));


        bindClickListeners();
        // Requests GPS-enabled fixes every 1000 ms in bd09ll, the Baidu map's coordinate type; the
        // client runs only between onStart and onStop.
        locationClient = new LocationClient(getActivity());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);//打开gps
        option.setCoorType("bd09ll"); //设置坐标类型
        option.setScanSpan(1000);
        locationClient.setLocOption(option);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        locationClient.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        locationClient.stop();
    }

    private void bindClickListeners() {
        mSearchWrapper.setOnClickListener(this);
        mBackIndicator.setOnClickListener(this);
        mLocationMe.setOnClickListener(this);
        mConfirmAddress.setOnClickListener(this);
    }

    /**
     * Keeps the current zoomLevel while moving, and reveals the center flag the first time any
     * target is set.
     */
    void animateTo(LatLng latLng) {
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().zoom(zoomLevel).target(latLng).build()
        );
        baiduMap.animateMapStatus(mapStatusUpdate);
        if (mLocationFlag.getVisibility() != View.VISIBLE) {
            mLocationFlag.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Only a non-null, valid item updates the footer. The street field joins the short address and
     * the name, leaving out the name for history items. The cursor is then placed at the end of
     * the text.
     */
    final void updateAddressFields(MapLocationItem item) {
        if (item != null
                && item.isValid()) {
            if (footerAnimationPending) {
                footerAnimationPending = false;
                animateFooter();
            }
            StringBuilder builder = new StringBuilder();
            if (!StringUtil.isBlank(locationItem.shortAddress)) {
                builder.append(locationItem.shortAddress);
            }
            if (!StringUtil.isBlank(locationItem.getName()) && !locationItem.history) {
                builder.append(locationItem.getName());
            }
            mStreetText.setText(builder.toString());
            mStreetText.setSelection(builder.toString().length());
            mDistrictText.setText(locationItem.city + locationItem.district);
            // Marks the my-location button selected when the item lies more than 100 m from the
            // last fix. For example, 250 m selects it and 40 m clears it.
            if (lastLocation != null) {

                double distance = DistanceUtil.getDistance(
                        new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()),
                        new LatLng(item.getLatitude(), item.getLongitude())
                );
                if (distance > 100) {
                    mLocationMe.setSelected(true);
                } else {
                    mLocationMe.setSelected(false);
                }
            }
        }
    }

    /**
     * Shrinks the footer to zero and scales it back to full size over 500 ms;
     * FooterAnimationListener makes it visible when the animation ends.
     */
    final void animateFooter() {
        mFooter.setScaleX(mFooter.getWidth() / 2);
        mFooter.setScaleY(mFooter.getHeight() / 2);
        mFooter.setScaleX(0.0F);
        mFooter.setScaleY(0.0F);
        mFooter.animate().scaleX(1.0F).scaleY(1.0F).setDuration(500L)
                .setListener(new FooterAnimationListener(this));
    }

    @Override
    public void onClick(View v) {
        // Asks the activity to swap in the search fragment, then toggles the keyboard for the
        // search input.
        if (v == mSearchWrapper) {
            if (activityCallback != null) {
                activityCallback.onPlaceSelected("");
                NavigationUtils.toggleKeyboard(getActivity());
            }
        } else if (v == mLocationMe) {
            if (lastLocation != null) {
                LatLng latLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(latLng, zoomLevel);
                baiduMap.animateMapStatus(mapStatusUpdate);
                reverseGeocode(latLng, false);
            }
        } else if (v == mConfirmAddress) {
            // A non-empty edited street text overwrites both the short address and the name before
            // the item is returned.
            String newTitle = mStreetText.getText().toString();
            if (newTitle.length() > 0) {
                locationItem.shortAddress = newTitle;
                locationItem.name = newTitle;
            }
            if (activityCallback != null) {
                if (itemSelected) {
                    // SaveHistoryTask flags the item as history, stamps it with the current time
                    // and saves it on a separate thread.
                    new Thread(new SaveHistoryTask(this)).start();
                }
                activityCallback.onLocationSelected(locationItem);
            }
        } else if (v == mBackIndicator) {
            getActivity().onBackPressed();
        }
    }

    /**
     * Creates a new GeoCoder on each call; ReverseGeocodeListener receives the fragment, the flag
     * and the original point to handle the result.
     */
    final void reverseGeocode(LatLng latLng, boolean selected) {
        GeoCoder geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new ReverseGeocodeListener(this, selected, latLng));
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The MapView is driven by the fragment lifecycle: destroy, resume and pause are each
        // forwarded to it.
        mMapView.onDestroy();
        locationClient.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        // The location listener is registered only while the fragment is resumed, and removed
        // again in onPause.
        locationClient.registerLocationListener(locationReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        locationClient.unRegisterLocationListener(locationReceiver);
    }
}
