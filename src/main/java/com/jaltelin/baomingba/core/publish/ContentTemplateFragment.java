/*
 * Shows a list of content templates with a cancel icon and passes the user's choice to the host
 * activity. The activity becomes the TemplateSelectListener on attach. A row tap sends the
 * adapter's Template at that position, and the cancel icon calls onTemplateCancel.
 */
package com.jaltelin.baomingba.core.publish;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.EventEditModel;
import com.jaltelin.baomingba.model.EventEditModel.Template;

public class ContentTemplateFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    ListView templateList;
    ImageView cancelButton;
    TemplateListAdapter templateAdapter;

    TemplateSelectListener selectListener;
    EventEditModel eventModel;

    /**
     * The model is stored straight in the field, not in fragment arguments.
     */
    public static ContentTemplateFragment newInstance(EventEditModel eventModel) {
        ContentTemplateFragment fragment = new ContentTemplateFragment();
        fragment.eventModel = eventModel;
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement TemplateSelectListener, or this cast throws
        // ClassCastException during attach.
        selectListener = (TemplateSelectListener) activity;
    }

    @Override
    public void onClick(View v) {
        // Only the cancel icon is wired to this listener, so clicks from other views are ignored.
        if (v == cancelButton) {
            if (selectListener != null) {
                selectListener.onTemplateCancel();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_publish_template, container, false);
        templateList = (ListView)v.findViewById(R.id.template_list);
        templateAdapter = new TemplateListAdapter(this);
        templateList.setAdapter(templateAdapter);
        templateList.setOnItemClickListener(this);

        cancelButton = (ImageView)v.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(this);

        return v;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position maps straight to the adapter's item because no header views are added to
        // the list.
        Template t = (Template) templateAdapter.getItem(position);
        if (selectListener != null) {
            selectListener.onTemplateSelected(t);
        }
    }
}
