/*
 * Grid adapter for user templates that adds one add cell after the last template, then fills with
 * invisible cells up to a multiple of four. Each template cell shows the first character of its
 * name on a background tinted from the templates_bkg color array, plus a flag when its id is in
 * joinedIds. selectItem and clearSelection keep at most one cell shaking with its delete button
 * visible. Pressing that button goes through TemplateDeleteClickListener to itemListener, carrying
 * the position bound at the last getView.
 */
package com.jaltelin.baomingba.core.publish.home;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.data.db.schema.SceneModel;
import com.jaltelin.baomingba.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class TemplateGridAdapter extends BaseAdapter {
    private Context context;

    /**
     * Optional, because TemplateDeleteClickListener checks it for null before calling it.
     */
    TemplateItemListener itemListener;

    private List<Integer> joinedIds;

    private int itemHeight;
    private List<SceneModel> scenes;

    /**
     * -1 means no cell is selected. selectedView is not reset along with it, so getSelectedView
     * can still return the last selected view.
     */
    private int selectedPosition = -1;
    private View selectedView;
    /**
     * Loaded once in the constructor and read on every bind.
     */
    TypedArray backgrounds;

    public View getSelectedView() {
        return selectedView;
    }

    public void setItemListener(TemplateItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setJoinedIds(List<Integer> joinedIds) {
        this.joinedIds = joinedIds;
        notifyDataSetChanged();
    }

    public TemplateGridAdapter(Context context) {
        this(context, new ArrayList());
    }

    public TemplateGridAdapter(Context context, List<SceneModel> localScenes) {
        this.scenes = localScenes;
        this.context = context;
        initItemHeight();
        joinedIds = new ArrayList<>();
        backgrounds = this.context.getResources().obtainTypedArray(R.array.templates_bkg);
    }

    private void initItemHeight() {
        itemHeight = DensityUtils.dp2px(context, 109.0f);
    }

    public void setScenes(final List<SceneModel> scenes) {
        this.scenes = scenes;
    }

    // one extra cell for the "add" button, padded to full rows of four
    @Override
    public int getCount() {
        // 5 templates give (6+3)/4*4 = 8 cells: position 5 is the add cell and 6 and 7 are
        // fillers. With no templates, position 0 is the add cell and 1 to 3 are fillers.
        return ((scenes.size() + 1) + 3) / 4 * 4;
    }

    // 101: a real scene, 102: the "add" cell, 103: an empty filler cell
    @Override
    public int getItemViewType(int position) {
        return position < scenes.size() ? 101 : position == scenes.size() ? 102 : 103;
    }

    @Override
    public Object getItem(int position) {
        // Valid only below scenes.size(), since the add and filler cells have no item.
        return scenes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public void clearSelection() {
        // Needs a prior selectItem because it reads selectedView. It undoes each change selectItem
        // made: the animation, the background and the delete button.
        selectedView.clearAnimation();
        TemplateViewHolder viewHolder = (TemplateViewHolder) selectedView.getTag();
        selectedView.setBackgroundColor(Color.WHITE);
        viewHolder.deleteButton.setVisibility(View.INVISIBLE);
        selectedPosition = -1;
    }

    public void selectItem(AdapterView<?> parent, int position, View view) {

        // Clearing first keeps only one cell highlighted at a time.
        if (selectedPosition != -1) {
            clearSelection();
        }
        selectedView = parent.getChildAt(position);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.shake);
        selectedView.startAnimation(animation);
        selectedView.setBackgroundColor(context.getResources().getColor(R.color.disabled_color));
        TemplateViewHolder viewHolder = (TemplateViewHolder) selectedView.getTag();
        viewHolder.deleteButton.setVisibility(View.VISIBLE);
        selectedPosition = position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TemplateViewHolder holder;

        if (convertView == null) {
            holder = new TemplateViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_templates, parent, false);
            // Fixed 109dp height, the same as in SceneGridAdapter.
            AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) convertView.getLayoutParams();
            layoutParams.height = itemHeight;
            convertView.setLayoutParams(layoutParams);
            holder.iconText = (TextView) convertView.findViewById(R.id.event_icon);
            holder.titleView = (TextView) convertView.findViewById(R.id.event_title);
            holder.draftFlag = (TextView) convertView.findViewById(R.id.draft_flag);
            holder.deleteButton = (ImageView) convertView.findViewById(R.id.delete);
            convertView.setTag(holder);
        } else {
            holder = (TemplateViewHolder) convertView.getTag();
        }
        bindViewHolder(position, holder);
        return convertView;
    }

    private void bindViewHolder(int position, TemplateViewHolder holder) {
        // Fillers hide the icon and title, and every other type shows them again, since a recycled
        // view may come from a filler.
        if (getItemViewType(position) == 103) {
            holder.iconText.setVisibility(View.INVISIBLE);
            holder.titleView.setVisibility(View.INVISIBLE);
        } else {
            holder.iconText.setVisibility(View.VISIBLE);
            holder.titleView.setVisibility(View.VISIBLE);
        }
        // The add cell and filler cells never show the joined flag.
        if (getItemViewType(position) != 101) {
            holder.draftFlag.setVisibility(View.INVISIBLE);

        }


        if (getItemViewType(position) == 101) {
            final SceneModel scene = (SceneModel) getItem(position);
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.head_image_bkg);
            // Cycles through the color array, so with six colors position 7 takes color 1. The
            // accent color is the fallback when the entry holds no value.
            int color = backgrounds.getColor(position % backgrounds.length(), context.getResources().getColor(R.color.accent_color));
            if (drawable != null) {
                // Tints the head background with the chosen color before it becomes the icon's
                // background.
                drawable.setColorFilter(color, PorterDuff.Mode.SRC);
            }
            if (scene.getText() != null) {
                String name = scene.getText();
                // first character of the name is shown as the icon
                String icon = new String(new int[]{name.codePointAt(0)}, 0, 1);
                holder.iconText.setText(icon);
                holder.titleView.setText(scene.getText());
            }
            if (isJoined(scene)) {
                holder.draftFlag.setVisibility(View.VISIBLE);
            } else {
                holder.draftFlag.setVisibility(View.GONE);
            }
            holder.titleView.setTextColor(context.getResources().getColor(R.color.font_paragraph));
            holder.iconText.setBackgroundDrawable(drawable);

        } else if (getItemViewType(position) == 102) {
            holder.iconText.setBackgroundResource(R.mipmap.add_templates);
            holder.iconText.setText("");
            // Fixed label of the add cell.
            holder.titleView.setText("添加");
            holder.titleView.setTextColor(context.getResources().getColor(R.color.disabled_text_color));
        }
        // The listener is set again on every bind, so a recycled cell's button reports its current
        // position and not the position of an earlier cell.
        holder.deleteButton.setOnClickListener(new TemplateDeleteClickListener(this, position));
    }

    private boolean isJoined(SceneModel template) {
        // Compares scene ids against the list last passed to setJoinedIds.
        return joinedIds.contains(template.getSceneId());
    }

}
