package com.jaltelin.baomingba.core.manage.eventMessage;

import android.os.Bundle;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;

/**
 * Only sets its layout. HomeEventFragment opens it for role 4 items.
 */
public class InvitedEventActivity extends BMBBaseActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_invited_event);
  }

}
