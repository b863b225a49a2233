package com.jaltelin.baomingba.core.account.introduction;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.jaltelin.baomingba.component.WebViewActivity;
import com.jaltelin.baomingba.core.account.ContactUsActivity;
import com.jaltelin.baomingba.data.session.UserPrefs;

/**
 * Handles a tap on one release note row, choosing what to open from the id of the note at its
 * position.
 */
class ReleaseNoteItemClickListener implements View.OnClickListener {
	
	final ReleaseNoteAdapter adapter;
	final int position;
	final ImageView badge;
	final String url;
	final String title;

	ReleaseNoteItemClickListener(ReleaseNoteAdapter adapter, int position, ImageView badge, String url, String title) {
		this.adapter = adapter;
		this.position = position;
		this.badge = badge;
		this.url = url;
		this.title = title;
	}

	/**
	 * Id "00" opens ContactUsActivity, id "01" does nothing, and any other id hides the badge,
	 * marks the url as read and opens it in WebViewActivity.
	 */
	@Override
	public void onClick(View v) {
        //---- 联系我们 ----
        if (adapter.notes.get(position).getId().equals("00")){
            Intent intent = new Intent(adapter.context, ContactUsActivity.class);
            adapter.context.startActivity(intent);
        }else if(adapter.notes.get(position).getId().equals("01")){
            return;
        }else{
            // The flag is stored under the url before the page opens, so the condition in getView
            // keeps the badge hidden when the row is drawn again.
            badge.setVisibility(View.GONE);
            UserPrefs.getInstance().setUserIntroBoolean(url, true);
            Intent intent = new Intent(adapter.context, WebViewActivity.class);
            // The title and url are the ones captured when the row was bound, and are passed under
            // the keys WebViewActivity reads.
            intent.putExtra("INTENT_TITLE", title);
            intent.putExtra("INTENT_DATA_URL", url);
            intent.putExtra("INTENT_NEED_SHARE", false); // do not show share button
            adapter.context.startActivity(intent);
        }
	}
	
}
