/*
 * Lets the user edit one text value passed in through the launching intent and returns it as the
 * activity result. onCreate reads the title, hint, current value, length limit and two mode flags,
 * then makes either the single-line or the multi-line field the activeInput. On save, ordinary
 * mode returns the text under INTENT_VALUE at once. Name mode first runs a yearly change-count
 * check that ends in a dialog whose listeners carry the flow on.
 */
package com.jaltelin.baomingba.core.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.model.UserSettingsModel;
import com.jaltelin.baomingba.utils.DateTimeUtils;
import com.jaltelin.baomingba.utils.StringUtil;

import java.util.Date;

public class InputPersonInfoActivity extends BMBBaseActivity {
  private String title, hint;
  String value;
  private EditText singleLineInput, introduceInput;
  EditText activeInput;
  private int nameMode;

  public void onSaveClick(View view) {

    // Name mode does not return a result here; that is left to the listeners attached in
    // checkNameChangeLimit.
    if (nameMode == 1) {
      checkNameChangeLimit();
    } else {

      value = activeInput.getText().toString();
      Intent intent = getIntent();
      // The launching intent is reused, so any extras it came with go back together with the
      // edited value.
      intent.putExtra("INTENT_VALUE", value);
      setResult(Activity.RESULT_OK, intent);
      finish();
    }
  }

  private void checkNameChangeLimit() {

    boolean needDialog = true;

    int disableTime = 0;
    // Stored as "<year>-<number of changes in that year>"
    String nameLimitDate = UserSettingsModel.queryValue("KEY_USER_UPDATE_NAME_LIMIT");
    // When nothing is stored, the user counts as having made zero changes in the current year.
    if (StringUtil.isBlank(nameLimitDate)) {
      nameLimitDate = DateTimeUtils.formatWithPattern(new Date(), "yyyy") + "-0";
    }
    String date = nameLimitDate.split("-")[0];
    String time = nameLimitDate.split("-")[1];
    String currentDate = DateTimeUtils.formatWithPattern(new Date(), "yyyy");
    // A record from another year leaves disableTime at 0, so the count starts again each new year.
    if (currentDate.equals(date)) {
      disableTime = Integer.parseInt(time);
    }
    String dialogMessage = "";
    int remainingTimes;
    // The cap is two changes a year. A count of 0 leaves 2, a count of 1 leaves 1, and a count of
    // 2 or more leaves 0 and gives a dialog without the continue option.
    if (disableTime < 2) {
      remainingTimes = 2 - disableTime;
    } else {
      remainingTimes = 0;
      needDialog = false;
    }
    switch (remainingTimes) {
      case 0:
        dialogMessage = "修改次数已达上线。请在下个年度进行修改。";
        break;
      case 1:
        dialogMessage = "主办方姓名一个年度内可以修改两次。您还有一次机会，请谨慎修改。";
        break;
      case 2:
        dialogMessage = "主办方姓名一个年度内可以修改两次，请谨慎修改。";
        break;
      default:
        break;
    }
    disableTime++;
    // The incremented count is built before the dialog is shown; for example, one earlier change
    // this year yields "<year>-2". Only the confirm listener receives it.
    String resultTime = currentDate + "-" + disableTime;
    SmartDialogBuilder dialog = new SmartDialogBuilder(this)
        .setTitle("温馨提醒")
        .setCancelable(false)
        .setMessage(dialogMessage);
    if (needDialog) {
      dialog.setPositiveText("继续修改")
          .setNegativeText("取消修改")
          .setListener(new InputPersonInfoConfirmListener(this, resultTime));
    } else {
      dialog.setPositiveText("我知道了")
          .setListener(new InputPersonInfoCancelListener(this));
    }
    dialog.show();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_input_person_info);
    title = getIntent().getStringExtra("INTENT_TITLE");
    hint = getIntent().getStringExtra("INTENT_HINT");
    value = getIntent().getStringExtra("INTENT_VALUE");
    int limit = getIntent().getIntExtra("INTENT_LIMIT", 24);
    int isIntro = getIntent().getIntExtra("INTENT_INTRO", 0);
    nameMode = getIntent().getIntExtra("INTENT_NAME", 0);
    setTitle(title);

    singleLineInput = (EditText) findViewById(R.id.input);
    introduceInput = (EditText) findViewById(R.id.input_introduce);

    if (0 == isIntro) {
      introduceInput.setVisibility(View.GONE);
      activeInput = singleLineInput;
    } else {
      singleLineInput.setVisibility(View.GONE);
      activeInput = introduceInput;
    }

    // The length filter caps typing at INTENT_LIMIT characters, or 24 when that extra is absent.
    activeInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(limit)});
    activeInput.setHint(hint);
    // Selecting the prefilled text lets the first keystroke replace it.
    if (value != null && value.length() > 0) {
      activeInput.setText(value);
      activeInput.selectAll();
    }
  }
}
