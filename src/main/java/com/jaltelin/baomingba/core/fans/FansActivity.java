/*
 * Hosts one FigureListFragment, in list type 1, for the user id passed through start(), and asks
 * that fragment to drop its follower cache when the user backs out.
 */
package com.jaltelin.baomingba.core.fans;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;

public class FansActivity extends BMBBaseActivity {

    private FigureListFragment listFragment;

    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, FansActivity.class);
        intent.putExtra("INTENT_USER_ID", userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_single_fragment);

        String userId = getIntent().getStringExtra("INTENT_USER_ID");

        // Only a fresh launch adds the fragment. After recreation the manager has already restored
        // it, so it is looked up by the "content" tag rather than adding a duplicate.
        if (savedInstanceState == null) {
            listFragment = FigureListFragment.newInstance(1,userId);
            getSupportFragmentManager().beginTransaction().add(R.id.container, listFragment, "content").commit();
        } else {
            listFragment = (FigureListFragment) getSupportFragmentManager().findFragmentByTag("content");
        }

    }

    @Override
    public void onBackPressed() {
        // The field is null when the tagged fragment was not found. The cache clear runs before
        // the default back handling.
        if(listFragment != null){
            listFragment.refreshFollowers();
        }
        super.onBackPressed();
    }
}
