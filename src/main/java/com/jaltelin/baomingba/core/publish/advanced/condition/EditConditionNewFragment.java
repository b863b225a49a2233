/*
 * Edits only the complex conditions of a form, shown as a list, with radio and checkbox shortcuts
 * and a public showPicker that opens the type picker. onCreateView filters the conditions from the
 * arguments and builds the list adapter. collectConditions, openEditor and the click handlers all
 * read that adapter, so they rely on the view existing. Each editor launch passes null for the
 * grid conditions. onActivityResult replaces the list with the editor's complex result and drops
 * simple results.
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
import com.jaltelin.baomingba.component.customView.BmbListView;
import com.jaltelin.baomingba.core.prototype.BMBBaseFragment;
import com.jaltelin.baomingba.model.ConditionModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class EditConditionNewFragment extends BMBBaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    private static final String ARG_CONDITIONS = "ARG_CONDITIONS";
    private static final String ARG_PAY_PATH = "ARG_PAY_PATH";

    /**
     * Argument list; when it is null the list starts empty.
     */
    ArrayList<ConditionModel> conditions;

    @Bind(R.id.complex_conditions)
    BmbListView mListView;
    @Bind(R.id.cpx_cdt_type_radio)
    View itemRadioWrapper;
    @Bind(R.id.cpx_cdt_type_checkbox)
    View itemCheckboxWrapper;

    private ConditionListAdapter listAdapter;

    private ComplexConditionPickerDialog pickerDialog;

    /**
     * Backing list for the adapter, replaced wholesale by editor results.
     */
    private List<ConditionModel> listItems = new ArrayList<>();

    /**
     * Only complex type names matter here; simple types are never shown.
     */
    private HashSet<String> complexTypes = new HashSet<>();

    private int payPath;

    public static EditConditionNewFragment newInstance(ArrayList<? extends Parcelable> param1, int payPath) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_CONDITIONS, param1);
        args.putInt(ARG_PAY_PATH, payPath);
        EditConditionNewFragment fragment = new EditConditionNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public EditConditionNewFragment() {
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
        View layout = inflater.inflate(R.layout.fragment_edit_conditions_new, container, false);
        ButterKnife.bind(this, layout);

        initTypes();

        if (conditions != null) {

            splitConditions(conditions);
        }

        // There is no grid adapter here, so the list adapter is the only data source for
        // collectConditions.
        listAdapter = new ConditionListAdapter(getActivity(), listItems);
        mListView.setAdapter(listAdapter);
        mListView.setOnItemClickListener(this);

        // Both shortcut views report to onClick, which tells them apart by id.
        itemRadioWrapper.setOnClickListener(this);
        itemCheckboxWrapper.setOnClickListener(this);
        return layout;
    }

    private void initTypes() {
        complexTypes.add("checkbox");
        complexTypes.add("textarea");
        complexTypes.add("list");
        complexTypes.add("radio");
        complexTypes.add("image");
    }

    /**
     * Keeps complex conditions in input order, except one named "sex"; simple and unknown types
     * are skipped. For example, radio "sex", list "city" and tel yield [city].
     */
    private void splitConditions(List<ConditionModel> conditions) {
        listItems.clear();
        for (ConditionModel conditionModel : conditions) {
            if (complexTypes.contains(conditionModel.getType())) {
                if (!"sex".equals(conditionModel.getName())) {
                    listItems.add(conditionModel);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each shortcut opens a blank editor for one fixed type code.
        switch (v.getId()) {
            case R.id.cpx_cdt_type_radio:
                openEditor(2);
                break;
            case R.id.cpx_cdt_type_checkbox:
                openEditor(3);
                break;
            default:
                break;
        }
    }

    void openEditor(int type) {
        // Passes -1 rather than a row index, and null because this fragment keeps no grid
        // conditions.
        EditComplexConditionActivity.startForResult(getActivity(), type, -1, listAdapter.getConditions(), null);
    }

    public void showPicker() {
        // A new picker is built only when none is showing, and it is created with the extra
        // argument 1, unlike the grid fragments.
        if (pickerDialog == null || !pickerDialog.isShowing()) {
            pickerDialog = new ComplexConditionPickerDialog(getContext(), 1);
            pickerDialog.setListener(new ComplexTypeSelectListener(this));
            pickerDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from other request codes are ignored.
        if (requestCode == 0
                || requestCode == 1) {
            if (resultCode == EditComplexConditionActivity.RESULT_COMPLEX_CODE) {
                // The whole complex list comes back and overwrites listItems.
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
                    // simple conditions are not shown in this fragment
                }
            }
        }
    }

    public ArrayList<ConditionModel> collectConditions() {

        // Returns a new ArrayList holding the adapter's models, so adding to or removing from it
        // leaves the adapter untouched; the models themselves are shared.
        ArrayList<ConditionModel> conditionModels = new ArrayList<>();

        conditionModels.addAll(listAdapter.getConditions());

        return conditionModels;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == mListView) {
            //edit existing condition
            ConditionModel item = listAdapter.getConditions().get(position);
            EditComplexConditionActivity.startForResult(getActivity(), ComplexConditionPickerDialog.typeFromName(item.getType()),
                    position, listAdapter.getConditions(), null);
        }
    }
}
