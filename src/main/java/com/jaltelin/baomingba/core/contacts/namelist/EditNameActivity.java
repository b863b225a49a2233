/*
 * Lets the user type a list name and either renames an existing list or creates a new one. Mode 1,
 * taken from the intent, renames; any other value, and mode 2 by default, creates. onCreate reads
 * every intent extra before initViews so the original name can be prefilled. In create mode the
 * list is seeded with the fans or events chosen on the import screen, keyed by importType. The
 * trimmed name goes to the presenter, and the result comes back through the NameListBaseView
 * callbacks below, where success returns RESULT_OK and closes the screen.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.core.contacts.namelist.models.EventModel;
import com.jaltelin.baomingba.core.contacts.namelist.models.FansInfoModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.utils.NavigationUtils;
import com.jaltelin.baomingba.utils.StringUtil;

import java.util.ArrayList;

/**
 * 编辑名单
 */
public class EditNameActivity extends BMBBaseActivity implements NameListBaseView {

    NameListEditPresenter presenter;
    int mode;
    int nameListId;
    /**
     * At most one of fansList and eventList is filled, depending on importType; the other stays
     * null.
     */
    private ArrayList<FansInfoModel> fansList;
    private ArrayList<EventModel> eventList;
    private int importType;
    /**组件*/
    EditText nameInput;
    private TextView completeButton;
    /**
     * Only set in rename mode; in create mode it stays null and the input starts empty.
     */
    private String originalName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_name);

        presenter = new NameListEditPresenter(this);
        setPresenter(presenter);

        /**获取传入的参数*/
        mode = getIntent().getIntExtra("INTENT_TYPE", 2);
        // 1: 修改名单名称
        if (mode == 1) {
            originalName = getIntent().getStringExtra("INTENT_ORIGINAL_NAME");
            nameListId = getIntent().getIntExtra("INTENT_NAME_LIST_ID", 0);
        }

        // 2: 新建名单
        if (mode == 2) {
            importType = getIntent().getIntExtra(ImportActivity.selectedTypeKey, 0);
            // 1: 从粉丝导入, 2: 从活动导入
            if (importType == 1) {
                fansList = (ArrayList<FansInfoModel>) getIntent().getSerializableExtra(ImportActivity.selectedFansKey);
            } else if (importType == 2) {
                eventList = (ArrayList<EventModel>) getIntent().getSerializableExtra(ImportActivity.selectedEventsKey);
            }
        }

        initViews();
    }

    private void initViews() {
        setTitle(getString(R.string.name_list_name_input_label));

        nameInput = (EditText) findViewById(R.id.name_list_name);
        // The 14-character filter also applies to setText, so an original name longer than 14
        // characters is shown cut to 14.
        nameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});
        nameInput.setText(originalName);
        // Puts the cursor after the last character, e.g. at position 6 for a six-character name,
        // so typing appends.
        nameInput.setSelection(nameInput.getText().length());
        NavigationUtils.showKeyboardDelayed(this, 300L);

        completeButton = (TextView) findViewById(R.id.complete_btn);
        completeButton.setOnClickListener(new EditNameClickListener(this));
    }

    /**
     * Returns false and shows a toast when StringUtil.isBlank reports the value blank; otherwise
     * returns true.
     */
    boolean validateName(String value) {
        if (StringUtil.isBlank(value)) {
            ToastUtil.show(this, "名单名称不能为空", 0);
            return false;
        }
        return true;
    }

    /**
     * The name is trimmed before it is sent, so surrounding spaces never reach the presenter;
     * importType chooses between the fans and the events request.
     */
    public void submit() {
        /** 新建名单 */
        if (importType == 1 ) {
            presenter.createWithFans(nameInput.getText().toString().trim(), fansList);
        }
        if (importType == 2 ) {
            presenter.createWithEvents(nameInput.getText().toString().trim(), eventList);
        }
    }

    /**新建名单的回调*/
    @Override
    public void onCreateSuccess() {
        ToastUtil.show(this, "新建成功", 0);
        // RESULT_OK tells the launching screen that the list was created before this screen
        // closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showError(NetworkResponse networkResponse) {
        // On failure the server message is shown in a dialog with a single confirm button, and the
        // screen stays open with the typed name so the user can submit again.
        new SmartDialogBuilder(this)
                .setMessage(networkResponse.getMessage())
                .setPositiveText(getString(R.string.dialog_positive_confirm))
                .show();
    }

    /**改名字的回调*/
    @Override
    public void onRenameSuccess() {
        ToastUtil.show(this, "改名成功", 0);
        setResult(RESULT_OK);
        finish();
    }
}
