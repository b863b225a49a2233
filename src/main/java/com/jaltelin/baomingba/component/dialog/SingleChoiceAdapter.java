/*
 * ListView adapter that reads the items straight from the dialog's builder on every call and keeps
 * no copy of its own. One row layout serves all rows. getView reuses convertView and finds the
 * title, either as the whole row or by id. It then sets the choice control's check state according
 * to the dialog's list type.
 */
package com.jaltelin.baomingba.component.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.jaltelin.infrastructure.IdRes;

/**
 * Rows of a SmartDialog list: the builder's items in the row layout of the dialog's list type.
 * A choice row's control (id control) is checked for the selected index (single choice) or the
 * selected positions (multi choice).
 */
public class SingleChoiceAdapter extends BaseAdapter {
    private final SmartDialog dialog;
    private final int layoutRes;

    public SingleChoiceAdapter(SmartDialog dialog, int layoutRes) {
        this.dialog = dialog;
        this.layoutRes = layoutRes;
    }

    @Override
    public int getCount() {
        // A builder with no items gives an empty list instead of failing.
        return dialog.builder.items != null ? dialog.builder.items.length : 0;
    }

    @Override
    public Object getItem(int position) {
        // There is no null or bounds check here, because ListView asks only for positions below
        // getCount.
        return dialog.builder.items[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // Inflated with the parent but without attaching, so the row gets the list's layout
            // params while the ListView still adds the row itself.
            view = LayoutInflater.from(dialog.getContext()).inflate(layoutRes, parent, false);
        }
        // A row layout whose root is a TextView is itself the title, so no child lookup is needed.
        TextView title = view instanceof TextView ? (TextView) view : (TextView) view.findViewById(IdRes.title);
        if (title != null) {
            title.setText(dialog.builder.items[position]);
        }
        View control = view.findViewById(IdRes.control);
        if (control instanceof CompoundButton) {
            // Set in both directions every time, because recycled rows keep their old state. With
            // selectedIndex 2, row 2 is checked and rows 0, 1 and 3 are not; -1 checks none. In
            // multi choice, a null selectedItems checks nothing.
            boolean checked = dialog.listType == SmartDialog.ListType.SINGLE
                    ? dialog.builder.selectedIndex == position
                    : dialog.selectedItems != null && dialog.selectedItems.contains(position);
            ((CompoundButton) control).setChecked(checked);
        }
        return view;
    }
}
