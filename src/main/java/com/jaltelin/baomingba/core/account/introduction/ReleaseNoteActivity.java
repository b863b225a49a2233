/*
 * Lists the new features for the installed app version. onCreate attaches an empty
 * ReleaseNoteAdapter and posts the version name to fetchReleaseNotes. ReleaseNoteResponseCallback
 * passes the returned list to showReleaseNotes, which hands it to the adapter as is, with no extra
 * entries, and refreshes the list.
 */
package com.jaltelin.baomingba.core.account.introduction;

import android.os.Bundle;
import android.widget.ListView;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.ReleaseNoteModel;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.utils.AppUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReleaseNoteActivity extends BMBBaseActivity {

    private ListView listView;
    private ReleaseNoteAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_note);

        listView = (ListView)findViewById(R.id.content);

        adapter = new ReleaseNoteAdapter(this);
        // The adapter begins empty, so getCount returns zero until showReleaseNotes supplies data.
        listView.setAdapter(adapter);

        setupList();

        loadReleaseNotes();
    }

    private void setupList() {
    }

    private void loadReleaseNotes() {
        String version = AppUtil.getVersionName(this);
        com.alibaba.fastjson.JSONObject params = new com.alibaba.fastjson.JSONObject();
        // The version name goes in the JSON body as "version"; the same field is sent by
        // ManualActivity to its own endpoint.
        params.put("version", version);

        HttpClient.getService()
                .fetchReleaseNotes(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReleaseNoteResponseCallback(this));
    }

    final void showReleaseNotes(List<ReleaseNoteModel> models) {

        // The adapter keeps this list by reference, and the notification is what makes the
        // ListView redraw.
        adapter.setNotes(models);
        adapter.notifyDataSetChanged();
    }
}
