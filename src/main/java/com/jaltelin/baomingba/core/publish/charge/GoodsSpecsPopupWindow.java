/*
 * Popup for choosing one goods spec. The passed view is the content; its close button, next button
 * and list are found inside it, and all of them route clicks to this class. Row taps move a single
 * check mark across the specs. The next button confirms through confirmSelection, which either
 * asks the user to pick or dismisses and reports the choice to the GoodsSpecsPickListener. Unlike
 * the tier picker, nothing is pre-checked here.
 */
package com.jaltelin.baomingba.core.publish.charge;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.model.GoodsSpecsModel;

import java.util.List;

public class GoodsSpecsPopupWindow extends PopupWindow implements View.OnClickListener, AdapterView.OnItemClickListener {

    Context context;
    List<GoodsSpecsModel> specs;

    private GoodsSpecsAdapter adapter;
    private ListView specsList;
    private View closeButton;
    private TextView nextButton;

    private GoodsSpecsPickListener listener;
    private View anchor;

    public GoodsSpecsPopupWindow(View viewToAttachTo, int width, int height, List<GoodsSpecsModel> specs) {
        super(viewToAttachTo, width, height, true);
        setFocusable(true);
        // A transparent background lets touches outside the window close it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);

        anchor = viewToAttachTo;
        context = viewToAttachTo.getContext();
        this.specs = specs;
        initViews();

        setAnimationStyle(R.style.anim_popup_dir);
    }

    private void initViews() {
        closeButton = anchor.findViewById(R.id.close_button);
        closeButton.setOnClickListener(this);
        nextButton = (TextView) anchor.findViewById(R.id.next_step_btn);
        nextButton.setOnClickListener(this);

        adapter = new GoodsSpecsAdapter(this);
        specsList = (ListView) anchor.findViewById(R.id.all_item);
        specsList.setAdapter(adapter);
        specsList.setOnItemClickListener(this);
    }

    public void setOnPickListener(GoodsSpecsPickListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the first checked spec, or null if none is checked.
     */
    private GoodsSpecsModel getCheckedSpec() {
        for (GoodsSpecsModel spec : specs) {
            if (spec.isChecked())
                return spec;
        }

        return null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GoodsSpecsModel item = specs.get(position);
        // A tap on the checked row changes nothing; otherwise all flags are cleared before the new
        // one is set, keeping at most one spec checked.
        if (!item.isChecked()) {
            for (GoodsSpecsModel spec : specs)
                spec.setChecked(false);

            item.setChecked(true);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        // Both buttons share this listener and are told apart by identity.
        if (view == closeButton)
            dismiss();
        else if (view == nextButton) {
            confirmSelection();
        }
    }

    private void confirmSelection() {
        GoodsSpecsModel selected = getCheckedSpec();
        // With nothing checked, the popup stays open and a pick-one toast is shown.
        if (selected == null) {
            ToastUtil.show(context,
                    context.getString(R.string.goods_specs_pick_one_please),
                    Toast.LENGTH_SHORT);
        } else {
            // The window is dismissed before the listener runs; with no listener set, the choice
            // is simply dropped.
            dismiss();

            if (listener != null)
                listener.onPicked(selected);
        }
    }
}
