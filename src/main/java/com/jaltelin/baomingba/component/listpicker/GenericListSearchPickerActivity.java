/*
 * Picker screen with a search bar above a list container. The cover's click listener, the editor
 * listener and the clear button call dispatchAction. That switches the bar between open (clear
 * button shown, cover added or removed) and closed (icon and hint shown, cover removed, callback
 * told). The selected-count button returns the callback's selected items as the result. A
 * ListPickerCallback set through setCallback receives searches, and helpers read state back
 * through SearchHost.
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

import java.util.ArrayList;

public class GenericListSearchPickerActivity<T> extends BMBBaseActivity implements View.OnClickListener, SearchHost {

    @Bind(R.id.toolbar)
    View mToolbar;

    @Bind(R.id.container)
    protected FrameLayout mContainer;

    @Bind(R.id.selected_num)
    protected TextView mSelectedNum;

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
     * and exit both close the search; show cover and hide cover both open it.
     */
    public final int actionEnterSearch = 0;
    public final int actionExitSearch = 1;
    public final int actionShowCover = 2;
    public final int actionHideCover = 3;

    /**
     * Inflated once with no parent, then added to or removed from mContainer as needed; getParent
     * tells whether it is currently shown.
     */
    protected View cover;
    protected boolean searching;
    protected ListPickerCallback callback;

    public void setCallback(ListPickerCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_name_list);
        ButterKnife.bind(this);

        setupCover();
        mSelectedNum.setOnClickListener(this);
        // Stays disabled until updateSelectedCount reports at least one item.
        mSelectedNum.setEnabled(false);
        mClear.setOnClickListener(this);
    }

    private void setupCover() {
        cover = LayoutInflater.from(this).inflate(R.layout.cover_transparent, null);
        cover.setOnClickListener(new CoverClickListener(this));
        mSearchInput.addTextChangedListener(new SearchTextWatcher(this));
        mSearchInput.setOnEditorActionListener(new SearchEditorListener(this));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.selected_num:
                // Without a callback the activity still finishes but sets no result, so the caller
                // gets the default canceled result.
                if (callback != null) {
                    Intent resultIntent = new Intent();
                    ArrayList<?> array = callback.getSelectedItems();
                    resultIntent.putExtra(callback.getResultKey(), array);
                    setResult(RESULT_OK, resultIntent);
                }
                finish();
                break;
            case R.id.clear:
                dispatchAction(actionEnterSearch);
                break;
            default:
                break;
        }
    }

    /**
     * true also clears and unfocuses the input and hides the keyboard; false keeps the typed text.
     * Either way the cover is removed and the callback is notified.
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
            // Checking getParent keeps addView from being called with a view that already has a
            // parent, which Android rejects by throwing.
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

    public void updateSelectedCount(int count) {
        // Example: count 0 disables the button and count 3 enables it; either way the text shows
        // the count through the format string.
        if (count < 1) {
            mSelectedNum.setEnabled(false);
        } else {
            mSelectedNum.setEnabled(true);
        }
        mSelectedNum.setText(
                String.format(getString(R.string.name_list_menu_confirm1), count));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any launched screen that returns OK closes this picker with OK too, without data and
        // whatever the requestCode.
        if (RESULT_OK == resultCode) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public String getSearchText() {
        return mSearchInput.getText().toString().trim();
    }

    @Override
    public boolean isSearching() {
        return searching;
    }

    /**
     * setSelectedCount hands off to this class's updateSelectedCount, which replaces SearchHost's
     * default. That default calls setSelectedCount, so removing the method here would make the two
     * call each other endlessly.
     */
    @Override
    public void setSelectedCount(int count) {
        updateSelectedCount(count);
    }
}
