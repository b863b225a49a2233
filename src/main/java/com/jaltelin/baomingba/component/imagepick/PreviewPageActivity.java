/*
 * Shows the given images full screen in a pager and lets the user toggle each one's selection
 * against a limit. onPageSelected refreshes the title, counter and checkbox and binds fresh click
 * listeners for the current path; those listeners edit selectedImages directly. Back returns the
 * edited list with RESULT_OK, and the complete button returns it with the finish flag.
 */
package com.jaltelin.baomingba.component.imagepick;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;

import java.util.ArrayList;

public class PreviewPageActivity extends BMBBaseActivity implements ViewPager.OnPageChangeListener {

    ArrayList<String> selectedImages;
    Button completeButton;
    String completeLabel;
    int selectLimit;
    CheckBox selectCheckBox;
    private View checkWrapper;
    private ViewPager viewPager;
    private PreviewPageAdapter pageAdapter;
    private int initialPosition;
    private ArrayList<String> allImages;

    /**
     * lift circle of the activity
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The full-screen flags are set before the content view is created.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_picker_preview_image);

        completeLabel = getString(R.string.image_picker_complete);

        initialPosition = getIntent().getIntExtra("INTENT_INIT_POSITION", 0);
        // Defaults to 0, so without a limit nothing can be selected, since size < 0 never holds.
        selectLimit = getIntent().getIntExtra("INTENT_LIMIT", 0);
        allImages = getIntent().getStringArrayListExtra("INTENT_ALL_IMAGE");
        selectedImages = getIntent().getStringArrayListExtra("INTENT_SELECT_IMAGE");

        // With no images there is nothing to page through, so the activity closes at once.
        if (allImages == null || allImages.size() == 0) {
            finish();
        } else {
            if (selectedImages == null) {
                selectedImages = new ArrayList<>();
            }

            viewPager = (ViewPager) findViewById(R.id.pre_view_pager);
            pageAdapter = new PreviewPageAdapter(this);
            pageAdapter.setImages(allImages);
            viewPager.setAdapter(pageAdapter);
            // Keeps one page alive on each side; the margin of 10 is in pixels.
            viewPager.setOffscreenPageLimit(1);
            viewPager.setPageMargin(10);
            viewPager.setOnPageChangeListener(this);

            // Views must be bound before onPageSelected, which writes to the button and checkbox.
            initViews();
            viewPager.setCurrentItem(initialPosition);
            // Called directly so the title, counter and checkbox are set even when setCurrentItem
            // reports no page change, as for position 0. initialPosition must lie inside
            // allImages.
            onPageSelected(initialPosition);
        }
    }

    private void initViews() {
        completeButton = (Button) findViewById(R.id.selected_num);
        selectCheckBox = (CheckBox) findViewById(R.id.checkbox);
        checkWrapper = findViewById(R.id.check_wrapper);

        completeButton.setOnClickListener(new FinishWithResultListener(this));
    }

    @Override
    public void onBackPressed() {

        // Returns the edited selection without the finish flag, so the picker updates its counts
        // and stays open.
        Intent intent = new Intent();
        intent.putStringArrayListExtra("INTENT_SELECT_IMAGE", selectedImages);
        setResult(Activity.RESULT_OK, intent);

        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reports the menu as shown without adding any items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * implements interface of ViewPager.OnPageChangeListener
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * implements interface of ViewPager.OnPageChangeListener
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * implements interface of ViewPager.OnPageChangeListener
     */
    @Override
    public void onPageSelected(int selectedPosition) {
        // Example: position 2 of 5 images titles the screen "3/5". The position must be within
        // allImages.
        final String filePath = allImages.get(selectedPosition);
        setTitle((selectedPosition + 1) + "/" + allImages.size());
        completeButton.setText(completeLabel + "(" + selectedImages.size() + "/" + selectLimit + ")");

        if (selectedImages.contains(filePath)) {
            selectCheckBox.setChecked(true);
        } else {
            selectCheckBox.setChecked(false);
        }

        // Listeners are rebuilt for each page so that each captures this page's path. The
        // wrapper's handler sees the checkbox state before the toggle; the checkbox's handler sees
        // it after.
        checkWrapper.setOnClickListener(new SelectWhenUncheckedListener(this, filePath));
        selectCheckBox.setOnClickListener(new SelectWhenCheckedListener(this, filePath));
    }
}
