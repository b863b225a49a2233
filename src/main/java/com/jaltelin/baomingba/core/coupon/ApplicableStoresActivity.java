/*
 * Shows the stores where one coupon can be used. onCreate reads the coupon id and merchant avatar
 * url from the launching intent, builds the list adapter, creates the presenter, shows a loading
 * view and asks the presenter for the stores. Results come back through showApplicableStores, and
 * failures through showError. The activity is also the adapter's listener, offering callPhone and
 * selectStore for a chosen store. The sortByDistance flag decides whether a result is sorted by
 * distance to currentLocation and whether the adapter shows distances.
 */
package com.jaltelin.baomingba.core.coupon;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.WebViewActivity;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.model.ApplicableStoreModel;
import com.jaltelin.baomingba.network.response.coupon.ApplicableStoreResponse;
import com.jaltelin.baomingba.utils.PhoneUtils;
import com.jaltelin.baomingba.utils.StringUtil;

import java.net.URISyntaxException;
import java.util.Collections;
import java.util.List;

public class ApplicableStoresActivity extends BMBBaseActivity implements
        ApplicableStoresListener, ApplicableStoreView {

    @Bind(R.id.applicable_store_list)
    ListView mList;
    private ApplicableStoresAdapter adapter;

    private boolean hasTelephony;
    private ApplicableStoresPresenter presenter;
    private boolean sortByDistance;

    private String couponId;
    private String avatarUrl;
    private LatLng currentLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialises the Baidu map SDK with the application context before the layout is set.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_applicable_stores);
        ButterKnife.bind(this);
        // Either extra may be absent and left null. couponId goes to the presenter as it is, and
        // avatarUrl goes to the adapter.
        couponId = getIntent().getStringExtra("INTENT_COUPON_ID");
        avatarUrl = getIntent().getStringExtra("INTENT_AVATAR_URL");
        // The adapter must exist before any load starts, because showApplicableStores writes into
        // it.
        setupAdapter();
        initPresenter();
        showLoadingView(R.id.applicable_store_list);
        loadStores();
    }

    private void loadStores() {
        // Reset before the request, so this result is shown in server order with distances hidden.
        sortByDistance = false;
        presenter.loadApplicableStores(couponId);
    }

    private void setupAdapter() {
        adapter = new ApplicableStoresAdapter(this);
        adapter.setListener(this);
        adapter.setAvatarUrl(avatarUrl);
        mList.setAdapter(adapter);
    }

    private void initPresenter() {
        // Checked once and cached; callPhone uses it to show a toast instead of dialing on devices
        // without telephony.
        hasTelephony = PhoneUtils.hasTelephonyFeature(this);
        presenter = new ApplicableStoresPresenter(this);
        setPresenter(presenter);
    }

    @Override
    public void showApplicableStores(ApplicableStoreResponse response) {
        dismissLoadingView();
        // A null response or a null store list leaves the list unchanged, but the loading view is
        // dismissed either way.
        if (response != null && response.getSubMerchants() != null) {
            List<ApplicableStoreModel> list = response.getSubMerchants();

            // When sorting is on, the distance flag is set first and the same list object is
            // reordered in place before it reaches the adapter.
            if (sortByDistance) {
                adapter.setShowDistance(true);
                sortStoresByDistance(list);
            } else {
                adapter.setShowDistance(false);
            }
            // setStores keeps this list reference, and notifyDataSetChanged makes the ListView
            // redraw its rows from it.
            adapter.setStores(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets every store's distance to currentLocation before Collections.sort reorders the list in
     * place with DistanceComparator.
     */
    private void sortStoresByDistance(List<ApplicableStoreModel> list) {
        for (ApplicableStoreModel store : list) {
            store.calDisToCurrentLocation(currentLocation);
        }
        Collections.sort(list, new DistanceComparator(this));
    }

    @Override
    public void showError(String err) {
        dismissLoadingView();
        ToastUtil.show(this, err, Toast.LENGTH_SHORT);
    }

    @Override
    public void callPhone(String phone) {
        // Without telephony only a toast is shown. With telephony and a blank number, nothing
        // happens.
        if (!hasTelephony) {
            ToastUtil.show(this, "此设备没有电话功能", Toast.LENGTH_SHORT);
        } else if (!StringUtil.isBlank(phone)) {
            String uri = "tel:" + phone;
            // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
            // Any exception from startActivity, such as no app handling the intent, becomes a
            // failure toast.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(uri));
            try {
                startActivity(intent);
            } catch (Exception e) {
                ToastUtil.show(this, "拨打电话失败", Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void selectStore(ApplicableStoreModel store) {
        if (store != null) {
            try {
                Intent intent = null;
                try {
                    // Builds a bdapp intent URI aimed at the Baidu Map package with the store's
                    // latitude, longitude and short address. A URISyntaxException is only printed
                    // and leaves intent null, so nothing opens and the web fallback is not used.
                    intent = Intent.getIntent("intent://map/marker?location="
                            + store.getLatitude() + "," + store.getLongitude()
                            + "&title=门店地址&content=" + store.getShortAddress()
                            + "&src=examplecorp|exampleapp#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                // Starting the map app can throw when no app handles the intent; the outer catch
                // handles that.
                if (intent != null) {
                    startActivity(intent);
                }
            } catch (Exception e) {
                // Fallback when starting the map app throws. It builds a web marker URL with the
                // same coordinates and short address and opens it in WebViewActivity titled as a
                // map, with sharing turned off.
                StringBuilder builder = new StringBuilder();
                builder.append("http://api.map.baidu.com/marker?location=")
                        .append(store.getLatitude()).append(",")
                        .append(store.getLongitude()).append("&title=")
                        .append("门店地址").append("&content=")
                        .append(store.getShortAddress())
                        .append("&src=examplecorp|exampleapp").append("&output=html");
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("INTENT_DATA_URL", builder.toString());
                intent.putExtra("INTENT_TITLE", "地图");
                intent.putExtra("INTENT_NEED_SHARE", false);
                startActivity(intent);
            }
        }
    }
}
