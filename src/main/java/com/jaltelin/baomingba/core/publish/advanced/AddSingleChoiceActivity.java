/*
 * Collects the wording of a single-choice question's options and returns them to the caller as one
 * radio ConditionModel. The form opens with two blank option rows, and the add button appends more
 * through the adapter. On save, each row's text input is read, blank rows are dropped, and the
 * condition is sent back with EditComplexConditionActivity.RESULT_COMPLEX_CODE before the screen
 * closes.
 */
package com.jaltelin.baomingba.core.publish.advanced;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.BMBExpandListView;
import com.jaltelin.baomingba.core.publish.advanced.condition.EditComplexConditionActivity;
import com.jaltelin.baomingba.model.ConditionModel;
import com.jaltelin.baomingba.utils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddSingleChoiceActivity extends BMBBaseActivity implements View.OnClickListener{

    BMBExpandListView choiceList;
    FillChoiceAdapter adapter;
    View addChoiceButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_single_choice);
        initViews();
        // setListeners must run after initViews, since it dereferences addChoiceButton, which
        // initViews assigns.
        setListeners();
    }

    private void setListeners() {
        addChoiceButton.setOnClickListener(this);
    }

    private void initViews() {
        choiceList = (BMBExpandListView)findViewById(R.id.choice_list);
        // Two empty strings make the form open with two blank option rows.
        List<String> list = new ArrayList();
        list.add("");
        list.add("");
        adapter = new FillChoiceAdapter(this,list);
        choiceList.setAdapter(adapter);
        addChoiceButton = findViewById(R.id.addChoice);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_add_single_choice, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_save) {
            // The filled rows go back as one radio condition, with the extra and result code that
            // EditComplexConditionActivity uses for a radio.
            List<ConditionModel.OptionModel> options = new ArrayList<>();
            // Options are read from the list's child views, not from the adapter's data, so the
            // option order follows the order of those child rows.
            for (int i = 0; i < choiceList.getChildCount(); i++) {
                String choice = ((EditText) choiceList.getChildAt(i).findViewById(R.id.choice_title_input)).getText().toString();
                // Blank rows are skipped, so rows "A", "", "B" give two options, A then B. If
                // every row is blank, the condition is still returned, with an empty option list.
                if (!StringUtil.isBlank(choice)) {
                    options.add(new ConditionModel.OptionModel(choice, ""));
                }
            }
            ConditionModel condition = new ConditionModel(ConditionModel.TYPE_RADIO);
            condition.setText("单选");
            condition.setOptions(options);
            condition.setEnabled(true);
            Intent returnIntent = new Intent();
            returnIntent.putExtra("RESULT_SIMPLE_CONDITION_MODELS", (Serializable) condition);
            setResult(EditComplexConditionActivity.RESULT_COMPLEX_CODE, returnIntent);
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // The clicked view is compared by identity with the stored add button.
        if (v==addChoiceButton){
            adapter.addChoice();
        }
    }
}
