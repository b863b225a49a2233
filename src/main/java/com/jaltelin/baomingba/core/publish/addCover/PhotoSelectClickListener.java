/*
 * Handles taps on a cover row. Tapping a selected cover deselects it and records its path as
 * removed, unless it is the last selection allowed to go. Tapping an unselected cover selects it,
 * drops it from the removed list and notifies the listener, which ends the screen. The tag view is
 * updated through the captured holder, and each bind installs a fresh listener, so position and
 * holder match the row.
 */
package com.jaltelin.baomingba.core.publish.addCover;

import android.view.View;
import android.widget.Toast;

import com.jaltelin.baomingba.component.customView.ToastUtil;

class PhotoSelectClickListener implements View.OnClickListener {
    final CoverPhotoAdapter adapter;
    final int position;
    final PhotoViewHolder holder;

    PhotoSelectClickListener(CoverPhotoAdapter coverPhotoAdapter, int position, PhotoViewHolder holder) {
        adapter = coverPhotoAdapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // True when removing one more photo still leaves at least one of the maxSelect current
        // photos: with maxSelect 3 it holds for 0 or 1 removed paths and fails at 2.
        boolean conditionToRemove =  (adapter.maxSelect - (adapter.removedPhotos.size() + 1)) >= 1;
        // Both branches require a listener; without one, a tap does nothing.
        if (adapter.covers.get(position).isSelected() && adapter.pickListener != null) {
            //如果多于一张，可取消
            if (adapter.selectedCount > 1) {
                adapter.selectedCount--;
                holder.tagWrapper.setVisibility(View.GONE);
                adapter.covers.get(position).setSelected(false);
                adapter.removedPhotos.add(adapter.covers.get(position).getPicPath());
            }
            else if (conditionToRemove)//如果只有一张，但后面不止一张了，也可取消
            {
                adapter.selectedCount--;
                adapter.removedPhotos.add(adapter.covers.get(position).getPicPath());
                holder.tagWrapper.setVisibility(View.GONE);
                adapter.covers.get(position).setSelected(false);
            }
            else { //如果只有一张
                ToastUtil.show(adapter.context,"这是最后一张了",Toast.LENGTH_SHORT);
            }
        }
        else if (!adapter.covers.get(position).isSelected() && adapter.pickListener != null) {
            adapter.selectedCount++;
            holder.tagWrapper.setVisibility(View.VISIBLE);
            adapter.covers.get(position).setSelected(true);
            boolean inRemovedList = false;
            for (String path: adapter.removedPhotos) {
                if (path.equals(adapter.covers.get(position).getPicPath())) {
                    inRemovedList = true;
                    break;
                }
            }
            if (inRemovedList)
                adapter.removedPhotos.remove(adapter.covers.get(position).getPicPath());
            adapter.pickListener.onSelectionChanged(adapter.removedPhotos,position);
        }

    }
}
