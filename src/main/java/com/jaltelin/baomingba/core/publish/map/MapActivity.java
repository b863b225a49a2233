/*
 * Hosts two map screens in one container: a location fragment that shows the map and a search
 * fragment. They are swapped by hide and show transactions, not replaced. An EventAddress arriving
 * in the INTENT_LOCATION extra seeds the location fragment. On confirmation that address is merged
 * with the chosen item, or built from it, and returned as the activity result. The fragments call
 * back through MapSelectListener and MapSearchListener. currentFragment tracks which screen is
 * showing, so a back press either leaves search or cancels the activity.
 */
package com.jaltelin.baomingba.core.publish.map;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.baidu.mapapi.SDKInitializer;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.data.db.schema.MapLocationItem;
import com.jaltelin.baomingba.model.EventAddress;
import com.jaltelin.baomingba.utils.NavigationUtils;

public class MapActivity extends AppCompatActivity implements MapSelectListener, MapSearchListener {

    /**
     * Whichever fragment is showing; onBackPressed compares it by reference, so every switch must
     * update it.
     */
    Fragment currentFragment;
    MapLocationFragment locationFragment;
    MapSearchFragment searchFragment;
    private EventAddress eventAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map SDK is initialized before the layout is set and before any map fragment is
        // created.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_map);
        MapLocationItem item = null;
        if (getIntent() != null) {
            eventAddress = getIntent().getParcelableExtra("INTENT_LOCATION");
            if(eventAddress != null) {
                item = eventAddress.toLocationItem();
            }

        }
        // After recreation the fragment manager restores fragments by tag, so they are looked up
        // here rather than added a second time.
        if (savedInstanceState != null) {
            locationFragment = (MapLocationFragment) getSupportFragmentManager().findFragmentByTag("location");
            searchFragment = (MapSearchFragment) getSupportFragmentManager().findFragmentByTag("search");
        }
        if (locationFragment == null) {
            locationFragment = MapLocationFragment.newInstance(item);
            getSupportFragmentManager().beginTransaction().add(R.id.container, locationFragment, "location").commit();
        }
        // A restored search fragment that is still visible stays current; otherwise the location
        // fragment is.
        currentFragment = (searchFragment != null && !searchFragment.isHidden()) ? searchFragment : locationFragment;
    }

    @Override
    public void onPlaceSelected(String place) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(locationFragment);
        // The search fragment is created on first use and is only shown after that.
        if (searchFragment == null) {
            searchFragment = new MapSearchFragment();
            transaction.add(R.id.container, searchFragment, "search");
        } else {
            transaction.show(searchFragment);
        }
        transaction.commit();
        currentFragment = searchFragment;
    }

    @Override
    public void onLocationSelected(MapLocationItem item) {
        NavigationUtils.hideKeyboard(this);
        Intent intent = new Intent();
        // An address passed in keeps its other fields and takes the item's location; without one,
        // a new address is built from the item.
        if(eventAddress != null) {
            eventAddress.mergeLocationItem(item);
        } else {
            eventAddress = EventAddress.fromLocationItem(item);
        }

        intent.putExtra("INTENT_LOCATION", (Parcelable) eventAddress);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onItemSelected(MapLocationItem item) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The location fragment was only hidden, so its views still exist when the item is applied
        // after commit.
        transaction.hide(searchFragment);
        transaction.show(locationFragment);
        transaction.commit();
        locationFragment.setLocationItem(item);
        locationFragment.showItemName(item);
        currentFragment = locationFragment;
    }

    @Override
    public void onSearchCleared() {
        showLocationFragment();
    }

    private void showLocationFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(searchFragment);
        transaction.show(locationFragment);
        transaction.commit();
        currentFragment = locationFragment;
        locationFragment.showItemName(null);
        NavigationUtils.hideKeyboard(this);
    }

    @Override
    public void onBackPressed() {
        // Back from search returns to the map; back from the map cancels the activity with
        // RESULT_CANCELED.
        if (currentFragment == searchFragment) {
            onSearchCleared();
        } else if (currentFragment == locationFragment) {
            setResult(RESULT_CANCELED);
            NavigationUtils.hideKeyboard(this);
            finish();
        }
    }
}
