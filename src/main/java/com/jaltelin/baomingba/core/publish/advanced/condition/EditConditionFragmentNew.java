/*
 * Edits form conditions as a grid of simple items with an add cell and a list of complex items,
 * using its own layout. onCreate reads the arguments, and onCreateView splits them by type and
 * builds both adapters, so collectConditions needs the view to exist first. Tapping a fixed grid
 * item toggles it. Any other grid cell, or a list row, opens the editor activity with flag 1, and
 * onActivityResult folds the editor's answer back into the list or the grid.
 */
package com.jaltelin.baomingba.core.publish.advanced.condition;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.BmbGridView;
import com.jaltelin.baomingba.component.customView.BmbListView;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.core.pay.PayStatusUtils;
import com.jaltelin.baomingba.core.prototype.BMBBaseFragment;
import com.jaltelin.baomingba.model.ConditionModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class EditConditionFragmentNew extends BMBBaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    private static final String ARG_CONDITIONS = "ARG_CONDITIONS";
    private static final String ARG_PAY_PATH = "ARG_PAY_PATH";

    /**
     * Parcelable list from the arguments; null leaves both views empty.
     */
    ArrayList<ConditionModel> conditions;

    @Bind(R.id.simple_input)
    BmbGridView mGridView;
    @Bind(R.id.complex_conditions)
    BmbListView mListView;

    ConditionGridAdapter gridAdapter;
    ConditionListAdapter listAdapter;

    private ComplexConditionPickerDialog pickerDialog;

    /**
     * Filled by splitConditions; the grid list feeds the adapter built in add mode.
     */
    private List<ConditionModel> gridItems = new ArrayList<>();
    private List<ConditionModel> listItems = new ArrayList<>();

    /**
     * Name sets that decide grid versus list; a type found in neither set is dropped.
     */
    private HashSet<String> simpleTypes = new HashSet<>();
    private HashSet<String> complexTypes = new HashSet<>();

    /**
     * Pay setting read from the arguments and used to keep the phone item switched on.
     */
    private int payPath;

    public static EditConditionFragmentNew newInstance(ArrayList<? extends Parcelable> param1, int payPath) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_CONDITIONS, param1);
        args.putInt(ARG_PAY_PATH, payPath);
        EditConditionFragmentNew fragment = new EditConditionFragmentNew();
        fragment.setArguments(args);
        return fragment;
    }

    public EditConditionFragmentNew() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            conditions = getArguments().getParcelableArrayList(ARG_CONDITIONS);
            payPath = getArguments().getInt(ARG_PAY_PATH);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_edit_conditions_new_signin, container, false);
        ButterKnife.bind(this, layout);

        initTypes();

        if(conditions != null) {

            splitConditions(conditions);
        }

        // Add mode is on, so the grid shows one cell more than it has conditions.
        gridAdapter = new ConditionGridAdapter(getActivity(), gridItems, true, R.color.white);
        mGridView.setAdapter(gridAdapter);
        mGridView.setOnItemClickListener(this);
        listAdapter = new ConditionListAdapter(getActivity(), listItems);
        mListView.setAdapter(listAdapter);
        mListView.setOnItemClickListener(this);
        return layout;
    }

    private void initTypes() {
        simpleTypes.add("text");
        simpleTypes.add("number");
        simpleTypes.add("tel");
        simpleTypes.add("email");
        simpleTypes.add("local_date");
        simpleTypes.add("charge");

        complexTypes.add("checkbox");
        complexTypes.add("textarea");
        complexTypes.add("list");
        complexTypes.add("radio");
        complexTypes.add("image");
    }

    /**
     * Clears both lists, then sorts the conditions in input order. Simple types go to the grid,
     * and complex types go to the list, except a complex "sex", which joins the grid. For example,
     * checkbox "hobby", email and radio "sex" yield grid [email, sex] and list [hobby].
     */
    private void splitConditions(List<ConditionModel> conditions) {
        gridItems.clear();
        listItems.clear();

        for (ConditionModel conditionModel : conditions){
            if(complexTypes.contains(conditionModel.getType())) {
                if ("sex".equals(conditionModel.getName())) {
                    gridItems.add(conditionModel);
                } else {
                    listItems.add(conditionModel);
                }
            }
            if(simpleTypes.contains(conditionModel.getType())){
                gridItems.add(conditionModel);
            }
        }
    }

    @Override
    public void onClick(View v) {
        //add new condition
        if (pickerDialog == null || !pickerDialog.isShowing()) {
            pickerDialog = new ComplexConditionPickerDialog(getContext());
            pickerDialog.setListener(new FragmentTypeSelectListenerNew(this));
            pickerDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes fall through untouched.
        if (requestCode == 0
                || requestCode == 1) {

            if (resultCode == EditComplexConditionActivity.RESULT_COMPLEX_CODE) {
                // The editor returns the complete complex list, which overwrites listItems and is
                // pushed back to the adapter before the redraw.
                List<ConditionModel> models = (List<ConditionModel>) data.getSerializableExtra("RESULT_CONDITION_MODELS");
                if (models != null) {
                    //以结果集覆盖原数据.
                    listItems.clear();
                    listItems.addAll(models);
                    listAdapter.setItems(listItems);
                    listAdapter.notifyDataSetChanged();
                }
            } else if (resultCode == EditComplexConditionActivity.RESULT_SIMPLE_CODE) {
                ConditionModel model = (ConditionModel) data.getSerializableExtra("RESULT_SIMPLE_CONDITION_MODELS");
                if (model != null) {
                    // One new simple model goes to the grid adapter, then the grid redraws.
                    gridAdapter.addCondition(model);
                    gridAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * @param isPublish true: only the enabled grid conditions, false: all grid conditions
     */
    public ArrayList<ConditionModel> collectConditions(boolean isPublish) {

        ArrayList<ConditionModel> conditionModels = new ArrayList<>();

        // With isPublish false, switched-off grid items are kept as well; list items are added in
        // both cases, after the grid ones.
        if (isPublish) {
            List<ConditionModel> gridItems = gridAdapter.getEnabledConditions();
            conditionModels.addAll(gridItems);
        } else {
            List<ConditionModel> gridItems = gridAdapter.getConditions();
            conditionModels.addAll(gridItems);
        }

        conditionModels.addAll(listAdapter.getConditions());

        return conditionModels;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == mListView) {
            //edit existing condition
            ConditionModel item = listAdapter.getConditions().get(position);
            // Opens the editor for this row's type and index, with both lists and flag 1.
            EditComplexConditionActivity.startForResultWithFlag(getActivity(), ComplexConditionPickerDialog.typeFromName(item.getType()),
                    position, listAdapter.getConditions(), gridAdapter.getConditions(), 1);
        } else if (parent == mGridView) {
            // 201: simple condition item
            if (gridAdapter.getItemViewType(position) == 201 && !gridAdapter.canDelete(position)) {
                if (position == 1 && gridAdapter.isEnabledAt(position) && PayStatusUtils.isClosedStatus(payPath)) { // the phone number item must stay enabled for this pay path
                    ToastUtil.show(getActivity(), getString(R.string.publish_settings_charge_phone_must), 0);
                } else {
                    // The toggle's effect on the required flag shows at the adapter's next draw.
                    gridAdapter.toggleEnabled(position);
                }
            } else {
                // Passes type 1 and index -1 instead of a list row, together with both lists and
                // flag 1.
                EditComplexConditionActivity.startForResultWithFlag(getActivity(), 1, -1, listAdapter.getConditions(), gridAdapter.getConditions(), 1);
            }
        }
    }
}
