package com.jaltelin.baomingba.core.manage.serviceWindow;

import android.content.Intent;
import android.os.Bundle;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.cache.MessageCenterUnread;

/**
 * Hosts a RecommendMessageFragment for one recommend list and acts as its offset provider.
 */
public class RecommendMessageActivity extends BMBBaseActivity implements ItemCountProvider {

    private int listType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment);
        // A missing extra defaults to 5, the event list. 6 is the article list, and any other
        // value finishes the activity.
        listType = getIntent().getIntExtra("INTENT_LIST_TYPE", 5);
        if (listType == 5) {
            setTitle(R.string.message_type_recommend_event);
        } else if (listType == 6) {
            setTitle(R.string.message_type_recommend_article);
        } else {
            finish();
        }
        RecommendMessageFragment fragment = RecommendMessageFragment.newInstance(listType);
        fragment.setOffsetProvider(this);
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
    }

    // toolbar height, or 0 when there is no toolbar
    @Override
    public int getCount() {
        // Before the toolbar has been laid out, its height reads 0.
        if (getToolbar() != null) {
            return getToolbar().getHeight();
        } else {
            return 0;
        }
    }

    @Override
    public void onBackPressed() {
        if (listType == 5) {
            MessageCenterUnread.getInstance().clearRecommendEventCount();
        } else if (listType == 6) {
            MessageCenterUnread.getInstance().clearRecommendArticleCount();
        }
        Intent intent = new Intent();
        intent.putExtra("INTENT_LIST_TYPE", listType);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }
}
