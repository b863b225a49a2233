/*
 * Composes a friend request to the user whose id arrives in the intent extra. The note field is
 * prefilled with a greeting built from the account's username and fully selected, so typing
 * replaces it. SendInvitationClickListener handles sending.
 */
package com.jaltelin.baomingba.core.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.cache.AccountManager;

public class SendNewFriendInvitationActivity extends BMBBaseActivity {
    EditText noteInput;
    String targetUserId;
    private String myUsername = AccountManager.getInstance().getAccountInfo().getUsername();
    private String inviteMessage;

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clear:
                noteInput.setText("");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_new_friend_invitation);
        Intent intent = getIntent();
        targetUserId = intent.getStringExtra("com.jaltelin.baomingba.core.contacts.intent_content_userId");
        // With no username, inviteMessage stays null and setText shows an empty note.
        if (myUsername != null) {
            inviteMessage = "我是" + myUsername;
        }
        ((TextView) findViewById(R.id.send)).setOnClickListener(new SendInvitationClickListener(this, this));
        noteInput = (EditText)findViewById(R.id.note);
        noteInput.setText(inviteMessage);
        noteInput.selectAll();
    }

}
