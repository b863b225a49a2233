package com.jaltelin.baomingba.core.publish.advanced;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.BMBExpandListView;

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
        // Views must be looked up before listeners are attached, because addChoiceButton is only
        // assigned in initViews.
        initViews();
        setListeners();
    }

    private void setListeners() {
        addChoiceButton.setOnClickListener(this);
    }

    private void initViews() {
        choiceList = (BMBExpandListView)findViewById(R.id.choice_list);
        List<String> list = new ArrayList();
        // Two blank entries seed the adapter, so the screen opens with two empty choice rows to
        // fill in.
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
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // Compared by identity, because this activity is the listener only for the add button.
        if (v==addChoiceButton){
            adapter.addChoice();
        }
    }
}
