package com.jaltelin.baomingba.core.contacts.namelist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.model.ContactFriendModel;
import com.jaltelin.baomingba.utils.ShareUtil$ShareInfo;

import java.util.ArrayList;

/**
 * Hosts a fragment that lists name lists to share an event with. The add menu opens the import
 * screen.
 */
public class ShareBmbPickerActivity extends BMBBaseActivity implements View.OnClickListener {
    @Bind(R.id.menu_add)
    TextView mBtnCreateMenu;
    @Bind(R.id.share_label)
    LinearLayout mShareLayout;

    public String eventId;
    public String eventTitle;
    int canvassOid;
    private ShareUtil$ShareInfo currentModel;
    ShareBmbPickerActivity$ShareBmbPickerFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_bmb_picker);
        ButterKnife.bind(this);

        // Without this extra, the event id and title stay null and the oid stays 0, and the
        // fragment still receives them.
        currentModel = (ShareUtil$ShareInfo) getIntent().getParcelableExtra("INTENT_CURRENT_MODEL");
        if (currentModel != null) {
            eventId = currentModel.getEventId();
            eventTitle = currentModel.getTitle();
            canvassOid = currentModel.getCanvassOid();
        }
        mBtnCreateMenu.setOnClickListener(this);

        fragment = ShareBmbPickerActivity$ShareBmbPickerFragment.newInstance(eventId, eventTitle, canvassOid);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, fragment)
                .commit();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.menu_add:
                intent = new Intent(this, ImportActivity.class);
                // This request code does not match the friend-picker branch below, so an OK result
                // from import reloads the name lists.
                startActivityForResult(intent, 1133);
                break;
        }
    }

    /**
     * The fragment hides this when a load returns no name lists.
     */
    final void setShareLayoutVisible(boolean visible) {
        if (visible) {
            mShareLayout.setVisibility(View.VISIBLE);
        } else {
            mShareLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Friend-picker results carry the friend list in a serializable extra keyed by the
        // picker's class name.
        if (requestCode == 1123 && resultCode == RESULT_OK) {
            ArrayList<ContactFriendModel> friends = (ArrayList<ContactFriendModel>) data.getSerializableExtra("com.jaltelin.baomingba.core.contacts.friendPicker.FriendPickerActivity.friends");
            if (friends != null) {
                // Only user ids are kept, and a confirmation dialog comes before they are used.
                ArrayList<String> userids = new ArrayList<String>(0);
                for (ContactFriendModel friend : friends) {
                    userids.add(friend.getUserId());
                }
                // The presenter is created in the fragment's onCreateView, so a result that
                // arrives earlier does nothing.
                if (fragment.presenter != null) {
                    new SmartDialogBuilder(this)
                            .setTitle(getString(R.string.name_list_share_event))
                            .setMessage(eventTitle)
                            .setPositiveText(getString(R.string.dialog_positive_confirm))
                            .setListener(new ShareConfirmListener(this, userids))
                            .show();
                }
            }
        } else if (resultCode == RESULT_OK) {
            // Any other OK result shows the share area again and re-fetches with the same argument
            // the fragment uses on start.
            if (fragment.presenter != null) {
                setShareLayoutVisible(true);
                fragment.presenter.fetchNameListById(40);
            }
        }
    }
}
