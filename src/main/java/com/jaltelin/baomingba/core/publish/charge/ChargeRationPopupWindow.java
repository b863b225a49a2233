/*
 * Popup that lets a user pick one charge tier. The view passed in is the popup's content, and the
 * close button, next-step button and list are looked up inside it. On creation the first tier
 * still open is pre-checked, and row taps move the single check mark. The next button hands
 * control to the ChargeCallback set through setOnNextListener, which can read the choice with
 * getCheckedRation.
 */
package com.jaltelin.baomingba.core.publish.charge;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.ChargeRationModel;

import java.util.List;

public class ChargeRationPopupWindow extends PopupWindow implements AdapterView.OnItemClickListener {

    Context context;
    List<ChargeRationModel> rations;
    ChargeCallback listener;

    private ChargeRationPickAdapter adapter;
    private ListView rationList;
    private TextView nextButton;
    private View anchor;

    public ChargeRationPopupWindow(View viewToAttachTo, int width, int height, List<ChargeRationModel> rations) {
        // The first argument is the content view, and true makes the window focusable.
        super(viewToAttachTo, width, height, true);
        setFocusable(true);
        // A transparent background (color 0) lets touches outside the window dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);

        this.anchor = viewToAttachTo;
        context = viewToAttachTo.getContext();
        this.rations = rations;
        initViews();

        setAnimationStyle(R.style.anim_popup_dir);
    }

    private void initViews() {
        anchor.findViewById(R.id.close_button).setOnClickListener(new DismissClickListener(this));
        // Pre-checks only the first open tier: uncapped (count below 1), or count minus paid and
        // pending sign-ups above 0. E.g. count 5 with 3 signed up and 2 pending gives 0 and is
        // skipped. If no tier qualifies, nothing is checked.
        for (ChargeRationModel ration : rations) {
            if (ration.getCountNum() < 1 || ration.getCountNum() - (ration.getAppNum() + ration.getAppToPayNum()) > 0) {
                ration.setChecked(true);
                break;
            }
        }

        nextButton = (TextView) anchor.findViewById(R.id.next_step_btn);
        nextButton.setOnClickListener(new NextStepClickListener(this));

        adapter = new ChargeRationPickAdapter(this);
        rationList = (ListView) anchor.findViewById(R.id.all_item);
        rationList.setAdapter(adapter);
        rationList.setOnItemClickListener(this);
    }

    public void setOnNextListener(ChargeCallback listener) {
        this.listener = listener;
    }

    /**
     * Returns the first checked tier, or null when none is checked.
     */
    public ChargeRationModel getCheckedRation() {
        for (ChargeRationModel ration : rations) {
            if (ration.isChecked())
                return ration;
        }

        return null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ChargeRationModel item = rations.get(position);
        // Tapping the already-checked row is a no-op; otherwise all flags are cleared first, so
        // exactly one tier stays checked.
        if (!item.isChecked()) {
            for (ChargeRationModel ration : rations)
                ration.setChecked(false);

            item.setChecked(true);
            adapter.notifyDataSetChanged();
        }
    }
}
