/*
 * Reads every device contact that has a phone number through a CursorLoader, drops the user's own
 * number and uploads the rest through ApiClient with a shared UploadCallback. parseFriends turns a
 * response's "friends" array into the friends list. refreshList then gives the adapter a copy of
 * that list, refreshes the alphabet indexer and switches between the list and an empty hint. Views
 * must exist before the loader starts, so onCreate runs setupViews, then bindHeaderClick, then
 * initLoader. A ContactsRefreshEvent restarts loader 0, which re-reads and re-uploads the
 * contacts. MyAdapter renders each friend and delegates the action button to
 * bindFriendStatusButton.
 */
package com.jaltelin.baomingba.core.contacts;

import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.core.event.ContactsRefreshEvent;
import com.jaltelin.baomingba.model.ContactBasicPhoneContact;
import com.jaltelin.baomingba.model.ContactPhoneFriend;
import com.jaltelin.baomingba.network.ApiClient;
import com.jaltelin.baomingba.network.callback.ContactsCallback;
import com.jaltelin.baomingba.utils.DimensionUtils;
import com.jaltelin.baomingba.utils.ImageOptions;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/* Activity listing the phone's contacts with their friend status */
public class PhoneContactsActivity extends BMBBaseActivity implements LoaderManager.LoaderCallbacks{
    StickyListHeadersListView contactList;
    IndexerView indexer;
    LinearLayout searchHeader;
    MyAdapter adapter;
    /**
     * When true, each contact read from the cursor is also shown as a toast.
     */
    boolean debugToasts = false;
    ArrayList<ContactBasicPhoneContact> phoneContacts = new ArrayList<ContactBasicPhoneContact>(0);

    ArrayList<ContactPhoneFriend> friends = new ArrayList<ContactPhoneFriend>(0);
    /**
     * Both account values are captured when the activity is constructed and are not refreshed
     * afterwards.
     */
    private String userName = AccountManager.getInstance().getAccountInfo().getName();
    private String userPhone = AccountManager.getInstance().getAccountInfo().getTelephone();
    /**
     * A single callback instance is created with the activity and reused for every upload.
     */
    private ContactsCallback friendsCallback = new UploadCallback(this);
    // define the columns I want the query to return
    private String[] projection = new String[] {
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER
    };
    // the column index for the column containing contact names
    private final int nameColumn = 0;
    // the column index for the column containing phone numbers
    private final int phoneColumn = 1;

    /**
     * Five independent status checks. A status matching none of them leaves the button untouched.
     * Only the NotRegistered state uses userPhone, for an SMS-style invite through
     * InviteFriendListener. The accept and add states use userId with AddFriendListener. Disabled
     * states get a transparent background and the disabled text color.
     */
    public static void bindFriendStatusButton(Context context, TextView buttonView, int status, String userPhone, String userId) {
        if (status == ContactPhoneFriend.Status.RegisteredAndSentInvitationToYou.getValue()) {
            buttonView.setEnabled(true);
            buttonView.setBackground(context.getResources().getDrawable(R.drawable.accept_new_friend_btn_bkg));
            buttonView.setText("接受");
            buttonView.setTextColor(Color.WHITE);
            buttonView.setOnClickListener(new AddFriendListener(context, userId));
        }
        if (status == ContactPhoneFriend.Status.RegisteredAndFriends.getValue()) {
            buttonView.setText("已添加");
            buttonView.setBackgroundColor(Color.TRANSPARENT);
            buttonView.setTextColor(context.getResources().getColor(R.color.disabled_text_color));
            buttonView.setEnabled(false);
        }
        if (status == ContactPhoneFriend.Status.NotRegistered.getValue()) {
            buttonView.setEnabled(true);
            buttonView.setText("邀请");
            buttonView.setTextColor(context.getResources().getColor(R.color.font_title));
            buttonView.setBackground(context.getResources().getDrawable(R.drawable.invite_new_friend_btn_bkg));
            buttonView.setOnClickListener(new InviteFriendListener(userPhone, context));
        }
        if (status == ContactPhoneFriend.Status.RegisteredAndInvited.getValue()) {
            buttonView.setText("等待验证");
            buttonView.setBackgroundColor(Color.TRANSPARENT);
            buttonView.setTextColor(context.getResources().getColor(R.color.disabled_text_color));
            buttonView.setEnabled(false);
        }
        if (status == ContactPhoneFriend.Status.RegisteredAndNotInvited.getValue()) {
            buttonView.setEnabled(true);
            buttonView.setBackground(context.getResources().getDrawable(R.drawable.add_new_friend_btn_bkg));
            buttonView.setText("添加");
            buttonView.setTextColor(Color.WHITE);
            buttonView.setOnClickListener(new AddFriendListener(context, userId));
        }
    }

    /**
     * The selection keeps only rows with HAS_PHONE_NUMBER equal to 1. No sort order is given, so
     * rows come back in the provider's order.
     */
    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        // a CursorLoader that queries the Contacts database on a background thread
        return(new CursorLoader(this, ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection,
                ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER + "=1",
                null, null));
    }

    /*
     * this method is called when the Loader finishes retrieving the Cursor
     * we read the contacts from the Cursor and upload them
     */
    public void onCursorLoaded(Loader<Cursor> loader, Cursor cursor) {
        // A null cursor only produces a toast saying the contacts can't be read. Neither the
        // upload nor refreshList runs.
        if (cursor != null) {
            final int count = cursor.getCount();
            ContactBasicPhoneContact contact;

            // Cleared first, because a restarted loader delivers the full cursor again and would
            // otherwise duplicate entries.
            phoneContacts.clear();

            for (int i=0; i < count; i++) {
                cursor.moveToPosition(i);
                contact = new ContactBasicPhoneContact();
                contact.setUsername(cursor.getString(nameColumn));
                contact.setPhone(cursor.getString(phoneColumn));
                // An exact string comparison. For example, a saved "138 0000 0000" is not dropped
                // when the account phone is "13800000000".
                if (!contact.getPhone().equals(userPhone)) {
                    phoneContacts.add(contact);
                }
                if (debugToasts) {
                    Toast.makeText(this, contact.getUsername() + ": " + contact.getPhone(),
                            Toast.LENGTH_SHORT).show();
                }
            }
            // Uploading happens only when contacts remain. With none, the loading view is
            // dismissed here and refreshList shows whatever friends currently holds, which is the
            // empty hint on first load.
            if (phoneContacts.size() > 0) {
                uploadContacts();
            } else {
                dismissLoadingView();
                refreshList();
            }
        } else {
            Toast.makeText(this, "无法读取手机通讯录", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Replaces the friends list instead of appending to it. The response object must contain a
     * "friends" array of ContactPhoneFriend fields.
     */
    void parseFriends(JSONObject obj) {
        JSONArray friendArray = obj.getJSONArray("friends");
        friends = (ArrayList<ContactPhoneFriend>)JSON.parseArray(friendArray.toJSONString(), ContactPhoneFriend.class);
    }

    /**
     * The adapter is created before setContentView and the search header is added before
     * setAdapter. The indexer is placed on the right edge of view_holder, with its width taken
     * from the contact_indexer_width dimension.
     */
    void setupViews() {
        adapter = new MyAdapter(this);
        setContentView(R.layout.activity_phone_contacts);
        contactList = (StickyListHeadersListView) findViewById(R.id.contact_list);
        // Inflating with a null parent discards the layout's root size, so the header is given a
        // full-width, 44dp-high AbsListView.LayoutParams explicitly.
        searchHeader = (LinearLayout)getLayoutInflater().inflate(R.layout.search_bar, null, false);
        AbsListView.LayoutParams currParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                DimensionUtils.dpToPx(this, 44.0F));
        searchHeader.setLayoutParams(currParams);
        contactList.addHeaderView(searchHeader);
        contactList.setAdapter(adapter);
        indexer = new IndexerView(this, new IndexSelectListener(this));
        float width = getResources().getDimension(R.dimen.contact_indexer_width);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int)width, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ((ViewGroup)findViewById(R.id.view_holder)).addView(indexer, layoutParams);
    }

    /**
     * Must run after setupViews, because searchHeader is null until then.
     */
    void bindHeaderClick() {
        searchHeader.setOnClickListener(new SearchBarClickListener(this, this));
    }

    void uploadContacts() {
        ApiClient.getInstance().uploadPhoneContacts(phoneContacts, friendsCallback);
    }

    /**
     * Appends 30 entries with index 29 down to 0. The name is the letter at index % 26 and the
     * status is index % 5. For example, index 29 gives 'd' with status 4, and index 0 gives 'a'
     * with status 0.
     */
    void generateFakeFriends() {
        for (int i = 30; i != 0; i--) {
            int index = i - 1;
            char ch = (char) (index % 26 + 97);
            ContactPhoneFriend friend = new ContactPhoneFriend();
            friend.setUsername(Character.toString(ch));
            friend.setPhone("13000000000");
            friend.setStatus(index % 5);
            friends.add(friend);
        }
    }

    void refreshList() {
        // Passing a copy means later reassignment or edits of friends do not change the adapter's
        // data until the next refresh.
        adapter.setItems(new ArrayList<ContactPhoneFriend>(friends));
        indexer.refresh();
        View emptyHint = findViewById(R.id.empty_hint);
        if (friends.size() == 0) {
            emptyHint.setVisibility(View.VISIBLE);
            contactList.setVisibility(View.GONE);
        } else {
            emptyHint.setVisibility(View.GONE);
            contactList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
        bindHeaderClick();
        // Loader id 0 triggers onCreateLoader. The same id is restarted in onEvent.
        getLoaderManager().initLoader(0, null, this);
        de.greenrobot.event.EventBus.getDefault().register(this);
        showLoadingView(R.id.view_content);
    }

    @Override
    public void onLoadFinished(Loader loader, Object cursor) {
        onCursorLoaded(loader, (Cursor) cursor);
    }

    @Override
    public void onLoaderReset(Loader loader) {}

    @Override
    public void onDestroy() {
        super.onDestroy();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    public void onEvent(ContactsRefreshEvent e) {
        // Restarting discards the previous cursor and runs the query again, leading to a fresh
        // onCursorLoaded and upload.
        getLoaderManager().restartLoader(0, null, this);
    }

    /**
     * Row adapter using the view-holder pattern. items and inflater come from StickyListAdapter.
     */
    class MyAdapter extends StickyListAdapter {

        public MyAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FriendViewHolder holder;
            View view = convertView;
            Context context = this.context;

            // Child views are looked up only when a row is first inflated. Recycled rows reuse the
            // holder stored in the view's tag.
            if (view == null) {
                holder = new FriendViewHolder(this);
                view = inflater.inflate(R.layout.contact_phone_item, parent, false);
                holder.nameView = (TextView)view.findViewById(R.id.name);
                holder.avatarView = (ImageView)view.findViewById(R.id.avatar);
                holder.statusView = (TextView)view.findViewById(R.id.status);
                holder.phoneView = (TextView)view.findViewById(R.id.phone);
                holder.buttonView = (TextView)view.findViewById(R.id.button);
                view.setTag(holder);
            } else {
                holder = (FriendViewHolder) view.getTag();
            }

            ContactPhoneFriend friend = (ContactPhoneFriend)items.get(position);
            holder.nameView.setText(friend.getName());
            ImageLoader.getInstance()
                    .displayImage(friend.getAvatar(), holder.avatarView, ImageOptions.getDefaultOptions());
            int status = friend.getStatus();
            // Only unregistered contacts show the status label. Every other status hides it so
            // that recycled rows don't keep a stale label.
            if (status == ContactPhoneFriend.Status.NotRegistered.getValue()) {
                holder.statusView.setVisibility(View.VISIBLE);
                holder.statusView.setText("(未注册)");
            } else {
                holder.statusView.setVisibility(View.GONE);
            }
            holder.phoneView.setText(friend.getPhone());
            // The listener is replaced on every bind. Registered friends open through
            // FriendItemClickListener, and unregistered ones get UnregisteredItemClickListener.
            if (status != ContactPhoneFriend.Status.NotRegistered.getValue()) {
                view.setOnClickListener(new FriendItemClickListener(this, context, friend));
            } else {
                view.setOnClickListener(new UnregisteredItemClickListener(this));
            }
            // The friend's own phone is passed as userPhone, so an invite targets that contact.
            PhoneContactsActivity.bindFriendStatusButton(context, holder.buttonView, status, friend.getPhone(), friend.getUserId());

            return view;
        }
    }
}
