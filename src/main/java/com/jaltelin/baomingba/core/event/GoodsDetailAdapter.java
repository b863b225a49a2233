/*
 * Shows one GoodsModel as a fixed sequence of widget rows. getCount rebuilds the position-to-type
 * map on every call. createItem builds a widget for a position's type, reusing one title widget
 * and one intro widget. bindItem then pushes the current goods into content widgets. Location
 * results and the map and info views are relayed to an optional GoodsHeaderHost.
 */
package com.jaltelin.baomingba.core.event;

import android.util.SparseIntArray;
import android.view.View;

import com.jaltelin.baomingba.core.event.component.BarrierWidget;
import com.jaltelin.baomingba.core.event.component.EventComponent;
import com.jaltelin.baomingba.core.event.component.EventSignupsCloseListener;
import com.jaltelin.baomingba.core.event.component.LocationPickerCallback;
import com.jaltelin.baomingba.core.event.component.LongSeparatorWidget;
import com.jaltelin.baomingba.core.event.component.ShortSeparatorWidget;
import com.jaltelin.baomingba.core.event.component.WidgetListAdapter;
import com.jaltelin.baomingba.core.event.component.GoodsAttrWidget;
import com.jaltelin.baomingba.core.event.component.GoodsHeadWidget;
import com.jaltelin.baomingba.core.event.component.GoodsIntroWidget;
import com.jaltelin.baomingba.core.event.component.GoodsTitleWidget;
import com.jaltelin.baomingba.model.GoodsModel;

public class GoodsDetailAdapter extends WidgetListAdapter implements EventSignupsCloseListener,LocationPickerCallback  {

    private GoodsModel goods;
    private GoodsTitleWidget titleWidget;
    private GoodsIntroWidget introWidget;
    private GoodsHeaderHost headerHost;

    @Override
    public int getViewTypeCount() {
        // Seven view types, 0 to 6, matching the cases createItem handles. Every value
        // getItemViewType returns must stay below this count, as ListView requires.
        return 7;
    }


    @Override
    public int getItemViewType(int position) {
        // Reads the map that getCount fills. A position missing from it yields SparseIntArray's
        // default of 0.
        return viewTypes.get(position);
    }

    @Override
    public Object getItem(int position) {
        // Rows are widgets rather than data items, so no item object is exposed.
        return null;
    }

    /**
     * Position-to-type map together with its size, itemCount, both rebuilt from scratch on every
     * getCount call.
     */
    SparseIntArray viewTypes = new SparseIntArray();
    int itemCount;
    private boolean fullMode = false;

    @Override
    public int getCount() {
        // With no goods set the list is empty, so no rows are created before setGoods.
        if (this.goods == null) {
            return 0;
        }
        // Reset before appending so that repeated getCount calls don't grow the list.
        itemCount = 0;
        viewTypes.clear();
        // head, long separator, title, attributes, intro
        if (!fullMode) {
            // Worked result: five appends give itemCount 5 and the map 0→3, 1→1, 2→4, 3→5, 4→6.
            // The long separator is kept because the entry before it is type 3.
            appendViewType(3);
            appendViewType(1);
            appendViewType(4);
            appendViewType(5);
            appendViewType(6);
        } else {
            appendViewType(3);
            appendViewType(1);
            appendViewType(4);
            appendViewType(5);
            appendViewType(6);
        }

        return itemCount;
    }




    @Override
    public void onClose() {
        // Only sets the flag. Nothing is refreshed here, so it takes effect on the next getCount.
        this.fullMode = true;
    }

    @Override
    public void onLocationPicked(int mapType, double lat, double lon, boolean needGeo, String location) {
        // Location results are forwarded when a header host is set and dropped otherwise.
        if (headerHost != null) {
            headerHost.onLocationPicked(mapType, lat, lon, needGeo, location);
        }
    }

    @Override
    public View getMapView() {
        // Returns null until setHeaderHost has been called.
        if (headerHost != null) {
            return headerHost.getMapView();
        }
        return null;
    }

    @Override
    public View getInfoView() {
        // getInfoView is answered with the host's attribute view.
        if (headerHost != null) {
            return headerHost.getAttrView();
        }
        return null;
    }


    public void setHeaderHost(GoodsHeaderHost headerHost) {
        this.headerHost = headerHost;
    }

    /**
     * Works on position itemCount. On the first call the lookup of key -1 finds no entry, and
     * SparseIntArray returns 0.
     */
    private void appendViewType(int type) {
        // a separator (types 0, 1, 2) is not repeated right after one of the same type
        if (viewTypes.get(itemCount-1) == type && (type == 1 || type == 0
                || type == 2)) {
            return;
        }

        // Example: appending 1 right after a 1 returns early and leaves itemCount unchanged.
        // Appending 1 after a 3 raises itemCount and stores 1 at the new last position.
        itemCount++;
        viewTypes.put(itemCount-1, type);
    }

    /**
     * Example: position 2 with type 4 gives 4 << 32 | 2 = 17179869186. The masks stop a negative
     * int from sign-extending into the other half, so ids differ whenever type or position
     * differs.
     */
    @Override
    protected long resolveItemId(int position) {
        // view type in the high 32 bits, position in the low 32 bits
        return ((long)getItemViewType(position) & 0xFFFFFFFFL) << 32 | (long)position & 0xFFFFFFFFL;
    }

    public void setGoods(GoodsModel goods) {
        // Requests a refresh so that the row layout and the bound widgets pick up the new goods.
        this.goods = goods;
        notifyDataSetChanged();
    }

    @Override
    protected EventComponent createItem(int position) {
        EventComponent widget = null;
        switch (getItemViewType(position)) {
            case 0:
                widget = new ShortSeparatorWidget();
                break;
            case 1:
                widget = new LongSeparatorWidget();
                break;
            case 2:
                widget = new BarrierWidget();
                break;
            case 3:
                widget = GoodsHeadWidget.newInstance(goods);
                break;
            case 4:
                // Title and intro widgets are built once and reused for every position of their
                // type, so setListener runs only once. Later goods reach them through bindItem.
                if (titleWidget == null) {
                    titleWidget = GoodsTitleWidget.newInstance(goods);
                    titleWidget.setListener(this);
                }
                widget = titleWidget;
                break;
            case 5:
                // Head and attribute widgets are built fresh on each createItem call.
                widget = GoodsAttrWidget.newInstance(goods);
                break;
            case 6:
                if (introWidget == null) {
                    introWidget = GoodsIntroWidget.newInstance(goods);
                    introWidget.setListener(this);
                }
                widget = introWidget;
                break;
            default:
                // Unknown types fall back to a barrier widget, so createItem never returns null.
                widget = new BarrierWidget();
                break;
        }

        return widget;
    }

    @Override
    protected void bindItem(int position, EventComponent widget) {
        // Only the content types 3 to 6 take the goods model. Separators and barriers have nothing
        // to bind.
        switch (getItemViewType(position)) {
            case 3:
                GoodsHeadWidget intro = (GoodsHeadWidget) widget;
                intro.setGoodsModel(goods);
                break;
            case 4:
                GoodsTitleWidget title = (GoodsTitleWidget)widget;
                title.setGoodsModel(goods);
                break;
            case 5:
                GoodsAttrWidget tml = (GoodsAttrWidget)widget;
                tml.setGoodsModel(goods);
                break;
            case 6:
                GoodsIntroWidget intro2 = (GoodsIntroWidget) widget;
                intro2.setGoodsModel(goods);
                break;
        }
    }
}
