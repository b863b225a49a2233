/*
 * Backs an editable list of charge tiers (ChargeRationModel) for a ListView. Each tier added
 * through addRation gets three TextWatchers, kept in maps keyed by that model; getView inflates a
 * row, fills it from the model, then attaches those watchers so edits flow straight back into the
 * model. DeleteRationListener removes a tier and its watchers and refreshes the list. Tiers whose
 * model is not removable are shown locked and answer taps through ReadOnlyClickListener.
 */
package com.jaltelin.baomingba.core.publish.charge;

import android.content.Context;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.BMBMoneyInput;
import com.jaltelin.baomingba.model.ChargeRationModel;

import java.util.ArrayList;
import java.util.HashMap;

public class ChargeRationAdapter extends BaseAdapter {
    Context context;
    /**
     * Watchers are found by map lookup on the model, so a model placed in rations without
     * addRation has no watcher registered for its row.
     */
    HashMap<ChargeRationModel, TextWatcher> descriptionWatchers;
    HashMap<ChargeRationModel, TextWatcher> chargeWatchers;
    HashMap<ChargeRationModel, TextWatcher> countWatchers;
    ArrayList<ChargeRationModel> rations;
    /**
     * Upper bound on a tier's charge; it is passed to the money input scaled by 100 and also shown
     * in the hint.
     */
    private final int chargeLimit;
    private final int userNumLimit;
    private final boolean enabled;
    private final String chargeLimitHint;
    private final String userNumHint;

    public ChargeRationAdapter(Context context, boolean enabled, int costLimit, int chargeLimit, int userNumLimit) {
        this.context = context;
        this.enabled = enabled;
        this.chargeLimit = chargeLimit;
        this.userNumLimit = userNumLimit;
        // Hints are formatted once here, each placing its limit into a string resource.
        chargeLimitHint = String.format(
                context.getString(R.string.charge_settings_charge_hint_limit),
                this.chargeLimit);
        userNumHint = String.format(
                context.getString(R.string.charge_settings_user_num_hint_limit),
                this.userNumLimit);
        rations = new ArrayList<>();
        descriptionWatchers = new HashMap<>();
        chargeWatchers = new HashMap<>();
        countWatchers = new HashMap<>();
    }

    /**
     * Returns the adapter's own list, not a copy, holding the values the watchers have written.
     */
    public ArrayList<ChargeRationModel> getRations() {
        return rations;
    }

    @Override
    public int getCount() {
        return rations.size();
    }

    @Override
    public Object getItem(int position) {
        return rations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void addRation(ChargeRationModel ration) {
        rations.add(ration);
        addWatchers(ration);
    }

    private void addWatchers(ChargeRationModel ration) {
        descriptionWatchers.put(ration, new DescriptionTextWatcher(this, ration));
        chargeWatchers.put(ration, new ChargeTextWatcher(this, ration));
        countWatchers.put(ration, new CountNumTextWatcher(this, ration));
    }

    /**
     * Drops the tier and all three of its watchers, so the maps keep no entries for rows that no
     * longer exist.
     */
    public void removeRation(ChargeRationModel ration) {
        rations.remove(ration);
        descriptionWatchers.remove(ration);
        countWatchers.remove(ration);
        chargeWatchers.remove(ration);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        // convertView is not reused: every call inflates a new row, so each watcher lands on a
        // fresh EditText instead of stacking onto a recycled one.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_charge_setting_item, container, false);

        EditText desc = (EditText) view.findViewById(R.id.charge_description);
        BMBMoneyInput charge = (BMBMoneyInput) view.findViewById(R.id.average_charge);
        EditText limit = (EditText) view.findViewById(R.id.limit);
        ImageView delete = (ImageView) view.findViewById(R.id.delete);


        // With a single tier left the delete icon is disabled, so the list can't be emptied from
        // the UI.
        if (rations.size() == 1) {
            delete.setEnabled(false);
        }

        ChargeRationModel model = rations.get(position);

        desc.setText(model.getDescription());

        // A charge of -1.0 or less is treated as unset and leaves the field empty so the hint
        // shows; 0.0 is displayed as "0.0".
        if (model.getCharge() > -1.0) {
            try {
                charge.setText(String.valueOf(model.getCharge()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A count of 0 or less leaves the field blank, showing the user-count hint instead.
        if (model.getCountNum() > 0)
            limit.setText(String.valueOf(model.getCountNum()));

        delete.setOnClickListener(new DeleteRationListener(this, model));

        // Watchers are attached only after the fields are filled above, so populating the row
        // doesn't feed its own values back into the model.
        desc.addTextChangedListener(descriptionWatchers.get(model));
        charge.addTextChangedListener(chargeWatchers.get(model));
        // Scales the limit by 100, e.g. a chargeLimit of 500 becomes 50000.
        charge.setMaxMoneyLimit(chargeLimit * 100);
        charge.setHint(chargeLimitHint);
        limit.addTextChangedListener(countWatchers.get(model));
        limit.setHint(userNumHint);

        // A locked tier keeps its values visible, but every input and the delete icon are
        // disabled, and a tap on the row shows a can't-modify toast.
        if (!model.isRemovable()) {
            delete.setEnabled(false);
            desc.setEnabled(false);
            charge.setEnabled(false);
            limit.setEnabled(false);
            view.setOnClickListener(new ReadOnlyClickListener(this));
        }

        return view;
    }
}
