/*
 * Lets the user edit the conditions of a publish form in two views: a grid of simple conditions
 * that can be switched on and off, and a list of complex conditions edited in a separate activity.
 * onCreate reads the incoming list from the arguments, and onCreateView splits it by type and
 * builds both adapters, so collectConditions must only run after the view exists. The add area
 * opens a picker dialog, and list taps open the editor activity. The editor's results come back
 * through onActivityResult, either replacing the list or appending a grid item.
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

public class EditConditionFragment extends BMBBaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    private static final String ARG_CONDITIONS = "ARG_CONDITIONS";
    private static final String ARG_PAY_PATH = "ARG_PAY_PATH";

    /**
     * Condition list from the arguments; it stays null when no arguments were set, and then both
     * views start empty.
     */
    ArrayList<ConditionModel> conditions;

    @Bind(R.id.simple_input)
    BmbGridView mGridView;
    @Bind(R.id.complex_conditions)
    BmbListView mListView;
    @Bind(R.id.add_condition_wrapper)
    View addConditionWrapper;

    ConditionGridAdapter gridAdapter;
    ConditionListAdapter listAdapter;

    private ComplexConditionPickerDialog pickerDialog;

    /**
     * Grid and list contents, filled by splitConditions and handed to the two adapters.
     */
    private List<ConditionModel> gridItems = new ArrayList<>();
    private List<ConditionModel> listItems = new ArrayList<>();

    /**
     * Type names that route a condition into the grid or the list; the two sets share no name.
     */
    private HashSet<String> simpleTypes = new HashSet<>();
    private HashSet<String> complexTypes = new HashSet<>();

    /**
     * Pay setting from the arguments, checked before the phone item may be switched off.
     */
    private int payPath;

    public static EditConditionFragment newInstance(ArrayList<? extends Parcelable> param1, int payPath) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_CONDITIONS, param1);
        args.putInt(ARG_PAY_PATH, payPath);
        EditConditionFragment fragment = new EditConditionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public EditConditionFragment() {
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
        View layout = inflater.inflate(R.layout.fragment_edit_conditions, container, false);
        ButterKnife.bind(this, layout);

        initTypes();

        if(conditions != null) {

            splitConditions(conditions);

        }

        // No add cell here because add mode is false; new conditions come in through
        // addConditionWrapper instead.
        gridAdapter = new ConditionGridAdapter(getActivity(), gridItems, false, R.color.white);
        mGridView.setAdapter(gridAdapter);
        mGridView.setOnItemClickListener(this);
        listAdapter = new ConditionListAdapter(getActivity(), listItems);
        mListView.setAdapter(listAdapter);
        mListView.setOnItemClickListener(this);
        addConditionWrapper.setOnClickListener(this);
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
     * Rebuilds both lists from scratch and keeps the input order. A complex condition named "sex"
     * goes to the grid, other complex ones go to the list, simple ones go to the grid, and a type
     * in neither set is dropped. For example, radio "sex", radio "size" and tel give grid [sex,
     * tel] and list [size].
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
            pickerDialog.setListener(new FragmentTypeSelectListener(this));
            pickerDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with any other request code are ignored.
        if (requestCode == 0
                || requestCode == 1) {

            if (resultCode == EditComplexConditionActivity.RESULT_COMPLEX_CODE) {
                // A complex result carries the whole edited list, so it replaces listItems rather
                // than merging with it.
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
                    // A simple result is one new model, appended to the grid.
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

        // Grid conditions come first, then all list conditions, whatever the value of isPublish.
        ArrayList<ConditionModel> conditionModels = new ArrayList<>();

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
            EditComplexConditionActivity.startForResult(getActivity(), ComplexConditionPickerDialog.typeFromName(item.getType()),
                    position, listAdapter.getConditions(), gridAdapter.getConditions());
        } else if (parent == mGridView) {
            // 201: simple condition item
            if (gridAdapter.getItemViewType(position) == 201 && !gridAdapter.canDelete(position)) {
                if(position == 1 && gridAdapter.isEnabledAt(position) && PayStatusUtils.isClosedStatus(payPath)) { // the phone number item must stay enabled for this pay path
                    ToastUtil.show(getActivity(), getString(R.string.publish_settings_charge_phone_must), 0);
                } else {
                    // Flips the item's enabled state; on the next draw the adapter makes the item
                    // required or not to match.
                    gridAdapter.toggleEnabled(position);
                }
            }
        }
    }
}
