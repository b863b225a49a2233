/*
 * Shows favourites by putting a FavoriteListFragment into the generic list layout's container.
 */
package com.jaltelin.baomingba.core.account;

import android.os.Bundle;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;

public class FavoriteActivity extends BMBBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_generic_list);

        // On recreation the fragment manager restores the earlier fragment, so adding it again
        // here would give a duplicate.
        if (savedInstanceState == null) {
            FavoriteListFragment accountListFragment = new FavoriteListFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.container, accountListFragment).commit();
        }
    }
}
