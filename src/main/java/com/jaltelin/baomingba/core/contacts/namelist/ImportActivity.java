/*
 * Lets the user fill a name list from fans or from events, either for a new list (import type 1)
 * or for an existing one (type 2). onCreate reads the type, plus the list id and current member
 * ids for type 2, shows any EnterResult passed in, and asks the presenter for fresh counts.
 * Tapping a row opens a picker. For a new list, the picked items go on to EditNameActivity; for an
 * existing list, they go to the presenter with the list id. An OK from EditNameActivity or a
 * presenter success ends this screen with RESULT_OK.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.core.contacts.namelist.models.EnterResult;
import com.jaltelin.baomingba.core.contacts.namelist.models.MemberModel;
import com.jaltelin.baomingba.core.contacts.namelist.models.NameListModel;
import com.jaltelin.baomingba.network.NetworkResponse;

import java.util.ArrayList;

public class ImportActivity extends BMBBaseActivity implements View.OnClickListener, NameListAddView {

    /**
     * Extra keys for intents sent to EditNameActivity; selectedEventsKey's value is also the key
     * read from the event picker's result.
     */
    public static String selectedEventsKey = "INTENT_SELECTED_EVENTS";
    public static String selectedFansKey = "INTENT_SELECTED_FANS";
    public static String enterDataKey = "INTENT_ENTER_DATA";
    public static String selectedTypeKey = "INTENT_SELETED_TYPE";
    public static String nameListIdKey = "INTENT_NAME_LIST_ID";

    @Bind(R.id.import_contacts)
    LinearLayout importContactWrapper;
    @Bind(R.id.import_events)
    LinearLayout importEventWrapper;
    @Bind(R.id.contacts_number)
    TextView contactsNumber;
    @Bind(R.id.events_number)
    TextView eventNumber;
    @Bind(R.id.import_intro)
    TextView mImportIntro;

    private NameListAddPresenter presenter;
    private EnterResult enterResult;

    /**
     * Filled only for type 2 and passed to the fan picker as INTENT_SELECTED.
     */
    private ArrayList<String> existingFansIds = new ArrayList<>();

    // 1: create new; 2: update existed
    private int importType;
    /**
     * Set only for type 2, and -1 when the intent lacks the id.
     */
    private int nameListId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_import);
        ButterKnife.bind(this);
        presenter = new NameListAddPresenter(this);
        setPresenter(presenter);
        importType = getIntent().getIntExtra("INTENT_IMPORT_TYPE", 1);

        if (importType == 2) {
            nameListId = getIntent().getIntExtra(ImportActivity.nameListIdKey, -1);

            // For type 2 the intent must carry the existing members, since the loop dereferences
            // the list.
            ArrayList<MemberModel> existingFans = (ArrayList<MemberModel>) getIntent().getSerializableExtra("INTENT_EXISTED_MEMBERS");
            for (MemberModel model : existingFans) {
                existingFansIds.add(model.getBmbUserId());
            }
        }
        // Counts passed in are shown at once; loadEnterData refreshes them later through
        // showEnterResult.
        enterResult = (EnterResult) getIntent().getSerializableExtra(enterDataKey);
        if (enterResult != null) {
            bindEnterResult(enterResult);
        }
        presenter.loadEnterData();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes: 1024 and 1025 are the fan and event pickers for a new list, which forward
        // to EditNameActivity under 1026 with type 1 or 2. 1027 and 1028 are the pickers for an
        // existing list, whose results go straight to the presenter. 1026 finishes this screen
        // with OK.
        if (requestCode == 1024 && RESULT_OK == resultCode) {
            ArrayList selectedFans = (ArrayList) data.getSerializableExtra("INTENT_SELECTED_FANS_FOR_RESULT");

            Intent intent = new Intent(this, EditNameActivity.class);
            intent.putExtra(selectedFansKey, selectedFans);
            intent.putExtra(selectedTypeKey, 1);
            startActivityForResult(intent, 1026);
        }

        if (requestCode == 1025 && RESULT_OK == resultCode) {
            ArrayList selectedEvents = (ArrayList) data.getSerializableExtra("INTENT_SELECTED_EVENTS");
            Intent intent = new Intent(this, EditNameActivity.class);
            intent.putExtra(selectedEventsKey, selectedEvents);
            intent.putExtra(selectedTypeKey, 2);
            startActivityForResult(intent, 1026);
        }

        if (requestCode == 1027 && RESULT_OK == resultCode) {
            ArrayList selectedFans = (ArrayList) data.getSerializableExtra("INTENT_SELECTED_FANS_FOR_RESULT");
            presenter.addFans(nameListId, selectedFans);
        }

        if (requestCode == 1028 && RESULT_OK == resultCode) {
            ArrayList selectedEvents = (ArrayList) data.getSerializableExtra("INTENT_SELECTED_EVENTS");
            presenter.addEvents(nameListId, selectedEvents);
        }

        if (requestCode == 1026 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    private void bindEnterResult(EnterResult result) {
        // A row gets the click listener only when its count is above zero, so an empty source
        // cannot be opened.
        if (result.getFansCount() > 0)
            importContactWrapper.setOnClickListener(this);
        contactsNumber.setText(String.format(getString(R.string.name_list_contacts_number), result.getFansCount()));

        int activityCount = result.getActivityCount();
        if (activityCount > 0)
            importEventWrapper.setOnClickListener(this);
        eventNumber.setText(String.format(getString(R.string.name_list_events_number), activityCount));
        // The intro text includes the group's member limit.
        mImportIntro.setText(String.format(getString(R.string.name_list_import_intro), result.getGroupUserLimit()));
    }

    @Override
    public void onClick(View v) {
        Intent intent;

        switch (v.getId()) {
            case R.id.import_contacts:
                intent = new Intent(this, FansPickerActivity.class);
                // Both picker modes pass the member limit; adding to an existing list also passes
                // the ids already in it, under a different request code.
                if (importType == 1) {
                    intent.putExtra("INTENT_LIMIT", enterResult.getGroupUserLimit());
                    startActivityForResult(intent, 1024);
                } else {
                    intent.putExtra("INTENT_SELECTED", existingFansIds);
                    intent.putExtra("INTENT_LIMIT", enterResult.getGroupUserLimit());
                    startActivityForResult(intent, 1027);
                }
                break;
            case R.id.import_events:
                intent = new Intent(this, EventPickerActivity.class);
                if (enterResult != null)
                    intent.putExtra("INTENT_SELECTED_LIMIT", enterResult.getGroupUserLimit());
                if (importType == 1) {
                    startActivityForResult(intent, 1025);
                } else {
                    startActivityForResult(intent, 1028);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showEnterResult(EnterResult result) {
        // Replaces the stored result so later picker launches use the refreshed limit.
        this.enterResult = result;
        bindEnterResult(result);
    }

    @Override
    public void showLoadError(NetworkResponse res) {
        ToastUtil.show(this, res.getMessage(), Toast.LENGTH_SHORT);
    }

    @Override
    public void showNameList(final NameListModel nameList) {
        Intent data = new Intent();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showUpdateError(NetworkResponse res) {
        ToastUtil.show(this, res.getMessage(), Toast.LENGTH_SHORT);
    }

    @Override
    public void showUpdatedNameList(NameListModel nameList) {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showAddFansError(NetworkResponse res) {
        ToastUtil.show(this, res.getMessage(), Toast.LENGTH_SHORT);
    }
}
