/*
 * Shows the friend list with a search bar, an inviter bar and a side index, but fetches and parses
 * the contacts itself; the class is marked @Deprecated. onCreateView builds the layout, wires
 * listeners, shows the spinner and calls ApiClient.getContacts with contactsCallback. On success
 * the JSON is parsed into friends, inviters and inviterCount, and refreshViews redraws from those
 * fields. EventBus events, any hidden-state change and an OK activity result each trigger another
 * load.
 */
package com.jaltelin.baomingba.core.contacts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.popup.ActionPopupMenu;
import com.jaltelin.baomingba.core.event.ContactsEvent;
import com.jaltelin.baomingba.core.event.ContactsMainRefreshEvent;
import com.jaltelin.baomingba.core.event.ContactsRefreshEvent;
import com.jaltelin.baomingba.model.ContactFriendModel;
import com.jaltelin.baomingba.model.ContactInviterModel;
import com.jaltelin.baomingba.network.ApiClient;
import com.jaltelin.baomingba.network.callback.ContactsCallback;
import com.jaltelin.baomingba.utils.DimensionUtils;
import com.jaltelin.baomingba.utils.ImageOptions;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

@Deprecated
public class HomeContactsFragmentOld extends Fragment {
    /**
     * Built lazily in initMenu and then reused, so the menu is created once per fragment instance.
     */
    PopupWindow menuPopup;
    int listPosition;
    View toolbar;
    private View scrollView;
    /**
     * search bar
     */
    private LinearLayout searchBar;
    /**
     * contact listView
     */
    StickyListHeadersListView listView;
    ContactAdapter adapter;
    private LayoutInflater inflater;
    /**
     * Filled by parseContacts or resetData and null until one of them runs. refreshViews reads
     * friends, inviters and inviterCount without checks, so one of those two must come first.
     */
    private ContactFriendModel[] friends;
    private ContactInviterModel[] inviters;
    private View loadingView;

    /**
     * Boxed count from the response; refreshViews unboxes it, so it has to be set before that
     * call.
     */
    private Integer inviterCount;
    private TextView inviterCountText;
    private View inviterBarView;
    private View newFriendsView;
    /**
     * invite friend list
     */
    private LinearLayout inviterListLayout;
    /**
     * invite message bar
     */
    private FrameLayout inviterMessageBar;
    /**
     * 拼音导航
     */
    ContactIndexer indexer;
    private View emptyView;
    /**
     * Tracks whether emptyView is attached as a list header, so refreshViews adds or removes it
     * only when that state has to change.
     */
    private boolean emptyShown = false;

    /**
     * Finds the loading view and the list by id, then adds the search bar and the inviter bar as
     * list headers in that order. Finally it pins the index strip, as wide as
     * contact_indexer_width, to the right edge.
     */
    private View createContentView(ViewGroup container) {
        final FragmentActivity activity = getActivity();

        RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.contacts, container, false);
        loadingView = root.findViewById(R.id.loading);
        listView = (StickyListHeadersListView) root.findViewById(R.id.contact_list);

        searchBar = (LinearLayout) inflater.inflate(R.layout.search_bar, null, false);
        AbsListView.LayoutParams searchBarLayoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DimensionUtils.dpToPx(getActivity(), 44.0F));
        searchBar.setLayoutParams(searchBarLayoutParams);
        listView.addHeaderView(searchBar);

        // inflate inviter message bar
        inviterMessageBar = (FrameLayout) inflater.inflate(R.layout.contact_inviter_message_bar, null, false);
        inviterListLayout = (LinearLayout) inviterMessageBar.findViewById(R.id.inviter_list);
        inviterCountText = (TextView)inviterMessageBar.findViewById(R.id.inviter_count);
        inviterBarView = inviterMessageBar.findViewById(R.id.inviter_bar);
        newFriendsView = inviterMessageBar.findViewById(R.id.new_friends);
        // inflate empty view
        emptyView = inflater.inflate(R.layout.contact_empty_view, null, false);
        emptyShown = false;
        scrollView = inviterMessageBar.findViewById(R.id.scrollView);
        listView.addHeaderView(inviterMessageBar);
        adapter = new MyAdapter(this, this);
        listView.setAdapter(adapter);

        indexer = new ContactIndexer(activity, new ContactIndexer.OnLineChange() {
            @Override
            public void onChange(String s) {
            }
        });
        RelativeLayout.LayoutParams indexParams = new RelativeLayout.LayoutParams((int) getResources()
                .getDimension(R.dimen.contact_indexer_width), ViewGroup.LayoutParams.MATCH_PARENT);
        indexParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        root.addView(indexer, indexParams);

        return root;
    }

    /**
     * Expects friends and inviters arrays and an inviterCount key in the response; fastjson's
     * getIntValue yields 0 when inviterCount is absent. For example, {friends:[a,b], inviters:[],
     * inviterCount:0} gives two friends, no inviters and a count of 0.
     */
    private void parseContacts(JSONObject json) {
        ArrayList<ContactFriendModel> friendsList = (ArrayList<ContactFriendModel>) JSON.parseArray(json.getJSONArray("friends").toJSONString(),
                ContactFriendModel.class);
        ArrayList<ContactInviterModel> invitersList = (ArrayList<ContactInviterModel>) JSON.parseArray(json.getJSONArray("inviters")
                .toJSONString(), ContactInviterModel.class);
        friends = friendsList.toArray(new ContactFriendModel[friendsList.size()]);
        inviters = invitersList.toArray(new ContactInviterModel[invitersList.size()]);

        inviterCount = json.getIntValue("inviterCount");
    }

    /**
     * true hides the list with INVISIBLE, keeping its place in the layout, and shows the spinner;
     * false does the reverse.
     */
    private void showLoading(boolean isShow) {
        if (isShow) {
            listView.setVisibility(View.INVISIBLE);
            loadingView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Hides the spinner, then redraws the list and the inviter bar from the parsed fields. The
     * adapter is detached while emptyView is added or removed as a header, and that header is
     * touched only when its state must change.
     */
    final void refreshViews() {
        showLoading(false);
        listView.setAdapter(null);
        if(friends.length <=0 && emptyShown == false){
            listView.addHeaderView(emptyView);
            emptyShown = true;
        }else if (friends.length >0 && emptyShown == true){
            listView.removeHeaderView(emptyView);
            emptyShown = false;
        }
        listView.setAdapter(adapter);
        adapter.setFriends(friends);
        // refresh inviter bar
        inviterListLayout.removeAllViews();
        // One inviter gets the larger layout with name and note; two or more get one small avatar
        // each; zero leaves the row empty.
        int length = inviters.length;
        if (length > 0) {
            // we show single inviter in more bigger
            if (length == 1) {
                ContactInviterModel inviter = inviters[0];
                RelativeLayout singleInviterLayout = (RelativeLayout) inflater.inflate(R.layout.contact_single_inviter, inviterListLayout,
                        false);
                ImageLoader.getInstance().displayImage(inviter.getAvatar(), (ImageView) singleInviterLayout.findViewById(R.id.avatar),
                        ImageOptions.getDefaultOptions());

                ((TextView) singleInviterLayout.findViewById(R.id.name)).setText(inviter.getUsername());
                ((TextView) singleInviterLayout.findViewById(R.id.note)).setText(inviter.getNote());

                inviterListLayout.addView(singleInviterLayout);
            } else {
                for (ContactInviterModel inviter : inviters) {
                    LinearLayout inviterLayout = (LinearLayout) inflater.inflate(R.layout.contact_inviter_avatar, inviterListLayout, false);
                    ImageLoader.getInstance().displayImage(inviter.getAvatar(), (ImageView) inviterLayout.findViewById(R.id.avatar),
                            ImageOptions.getDefaultOptions());
                    inviterListLayout.addView(inviterLayout);

                }
            }

        }

        indexer.refresh();
        // The badge follows inviterCount, not inviters.length. For example, inviterCount 4 with 2
        // parsed inviters shows two avatars and a badge of 4, while a count of 0 hides the inviter
        // bar and shows new-friends.
        if(inviterCount !=0){
            inviterBarView.setVisibility(View.VISIBLE);
            newFriendsView.setVisibility(View.GONE);
            inviterCountText.setText(inviterCount.toString());
        }else {
            inviterBarView.setVisibility(View.GONE);
            newFriendsView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The search bar opens SearchUserActivity, and both the inviter bar and the avatar row open
     * NewFriendInvitationsActivity.
     */
    private void bindListeners() {
        searchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SearchUserActivity.class));
            }
        });

        inviterMessageBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), NewFriendInvitationsActivity.class));
            }
        });

        inviterListLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), NewFriendInvitationsActivity.class));
            }
        });


        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        // onCreateView can run again on the same instance when its view is recreated, while
        // unregister happens only in onDestroy. The isRegistered check therefore keeps EventBus
        // from being asked to register the same subscriber twice.
        if (!de.greenrobot.event.EventBus.getDefault().isRegistered(this)) {
            de.greenrobot.event.EventBus.getDefault().register(this);
        }
    }

    /**
     * Puts the fields into a valid empty state, so a following refreshViews shows the empty header
     * and hides the inviter bar.
     */
    public void resetData() {
        friends = new ContactFriendModel[0];
        inviters = new ContactInviterModel[0];
        inviterCount = 0;
    }

    /**
     * The click listener is built here; positions 0 to 2 match the order of resIds and titles. The
     * popup also closes itself when its content view loses focus.
     */
    private void initMenu() {
        toolbar = getActivity().findViewById(R.id.toolbar);
        // 菜单
        if (menuPopup == null) {
            AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        case 0:
                            menuPopup.dismiss();
                            startActivity(new Intent(getActivity(), SearchUserActivity.class));
                            break;
                        case 1:
                            menuPopup.dismiss();
                            startActivity(new Intent(getActivity(), PhoneContactsActivity.class));
                            break;
                        case 2:
                            menuPopup.dismiss();
                            startActivity(new Intent(getActivity(), WeixinImportActivity.class));
                            break;
                        default:
                            break;
                    }
                }
            };
            int[] resIds = new int[]{
                    R.mipmap.contact_search, R.mipmap.contact_phone, R.mipmap.contact_weixin_friend
            };
            int[] titles = new int[]{
                    R.string.contacts_menu_search, R.string.contacts_menu_phone_contacts, R.string.contacts_menu_weixin_contacts
            };
            // A third array, passed to ActionPopupMenu alongside the icons and titles, with one
            // entry per item.
            int[] resourceIds = new int[]{
                    2146304006, 2146304007, 2146304008
            };
            menuPopup = new ActionPopupMenu(getActivity(), listener, resIds, titles, resourceIds);

            menuPopup.getContentView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        menuPopup.dismiss();
                    }
                }
            });
        }
    }

    /**
     * A single callback instance serves every load. onSuccess parses and then redraws, onFinish
     * hides the spinner, and onFailure changes nothing on screen.
     */
    public ContactsCallback contactsCallback = new ContactsCallback(getActivity()) {
        @Override
        public void onFailure(int errorType, JSONObject jsonObject) {
        }

        @Override
        public void onFinish() {
            showLoading(false);
        }

        @Override
        public void onSuccess(JSONObject json) {
            parseContacts(json);
            refreshViews();
        }
    };


    /**
     * Every trigger in this class passes the same contactsCallback field.
     */
    public void loadContacts(ContactsCallback contactsCallback) {
        ApiClient.getInstance().getContacts(contactsCallback);
    }

    boolean loaded = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK reloads the contacts; any other result scrolls back to listPosition.
        if (resultCode == Activity.RESULT_OK) {
            loadContacts(contactsCallback);
        } else {
            int selectedPosition = listPosition;
            listView.setSelection(selectedPosition);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_home_contact, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Requests the contacts on every view creation, after the spinner is shown so that it covers
     * the wait.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        setHasOptionsMenu(true);
        View contentView = createContentView(container);

        bindListeners();
        showLoading(true);
        initMenu();

        loadContacts(contactsCallback);
        return contentView;
    }

    @Override
    public void onDestroy() {
        // Paired with the call in bindListeners, which registers at most once per instance.
        super.onDestroy();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    /**
     * All three event types reload the contacts here: the first two on the posting thread, the
     * last on the main thread.
     */
    public void onEvent(ContactsRefreshEvent contactsEvent) {
        loadContacts(contactsCallback);
    }

    public void onEvent(ContactsEvent contactsEvent) {
        loadContacts(contactsCallback);
    }

    public void onEventMainThread(ContactsMainRefreshEvent contactsEvent) {
        loadContacts(contactsCallback);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Reloads on every visibility change, both when the fragment is hidden and when it is
        // shown.
        super.onHiddenChanged(hidden);
        loadContacts(contactsCallback);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            menuPopup.showAsDropDown(toolbar, displayMetrics.widthPixels, 0);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Recycled rows reuse the holder stored as their tag. The click listener is bound again on
     * each call, so a tap always opens the profile of the friend now at position, through owner.
     */
    static class MyAdapter extends ContactAdapter {
      HomeContactsFragmentOld owner;

      final HomeContactsFragmentOld fragment;

      public MyAdapter(HomeContactsFragmentOld fragment, HomeContactsFragmentOld mainFragment) {
        super(mainFragment.getActivity());
        this.fragment = fragment;
        this.owner = mainFragment;
        this.context = mainFragment.getActivity();
      }

      @Override
      public View getView(final int position, View convertView, ViewGroup parent) {
        ContactViewHolder holder;
        if (convertView == null) {
          holder = new ContactViewHolder(this);

          convertView = inflater.inflate(R.layout.contact_item, parent, false);
          holder.titleView = (TextView)convertView.findViewById(R.id.contact_name);
          holder.avatarView = (ImageView)convertView.findViewById(R.id.contact_avatar);
          holder.subtitleView = (TextView)convertView.findViewById(R.id.source);

          convertView.setTag(holder);
        } else {
          holder = (ContactViewHolder) convertView.getTag();
        }

        final ContactFriendModel friendModel = (ContactFriendModel) this.items.get(position);
        // name, avatar, source
        holder.titleView.setText(friendModel.getName());
        ImageLoader.getInstance().displayImage(friendModel.getAvatar(), holder.avatarView, ImageOptions.getDefaultOptions());
        holder.subtitleView.setText(ContactFriendModel.FriendSource.getString(friendModel.getSource()));
        convertView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            OtherProfileActivity.lunch(MyAdapter.this.owner.getActivity(), friendModel.getUserId());
          }
        });
        return convertView;
      }
    }
}
