/*
 * List adapter in which each row is an event component. A new row creates the component, attaches
 * it to the owner, registers it with the owner's state manager and keeps it in the view tag, where
 * recycled rows find it again. Rebinding is lazy: notifyDataSetChanged and invalidatePosition mark
 * positions as pending, and getView calls bindItem only for a recycled row whose position is
 * pending. setOwner must be called before the first getView, because row creation reads the
 * owner's helper.
 */
package com.jaltelin.baomingba.core.event.component;

import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.jaltelin.baomingba.component.customView.BMBLoadMoreListView;

public abstract class WidgetListAdapter extends BaseAdapter {
    ListView listView;
    /**
     * Keys are positions created in getView or passed to invalidatePosition; a true value means
     * bindItem should run on that position's next getView.
     */
    private SparseBooleanArray pendingUpdates = new SparseBooleanArray();
    private BaseEventWidget owner;

    protected ListView getListView() {
        return this.listView;
    }

    public void setOwner(BaseEventWidget list) {
        this.owner = list;
    }

    @Override
    public final long getItemId(int i) {
        return this.resolveItemId(i);
    }

    protected abstract long resolveItemId(int i);

    public void setListView(BMBLoadMoreListView listView) {
        this.listView = listView;
    }

    @Override
    public final View getView(int i, View convertView, ViewGroup parentview) {
        // New rows never reach bindItem and their flag starts false, so createItem must return a
        // component that already shows position i.
        if (convertView == null) {
            EventComponent widget = this.createItem(i);
            widget.attach(owner);
            //通知该Widget，他的容器是什么
            widget.setContainer(parentview);
            this.owner.helper.addComponent(widget, i);
            convertView = widget.getView();
            //一个Widget由ComponentStateManager管理，这里完成了一个Widget与convertView的绑定，两者的传递是通过holder完成的
            WidgetHolder holder = new WidgetHolder(i, widget);
            convertView.setTag(holder);

            pendingUpdates.put(i, false);
        } else {
            WidgetHolder holder = (WidgetHolder) convertView.getTag();
            EventComponent widget = holder.widget;
            // A recycled row moving to a different position is told through onReady before its
            // stored position is updated.
            if (holder.position != i) {
                widget.onReady();
            }

            holder.position = i;
            // Example: after notifyDataSetChanged, position 3 is true; the next getView for 3
            // clears the flag and calls bindItem once.
            if (pendingUpdates.get(i)) {
                pendingUpdates.put(i, false);
                bindItem(i, widget);
            }
        }

        return convertView;
    }

    private void refreshItemById(ListView listView, long id) {
        if (listView != null) {
            int first = listView.getFirstVisiblePosition();
            int last = listView.getLastVisiblePosition();
            // Scans only visible rows, so an off-screen position is not rebound now; its flag
            // stays pending until the row is shown.
            for (int index = first; index <= last; index++) {
                long k = listView.getItemIdAtPosition(index);
                if (id == k) {
                    // Child views count from the first visible position, so list position 7 with
                    // first at 5 is child 2.
                    View view = listView.getChildAt(index - first);
                    this.getView(index, view, listView);
                    break;
                }
            }
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Marks every tracked position, so each recycled row rebinds once on its next getView.
        for (int i = 0; i < pendingUpdates.size(); i++) {
            int k = pendingUpdates.keyAt(i);
            pendingUpdates.put(k, true);
        }

        super.notifyDataSetChanged();
    }

    protected void invalidatePosition(int i) {
        // The flag is set before refreshing so that the direct getView call in refreshItemById
        // sees it and rebinds.
        long id = this.getItemId(i);
        pendingUpdates.put(i, true);
        refreshItemById(listView, id);
    }

    protected abstract EventComponent createItem(int i);

    protected abstract void bindItem(int i, EventComponent widget);

}
