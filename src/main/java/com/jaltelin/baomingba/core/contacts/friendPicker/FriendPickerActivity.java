/*
 * Screen for choosing friends from the contact list, optionally up to a limit. onCreate binds
 * views, reads the limit and disabled user ids, starts the presenter, and shows a spinner until
 * showFriends, showUpdatedFriends or showLoadError arrives. Each MyAdapter row gets a
 * FriendItemClickListener that edits the shared selectedFriends list, after which
 * refreshSelectedView redraws the avatar strip and confirm button. ConfirmClickListener then
 * returns that list as the result.
 */
package com.jaltelin.baomingba.core.contacts.friendPicker;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jaltelin.baomingba.core.contacts.ContactAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.BMBLoadingView;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.core.contacts.SideSelectorView;
import com.jaltelin.baomingba.model.ContactFriendModel;
import com.jaltelin.baomingba.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class FriendPickerActivity extends BMBBaseActivity implements FriendPickerView {

    StickyListHeadersListView listView;
    private SideSelectorView sideBar;
    private View emptyView;


    ViewGroup selectedContainer;
    TextView confirmButton;

    /**
     * Selection kept in tap order and shared by the adapter, the item listeners and the confirm
     * listener. Membership is checked with indexOf and contains, so it relies on
     * ContactFriendModel equality.
     */
    ArrayList<ContactFriendModel> selectedFriends = new ArrayList<>(0);
    MyAdapter adapter;
    private FriendPickerPresenter presenter;
    private BMBLoadingView loadingView;
    /**
     * Tracks whether emptyView is currently a list header, so it is added and removed at most once
     * each way.
     */
    private boolean emptyShown =false;
    /**
     * Maximum number of picks, or -1 for no cap; set by readIntentExtras.
     */
    int limit;

    /**
     * Rebuilds the avatar strip and confirm button from selectedFriends; FriendItemClickListener
     * calls it after each toggle.
     */
    void refreshSelectedView() {
        // Everything is cleared and reset first, so with nothing selected the button stays
        // disabled and keeps the plain label.
        selectedContainer.removeAllViews();
        confirmButton.setText("确定");
        confirmButton.setEnabled(false);
        int selectCount=selectedFriends.size();
        if (selectCount>0) {
        confirmButton.setEnabled(true);
        for (int i = 0; i < selectCount; i++) {
            LinearLayout avatarContainer=(LinearLayout)getLayoutInflater().inflate(R.layout.contact_inviter_avatar,selectedContainer,false);
            ImageView avatar=(ImageView)avatarContainer.findViewById(R.id.avatar);
            // The reversed index puts the latest pick first: for [A, B, C] the strip shows C, B,
            // A.
            ImageLoader.getInstance().displayImage(selectedFriends.get(selectCount - i-1).getAvatar(),avatar,ImageUtils.headOptions());
            selectedContainer.addView(avatarContainer);
        }
            // With 2 picked and limit 5 the label becomes 确定(2/5); with no cap, or a cap cut to 0,
            // it becomes 确定(2).
            if (limit>0)
                confirmButton.setText("确定($/&)".replace("$",""+selectCount)
                    .replace("&", "" + limit));
            else
                confirmButton.setText("确定($)".replace("$",""+selectCount));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_friend_picker);

        // bindViews must run before readIntentExtras, which passes disabled ids to the adapter
        // created in bindViews.
        bindViews();
        readIntentExtras();
        bindListeners();
        presenter = new FriendPickerPresenter(this);
        setPresenter(presenter);

        showLoading();

        presenter.loadFriends();
    }

    public void showLoading() {
        listView.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.VISIBLE);
    }

    public void showList() {
        listView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.INVISIBLE);
    }

    private void readIntentExtras() {
        // Defaults to -1 when absent. A limit at or below zero means no cap, kept as -1; 0 is left
        // only when disabled users fill a cap.
        limit=getIntent().getIntExtra("INTENT_LIMIT",-1);
        if (limit<=0) limit=-1;
        ArrayList<String> disableIds=(ArrayList<String>)getIntent().getSerializableExtra("INTENT_DISABLE_ID");
        if (disableIds!=null) {
            // disabled users count against the selection limit, down to 0
            if (limit>0) limit=Math.max(limit-disableIds.size(),0);
            adapter.setDisabledUserIds(disableIds);
        }
    }

    private void renderFriends(List<ContactFriendModel> orgs) {
        // The adapter is cleared before the empty header changes and set again afterwards, so the
        // list rebinds with the current header.
        listView.setAdapter(null);
        // Example: an empty list adds the header once, and a later list of 5 removes it. A second
        // empty list while the header is shown does nothing.
        if (orgs.size()<=0 && !emptyShown) {
            listView.addHeaderView(emptyView);
            emptyShown = true;
        } else if (orgs.size()>0 && emptyShown) {
            listView.removeHeaderView(emptyView);
            emptyShown = false;
        }
        listView.setAdapter(adapter);
        adapter.setItems(orgs);
        // Runs last, so the side bar asks for sections only after the adapter holds the new items.
        sideBar.refreshItems();
    }
    private void bindViews() {
        selectedContainer =(ViewGroup)findViewById(R.id.selected_items);
        confirmButton =(TextView)findViewById(R.id.button);
        emptyShown = false;
        adapter = new MyAdapter(this, this);

        loadingView=(BMBLoadingView)findViewById(R.id.loading);
        listView = (StickyListHeadersListView)findViewById(R.id.contact_list);

        // The indexer reads activity.adapter, which is created earlier in this method.
        sideBar=new SideSelectorView(this, new FriendPickerSectionIndexer(this));
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams((int)getResources().getDimension(R.dimen.contact_indexer_width), ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ((ViewGroup)findViewById(R.id.content)).addView(sideBar,params);

        emptyView = getLayoutInflater().inflate(R.layout.contact_empty_view, null, false);
    }

    private void bindListeners() {
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
    }

    @Override
    public void showFriends(List<ContactFriendModel> orgs) {
        showList();
        renderFriends(orgs);
    }

    /**
     * Renders the same way as showFriends; the presenter calls this for lists carried by a
     * ContactsLoadedEvent.
     */
    @Override
    public void showUpdatedFriends(List<ContactFriendModel> orgs) {
        showList();
        renderFriends(orgs);
    }

    @Override
    public void showLoadError(String msg) {
        // The spinner is hidden and any items already listed stay in place; only a toast reports
        // the failure.
        showList();
        ToastUtil.show(this, "获取联系人失败," + msg, Toast.LENGTH_SHORT);
    }

    /**
     * Row adapter built on ContactAdapter that adds a check mark per friend and disables rows
     * whose user id is in disabledUserIds.
     */
    static class MyAdapter extends ContactAdapter {
        private ArrayList<String> disabledUserIds = new ArrayList<>();
        final FriendPickerActivity activity;

        public MyAdapter(FriendPickerActivity activity, Activity context) {
            super(context);
            this.activity = activity;
        }

        public void setDisabledUserIds(ArrayList<String> list){
            disabledUserIds.clear();
            disabledUserIds.addAll(list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FriendItemViewHolder viewHolder;

            // Rows are recycled: a row is inflated and its holder stored as the tag only when
            // convertView is null.
            if (convertView == null) {
                viewHolder = new FriendItemViewHolder(this);
                convertView = inflater.inflate(R.layout.contact_pickabled_item, parent, false);
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.contact_name);
                viewHolder.avatarView = (ImageView) convertView.findViewById(R.id.contact_avatar);
                viewHolder.sourceView = (TextView) convertView.findViewById(R.id.source);
                viewHolder.checkView = (ImageView) convertView.findViewById(R.id.check_button);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (FriendItemViewHolder) convertView.getTag();
            }

            ContactFriendModel friend = (ContactFriendModel) getItem(position);

            viewHolder.nameView.setText(friend.getName());
            ImageLoader.getInstance().displayImage(friend.getAvatar(), viewHolder.avatarView, ImageUtils.avatarDisplayOptions());
            viewHolder.sourceView.setText(ContactFriendModel.FriendSource.getString(friend.getSource()));
            viewHolder.checkView.setSelected(activity.selectedFriends.indexOf(friend)!=-1);

            // A recycled row may still carry a listener from an earlier friend, so disabled rows
            // clear it explicitly and also disable the check.
            if(disabledUserIds.contains(friend.getUserId())) {
                convertView.setClickable(false);
                viewHolder.checkView.setEnabled(false);
                convertView.setOnClickListener(null);
            } else {
                viewHolder.checkView.setEnabled(true);
                if (activity.selectedFriends.contains(friend)) {
                    viewHolder.checkView.setSelected(true);
                } else {
                    viewHolder.checkView.setSelected(false);
                }

                // A fresh listener per bind captures the friend and holder now shown in this row.
                convertView.setOnClickListener(new FriendItemClickListener(this, friend, viewHolder));
            }

            return convertView;
        }
    }
}
