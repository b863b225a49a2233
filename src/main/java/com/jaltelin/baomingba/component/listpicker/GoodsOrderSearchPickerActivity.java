/*
 * Goods-order picker with the same search-bar state machine as the generic list picker. The cover
 * click, the clear button and the editor listener call dispatchAction to open or close the search.
 * A GoodsPickerCallback set through setCallback receives search queries, item selections, the
 * confirm tap on the toolbar icon and the close notice. It shows no selected count, and on confirm
 * it sets no result of its own.
 */
package com.jaltelin.baomingba.component.listpicker;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.GoodsOrderModel;

public class GoodsOrderSearchPickerActivity<T> extends BMBBaseActivity implements View.OnClickListener, GoodsSearchHost {

    @Bind(R.id.toolbar)
    View mToolbar;

    @Bind(R.id.container)
    protected FrameLayout mContainer;

    @Bind(R.id.toolbar_icon)
    protected View mToolbarIcon;

    @Bind(R.id.search_wrapper)
    protected RelativeLayout mSearchBar;

    @Bind(R.id.search_input)
    protected EditText mSearchInput;

    @Bind(R.id.clear)
    protected ImageView mClear;

    @Bind(R.id.icon)
    protected ImageView mIcon;

    @Bind(R.id.search_hint)
    protected TextView mSearchHint;

    /**
     * These are case labels in dispatchAction, so they must stay distinct constant values. Enter
     * and exit close the search; show cover and hide cover open it.
     */
    public final int actionEnterSearch = 0;
    public final int actionExitSearch = 1;
    public final int actionShowCover = 2;
    public final int actionHideCover = 3;

    /**
     * Inflated once without a parent; getParent shows whether it currently lies over mContainer.
     */
    protected View cover;
    protected boolean searching;
    protected GoodsPickerCallback callback;

    public void setCallback(GoodsPickerCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_order_list);
        ButterKnife.bind(this);

        setupCover();

        mToolbarIcon.setOnClickListener(this);
        mClear.setOnClickListener(this);
    }


    private void setupCover() {
        cover = LayoutInflater.from(this).inflate(R.layout.cover_transparent, null);
        cover.setOnClickListener(new GoodsCoverClickListener(this));
        mSearchInput.addTextChangedListener(new GoodsSearchTextWatcher(this));
        mSearchInput.setOnEditorActionListener(new GoodsSearchEditorListener(this));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_icon:
                // callback is not null-checked here, so setCallback must have run before the
                // toolbar icon can be tapped.
                callback.confirmSelection();
                break;

            case R.id.clear:
                dispatchAction(actionEnterSearch);
                break;
            default:
                break;
        }
    }

    /**
     * true clears and unfocuses the input and hides the keyboard; false keeps the text. Both
     * remove the cover, show the icon and hint, and notify the callback.
     */
    private void closeSearch(boolean shouldHideKeyboard) {
        searching = false;
        if (shouldHideKeyboard) {
            mSearchInput.setText("");
            mSearchInput.clearFocus();
        }
        mClear.setVisibility(View.GONE);
        mIcon.setVisibility(View.VISIBLE);
        mSearchHint.setVisibility(View.VISIBLE);
        if (cover.getParent() != null) {
            mContainer.removeView(cover);
        }
        if (callback != null) {
            callback.onSearchClosed();
        }
        if (shouldHideKeyboard) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(mSearchBar.getWindowToken(), 0);
        }
    }

    private void openSearch(boolean shouldOpenCover) {
        searching = true;
        mIcon.setVisibility(View.GONE);
        mSearchHint.setVisibility(View.GONE);
        mClear.setVisibility(View.VISIBLE);
        if (shouldOpenCover) {
            // Guarded because adding a view that already has a parent throws.
            if (cover.getParent() == null) {
                mContainer.addView(cover);
            }
        } else {
            if (cover.getParent() != null) {
                mContainer.removeView(cover);
            }
        }
    }

    final void dispatchAction(int action) {
        switch (action) {
            case actionEnterSearch:
                closeSearch(true);
                break;
            case actionHideCover:
                openSearch(false);
                break;
            case actionShowCover:
                openSearch(true);
                break;
            case actionExitSearch:
                closeSearch(false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result from a launched screen closes this picker with OK, without data and
        // whatever the requestCode.
        if (RESULT_OK == resultCode) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public String getSearchText() {
        // Trimmed, so input made only of spaces reads as an empty query.
        return mSearchInput.getText().toString().trim();
    }

    @Override
    public boolean isSearching() {
        return searching;
    }

    /**
     * Forwards the selection straight to the callback, which must already be set.
     */
    @Override
    public void onItemSelected(GoodsOrderModel orderModel) {
        callback.onItemSelected(orderModel);
    }
}
