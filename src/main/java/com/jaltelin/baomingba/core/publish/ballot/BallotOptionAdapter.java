/*
 * Manages the editable option rows of a ballot editor list. Each row binds one BallotOptionModel
 * from the shared options list to a title field, a cover thumbnail and a delete icon. Helper
 * classes write back into that same list through the adapter's package-visible fields:
 * OptionTitleWatcher stores typed names, OptionDeleteConfirmListener removes options, and
 * OptionCoverClickListener reads the cover state. These helpers report changes through the
 * OptionActionListener. setOptions replaces the list and recomputes which rows may be deleted,
 * then redraws.
 */
package com.jaltelin.baomingba.core.publish.ballot;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.event.BallotOptionModel;
import com.jaltelin.baomingba.utils.DensityUtils;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.StringUtil;
import com.jaltelin.baomingba.utils.UrlUtils;

import java.util.ArrayList;
import java.util.List;

public class BallotOptionAdapter extends BaseAdapter {
    Context context;
    /**
     * Package-visible so the row listeners can read and mutate the same list the adapter draws.
     * Any change they make shows on the next getView.
     */
    public List<BallotOptionModel> options;
    OptionActionListener listener;
    /**
     * When true, the last row's title field requests focus each time it is bound.
     */
    private boolean focusOnLast;

    public BallotOptionAdapter(Context context, OptionActionListener listener) {
        this.context = context;
        this.listener = listener;
        this.options = new ArrayList<>();
    }

    /**
     * Keeps the caller's list object itself, so later edits and removals land in that list. With
     * more than two options, each option not from remote becomes cancelable. For example, with
     * three options of which one is remote, two become deletable. With two or fewer, flags are
     * left as they are, and OptionDeleteConfirmListener is what clears them.
     */
    public void setOptions(List<BallotOptionModel> options, boolean focusOnLast) {
        this.options = options;
        this.focusOnLast = focusOnLast;
        //配置  空选项时是否可删除(固定2选项时，不可删除)
        if (this.options.size() > 2) {
            // Remote options are skipped, so they keep whatever cancelable value they came with.
            for (BallotOptionModel model : this.options) {
                if (!model.isFromRemote()) {
                    model.setCancelable(true);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The cast requires the list given to setOptions to be an ArrayList. The constructor's default
     * list is one.
     */
    public ArrayList<BallotOptionModel> getOptions() {
        return (ArrayList<BallotOptionModel>) options;
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public Object getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        //清除焦点
        View curFocus = ((Activity) context).getCurrentFocus();
        // The cast above requires the context to be an Activity. Focus is cleared before rows are
        // bound, because a recycled title field may now show a different option.
        if (curFocus != null) {
            curFocus.clearFocus();
        }

        OptionItemHolder holder;
        if (convertView == null) {
            holder = new OptionItemHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ballot_list, parent, false);
            holder.titleEdit = (EditText) convertView.findViewById(R.id.ballot_item_title);
            // The tag holds the row's position. OptionTitleWatcher reads it to pick which model to
            // update.
            holder.titleEdit.setTag(position);
            holder.coverImage = (ImageView) convertView.findViewById(R.id.ballot_item_cover);
            // Forces the cover to a 37dp square, converted to pixels for the device density.
            holder.coverImage.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dip2px(context, 37.0F), DensityUtils.dip2px(context, 37.0F)));
            holder.deleteImage = (ImageView) convertView.findViewById(R.id.ballot_item_del);
            convertView.setTag(holder);
        } else {
            holder = (OptionItemHolder) convertView.getTag();
            // A recycled row gets its tag refreshed, so text changes update the option it now
            // shows, not the one it showed before.
            holder.titleEdit.setTag(position);
        }

        bindView(holder, position);

        return convertView;
    }

    private void bindView(OptionItemHolder holder, final int position) {
        // A blank name clears the text and shows a numbered hint starting at 1, so position 0
        // shows "选项1".
        if (StringUtil.isBlank(options.get(position).getOptionName())) {
            holder.titleEdit.setText("");
            holder.titleEdit.setHint("选项" + (position + 1));
        } else {
            holder.titleEdit.setText(options.get(position).getOptionName());
        }

        // Options from remote are read-only. Their title, cover and delete controls are all
        // disabled.
        if (options.get(position).isFromRemote()) {
            holder.titleEdit.setEnabled(false);
            holder.coverImage.setEnabled(false);
            holder.deleteImage.setEnabled(false);
        } else {
            holder.titleEdit.setEnabled(true);
            holder.coverImage.setEnabled(true);
            holder.deleteImage.setEnabled(true);
        }

        // The focus listener toggles the cursor, and the watcher copies text into the model at the
        // tagged position.
        holder.titleEdit.setOnFocusChangeListener(new OptionFocusListener(this, holder));

        holder.titleEdit.addTextChangedListener(new OptionTitleWatcher(this, holder));

        // Titles are capped at 48 characters.
        holder.titleEdit.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(48) });

        if (focusOnLast && position == options.size() - 1) {
            holder.titleEdit.requestFocus();
        }

        holder.deleteImage.setSelected(options.get(position).isCancelable());
        // The delete listener captures this position. Its click only acts when the option is
        // cancelable.
        holder.deleteImage.setOnClickListener(new OptionDeleteClickListener( this, position));

        holder.coverImage.setOnClickListener(new OptionCoverClickListener(this, position, holder));

        // A non-http path is treated as a local file and gets the file scheme added before
        // Universal Image Loader loads it. Http URLs are passed unchanged.
        if (UrlUtils.isNotHttpUrl(options.get(position).getImageURL())) {
            ImageLoader.getInstance().displayImage(UrlUtils.addScheme(UrlUtils.SrcType.FILE, options.get(position).getImageURL()), holder.coverImage, ImageUtils.ballotCoverOptions());
        } else {
            ImageLoader.getInstance().displayImage(options.get(position).getImageURL(), holder.coverImage, ImageUtils.ballotCoverOptions());
        }
    }

}
