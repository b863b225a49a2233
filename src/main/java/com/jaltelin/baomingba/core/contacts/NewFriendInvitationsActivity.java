/*
 * Shows the friend invitations other users sent you in a list topped by two header rows, a search
 * bar and a phone-contacts button. onCreate builds the views, shows a loading view and requests
 * the invitations through ApiClient with an InvitationsCallback. It then registers on the default
 * EventBus and posts a ContactsRefreshEvent. That event also reaches this activity's onEvent, so
 * the invitations are requested again. The toolbar action opens a popup menu, built once by
 * setupMenu, whose item positions pick search, phone contacts or WeChat friends. The static
 * setupInvitationButton styles a row's button from its invitation status.
 */
package com.jaltelin.baomingba.core.contacts;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.popup.ActionMenuListener;
import com.jaltelin.baomingba.component.popup.ActionPopupMenu;
import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.core.event.ContactsRefreshEvent;
import com.jaltelin.baomingba.model.ContactInvitationModel;
import com.jaltelin.baomingba.network.ApiClient;

import java.util.ArrayList;

/* Activity to see who else invited you */
public class NewFriendInvitationsActivity extends BMBBaseActivity implements ActionMenuListener {
    private ListView invitationList;
    InvitationAdapter invitationAdapter;
    ArrayList<ContactInvitationModel> invitations = new ArrayList<ContactInvitationModel>(0);
    ActionPopupMenu menu;
    View toolbar;

    /**
     * Read once when the activity is constructed, so a binding made while this activity is open is
     * not seen here.
     */
    private boolean weixinBound = AccountManager.getInstance().getAccountInfo().isWeixinBind();

    /**
     * Each status is tested with its own if. A status matching none of the four leaves the view
     * exactly as it was, which matters for recycled row views. Both the accept and add states
     * attach an AddFriendListener for the same userId, and the two waiting states disable the
     * button with a transparent background.
     */
    public static void setupInvitationButton(Context context, TextView invitationButtonView, int status, String userId) {
        if (status == ContactInvitationModel.Status.RegisteredAndSentInvitationToYou.getValue()) {
            invitationButtonView.setEnabled(true);
            invitationButtonView.setBackground(context.getResources().getDrawable(R.drawable.accept_new_friend_btn_bkg));
            invitationButtonView.setText("接受");
            invitationButtonView.setOnClickListener(new AddFriendListener(context, userId));
        }
        if (status == ContactInvitationModel.Status.RegisteredAndFriends.getValue()) {
            invitationButtonView.setText("已添加");
            invitationButtonView.setBackgroundColor(Color.TRANSPARENT);
            invitationButtonView.setEnabled(false);
        }
        if (status == ContactInvitationModel.Status.RegisteredAndInvited.getValue()) {
            invitationButtonView.setText("等待验证");
            invitationButtonView.setBackgroundColor(Color.TRANSPARENT);
            invitationButtonView.setEnabled(false);
        }
        if (status == ContactInvitationModel.Status.RegisteredAndNotInvited.getValue()) {
            invitationButtonView.setEnabled(true);
            invitationButtonView.setBackground(context.getResources().getDrawable(R.drawable.add_new_friend_btn_bkg));
            invitationButtonView.setText("添加");
            invitationButtonView.setOnClickListener(new AddFriendListener(context, userId));
        }

    }

    private void loadInvitations() {
        ApiClient.getInstance().getFriendInvitations(new InvitationsCallback(this));
    }

    /**
     * toolbar is looked up on every call and later serves as the popup's anchor. The popup is
     * built only while menu is null, so repeated calls reuse it. The icon and title arrays must
     * stay in the same order, because their indexes are the positions handled by onMenuItemClick.
     */
    private void setupMenu() {
        toolbar = findViewById(R.id.toolbar);
        if (menu == null) {
            int menuIcons[] = { R.mipmap.contact_search, R.mipmap.contact_phone, R.mipmap.contact_weixin_friend };
            int menuTitles[] = { R.string.contacts_menu_search, R.string.contacts_menu_phone_contacts, R.string.contacts_menu_weixin_contacts };
            menu = new ActionPopupMenu(this, menuIcons, menuTitles);
            menu.setOnItemClickListener(this);
        }
    }

    @Override
    public void onMenuItemClick(int position) {
        // Positions 0, 1 and 2 match the order of the arrays in setupMenu: search, phone contacts
        // and WeChat friends.
        switch(position) {
            case 0:
                menu.dismiss();
                startActivity(new Intent(this, SearchUserActivity.class));
                break;
            case 1:
                menu.dismiss();
                startActivity(new Intent(this, PhoneContactsActivity.class));
                break;
            case 2:
                menu.dismiss();
                // Without a WeChat binding, a dialog offers to bind through
                // WeixinBindDialogListener. Otherwise the WeChat friend list is requested.
                if (!weixinBound) {
                    new android.support.v7.app.AlertDialog.Builder(this).setMessage("你暂未绑定微信")
                            .setPositiveButton("去绑定", new WeixinBindDialogListener(this, this)).setNegativeButton("取消", null).show();
                } else {
                    ApiClient.getInstance().getWeixinFriends(new WeixinFriendsCallback(this, this));
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_friend_invitations);
        invitationAdapter = new InvitationAdapter(this, this);
        invitationList = (ListView) findViewById(R.id.invitation_list);
        // Both header views are added before setAdapter, which older ListView versions require.
        // The two headers also shift list positions by two relative to adapter positions.
        View headerView = getLayoutInflater().inflate(R.layout.search_bar, invitationList, false);
        headerView.setOnClickListener(new InvitationHeaderClickListener(this, this));
        invitationList.addHeaderView(headerView);
        View findPhoneContactsView = getLayoutInflater().inflate(R.layout.add_phone_contact_button, invitationList, false);
        findPhoneContactsView.setOnClickListener(new PhoneContactHeaderClickListener(this, this));
        invitationList.addHeaderView(findPhoneContactsView);
        invitationList.setAdapter(invitationAdapter);
        showLoadingView(R.id.invitation_list);
        loadInvitations();
        // Registering before the post lets this activity receive its own refresh event, as well as
        // other subscribers.
        de.greenrobot.event.EventBus.getDefault().register(this);
        de.greenrobot.event.EventBus.getDefault().post(new ContactsRefreshEvent());
        setupMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home_contact, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps the bus from holding a reference to the destroyed activity.
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    public void onEvent(ContactsRefreshEvent e) {
        loadInvitations();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // An x offset equal to the screen width pushes the dropdown toward the right edge of
            // the toolbar.
            menu.showAsDropDown(toolbar, displayMetrics.widthPixels, 0);
        }

        return super.onOptionsItemSelected(item);
    }
}
