/*
 * Drives a ListView whose layout is derived from activity state: one header row, one row per
 * checked option, a user-info row unless the ballot is anonymous, and a submit row last. Each row
 * type builds its views in code on first use. Header and option rows are refreshed when reused,
 * while the user-info and submit rows are built once and returned as they are. Edits in the name
 * and phone fields are written straight back to the activity.
 */
package com.jaltelin.baomingba.core.publish.ballot;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltelin.baomingba.model.event.BallotOptionModel;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.jaltelin.baomingba.utils.StringUtil;
import com.jaltelin.baomingba.utils.UrlUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Rows of the vote confirmation list: the ballot title and rules, the options checked before the
 * screen opened, the voter's name and phone (named votes only) and the submit button. The rows are
 * built in code; the state they show and edit lives in the activity.
 */
class BallotSignupAdapter extends BaseAdapter {
    /**
     * View type ids must stay within 0..getViewTypeCount()-1, as ListView requires.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_OPTION = 1;
    private static final int TYPE_USER_INFO = 2;
    private static final int TYPE_SUBMIT = 3;

    final BallotSignupActivity activity;
    final Context context;

    BallotSignupAdapter(BallotSignupActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    /**
     * A null checkedOptions counts as no options, so the list still shows the header, user info
     * and submit rows.
     */
    private int optionCount() {
        return activity.checkedOptions == null ? 0 : activity.checkedOptions.size();
    }

    @Override
    public int getCount() {
        // For example, three options on a named vote give 2 + 3 + 1 = 6 rows; the same ballot when
        // anonymous gives 5.
        return 2 + optionCount() + (activity.isAnonymous ? 0 : 1);
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions map as follows: 0 is the header, 1..optionCount are options, the last is
        // submit, and anything left is user info. With 3 options and 6 rows, positions 1-3 are
        // options, 4 is user info and 5 is submit. When anonymous, position 4 is already the last
        // row and becomes submit.
        if (position == 0) return TYPE_HEADER;
        if (position <= optionCount()) return TYPE_OPTION;
        if (position == getCount() - 1) return TYPE_SUBMIT;
        return TYPE_USER_INFO;
    }

    @Override
    public Object getItem(int position) {
        // Option rows start at position 1, so position p maps to checkedOptions index p - 1; other
        // rows have no item.
        return getItemViewType(position) == TYPE_OPTION ? activity.checkedOptions.get(position - 1) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                return getHeaderView(convertView);
            case TYPE_OPTION:
                return getOptionView((BallotOptionModel) getItem(position), convertView);
            case TYPE_USER_INFO:
                return getUserInfoView(convertView);
            default:
                return getSubmitView(convertView);
        }
    }

    /**
     * A recycled header is reused with its two TextViews, and title and summary are set every
     * time, so changes in activity state show on redraw.
     */
    private View getHeaderView(View convertView) {
        LinearLayout layout = (LinearLayout) convertView;
        if (layout == null) {
            layout = newRow(LinearLayout.VERTICAL);
            layout.addView(new TextView(context));
            layout.addView(new TextView(context));
        }
        ((TextView) layout.getChildAt(0)).setText(activity.title);
        ((TextView) layout.getChildAt(1)).setText(activity.buildSummary());
        return layout;
    }

    private View getOptionView(BallotOptionModel option, View convertView) {
        OptionHolder holder;
        // ListView passes a convertView only of the same view type, so the tag here is always an
        // OptionHolder.
        if (convertView == null) {
            LinearLayout layout = newRow(LinearLayout.HORIZONTAL);
            holder = new OptionHolder(this);
            holder.titleView = new ImageView(context);
            // The checked mark is fixed, since every row here is an option already chosen.
            holder.titleView.setImageResource(android.R.drawable.checkbox_on_background);
            holder.coverView = new ImageView(context);
            // 60dp converted to pixels with the screen density, for example 120 px at density 2.
            int size = (int) (60 * context.getResources().getDisplayMetrics().density);
            holder.coverView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            holder.coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.optionsView = new TextView(context);
            layout.addView(holder.titleView);
            layout.addView(holder.coverView);
            layout.addView(holder.optionsView);
            layout.setTag(holder);
            convertView = layout;
        } else {
            holder = (OptionHolder) convertView.getTag();
        }
        holder.optionsView.setText(option.getOptionName());
        // Visibility is set in both branches because a recycled row may carry the previous
        // option's state.
        if (StringUtil.isBlank(option.getImageURL())) {
            holder.coverView.setVisibility(View.GONE);
        } else {
            holder.coverView.setVisibility(View.VISIBLE);
            String imageUrl = activity.qiniuPhotoPrefix + option.getImageURL();
            ImageLoader.getInstance().displayImage(imageUrl,
                    holder.coverView, ImageUtils.ballotPicOptions());
        }
        return convertView;
    }

    private View getUserInfoView(View convertView) {
        // Returned unchanged when recycled, so the fields keep their own text and listeners; at
        // most one such row exists.
        if (convertView != null) return convertView;
        LinearLayout layout = newRow(LinearLayout.VERTICAL);
        EditText nameInput = new EditText(context);
        nameInput.setHint("姓名");
        // The initial text is set before the watcher is attached, so this setText does not write
        // back to the activity.
        nameInput.setText(activity.userName);
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored trimmed, so the activity never sees leading or trailing spaces, even
                // though the field still shows them.
                activity.userName = s.toString().trim();
            }
        });
        EditText phoneInput = new EditText(context);
        phoneInput.setHint("手机号");
        phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
        phoneInput.setText(activity.phone);
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                activity.phone = s.toString().trim();
            }
        });
        layout.addView(nameInput);
        layout.addView(phoneInput);
        return layout;
    }

    private View getSubmitView(View convertView) {
        // Built once and not rebuilt on reuse; its click listener holds this adapter.
        if (convertView != null) return convertView;
        LinearLayout layout = newRow(LinearLayout.VERTICAL);
        Button submit = new Button(context);
        submit.setText("投票");
        submit.setOnClickListener(new SubmitClickListener(this));
        layout.addView(submit);
        return layout;
    }

    private LinearLayout newRow(int orientation) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(orientation);
        // 12dp of padding on every side, converted to pixels for the current density.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        return layout;
    }
}
