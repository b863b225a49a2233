/*
 * Shows one event and lets a logged-in user sign in to it. onCreate takes the event id from the
 * EVENT_ID extra, finds the views, wires the button and calls checkLogin. A logged-out user is
 * sent to LoginActivity with request code 101, and onActivityResult loads the event detail only if
 * the user is logged in afterwards. The event is fetched through ApiClient with
 * EventDetailCallback, and showEvent renders the event field onto the views, so event must be set
 * before it runs. Tapping the button shows a loading dialog and sends the sign-in request with
 * SignInCallback.
 */
package com.jaltelin.baomingba.core.event.signin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.LoadingDialog;
import com.jaltelin.baomingba.component.customView.LoadingDialogBuilder;
import com.jaltelin.baomingba.core.authenticate.LoginActivity;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.model.EventDetailModel;
import com.jaltelin.baomingba.model.UserStatus;
import com.jaltelin.baomingba.network.ApiClient;

public class SignInActivity extends BMBBaseActivity implements View.OnClickListener {

    TextView eventTitleView;
    TextView eventTimeView;
    TextView eventAddressView;
    TextView organizerView;
    ImageView organizerAvatarView;
    Button signInButton;

    EventDetailModel event;
    String eventId;

    private void loadSignInStatus(String eventId) {
        ApiClient.getInstance().getEventStatus(eventId, new SignInStatusCallback(this));
    }

    private void checkLogin() {
        if (!UserPrefs.getInstance().isLoggedIn()) {
            Intent intent = new Intent(this, LoginActivity.class);
            // The code 101 is matched in onActivityResult; any other request code there goes to
            // the superclass.
            startActivityForResult(intent, 101);
        } else {
            loadEventDetail();
        }
    }

    private void loadEventDetail() {
        ApiClient.getInstance().getEventDetail(eventId, new EventDetailCallback(this));
    }

    private void bindViews() {
        eventTitleView = (TextView) findViewById(R.id.event_title);
        eventTimeView = (TextView) findViewById(R.id.event_time);
        eventAddressView = (TextView) findViewById(R.id.event_address);
        organizerView = (TextView) findViewById(R.id.organizer);
        organizerAvatarView = (ImageView) findViewById(R.id.organizer_avatar);
        signInButton = (Button) findViewById(R.id.signin);
    }

    final void showEvent() {
        // The container is revealed only when the event is rendered.
        findViewById(R.id.container).setVisibility(View.VISIBLE);
        eventTitleView.setText(event.getTitle());

        eventTimeView.setText(event.getDisplayedTime());

        eventAddressView.setText(event.getAddress().getLongAddress());

        // Falls back to the event's user name when the organizer text is null or empty.
        if (event.getOrganizer() != null && event.getOrganizer().length() > 0) {
            organizerView.setText(event.getOrganizer());
        } else {
            organizerView.setText(event.getUserName());
        }

        UserStatus userStatus = event.getUserStatus();
        // An already signed-in user gets a disabled button with the done label, so a second
        // sign-in cannot be sent from this screen.
        signInButton.setEnabled(!userStatus.isSignedIn());
        if (userStatus.isSignedIn()) {
            signInButton.setText("已经签到");
        } else {
            signInButton.setText("确认签到");
        }
        ImageLoader.getInstance().displayImage(event.getOrganPhoto(), organizerAvatarView);
    }

    private void setListeners() {
        signInButton.setOnClickListener(this);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 101) {
            // If the login was cancelled, nothing is loaded and the screen stays empty.
            if (UserPrefs.getInstance().isLoggedIn()) {
                loadEventDetail();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.signin:
                LoadingDialog dialog =
                        new LoadingDialogBuilder(this).setMessage("正在签到...").show();
                // Only SignInCallback receives the dialog, so dismissing it is left to that
                // callback.
                ApiClient.getInstance().signIn(eventId, new SignInCallback(this, dialog));
                break;
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin);
        eventId = getIntent().getStringExtra("EVENT_ID");
        bindViews();
        setListeners();
        checkLogin();
    }
}
