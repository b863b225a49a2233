/*
 * Hosts the editor for a single condition and hands updated condition data back to the calling
 * activity. A caller starts it through startForResult or startForResultWithFlag, which pack the
 * type code, index, both condition lists and a request code into the intent. onCreate reads these,
 * takes the existing ConditionModel or builds a new one, and adds the fragment matching the type.
 * Pressing OK collects the model from that fragment, validates it, merges it into the simple or
 * complex list and sets the result. Pressing back instead compares the model's JSON with the
 * snapshot taken at start and asks before leaving if it changed.
 */
package com.jaltelin.baomingba.core.publish.advanced.condition;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.core.prototype.BMBBaseFragment;
import com.jaltelin.baomingba.model.ConditionModel;
import com.jaltelin.baomingba.utils.NavigationUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EditComplexConditionActivity extends BMBBaseActivity implements View.OnClickListener {

    /**
     * Result code for a condition of any type other than text; the caller tells the two outcomes
     * apart by this and RESULT_SIMPLE_CODE.
     */
    public static int RESULT_COMPLEX_CODE = 257;
    public static int RESULT_SIMPLE_CODE = 258;

    /**
     * Text conditions go into simpleConditions and every other type into complexConditions; both
     * lists are searched for duplicates before a condition is accepted.
     */
    private List<ConditionModel> simpleConditions;
    private List<ConditionModel> complexConditions;

    /**
     * Position of the edited condition in complexConditions, or -1 when a new one is added;
     * hasDuplicate skips this position so an edited condition is not matched against its own old
     * entry.
     */
    private int index = -1;
    private ConditionModel condition;

    private String typeName;
    private int conditionType;
    /**
     * JSON snapshot of the condition taken at the end of readIntent; isUnchanged compares against
     * it to decide whether back needs a confirmation.
     */
    private String originalJson = "";

    /**
     * 0 means add and 1 means replace at index, as chosen by the start methods.
     */
    private int requestCode;
    /**
     * Only the value 1 has an effect: together with type 1 it selects CCTextAreaFragmentNew
     * instead of CCTextAreaFragment. It reads as -1 when the extra is absent.
     */
    private int flag ;

    private FragmentManager fragmentManager;
    private ConditionEditable conditionFragment;

    @Bind(R.id.ok) TextView mOK;

    // The request code is 1 when an existing condition is edited, 0 when a new one is added.
    public static void startForResult(Activity activity, int conditionType, int index,
                                      List<ConditionModel> compleXConditions, List<ConditionModel> simpleConditions) {
        int requestCode = 0;
        if (index != -1) {
          requestCode = 1;
        }
        
        Intent intent = new Intent(activity, EditComplexConditionActivity.class);
        intent.putExtra("INTENT_EXTRA_TYPE", conditionType);
        intent.putExtra("INTENT_EXTRA_INDEX", index);
        intent.putExtra("INTENT_EXTRA_COMPLEX_CONDITIONS", (Serializable)compleXConditions);
        intent.putExtra("INTENT_EXTRA_SIMPLE_CONDITIONS", (Serializable)simpleConditions);
        intent.putExtra("INTENT_EXTRA_REQUEST_CODE", requestCode);

        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Sends the same extras as startForResult plus INTENT_EXTRA_FLAG; for example, conditionType 1
     * with flag 1 opens the CCTextAreaFragmentNew editor.
     */
    public static void startForResultWithFlag(Activity activity, int conditionType, int index,
                                              List<ConditionModel> compleXConditions, List<ConditionModel> simpleConditions, int flag) {
        int requestCode = 0;
        if (index != -1) {
            requestCode = 1;
        }

        Intent intent = new Intent(activity, EditComplexConditionActivity.class);
        intent.putExtra("INTENT_EXTRA_TYPE", conditionType);
        intent.putExtra("INTENT_EXTRA_INDEX", index);
        intent.putExtra("INTENT_EXTRA_COMPLEX_CONDITIONS", (Serializable)compleXConditions);
        intent.putExtra("INTENT_EXTRA_SIMPLE_CONDITIONS", (Serializable)simpleConditions);
        intent.putExtra("INTENT_EXTRA_REQUEST_CODE", requestCode);
        intent.putExtra("INTENT_EXTRA_FLAG", flag);

        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * readIntent must run before showFragment, which needs conditionType, flag and the condition
     * to hand to the fragment.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_complex_condition);

        ButterKnife.bind(this);

        readIntent();
        bindViews();
        showFragment();
    }

    private void readIntent() {
        Intent intent = getIntent();

        conditionType = intent.getIntExtra("INTENT_EXTRA_TYPE", -1);
        index = intent.getIntExtra("INTENT_EXTRA_INDEX", -1);
        flag = intent.getIntExtra("INTENT_EXTRA_FLAG", -1);

        complexConditions = (List) intent.getSerializableExtra("INTENT_EXTRA_COMPLEX_CONDITIONS");
        // A missing simple list is replaced by an empty one so later loops and adds can use it;
        // the complex list gets no such default.
        simpleConditions =  (List) intent.getSerializableExtra("INTENT_EXTRA_SIMPLE_CONDITIONS");

        if (simpleConditions == null) {
            simpleConditions = new ArrayList<ConditionModel>();
        }

        // Taken from the extra rather than from the activity's launch request code, and drives the
        // add-or-replace choice in tryAddCondition.
        requestCode = intent.getIntExtra("INTENT_EXTRA_REQUEST_CODE", 0);

        // An index at or past the end of the list leaves condition null, so a new model is built
        // below and tryAddCondition later appends it.
        if (index != -1 && index < complexConditions.size()){
          condition = complexConditions.get(index);
        }

        // Reverse of ComplexConditionPickerDialog.typeFromName; for example, code 2 becomes radio.
        switch (conditionType) {
            case 0:
                typeName = "text";
                break;
            case 1:
                typeName = "textarea";
                break;
            case 2:
                typeName = "radio";
                break;
            case 3:
                typeName = "checkbox";
                break;
            case 4:
                typeName = "image";
                break;
        }

        if (condition == null) {
          condition = new ConditionModel(typeName);

            condition.setText("");

            if (typeName.equals("radio") || typeName.equals("checkbox")) {
                // set default option *2
                if (condition.getOptions() == null) {
                    List<ConditionModel.OptionModel> optionModels = new ArrayList<>();

                    // The list was just created, so the loop starts at 0 and adds exactly two
                    // empty options to a new radio or checkbox condition.
                    for (int i = optionModels.size(); i < 2; i++) {
                        optionModels.add(ConditionModel.OptionModel.loadEmptyModel());
                    }

                    condition.setOptions(optionModels);
                }
            }
        }

        // Taken after the defaults are filled in, so the defaults alone do not count as a change
        // when back is pressed.
        originalJson = JSONObject.toJSONString(condition);
    }

    private void bindViews() {
        mOK.setOnClickListener(this);
    }

    private void showFragment() {
        fragmentManager = getSupportFragmentManager();

        // An unknown type, such as -1 when the extra is missing, adds no fragment;
        // conditionFragment then stays null and saveAndClose just finishes.
        if (conditionType != -1) {
            FragmentTransaction ft = fragmentManager.beginTransaction();

            BMBBaseFragment fragment = null;
            ConditionEditable editable = null;

            Bundle bundle = new Bundle();

            switch (conditionType) {
                case 0:
                    //simple text.
                    setTitle("单文本");

                    fragment = new CCSimpleTextFragment();
                    editable = (ConditionEditable) fragment;
                    setConditionFragment(editable);
                    break;
                case 1:
                    if (flag == 1) {
                        setTitle("自定义选项");

                        fragment = new CCTextAreaFragmentNew();
                        editable = (ConditionEditable) fragment;
                        setConditionFragment(editable);

                    } else {
                        //text Area.
                        setTitle("多文本");

                        fragment = new CCTextAreaFragment();
                        editable = (ConditionEditable) fragment;
                        setConditionFragment(editable);
                    }



                    break;
                case 2:

                    //radio
                    setTitle("单选");

                    fragment = new CCSelectionFragment();
                    editable = (ConditionEditable) fragment;
                    setConditionFragment(editable);
                    break;
                // Radio and checkbox share CCSelectionFragment; the model's type tells them apart.
                case 3:

                    //checkbox
                    setTitle("多选");

                    fragment = new CCSelectionFragment();
                    editable = (ConditionEditable) fragment;
                    setConditionFragment(editable);
                    break;
                case 4:
                    //image
                    setTitle("图片");

                    fragment = new CCImageFragment();
                    editable = (ConditionEditable) fragment;
                    setConditionFragment(editable);
                    break;
                default:
                    break;
            }

            if (editable != null) {
                // When the container already holds a fragment, for example after the activity is
                // recreated, that one becomes the editor and the new instance is dropped, so no
                // second copy is added.
                if (fragmentManager.findFragmentById(R.id.container) != null) {
                    setConditionFragment((ConditionEditable) fragmentManager.findFragmentById(R.id.container));
                    return;
                }

                // The fragment reads the model back under this key in its onCreate.
                bundle.putSerializable("CONDITION_MODEL", condition);
                fragment.setArguments(bundle);

                ft.add(R.id.container, fragment);
                ft.commit();
            }
        }
    }

    public void setConditionFragment(ConditionEditable conditionFragment) {
        this.conditionFragment = conditionFragment;
    }

    /**
     * isSkipSave is false for OK and true for back. OK finishes only when commitResult accepts the
     * model; back finishes at once when nothing changed and otherwise asks through confirmDiscard.
     */
    private void saveAndClose(boolean isSkipSave) {
        NavigationUtils.hideKeyboard(this);

        if (conditionFragment == null) {
            finish();
            return;
        }

        // The returned model carries the user's edits and replaces the field, so both the save
        // path and the change check see them.
        condition = conditionFragment.collectCondition();

        if (!isSkipSave) {
            if (commitResult()) {
                finish();
            }
        } else {
            if (!isUnchanged()) {
                confirmDiscard();
            } else {
                finish();
            }
        }
    }

    private boolean isUnchanged() {
        // Compares serialized forms, so a change to any serialized property, including the order
        // of options, counts as a change.
        return originalJson.equals(JSONObject.toJSONString(condition));
    }

    /**
     * Returns true only after the model passed validation, was merged into a list and the result
     * was set. On false the activity stays open.
     */
    final boolean commitResult() {
        if (condition == null) {
            return false;
        } else {

            // Set before the checks, so a rejected model is already marked enabled when the user
            // keeps editing.
            condition.setEnabled(true);

            // text can't empty.
            if (condition.getText() == null || condition.getText().length() == 0) {
                ToastUtil.show(this, "请输入报名表项标题", Toast.LENGTH_SHORT);
                return false;
            }

            // tryAddCondition returns true on rejection, so true here means stay open.
            if (tryAddCondition(condition)) {
                return false;
            }

            Intent returnIntent = new Intent();
            // The caller receives the whole complex list plus the edited condition on its own
            // under the second key.
            returnIntent.putExtra("RESULT_CONDITION_MODELS", (Serializable) complexConditions);

            returnIntent.putExtra("RESULT_SIMPLE_CONDITION_MODELS", (Serializable) condition);
            // For example, a text condition yields RESULT_SIMPLE_CODE (258), and a radio condition
            // yields RESULT_COMPLEX_CODE (257).
            if(condition.getType().equals("text")){
                setResult(RESULT_SIMPLE_CODE, returnIntent);
            }else{
                setResult(RESULT_COMPLEX_CODE, returnIntent);
            }
            return true;
        }
    }

    // Returns true when the condition was rejected.
    private boolean tryAddCondition(ConditionModel condition) {


        // reject a condition that duplicates an existing one.
        if (hasDuplicate(condition)) {
            return true;
        }

        // 判断是否有空的选项。
        if (hasEmptyOption(this.condition)) {
            return true;
        }


        // new.
        if(condition.getType().equals("text")){
            // Text conditions are always appended; this branch has no replace-at-index path.
            simpleConditions.add(condition);
        }else{
            // Request code 0, or an index past the end, appends. For example, with request code 1,
            // editing index 2 in a list of five removes the old entry and inserts the new one at
            // 2, so the order is kept.
            if (requestCode == 0 || index >= complexConditions.size()) {
                complexConditions.add(condition);
            } else if (requestCode == 1) {
                complexConditions.remove(index);
                complexConditions.add(index ,condition);
            }
        }
        return false;
    }

    /**
     * Uses ConditionModel.equals, checks the complex list before the simple one, and stops with a
     * toast at the first equal entry.
     */
    private boolean hasDuplicate(ConditionModel condition) {
        for (int i = 0; i < complexConditions.size(); i++) {
            ConditionModel conditionModel = complexConditions.get(i);

            // Skips the slot being edited; with index -1 no slot is skipped.
            if (i == index) {
                continue;
            }

            // can't duplicate.
            if (condition.equals(conditionModel)) {
                ToastUtil.show(this, "报名表项已存在", Toast.LENGTH_SHORT);
                return true;
            }
        }

        // No slot is skipped here, because index refers only to the complex list.
        for (int i = 0; i < simpleConditions.size(); i++) {
            ConditionModel conModel = simpleConditions.get(i);

            // can't duplicate.
            if (condition.equals(conModel)) {
                ToastUtil.show(this, "报名表项已存在", Toast.LENGTH_SHORT);
                return true;
            }
        }
        return false;
    }

    private boolean hasEmptyOption(ConditionModel condition) {
        // A model without options, such as a text condition, passes this check.
        if (condition.getOptions() == null || condition.getOptions().size() == 0) {
            return false;
        }

        List<ConditionModel.OptionModel> optionModels = condition.getOptions();

        // Stops at the first problem found. For options A, B, A it fails on the first A, with a
        // toast that names A.
        for (int i = 0; i < optionModels.size(); i++) {
            ConditionModel.OptionModel optionModel = optionModels.get(i);

            // value empty.
            if (optionModel.getValue() == null || optionModel.getValue().length() == 0) {
                ToastUtil.show(this, "选项不能为空", Toast.LENGTH_SHORT);
                return true;
            }

            // Only later options are compared, so each pair is checked once.
            for (int j = i + 1; j < optionModels.size(); j++) {
                if (optionModel.getValue() != null && optionModels.get(j).getValue() != null) {
                    // same.
                    if (optionModel.getValue().equals(optionModels.get(j).getValue())) {
                        ToastUtil.show(this, "选项名称" + optionModel.getValue() + "有重复", Toast.LENGTH_SHORT);
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Reached only from the back path when the model differs from its snapshot; each answer is
     * handled by a listener that receives this activity.
     */
    void confirmDiscard() {
        // asks whether to save the changes before leaving.
        new SmartDialogBuilder(this)
                .setMessage("是否保存").setPositiveText("是").setPositiveListener(new SaveConfirmListener(this))
                .setNegativeText("否").setNegativeListener(new DiscardConfirmListener(this)).show();
    }

    // Lets the dialog listeners leave without the unsaved-changes check.
    void superOnBackPressed() {
        super.onBackPressed();
    }

    /**
     * Back goes through the change check instead of closing directly.
     */
    @Override public void onBackPressed() {
        saveAndClose(true);
    }

    /**
     * bindViews registers this listener only on the ok view.
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok:
                saveAndClose(false);
                break;
            default:
                break;
        }
    }
}
