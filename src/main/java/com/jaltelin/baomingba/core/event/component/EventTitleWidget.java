/*
 * Shows a single title string in a small inflated layout. setTitle stores the text and calls
 * initIfCreated, and onViewCreated copies the stored text into the TextView.
 */
package com.jaltelin.baomingba.core.event.component;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;

public class EventTitleWidget extends EventComponent {


    public static EventTitleWidget newInstance(String title) {
        EventTitleWidget model = new EventTitleWidget();
        model.setTitle(title);
        return model;
    }

    @Bind(R.id.title)
    TextView mTitle;

    private String title;

    public void setTitle(String title) {
        this.title = title;
        initIfCreated();
    }

    @Override
    protected void onViewCreated() {
        updateTitleText();
    }

    @Override
    View createView(LayoutInflater inflater, ViewGroup container) {
        final View view = inflater.inflate(R.layout.widget_detail_title, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    private void updateTitleText() {
        // A null title is shown as an empty string, so no earlier text is left on screen.
        if (title != null) {
            mTitle.setText(title);
        } else {
            mTitle.setText("");
        }
    }
}
