/*
 * Binds TemplateModel rows to the item_add_template layout through a recycled holder, showing each
 * template's cover, title and add button, and passes add taps to the registered
 * OnTemplateAddListener. getLastAnchor gives the anchor of the last loaded row.
 */
package com.jaltelin.baomingba.core.publish;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.model.TemplateModel;

public class TemplateAdapter extends DataListAdapter<TemplateModel> {

    private Context context;
    OnTemplateAddListener listener;

    public TemplateAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public String getLastAnchor() {
        // With no rows an empty string is returned instead of an anchor.
        if (getCount() > 0) {
            return this.mData.get(getCount() - 1).getAnchor();
        }
        return "";
    }

    public void setOnTemplateAddListener(OnTemplateAddListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TemplateViewHolder holder;
        // The holder is built once per inflated row and stored as its tag, so recycled rows skip
        // the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_add_template, parent, false);
            holder = new TemplateViewHolder(this);
            holder.cover = (ImageView) convertView.findViewById(R.id.cover);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.addButton = (TextView) convertView.findViewById(R.id.add);
            convertView.setTag(holder);
        } else {
            holder = (TemplateViewHolder) convertView.getTag();
        }
        TemplateModel model = getItem(position);

        // Fill the data
        ImageLoader.getInstance().displayImage(model.getCover(), holder.cover);
        holder.title.setText(model.getTitle());

        // A fresh listener is set on each bind so a recycled button reports the row it now shows,
        // not the one it was inflated for.
        holder.addButton.setOnClickListener(new TemplateAddClickListener(this, position));

        if (model.isTemplateAdded()) {
            holder.addButton.setText("\u5df2\u6dfb\u52a0");
        } else {
            holder.addButton.setText("\u6dfb\u52a0");
        }

        // Added templates get the first label and a disabled button, so they cannot be added again
        // from this row.
        holder.addButton.setEnabled(!model.isTemplateAdded());

        return convertView;
    }

}
