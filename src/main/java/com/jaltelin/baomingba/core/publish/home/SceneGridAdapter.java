/*
 * Grid adapter for scene icons that pads the cell count up to a multiple of four and turns the
 * extra cells into invisible, disabled fillers. Each cell is inflated once at a fixed 109dp height
 * and then reused through a SceneViewHolder kept in the view's tag. setSelectedIds refreshes the
 * grid by itself, but after setScenes the caller must call notifyDataSetChanged.
 */
package com.jaltelin.baomingba.core.publish.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.data.db.schema.SceneModel;
import com.jaltelin.baomingba.utils.DensityUtils;
import com.jaltelin.baomingba.utils.UrlUtils;

import java.util.ArrayList;
import java.util.List;

public class SceneGridAdapter extends BaseAdapter {
    private Context context;
    private int gridItemHeight;
    private List<SceneModel> scenes;

    private List<Integer> selectedIds;

    public SceneGridAdapter(Context context) {
        this(context, new ArrayList());
    }

    public SceneGridAdapter(Context context, List<SceneModel> list) {
        this.scenes = list;
        this.selectedIds = new ArrayList();
        this.context = context;
        initItemHeight();
    }

    private void initItemHeight() {
        // 109dp is converted to pixels once, so every cell gets the same height on this screen
        // density.
        this.gridItemHeight = DensityUtils.dp2px(this.context, 109.0f);
    }

    public void setScenes(List<SceneModel> list) {
        this.scenes = list;
    }

    @Override
    public int getCount() {
        // Rounds up to a multiple of four: 5 scenes give (5+3)/4*4 = 8 cells, so positions 5 to 7
        // are fillers, and 0 scenes give 0 cells.
        return ((this.scenes.size() + 3) / 4) * 4;
    }

    @Override
    public Object getItem(int i) {
        // Valid only below scenes.size(), because filler positions have no item, so callers check
        // the view type first.
        return this.scenes.get(i);
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    public boolean isSelected(int i) {
        // Matches by scene id rather than by position.
        return this.selectedIds.contains(((SceneModel) getItem(i)).getSceneId());
    }

    // 101: a real scene, 102: an empty filler cell
    @Override
    public int getItemViewType(int i) {
        return i < this.scenes.size() ? 101 : 102;
    }

    @Override
    public boolean isEnabled(int i) {
        // Filler cells cannot be clicked.
        return i < this.scenes.size();
    }

    public void setSelectedIds(List<Integer> list) {
        this.selectedIds = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SceneViewHolder sceneViewHolder;
        if (view == null) {
            SceneViewHolder holder = new SceneViewHolder(this);
            view = LayoutInflater.from(this.context).inflate(R.layout.item_scene, viewGroup, false);
            // Inflating with the parent and with attachToRoot set to false gives the root layout
            // params of the parent's type, here AbsListView.LayoutParams, and the cast relies on
            // that.
            AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) view.getLayoutParams();
            layoutParams.height = this.gridItemHeight;
            view.setLayoutParams(layoutParams);
            holder.icon = (ImageView) view.findViewById(R.id.event_icon);
            holder.title = (TextView) view.findViewById(R.id.event_title);
            holder.draftFlag = (TextView) view.findViewById(R.id.draft_flag);
            holder.hotFlag = (ImageView) view.findViewById(R.id.hot_flag);
            // The holder is kept in the tag so that a recycled view skips findViewById.
            view.setTag(holder);
            sceneViewHolder = holder;
        } else {
            sceneViewHolder = (SceneViewHolder) view.getTag();
        }
        bindViewHolder(i, sceneViewHolder);
        return view;
    }

    private void bindViewHolder(int i, SceneViewHolder sceneViewHolder) {
        // 0, 4 and 8 are View.VISIBLE, INVISIBLE and GONE. Both branches set the visibility
        // because a recycled view may still carry the state of another cell.
        if (getItemViewType(i) == 102) {
            sceneViewHolder.icon.setVisibility(4);
            sceneViewHolder.title.setVisibility(4);
        } else {
            sceneViewHolder.icon.setVisibility(0);
            sceneViewHolder.title.setVisibility(0);
        }
        if (getItemViewType(i) == 101) {
            SceneModel model = (SceneModel) getItem(i);
            if (isSelected(i)) {
                sceneViewHolder.draftFlag.setVisibility(0);
            } else {
                // GONE takes the draft flag out of the layout, whereas the hot flag below only
                // becomes INVISIBLE and keeps its space.
                sceneViewHolder.draftFlag.setVisibility(8);
            }
            if (model.isPopularFlag()) {
                sceneViewHolder.hotFlag.setVisibility(0);
            } else {
                sceneViewHolder.hotFlag.setVisibility(4);
            }
            // The icon path is given the ASSETS source scheme before the image loader loads it
            // into the recycled ImageView.
            ImageLoader.getInstance().displayImage(UrlUtils.addScheme(UrlUtils.SrcType.ASSETS, model.getIcon()), sceneViewHolder.icon);
            sceneViewHolder.title.setText(model.getText());
        }
    }
}
