/*
 * Lets the user choose or add custom organizers, starting from the list passed in and merged with
 * every organizer stored in the local ActiveAndroid table. Adding goes through
 * SetOrganizerActivity under request code 100, and a name already in the list is refused with a
 * toast. The whole list goes back to the caller with RESULT_OK on back press, and
 * AdvancedSettingsActivity shows the first checked entry.
 */
package com.jaltelin.baomingba.core.publish.advanced;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.activeandroid.query.Select;
import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.model.CustomOrgModel;

import java.util.ArrayList;
import java.util.List;

public class SelectOrganizerActivity extends BMBBaseActivity {

    String avatarPrefix;
    @Bind(R.id.organizer_list)
    ListView mOrgList;

    private OrganizerAdapter organizerAdapter;
    List<CustomOrgModel> organizers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_organizer);
        ButterKnife.bind(this);
        avatarPrefix = getIntent().getStringExtra("INTENT_AVATAR_PREFIX");
        // A missing avatar prefix becomes an empty string, so later code never sees null.
        if (avatarPrefix == null) {
            avatarPrefix = "";
        }
        organizers = (List<CustomOrgModel>) getIntent().getSerializableExtra("INTENT_CUSTOM_ORGANIZERS");
        // A missing organizer list becomes an empty list, so loadSavedOrganizers and
        // onActivityResult can always add to it.
        if (organizers == null) {
            organizers = new ArrayList<CustomOrgModel>();
        }
        ImageView headerImage = new ImageView(this);
        headerImage.setImageResource(R.mipmap.register_org_hint);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        //noinspection deprecation
        headerImage.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, metrics.widthPixels / 2));
        mOrgList.addHeaderView(headerImage);
        organizerAdapter = new OrganizerAdapter(this, this);
        mOrgList.setAdapter(organizerAdapter);
        loadSavedOrganizers();
    }

    /**
     * Stored organizers are unchecked and appended only when the list does not already contain
     * them under CustomOrgModel.equals, so the entries passed in keep their checked state.
     */
    private void loadSavedOrganizers() {
        List<CustomOrgModel> orgs = new Select().from(CustomOrgModel.class).execute();
        if (orgs != null) {
            for (CustomOrgModel org : orgs) {
                org.setChecked(false);
                if (!organizers.contains(org)) {
                    organizers.add(org);
                }
            }
            organizerAdapter.notifyDataSetChanged();
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.add_cust_org)
    void doAddCustomOrganizer() {
        Intent intent = new Intent(this, SetOrganizerActivity.class);
        startActivityForResult(intent, 100);
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_still);

    }

    @Override
    public void onBackPressed() {
        Intent pt = new Intent();
        // The list is sent as an ArrayList so that it can travel as a Serializable extra.
        pt.putExtra("INTENT_CUSTOM_ORGANIZERS", (ArrayList) organizers);
        setResult(RESULT_OK, pt);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 100:
                //add customized organizer
                if (resultCode == RESULT_OK) {
                    String newOrgName = data.getStringExtra("INTENT_ORGANIZER_NAME");
                    String avatarKey = data.getStringExtra("INTENT_AVATAR_KEY");
                    CustomOrgModel newOrg = new CustomOrgModel();
                    newOrg.setOrganizerName(newOrgName);
                    // Duplicates are found with a model that holds only the name, so this depends
                    // on how CustomOrgModel.equals compares.
                    if (organizers.contains(newOrg)) {
                        ToastUtil.show(this, "自定义主办方名称已存在", Toast.LENGTH_SHORT);
                        return;
                    }
                    // The new organizer is checked, but the other entries keep their state, so
                    // more than one can end up checked.
                    newOrg.setChecked(true);
                    newOrg.setOrganizerAvatar(avatarKey);
                    organizers.add(newOrg);
                    organizerAdapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
