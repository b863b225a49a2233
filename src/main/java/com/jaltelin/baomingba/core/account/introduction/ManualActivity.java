/*
 * Shows a list of guidance entries fetched for the current app version. onCreate attaches an empty
 * ReleaseNoteAdapter, then posts the version to postGuidance. ManualResponseCallback hands the
 * list back to showReleaseNotes on the main thread, which appends a fixed contact entry and
 * refreshes the list.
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

public class ManualActivity extends BMBBaseActivity {

    private ListView listView;
    private ReleaseNoteAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manunal);

        listView = (ListView)findViewById(R.id.content);

        adapter = new ReleaseNoteAdapter(this);
        // The adapter starts with no notes, so the list shows zero rows until the response
        // arrives.
        listView.setAdapter(adapter);

        setupList();

        loadReleaseNotes();
    }

    private void setupList() {
    }

    private void loadReleaseNotes() {
        String version = AppUtil.getVersionName(this);
        com.alibaba.fastjson.JSONObject params = new com.alibaba.fastjson.JSONObject();
        // The app's version name is sent as the "version" field of the JSON body, so the server
        // can choose entries for this build.
        params.put("version", version);

        HttpClient.getService()
                .postGuidance(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ManualResponseCallback(this));
    }

    final void showReleaseNotes(List<ReleaseNoteModel> models) {
        // Id "00" is the id ReleaseNoteItemClickListener routes to ContactUsActivity. The entry is
        // added to the list passed in, so that list must accept additions.
        models.add(new ReleaseNoteModel("00","联系我们","",0,"",true));

        adapter.setNotes(models);
        // setNotes only replaces the reference, so the ListView redraws only after this
        // notification.
        adapter.notifyDataSetChanged();
    }
}
