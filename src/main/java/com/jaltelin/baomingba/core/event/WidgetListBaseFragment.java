/*
 * Base for list fragments whose adapter is a WidgetListAdapter of EventComponent widgets.
 * Subclasses supply the adapter through createListComponent, and the fragment forwards its
 * lifecycle, from view creation to destroy, to the widgets through componentHelper.helper. Widgets
 * start activities and request permissions through this fragment. It packs a per-widget index into
 * the high bits of the request code and unpacks it in onActivityResult and
 * onRequestPermissionsResult to route each result back to the right widget.
 */
package com.jaltelin.baomingba.core.event;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.SparseArrayCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltelin.baomingba.component.BMBBaseListFragment;
import com.jaltelin.baomingba.core.event.component.EventComponent;
import com.jaltelin.baomingba.core.event.component.WidgetListAdapter;

public abstract class WidgetListBaseFragment extends BMBBaseListFragment {

    private WidgetListAdapter listComponent;
    private WidgetListHelper componentHelper = new WidgetListHelper(this);
    private boolean startingWidget;
    private boolean permissionPending;

    /**
     * The adapter gets the helper as its owner, and it gets the list view after setAdapter, so
     * widgets can reach both.
     */
    @Override
    protected void initAdapter() {
        listComponent = createListComponent();
        listComponent.setOwner(componentHelper);
        setAdapter(listComponent);
        listComponent.setListView(mListView);
    }

    protected abstract WidgetListAdapter createListComponent();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = super.onCreateView(inflater, container, savedInstanceState);
        componentHelper.helper.create();

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        componentHelper.helper.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        componentHelper.helper.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        componentHelper.helper.pause();
    }

    @Override
    public void onStop() {
        super.onStop();
        componentHelper.helper.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        componentHelper.helper.destroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    /**
     * Package-private entry for widgets. A code of -1 passes straight through. Otherwise the
     * widget's code must fit in 8 bits, and a fresh index plus one is shifted above it; with index
     * 0 and code 5 the fragment sends (1 << 8) + 5 = 261. startingWidget lets the override below
     * accept the high bits, and finally clears it even if the start throws.
     */
    final void startActivityForResult(EventComponent widget, Intent intent, int requestCode, Bundle options) {
        startingWidget = true;
        try {
            if (requestCode == -1) {
                startActivityForResult(intent, requestCode);
            } else {
                if ((requestCode&0xff00) != 0) {
                    throw new IllegalArgumentException("Can only use lower 8 bits for widget requestCode");
                }
                startActivityForResult(intent, (allocateRequestCode(widget)+1<<8) + (requestCode&0xff));
            }
        } finally {
            startingWidget = false;
        }
    }

    /**
     * Here the widget's code must fit in 4 bits, and the widget id plus one sits above it. Widget
     * id 2 with code 3 becomes (3 << 4) + 3 = 51.
     */
    final void requestWidgetPermissions(EventComponent widget, String[] permissions, int requestCode) {
        if (requestCode == -1) {
            requestPermissions(permissions, requestCode);
        } else {
            if ((requestCode&~0xf) != 0) {
                throw new IllegalArgumentException("Can only use lower 4 bits for requestCode");
            }
            permissionPending = true;
            requestPermissions(permissions, ((widget.widgetId+1)<<4)+(requestCode&0xf));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only bits 4 to 7 are read back. For 51 that gives 3, minus one is widget id 2, and the
        // widget receives 51 & 0xf = 3. When those bits are zero the result does not belong to a
        // widget, and it is not passed anywhere.
        int widgetIndex = (requestCode>>4)&0xf;
        if (widgetIndex != 0) {
            widgetIndex--;
            EventComponent widget = componentHelper.helper.findById(widgetIndex);
            if (widget != null) {
                widget.onRequestPermissionsResult(requestCode&0xf, permissions, grantResults);
            }

        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        if (!startingWidget && requestCode != -1 && (requestCode&0xff00) != 0) {
            throw new IllegalArgumentException("Can only use lower 8 bits for widget requestCode");
        }
        super.startActivityForResult(intent, requestCode);
    }

    // Various internal state for dispatching activity results to widget.

    int nextRequestIndex;
    /**
     * Maps a pending request index to the tag of the widget that asked, so onActivityResult can
     * find it by tag.
     */
    private SparseArrayCompat<String> pendingResults
            = new SparseArrayCompat<>();

    /**
     * Indices run from 0 to 253 and then wrap, and occupied ones are skipped. With 254 pending,
     * the call throws instead of searching. After index 7 is handed out, the next search starts at
     * 8.
     */
    private int allocateRequestCode(EventComponent widget) {
        if (pendingResults.size() >= (0xff-1)) {
            throw new IllegalStateException("Too many pending widget activity results.");
        }

        while (pendingResults.indexOfKey(nextRequestIndex) >= 0) {
            nextRequestIndex = (nextRequestIndex+1)%(0xff-1);
        }

        int requestIndex = nextRequestIndex;
        pendingResults.put(requestIndex, widget.getTag());
        nextRequestIndex = (nextRequestIndex+1)%(0xff-1);

        return requestIndex;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A code below 256 does not belong to a widget and goes to the default handling. For 261
        // the index is 0. Its entry is removed before the lookup so each index is freed once, an
        // unknown index is ignored, and the widget receives 261 & 0xff = 5.
        int requestIndex = requestCode>>8;
        if (requestIndex != 0) {
            requestIndex--;

            String tag = pendingResults.get(requestIndex);
            pendingResults.remove(requestIndex);
            if (tag == null) {
                return;
            }
            EventComponent widget = componentHelper.helper.findByTag(tag);
            if (widget != null) {
                widget.onActivityResult(requestCode&0xff, resultCode, data);
            }

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
