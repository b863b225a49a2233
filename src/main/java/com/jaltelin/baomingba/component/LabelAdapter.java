package com.jaltelin.baomingba.component;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.LabelModel;
import com.jaltelin.baomingba.utils.DensityUtils;

/**
 * 标签适配器：每个标签一个可勾选的文字块，点一下切换勾选。
 * BMBFavorLabelView shows the labels from getSelectedPosition on as far as they fit and reports
 * the last one shown (setSelectedCount); selectNext pages to the labels after it. Mode 1 allows
 * one checked label, any other mode several.
 */
public class LabelAdapter extends BaseAdapter {
    private final Context context;
    private final int mode;
    private final List<LabelModel> labels = new ArrayList<LabelModel>();
    private LabelSelectionListener listener;
    private int selectedPosition;
    private int lastShown = -1;

    public LabelAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    public void setListener(LabelSelectionListener listener) {
        this.listener = listener;
    }

    public void setLabels(List<LabelModel> labels) {
        this.labels.clear();
        if (labels != null) {
            this.labels.addAll(labels);
        }
        selectedPosition = 0;
    }

    public Set<LabelModel> getCheckedLabels() {
        Set<LabelModel> checked = new LinkedHashSet<LabelModel>();
        for (LabelModel label : labels) {
            if (label.isChecked()) {
                checked.add(label);
            }
        }
        return checked;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Index of the last label the view could show.
     */
    public void setSelectedCount(int lastShown) {
        this.lastShown = lastShown;
    }

    public void notifyCountChanged() {
        if (listener != null) {
            listener.onSelectionChanged(selectedPosition, lastShown, labels.size());
        }
    }

    /**
     * Shows the labels after the last one shown, starting over after the end.
     */
    public void selectNext() {
        selectedPosition = lastShown + 1 < labels.size() ? lastShown + 1 : 0;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return labels.size();
    }

    @Override
    public LabelModel getItem(int position) {
        return labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // BMBFavorLabelView sets its margins on the view's own LinearLayout params.
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LabelModel label = labels.get(position);
        int padding = DensityUtils.dip2px(context, 8);
        view.setPadding(padding * 2, padding, padding * 2, padding);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setText(label.getName());
        view.setBackgroundResource(R.drawable.tag_bkg);
        bindState(view, label);
        view.setOnClickListener(new LabelClickListener(this, label));
        return view;
    }

    void bindState(TextView view, LabelModel label) {
        view.setSelected(label.isChecked());
        view.setTextColor(context.getResources().getColor(label.isChecked() ? R.color.accent_color : R.color.font_title));
    }

    void toggle(TextView view, LabelModel label) {
        if (mode == 1 && !label.isChecked()) {
            for (LabelModel other : labels) {
                other.setChecked(false);
            }
            label.setChecked(true);
            notifyDataSetChanged();
        } else {
            label.setChecked(!label.isChecked());
            bindState(view, label);
        }
        if (listener != null) {
            listener.onCheckedCountChanged(getCheckedLabels().size());
        }
    }

    /**
     * A tap toggles the label's check.
     */
    static class LabelClickListener implements View.OnClickListener {
        final LabelAdapter adapter;
        final LabelModel label;

        LabelClickListener(LabelAdapter adapter, LabelModel label) {
            this.adapter = adapter;
            this.label = label;
        }

        @Override
        public void onClick(View v) {
            adapter.toggle((TextView) v, label);
        }
    }
}
