/*
 * Shows an image-upload condition as a grid of picked image paths with an add-photo cell, and
 * reports taps to a SignupOptionListener delegate. setConditionModel reads the model value as a
 * list of paths and hands it to ConditionImageAdapter. This widget never adds or removes paths
 * itself. It only tells the delegate, by condition name, that a new image is wanted or that a
 * position should be removed.
 */
package com.jaltelin.baomingba.core.event.signup.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.BmbGridView;
import com.jaltelin.baomingba.model.ConditionModel;
import com.jaltelin.baomingba.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class SignupWidgetImage extends FrameLayout implements AdapterView.OnItemClickListener {
    private TextView nameView;
    private BmbGridView imagesGrid;

    private View requiredMark;
    private ConditionImageAdapter imageAdapter;
    private ConditionModel model;
    private SignupOptionListener delegate;

    public SignupWidgetImage(Context context) {
        this(context, null);
    }

    public SignupWidgetImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignupWidgetImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Unlike the choice widgets, this checks no model type.
     */
    public void setConditionModel(ConditionModel model) {
        this.model = model;
        nameView.setText(this.model.getText());
        requiredMark.setVisibility(this.model.getRequiredBoolean() ? VISIBLE : INVISIBLE);
        List<String> store = new ArrayList<String>();
        // If CollectionUtils reports the value empty, a fresh list takes its place. If the value
        // is not a List, the cast throws, the model value is cleared to null and the grid gets the
        // empty list. For example, a value holding two paths passes those two paths to the
        // adapter.
        try {
            store = (List<String>) this.model.getValue();
            if (CollectionUtils.isCollectionEmpty(store)) {
                store = new ArrayList<String>();
            }
        } catch (ClassCastException ex) {
            this.model.setValue(null);
        }
        imageAdapter.setItems(store);
        imageAdapter.notifyDataSetChanged();

    }

    private void initViews() {
        View v = LayoutInflater.from(getContext())
                .inflate(R.layout.item_condition_image, this, true);
        TextView label = (TextView) v.findViewById(R.id.label);
        label.setText("上传图片，最多上传9张");
        nameView = (TextView) v.findViewById(R.id.name);
        requiredMark = v.findViewById(R.id.asterisk);
        imagesGrid = (BmbGridView) v.findViewById(R.id.imagesGrid);
        // The adapter starts with an empty list, so the grid can draw before a model is bound.
        imageAdapter = new ConditionImageAdapter(getContext(), new ArrayList<String>());
        imagesGrid.setAdapter(imageAdapter);
        imagesGrid.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // view type 1 is the "add photo" cell
        if (imageAdapter.getItemViewType(position) == 1) {
            if (delegate != null) {
                delegate.onItemAdded(imageAdapter.getRemainingSlots(), model.getName());
            }
        } else {
            if (delegate != null) {
                delegate.onItemRemoved(position, model.getName());
            }
        }
    }

    public void setDelegate(SignupOptionListener delegate) {
        this.delegate = delegate;
    }
}
