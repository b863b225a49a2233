/*
 * Screen that hosts a discover-event fragment under a toolbar whose title shows the current city's
 * name. onCreate inflates the layout, fetches the fragment, binds views, wires click handlers and
 * registers on the default EventBus, and onDestroy unregisters. A CityChangedEvent updates the
 * title on the main thread. Clicking the title or icon opens city selection, and clicking the
 * search bar opens search.
 */
package com.jaltelin.baomingba.core.discover;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.city.CityChangedEvent;
import com.jaltelin.baomingba.core.city.CityLocator;
import com.jaltelin.baomingba.core.discover.search.HomeDiscoverSearchActivity;
import com.jaltelin.baomingba.core.event.citylist.ChooseCityNewActivity;
import de.greenrobot.event.EventBus;

public class DiscoverEventActivity extends BMBBaseActivity implements View.OnClickListener {

    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;

    @Bind(R.id.toolbar_sub_title)
    TextView mToolbarSubTitle;

    @Bind(R.id.toolbar_icon)
    ImageView mToolbarIcon;

    @Bind(R.id.search_bar)
    View mSearchBar;

    private HomeDiscoverEventFragment eventFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_event);
        // The fragment must be declared in the layout with this id; it is fetched right after
        // setContentView so that setupViews can call selectPage on it.
        eventFragment = (HomeDiscoverEventFragment) getSupportFragmentManager().findFragmentById(R.id.discover_event_fragment);
        // Binding must come before setupViews, which dereferences the bound views.
        ButterKnife.bind(this);
        setupViews();
        // Registration comes last, once the views are bound, because onEventMainThread writes to
        // mToolbarTitle; it is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void setupViews(){
        mToolbarTitle.setText(CityLocator.getInstance().getCurrentCity().getName());
        mToolbarTitle.setOnClickListener(this);
        mToolbarIcon.setOnClickListener(this);
        mSearchBar.setOnClickListener(this);
        eventFragment.selectPage(1);
    }

    public void onEventMainThread(CityChangedEvent event){
        mToolbarTitle.setText(event.getCityItem().getName());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.search_bar:
                HomeDiscoverSearchActivity.start(this, 0);
                break;
            case R.id.toolbar_title:
            case R.id.toolbar_icon:
                Intent intent = new Intent(this, ChooseCityNewActivity.class);
                startActivity(intent);
                break;
        }
    }
}
