/*
 * Searches users by phone number. The text watcher, editor action listener and clear button are
 * bound in bindListeners, and a search is started through searchUsers. Each search shows a loading
 * view over the list and sends the number to ApiClient with a SearchResultCallback.
 */
package com.jaltelin.baomingba.core.contacts;

import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.ContactPhoneFriend;
import com.jaltelin.baomingba.network.ApiClient;

import java.util.ArrayList;

public class SearchUserActivity extends  BMBBaseActivity {
    EditText searchInput;
    ImageView clearButton;
    ListView resultList;
    SearchResultAdapter resultAdapter;
    ArrayList<ContactPhoneFriend> results = new ArrayList<ContactPhoneFriend>();

    void searchUsers(String phone) {
        // The empty hint is attached only once a search starts, so it doesn't appear before the
        // user has searched.
        resultList.setEmptyView(findViewById(R.id.empty_hint));
        showLoadingView(R.id.list);
        ApiClient.getInstance().searchUserByPhone(phone, new SearchResultCallback(this));
    }

    private void bindListeners() {
        SearchTextWatcher textWatcher = new SearchTextWatcher(this);
        searchInput.addTextChangedListener(textWatcher);
        SearchEditorActionListener actionListener = new SearchEditorActionListener(this);
        searchInput.setOnEditorActionListener(actionListener);
        clearButton.setOnClickListener(new ClearSearchListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_filter);
        searchInput = (EditText)findViewById(R.id.search_input);
        clearButton = (ImageView)findViewById(R.id.delete);
        // A phone keypad input type limits entry to phone-style characters.
        searchInput.setInputType(InputType.TYPE_CLASS_PHONE);
        searchInput.setHint("请输入手机号码");
        TextView empty = (TextView)findViewById(R.id.empty_hint);
        empty.setText("没有搜索到用户，请输入完整的手机号码");
        bindListeners();
        resultAdapter = new SearchResultAdapter(this);
        resultList = (ListView)findViewById(R.id.list);
        resultList.setAdapter(resultAdapter);
    }
}
