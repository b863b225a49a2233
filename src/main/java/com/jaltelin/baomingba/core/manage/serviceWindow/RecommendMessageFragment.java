/*
 * Lists the service-window messages of one list type, loaded through a
 * ServiceWindowMessagePresenter that reports back through the ServiceWindowMessageView methods.
 * Refresh and reload request with an empty anchor; load-more passes the adapter's last anchor. A
 * long press records the item's message id and shows a delete popup above or below the row,
 * depending on the space available. A click opens an event detail page or a web article, chosen by
 * item type. Incoming lists are shown only while a push-block preference is true.
 */
package com.jaltelin.baomingba.core.manage.serviceWindow;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.BMBBaseListFragment;
import com.jaltelin.baomingba.component.WebViewActivity;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.core.event.EventDetailPageActivity;
import com.jaltelin.baomingba.core.event.EventDetailStat;
import com.jaltelin.baomingba.data.db.schema.MessageCenterItem;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.utils.DensityUtils;

import java.util.List;

public class RecommendMessageFragment extends BMBBaseListFragment
        implements ServiceWindowMessageView{

    /**
     * Bundle key for the list type; onCreate falls back to 5 when the key is missing.
     */
    private static final String ARG_LIST_TYPE = "ARG_LIST_TYPE";

    private RecommendMessageAdapter adapter;

    private int listType;
    ServiceWindowMessagePresenter presenter2;

    private int deleteBtnWidth;
    private int deleteBtnHeight;
    private int deleteBtnMargin;
    private int horizontalMargin;
    PopupWindow deletePopup;
    /**
     * Message id of the most recently long-pressed item, set on each long press.
     */
    int selectedMsgId;

    private ImageView deleteButton;

    /**
     * Supplies a pixel count subtracted from the row's window position when deciding whether the
     * popup fits above. It must be set before any long press, because onItemLongClick calls it
     * without a null check.
     */
    private ItemCountProvider offsetProvider;

    public void setOffsetProvider(ItemCountProvider offsetProvider) {
        this.offsetProvider = offsetProvider;
    }

    public static RecommendMessageFragment newInstance(int listType) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_LIST_TYPE, listType);

        RecommendMessageFragment fragment = new RecommendMessageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public RecommendMessageFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without any arguments listType stays 0; the default of 5 applies only when arguments
            // exist but lack the key.
            listType = getArguments().getInt(ARG_LIST_TYPE, 5);
        }

        // The presenter is built after listType is read, because it takes that value.
        presenter2 = new ServiceWindowMessagePresenter(this, listType);
        setPresenter(presenter2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // 12 dp of top and bottom padding with clipToPadding off lets rows scroll into the padding
        // instead of being cut at its edge.
        mListView.setPadding(mListView.getPaddingLeft(), DensityUtils.dpToPx(getContext(), 12.0f),
                mListView.getPaddingRight(), DensityUtils.dpToPx(getContext(), 12.0f));
        mListView.setClipToPadding(false);
        mListView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.background_color));
        initEmptyView(R.layout.empty_follow_list);

        deleteBtnWidth = getResources().getDimensionPixelOffset(R.dimen.message_center_delete_btn_width);
        deleteBtnHeight = getResources().getDimensionPixelOffset(R.dimen.message_center_delete_btn_height);
        deleteBtnMargin = getResources().getDimensionPixelOffset(R.dimen.message_center_delete_btn_margin);
        horizontalMargin = getResources().getDimensionPixelOffset(R.dimen.activity_horizontal_margin);

        View pop = inflater.inflate(R.layout.message_center_delete_btn, null);
        deleteButton = (ImageView) pop.findViewById(R.id.delete);

        deleteButton.setOnClickListener(new ConfirmRecommendClickListener(this));
        // A focusable popup with a transparent background and outside touch enabled, so tapping
        // elsewhere dismisses it.
        deletePopup = new PopupWindow(pop, deleteBtnWidth, deleteBtnHeight, true);
        deletePopup.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.color.transparent));
        deletePopup.setOutsideTouchable(true);
        return contentView;
    }

    @Override
    protected void initAdapter() {
        adapter = new RecommendMessageAdapter(getContext(), listType);
        setAdapter(adapter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        showInitLoading();
        doRefresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MessageCenterItem item = adapter.getItem(position);
        if(item != null) {

            // Type 5 opens the event detail page tagged with a service-window source; type 6 opens
            // the article URL in a web view with sharing enabled; other types do nothing.
            if(item.getType() == 5) {
                EventDetailPageActivity.startWithStat(getContext(), item.getEventId(), EventDetailStat.fromSource("servicewindow"));
            }

            if(item.getType() == 6) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("INTENT_DATA_URL", item.getArticleUrl());
                intent.putExtra("INTENT_TITLE", item.getTitle());
                intent.putExtra("INTENT_DATA_DESCRIPTION", item.getMessage());
                intent.putExtra("INTENT_DATA_IMG_URL", item.getCover());
                intent.putExtra("INTENT_NEED_SHARE", true);
                startActivity(intent);
            }
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        MessageCenterItem item = adapter.getItem(position);
        if (item == null) {
            return false;

        } else {

            selectedMsgId = item.getMsgId();

            View bkg = view.findViewById(R.id.message_bkg);
            int[] location = new int[2];
            bkg.getLocationInWindow(location);
            // The popup goes above the row when the row top, minus the provider's count, the
            // status bar and the margin, still fits the button. With a row top of 600, an offset
            // of 200, a status bar of 60 and a margin of 10, the gap is 330, which fits a 100 px
            // button, so the popup shows at y 490.
            if (location[1] - offsetProvider.getCount()
                    - DensityUtils.getStatusBarHeight(getContext()) - deleteBtnMargin >= deleteBtnHeight) {
                deleteButton.setImageResource(R.mipmap.message_center_delete_above);
                // The x value sets the popup's right edge one horizontal margin in from the row's
                // right edge.
                deletePopup.showAtLocation(parent, Gravity.TOP | Gravity.LEFT,
                        view.getRight() - deleteBtnWidth - horizontalMargin,
                        location[1] - deleteBtnHeight - deleteBtnMargin);

            } else {
                // Otherwise the below-pointing image is used, and the popup sits one margin below
                // the row's background view.
                deleteButton.setImageResource(R.mipmap.message_center_delete_below);
                deletePopup.showAtLocation(parent, Gravity.TOP | Gravity.LEFT,
                        view.getRight() - deleteBtnWidth - horizontalMargin,
                        location[1] + bkg.getHeight() + deleteBtnMargin);
            }
        }

        // Returning true consumes the long press, so no item click follows it.
        return true;
    }

    @Override
    protected void doRefresh() {
        // An empty anchor with the refresh flag set requests the first page; doReload sends the
        // same request.
        presenter2.loadWindowMessages("", true);
    }

    @Override
    protected void doLoadMore() {
        // Load-more pages from the create time of the last shown item and appends instead of
        // replacing.
        presenter2.loadWindowMessages(adapter.getLastAnchor(), false);
    }

    @Override
    protected void doReload() {
        presenter2.loadWindowMessages("", true);
    }

    @Override
    public void showMessages(List<MessageCenterItem> messages, boolean refresh, boolean hasMore) {

        // The preference reads true when unset. When it is false, the received list is dropped and
        // the list is shown with no further pages.
        boolean switchStatus = UserPrefs.getInstance().getBooleanDefaultTrue("KEY_PUSH_BLOCK_SWITCH");

        if(!switchStatus) {
            showData(false);

        } else {

            // A null list leaves the adapter's contents as they were but still updates the
            // more-pages state.
            if (messages != null) {

                if (refresh) {
                    adapter.resetData(messages);

                } else {
                    adapter.appendData(messages);
                }
                adapter.notifyDataSetChanged();
            }

            showData(hasMore);
        }
    }

    @Override
    public void showLoadError(String errorMsg) {
        ToastUtil.show(getContext(), errorMsg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onMessageRemoved(int position) {

        adapter.removeItemById(position);
        adapter.notifyDataSetChanged();
        showData();
    }

    @Override
    public void showDeleteError(String error) {
        ToastUtil.show(getContext(), error, Toast.LENGTH_SHORT);
    }

    @Override
    public void showMessage(MessageCenterItem message) {

        // addItem puts the message at the top of the list.
        adapter.addItem(message);
        adapter.notifyDataSetChanged();
    }
}
