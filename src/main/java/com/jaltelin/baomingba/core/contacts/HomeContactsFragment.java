/*
 * Shows the logged-in user's friends in a sticky-header list with a search bar, an inviter bar and
 * a side index, and acts as the view that ContactsPresenter drives. onCreateView builds the
 * layout, wires listeners, registers with EventBus, shows the spinner and creates the presenter
 * last. onStart then asks the presenter to load, and the presenter answers through showContacts,
 * showInviters and hideLoading. Refresh events posted on EventBus are forwarded to the presenter
 * until onDestroyView unregisters. The toolbar action opens an ActionPopupMenu, whose clicks come
 * back through onMenuItemClick.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.popup.ActionMenuListener;
import com.jaltelin.baomingba.component.popup.ActionPopupMenu;
import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.core.event.ContactsEvent;
import com.jaltelin.baomingba.core.event.ContactsMainRefreshEvent;
import com.jaltelin.baomingba.core.event.ContactsRefreshEvent;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.model.ContactFriendModel;
import com.jaltelin.baomingba.model.ContactInviterModel;
import com.jaltelin.baomingba.network.ApiClient;
import com.jaltelin.baomingba.utils.DimensionUtils;
import com.jaltelin.baomingba.utils.ImageOptions;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class HomeContactsFragment extends Fragment implements ActionMenuListener, ContactsView {
    /**
     * Filled in by ButterKnife.bind in createContentView through the generated binder, so this
     * field and mLoadingView are null until onCreateView has run.
     */
    @Bind(R.id.contact_list)
    public StickyListHeadersListView mStickyList;
    @Bind(R.id.loading)
    public View mLoadingView;
    /**
     * Row that onActivityResult scrolls back to when a launched activity returns without
     * RESULT_OK.
     */
    protected int listPosition;
    View toolbar;
    ActionPopupMenu menuPopup;
    ContactsPresenter presenter;
    private View emptyView;
    /**
     * search bar
     */
    private LinearLayout searchBar;
    ContactAdapter adapter;

    private View inviterBarView;
    private View newFriendsView;
    private LinearLayout inviterListLayout;
    /**
     * invite message bar
     */
    private FrameLayout inviterMessageBar;
    /**
     * 拼音导航
     */
    private ContactIndexer indexer;
    private LayoutInflater inflater;
    private TextView inviterCountView;
    /**
     * Read once, when the fragment object is constructed. onMenuItemClick uses this copy to choose
     * between the binding dialog and checkWeixinBinding.
     */
    private boolean weixinBound = AccountManager.getInstance().getAccountInfo().isWeixinBind();
    /**
     * Tracks whether emptyView is currently attached as a list header, so showContacts adds or
     * removes it only when that state has to change.
     */
    private boolean emptyShown = false;

    /**
     * Requires the inflater field to be set first. Header order matters: the search bar is added
     * before the inviter bar, so it sits on top, and emptyView, when shown, is appended after
     * both.
     */
    private View createContentView(ViewGroup container) {
        final FragmentActivity activity = getActivity();

        RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.contacts, container, false);
        // Binds mStickyList and mLoadingView; every use of them below depends on this call.
        ButterKnife.bind(this, root);

        // Inflated without a parent, so the explicit AbsListView params give it full width and a
        // 44dp height, converted to pixels by DimensionUtils, once it becomes a list header.
        searchBar = (LinearLayout) inflater.inflate(R.layout.search_bar, null, false);
        AbsListView.LayoutParams searchBarLayoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DimensionUtils.dpToPx(getActivity(), 44.0F));
        searchBar.setLayoutParams(searchBarLayoutParams);
        mStickyList.addHeaderView(searchBar);

        // inflate inviter message bar
        inviterMessageBar = (FrameLayout) inflater.inflate(R.layout.contact_inviter_message_bar, null, false);
        // These children are kept as fields so showContacts and showInviters can refill the
        // avatars and toggle the badge without looking them up again.
        inviterListLayout = (LinearLayout) inviterMessageBar.findViewById(R.id.inviter_list);
        inviterCountView = (TextView)inviterMessageBar.findViewById(R.id.inviter_count);
        inviterBarView = inviterMessageBar.findViewById(R.id.inviter_bar);
        newFriendsView = inviterMessageBar.findViewById(R.id.new_friends);
        // inflate empty view
        emptyView = inflater.inflate(R.layout.contact_empty_view, null, false);
        // Reset because a new emptyView has just been created and is not yet attached to the list.
        emptyShown = false;
        mStickyList.addHeaderView(inviterMessageBar);
        // The fragment is passed twice; MyAdapter keeps it both as fragment and as owner.
        adapter = new MyAdapter(this, this);
        mStickyList.setAdapter(adapter);

        // The index strip is pinned to the right edge of the root, as wide as
        // contact_indexer_width and full height. Its line-change callback does nothing here.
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
     * Looks up the host toolbar as the popup's anchor and builds the popup only once. The four
     * icon and title entries must stay in the same order as the cases in onMenuItemClick.
     */
    private void initMenu() {
        toolbar = getActivity().findViewById(R.id.toolbar);
        // 菜单
        if (menuPopup == null) {
            int[] resIds = new int[]{
                    R.mipmap.contact_search, R.mipmap.contact_phone, R.mipmap.contact_weixin_friend, R.mipmap.contact_weixin_timeline
            };
            int[] titles = new int[]{
                    R.string.contacts_menu_search, R.string.contacts_menu_phone_contacts, R.string.contacts_menu_weixin_contacts, R.string.contacts_menu_weixin_timeline
            };
            menuPopup = new ActionPopupMenu(getActivity(), resIds, titles);

            menuPopup.setOnItemClickListener(this);
        }
    }

    /**
     * Needs createContentView to have run, since it attaches click handlers to its header views.
     * The search bar opens SearchUserActivity, both inviter views open
     * NewFriendInvitationsActivity, and the scroll listener does nothing. Because EventBus
     * registration happens here, refresh events reach the fragment only after its view exists.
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

        mStickyList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    // ---------------------------
    // impl ContactsView
    // ---------------------------

    @Override
    public void showLoading() {
        // Hides the list with INVISIBLE rather than GONE, so it keeps its place in the layout
        // while the spinner shows.
        mStickyList.setVisibility(View.INVISIBLE);
        mLoadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Positions follow the order of the arrays built in initMenu: 0 search, 1 phone contacts, 2
     * and 3 the two Weixin entries. Each case dismisses the popup before acting.
     */
    @Override
    public void onMenuItemClick(int position) {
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
                // When weixinBound is false, a dialog offers to bind first and break skips the
                // server check. Otherwise checkWeixinBinding is called with the callback for this
                // entry. Case 3 follows the same steps with the timeline listener and callback.
                if (!weixinBound) {
                    new android.support.v7.app.AlertDialog.Builder(getActivity()).
                            setMessage("你暂未绑定微信").
                            setPositiveButton("去绑定", new WeixinFriendsBindListener(this)).
                            setNegativeButton("取消", null)
                            .show();
                    break;
                }
                ApiClient.getInstance().checkWeixinBinding(new WeixinFriendsCallback(this));
                break;
            case 3:
                menuPopup.dismiss();
                if (!weixinBound) {
                    new android.support.v7.app.AlertDialog.Builder(getActivity()).
                            setMessage("你暂未绑定微信").
                            setPositiveButton("去绑定", new WeixinTimelineBindListener(this)).
                            setNegativeButton("取消", null)
                            .show();
                    break;
                }
                ApiClient.getInstance().checkWeixinBinding(new WeixinTimelineCallback(this));
                break;
            default:
                break;
        }
    }

    /**
     * Redraws the friend list and the inviter avatars from the presenter's arrays. The adapter is
     * detached while the empty header is added or removed and reattached afterwards, so the list
     * wraps the new header set. friends must not be null; inviters may be.
     */
    @Override
    public void showContacts(ContactFriendModel[] friends, ContactInviterModel[] inviters) {

        mStickyList.setAdapter(null);
        // set empty view
            if(friends.length <=0 && emptyShown == false){
                mStickyList.addHeaderView(emptyView);
                emptyShown = true;
            }else if (friends.length >0 && emptyShown == true){
                mStickyList.removeHeaderView(emptyView);
                emptyShown = false;
            }
        mStickyList.setAdapter(adapter);
        adapter.setFriends(friends);
        // refresh inviter bar
        inviterListLayout.removeAllViews();
        if (inviters != null) {
            // Exactly one inviter gets the larger layout with avatar, name and note. Two or more
            // get one small avatar each, so three inviters give three contact_inviter_avatar views
            // in a row. Zero leaves the row empty.
            int length = inviters.length;

            // size > 0, show some avatar icons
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

        }

        // The index strip is refreshed after the adapter has received the new friends.
        indexer.refresh();

    }

    @Override
    public void hideLoading() {
        mStickyList.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.INVISIBLE);
    }

    /**
     * Updates only the inviter bar: inviterCount chooses the layout and the badge, while the
     * avatars come from presenter.getInviters(). With a count of 5 and a non-null array, the
     * avatar row and a badge reading 5 appear and the new-friends view is hidden. With a count of
     * 0 or a null array, the inviter bar and badge are hidden and new-friends is shown.
     */
    @Override
    public void showInviters(int inviterCount) {
        // refresh inviter bar
        inviterListLayout.removeAllViews();
        ContactInviterModel[] inviters = presenter.getInviters();
        if (inviterCount > 0 && null != inviters) {
            // we show single inviter in more bigger
            if (inviterCount == 1) {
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
            // refresh badge
            inviterBarView.setVisibility(View.VISIBLE);
            newFriendsView.setVisibility(View.GONE);
            inviterCountView.setText(String.valueOf(inviterCount));
            inviterCountView.setVisibility(View.VISIBLE);
        } else {
            inviterBarView.setVisibility(View.GONE);
            newFriendsView.setVisibility(View.VISIBLE);
            inviterCountView.setVisibility(View.GONE);
        }

        indexer.refresh();
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK scrolls back to listPosition; RESULT_OK leaves the list
        // as it is.
        if (resultCode != Activity.RESULT_OK) {
            int selectedPosition = listPosition;
            mStickyList.setSelection(selectedPosition);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_home_contact, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Order matters: inflater is stored before createContentView uses it, and the views exist
     * before bindListeners and showLoading touch them. The presenter is created last, ahead of
     * onStart calling loadContacts on it. setHasOptionsMenu is what makes onCreateOptionsMenu run.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        setHasOptionsMenu(true);
        View contentView = createContentView(container);
        bindListeners();
        showLoading();
        initMenu();
        presenter = new ContactsPresenter(this);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in bindListeners, so each new view gets exactly one
        // registration and no event reaches a destroyed view.
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers this on the posting thread. The presenter is asked to reload with true,
     * whereas onStart passes false.
     */
    public void onEvent(ContactsRefreshEvent contactsEvent) {
        presenter.loadContacts(true);
    }

    /**
     * Received but ignored here.
     */
    public void onEvent(ContactsEvent contactsEvent) {
    }

    /**
     * The same reload as for ContactsRefreshEvent, but delivered on the main thread.
     */
    public void onEventMainThread(ContactsMainRefreshEvent contactsEvent) {
        presenter.loadContacts(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action item drops the popup below the toolbar, and an x offset of the full screen
        // width in pixels pushes it toward the right edge. The return value always comes from the
        // superclass.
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
        // Loads only for a logged-in user; otherwise nothing is requested here.
        if (UserPrefs.getInstance().isLoggedIn()) {
            presenter.loadContacts(false);
        }
    }

    /**
     * Row adapter for friends. Each row shows name, avatar and source, and a tap opens that
     * friend's profile through owner.
     */
    static class MyAdapter extends ContactAdapter {
      HomeContactsFragment owner;

      final HomeContactsFragment fragment;

      public MyAdapter(HomeContactsFragment fragment, HomeContactsFragment mainFragment) {
        super(mainFragment.getActivity());
        this.fragment = fragment;
        this.owner = mainFragment;
        this.context = mainFragment.getActivity();
      }

      @Override
      public View getView(final int position, View convertView, ViewGroup parent) {
        ContactViewHolder holder;
        // Rows are recycled. A new row is inflated and its views are cached in a ContactViewHolder
        // stored as the tag; a reused row takes back the cached holder.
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

        // position indexes the adapter's items directly, so items must hold ContactFriendModel
        // entries.
        final ContactFriendModel friendModel = (ContactFriendModel) this.items.get(position);
        // name, avatar, source
        holder.titleView.setText(friendModel.getName());
        ImageLoader.getInstance().displayImage(friendModel.getAvatar(), holder.avatarView, ImageOptions.getDefaultOptions());
        holder.subtitleView.setText(ContactFriendModel.FriendSource.getString(friendModel.getSource()));
        // Set again on every call because a recycled row may now show a different friend.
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
