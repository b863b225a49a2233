/*
 * Hosts the member list for one organization. It reads the org id and member count from the
 * intent, and shows the count in the title only when it is non-zero. It adds a FigureListFragment
 * only on first creation, because on recreation the fragment manager restores the existing
 * fragment.
 */
package com.jaltelin.baomingba.core.contacts;

import android.os.Bundle;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.fans.FigureListFragment;

public class OrgMemberListActivity extends BMBBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_list);

        String orgId = getIntent().getStringExtra("INTENT_ORG_ID");
        int count = getIntent().getIntExtra("INTENT_MEMBER_CNT", 0);
        if (count == 0) {
            setTitle("组织会员");
        } else {
            setTitle("组织会员(" + count + ")");
        }

        if (savedInstanceState == null) {
            FigureListFragment fragment = FigureListFragment.newInstance(2, orgId);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, fragment)
                    .commit();
        }
    }
}
