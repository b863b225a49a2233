/*
 * Screen that hosts the org VIP list fragment from its layout. It shows the entry count the
 * fragment reports through Delegate and starts an export when the export label is tapped.
 */
package com.jaltelin.baomingba.core.contacts.orgVip;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.StringUtils;

public class OrgVipListActivity extends BMBBaseActivity implements View.OnClickListener, OrgVipListFragment.Delegate{

    @Bind(R.id.list_num)
    TextView mListNum;

    @Bind(R.id.export_list)
    TextView mExportList;

    private OrgVipListFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_vip_list);
        ButterKnife.bind(this);

        mExportList.setOnClickListener(this);
        // The fragment is declared in the layout, so it can be looked up once setContentView has
        // run. Setting the delegate here lets count updates reach mListNum.
        mFragment = (OrgVipListFragment) getSupportFragmentManager().findFragmentById(R.id.listFragment);
        mFragment.setDelegate(this);
    }

    @Override
    public void onClick(View v) {
        // Export starts only when the count label holds a number above zero. A label that is still
        // empty, or that shows 0, does nothing.
        if (!StringUtils.isEmpty(mListNum.getText().toString()) && Integer.parseInt(mListNum.getText().toString()) > 0 && mFragment != null){
            mFragment.doExportList();
        }
    }

    @Override
    public void resetListNum(int count) {
        mListNum.setText("" + count);
    }
}
