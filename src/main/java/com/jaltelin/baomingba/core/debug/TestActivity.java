/*
 * A debug playground activity in which each button exercises one feature. Buttons open the event
 * detail page with a fixed id, open the comment detail screen and a web view for a local page, run
 * an empty KeyValueStore transaction, load navigator icons through a presenter with no view, and
 * show a dialog with converted line breaks. The click handlers are reached through the listener
 * classes wired in TestActivity$$ViewBinder. The activity also acts as an emoji panel listener.
 */
package com.jaltelin.baomingba.core.debug;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.util.Log;
import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.cache.MessageCenterUnread;
import com.jaltelin.baomingba.component.WebViewActivity;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.component.emoji.EmojPanel;
import com.jaltelin.baomingba.component.emoji.EmojPanelListener;
import com.jaltelin.baomingba.core.event.EventDetailPageActivity;
import com.jaltelin.baomingba.core.event.comment.CommentDetailActivity;
import com.jaltelin.baomingba.core.main.SplashPresenter;
import com.jaltelin.baomingba.data.db.schema.KeyValueStore;

public class TestActivity extends BMBBaseActivity implements EmojPanelListener {
    @Bind(R.id.test_size_image)
    ImageView testImage;
    private MessageCenterUnread dataManager;
    private int clickCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status bar is requested before the content view is set, and the tint is
        // applied afterward.
        setSupportTranslucentStatusBar();
        setContentView(R.layout.activity_test);
        enableStatusBarTint(ContextCompat.getColor(this, R.color.red_disabled));
        ButterKnife.bind(this);

        // Posting to testImage defers ImageLoadTask until after onCreate returns. At that point
        // the view is attached and ready to be measured.
        testImage.post(new ImageLoadTask(this));

        // A shared instance from MessageCenterUnread.getInstance. It is held for the life of this
        // activity.
        dataManager = MessageCenterUnread.getInstance();
    }

    /**
     * Opens the event detail page for a fixed event id. The id is passed under the INTENT_EVENT_ID
     * extra key, which the detail page reads.
     */
    @OnClick(R.id.toast1)
    public void showToast1() {
        SpannableStringBuilder text = new SpannableStringBuilder("dfafkal");
        Intent intent = new Intent(this, EventDetailPageActivity.class);
        String eventId = "h4porfe244";
        intent.putExtra("INTENT_EVENT_ID", eventId);
        startActivity(intent);
    }

    @OnClick(R.id.image)
    public void clickImage() {
    }

    @OnClick(R.id.toast2)
    public void showToast2() {
        Intent intent = new Intent(this, CommentDetailActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.addRow)
    public void addRow() {
        // The try/finally makes sure endTransaction runs even if marking the transaction
        // successful throws. The transaction is marked successful without any rows being written.
        ActiveAndroid.beginTransaction(KeyValueStore.class);
        try {
            ActiveAndroid.setTransactionSuccessful(KeyValueStore.class);
        } finally {
            ActiveAndroid.endTransaction(KeyValueStore.class);
        }
    }

    @OnClick(R.id.gif)
    public void showGif() {

        // The presenter gets no view, so this exercises loadNavigatorIcons on its own.
        SplashPresenter presenter = new SplashPresenter(null);
        presenter.loadNavigatorIcons();
    }


    @OnClick(R.id.testCalendar)
    public void testCalendar() {
        Intent intent = new Intent(this, WebViewActivity.class);
        // A relative asset-style path is passed as the page URL for WebViewActivity to load.
        String path = "html/about.html";
        intent.putExtra("INTENT_DATA_URL", path);

        startActivity(intent);
    }

    @OnClick(R.id.testNewLine)
    public void testNewLine() {
        // The escaped literal holds a backslash followed by n, not a real line break.
        String updateIntroduce = "1.更新内容第一条啊第一条\\n2.更新内容第二条啊第二条";
        Log.e("Robin","update intro: " + updateIntroduce);
        // The regex matches a literal backslash followed by n and replaces it with a newline. The
        // text therefore splits into two lines, one before the second item marker and one from it
        // onward.
        updateIntroduce = updateIntroduce.replaceAll("\\\\n","\n");
        Log.e("Robin","after update intro: " + updateIntroduce);
        // Show update intro dialog
        new SmartDialogBuilder(this).setTitle("更新介绍").setMessage(updateIntroduce).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The test menu is inflated before the superclass adds its own items.
        getMenuInflater().inflate(R.menu.menu_test, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_settings);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Every selected panel produces the same toast, whichever panel is passed in.
     */
    @Override
    public void onPanelSelected(EmojPanel emoj) {
        ToastUtil.show(this, "sending...", Toast.LENGTH_SHORT);
    }

}
