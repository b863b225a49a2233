/*
 * Screen for choosing the weekdays on which an event is published and how far ahead a reminder
 * goes out. onCreate reads the event id, the weekday mask and the advance minutes from the intent.
 * It then builds the list adapter and the presenter, which read and change these fields. On a
 * successful save the screen returns the mask and minutes to its caller with RESULT_OK and closes.
 */
package com.jaltelin.baomingba.core.manage.periodical;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.MessageDialog;

import java.util.BitSet;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class SetEventPeriodActivity extends BMBBaseActivity implements SetEventPeriodView {

    /**
     * Indexed by weekday row position, which is also the bit index in publishDays.
     */
    public  static String[] weekDayNames = {"每周日", "每周一", "每周二", "每周三", "每周四", "每周五", "每周六"};

    /**
     * Its keys are the only advance-minute values that have a label, and its insertion order sets
     * the order of the pick list.
     */
    static final Map<Integer, String> advanceLabels;

    static {
        Map<Integer, String> labels = new LinkedHashMap<>();
        labels.put(60, "1小时前");
        labels.put(360, "6小时前");
        labels.put(1440, "1天前");
        labels.put(2880, "2天前");
        labels.put(10080, "1周前");
        advanceLabels = Collections.unmodifiableMap(labels);
    }

    @Bind(R.id.selection_list) ListView mDaysList;
    @Bind(R.id.save_menu) TextView mSaveBtn;

    private WeekDayAdapter daysAdapter;

    SetEventPeriodPresenter presenter;

    BitSet publishDays;

    int advanceMinutes;

    String eventId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_period);
        ButterKnife.bind(this);

        // Must run before the adapter is built, because the adapter reads publishDays and
        // advanceMinutes when it draws rows.
        readIntentExtras();

        daysAdapter = new WeekDayAdapter(this, this);
        mDaysList.setAdapter(daysAdapter);
        presenter = new SetEventPeriodPresenter(this);
        setPresenter(presenter);

        mSaveBtn.setOnClickListener(new SaveClickListener(this));
    }

    private void readIntentExtras(){
        if(getIntent() != null){
            advanceMinutes = getIntent().getIntExtra("INTENT_ADVANCED_MINS", 1440);
            // A stored 0 is treated like a missing value and becomes the 1440-minute default.
            if(advanceMinutes == 0){
                advanceMinutes = 1440;
            }
            publishDays = PubCycleConverter.toBitSet(getIntent().getIntExtra("INTENT_PUB_CYCLE", 0));
            eventId = getIntent().getStringExtra("INTENT_EVENT_ID");
        }
    }

    @Override
    public void onSaveSuccess() {
        (new MessageDialog(this)).setMessage("保存成功").show();
        Intent intent = new Intent();
        intent.putExtra("INTENT_PUB_CYCLE",publishDays==null?0:PubCycleConverter.toMask(publishDays));
        intent.putExtra("INTENT_ADVANCED_MINS", advanceMinutes);
        setResult(Activity.RESULT_OK, intent);

        finish();
        overridePendingTransition(R.anim.anim_still, R.anim.slide_out_bottom);
    }

    @Override
    public void onSaveFailed(String message) {
        (new MessageDialog(this)).setMessage("保存周期性发布设置失败 " + message).show();
    }

    @Override
    public void onBackPressed() {
        // Leaves without calling setResult, so the caller receives no new values.
        finish();
        overridePendingTransition(R.anim.anim_still, R.anim.slide_out_bottom);
    }
}
