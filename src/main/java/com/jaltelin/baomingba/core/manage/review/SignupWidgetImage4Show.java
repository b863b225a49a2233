/*
 * Shows one image-type signup condition as a titled photo grid and opens a full-screen preview of
 * all its photos when one is tapped. setupView must run first to inflate the layout and create the
 * grid adapter; bindCondition then fills in the title and photos and stores the activity and URL
 * prefix that onItemClick needs.
 */
package com.jaltelin.baomingba.core.manage.review;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.ImageManageActivity;
import com.jaltelin.baomingba.component.customView.BmbGridView;
import com.jaltelin.baomingba.model.ConditionModel4Show;
import com.jaltelin.baomingba.model.PhotoModel;
import com.jaltelin.baomingba.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class SignupWidgetImage4Show extends FrameLayout implements AdapterView.OnItemClickListener {
    private PhotoGridAdapter imageAdapter;
    private BmbGridView imageGrid;
    private TextView nameView;
    private TextView emptyView;
    private Activity activity;
    private String photoPrefix;

    public SignupWidgetImage4Show(Context context) {
        this(context, null);
    }

    public SignupWidgetImage4Show(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Nothing is inflated here; every view field stays null until setupView runs.
     */
    public SignupWidgetImage4Show(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setupView(String baseUrl) {
        // Inflated with attachToRoot true, so the layout becomes this view's child.
        View widgetView = LayoutInflater.from(getContext()).inflate(R.layout.item_review_conditions_image, this, true);
        nameView = (TextView) widgetView.findViewById(R.id.name);
        emptyView = (TextView) widgetView.findViewById(R.id.image_empty);
        imageGrid = (BmbGridView) widgetView.findViewById(R.id.imagesGrid);
        imageAdapter = new PhotoGridAdapter(getContext(), baseUrl, new ArrayList<>());
        imageGrid.setAdapter(imageAdapter);
        imageGrid.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Starts from the activity stored by bindCondition, so binding must come before any tap.
        Intent intent = new Intent(activity, ImageManageActivity.class);
        intent.putExtra("INTENT_ENABLE_DELETE", false);
        intent.putExtra("INTENT_LAST_PHOTO_ENABLE_DELETE", true);
        intent.putExtra("INTENT_TITLE", activity.getString(R.string.title_activity_imagepicker_preview));
        ArrayList itemList = imageAdapter.getItems();
        ArrayList<String> selectedPaths = new ArrayList<>();
        for (int i = 0; i < itemList.size(); i++) {
            // Each item's String.valueOf text is parsed as JSON into a PhotoModel, and its name
            // joined to the prefix gives the full path; e.g. prefix P and name a.jpg give Pa.jpg.
            PhotoModel photo = JSON.parseObject(String.valueOf(itemList.get(i)), PhotoModel.class);
            selectedPaths.add(photoPrefix + photo.getName());
        }
        intent.putStringArrayListExtra("INTENT_PHOTO_URIS", selectedPaths);
        // The list keeps grid order, so the tapped position opens as the first photo shown.
        intent.putExtra("INTENT_PHOTO_CURINDEX", position);
        activity.startActivity(intent);
    }

    public void bindCondition(ConditionModel4Show conditionModel, Activity activity, String photoPrefix) {
        this.activity = activity;
        this.photoPrefix = photoPrefix;
        nameView.setText(conditionModel.getText());
        List images = (List) conditionModel.getValue();
        // When the image list is empty, the grid is hidden and the empty text is shown instead.
        if (!CollectionUtils.isCollectionEmpty(images)) {
            imageAdapter.addItems(images);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            imageGrid.setVisibility(View.GONE);
        }
        imageAdapter.notifyDataSetChanged();
    }
}
