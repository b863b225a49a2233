/*
 * Screen that fetches a ballot event's vote options once in onCreate and lists their names.
 * Tapping a row starts CanvassDetailActivity with the event id, the user id from the response and
 * the option's id. The options list and the adapter rows are kept in the same order, so a row's
 * position indexes the matching option. The request runs on the io scheduler, and results come
 * back on the main thread through the CanvassBallotView methods that the activity implements
 * itself.
 */
package com.jaltelin.baomingba.core.publish.ballot.canvass;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.model.event.BallotOptionModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.network.response.publish.ballot.CanvassOptionsResponse;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 拉票: lists the options of a ballot event; picking one opens the user's own canvass page for it,
 * with its rank and the share button. Extras: INTENT_EVENT_ID and INTENT_EVENT_TITLE.
 */
public class CanvassActivity extends BMBBaseActivity implements CanvassBallotView {

    private String eventId;
    /**
     * Set from the options response (du). It is null until the response arrives and is passed on
     * as INTENT_USER_ID.
     */
    private String userId;
    /**
     * Same order as the adapter rows; onItemClick looks options up by row position.
     */
    private final List<BallotOptionModel> options = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment);
        eventId = getIntent().getStringExtra("INTENT_EVENT_ID");
        String title = getIntent().getStringExtra("INTENT_EVENT_TITLE");
        setTitle(title != null ? title : "拉票");

        // The list is built in code and added into the single-fragment layout's container rather
        // than inflated.
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows exist only after showBallotOptions has filled options, so the position is
                // always in range.
                openCanvassDetail(options.get(position));
            }
        });
        ((FrameLayout) findViewById(R.id.container)).addView(listView);

        // Loads once per onCreate, so a recreated activity fetches again.
        HttpClient.getService().getEventVoteOptions(eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<CanvassOptionsResponse>() {
                    @Override
                    public void onSuccess(CanvassOptionsResponse response) {
                        // Arguments map by position: the event id, photo prefix and cover land in
                        // the share slots, and the username in uname.
                        showBallotOptions(response.getOptions(), response.getEventId(), response.getQiniuPhotoPrefix(),
                                response.getCover(), response.getCurrentUsername(), response.getUserId());
                    }

                    @Override
                    public void onFail(NetworkResponse response) {
                        showMessage(response.getMessage());
                    }
                });
    }

    /**
     * Only the options and the current user's id (du) are needed here; the canvass page loads the
     * rest for the option picked.
     */
    @Override
    public void showBallotOptions(List<BallotOptionModel> ballotOptions, String shareTitle, String shareContent, String shareUrl, String uname, String du) {
        userId = du;
        // Both lists are cleared first, so a repeated call replaces rather than appends. A null
        // list leaves the screen empty.
        options.clear();
        adapter.clear();
        if (ballotOptions != null) {
            options.addAll(ballotOptions);
            for (BallotOptionModel option : ballotOptions) {
                adapter.add(option.getOptionName());
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String message) {
        // The server's message is formatted into the load_error string.
        ToastUtil.show(this, getString(R.string.load_error, message), Toast.LENGTH_SHORT);
    }

    private void openCanvassDetail(BallotOptionModel option) {
        Intent intent = new Intent(this, CanvassDetailActivity.class);
        // Extra names match the ones CanvassDetailActivity reads.
        intent.putExtra("INTENT_EVENT_ID", eventId);
        intent.putExtra("INTENT_USER_ID", userId);
        intent.putExtra("INTENT_OPTION_ID", option.getId());
        startActivity(intent);
    }
}
