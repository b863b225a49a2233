/*
 * Lets the user pick how an event charges and set its limits: a participant count, a per-person
 * amount, or a list of priced rations. The choice goes back to the caller in a result Intent.
 * onCreate reads the starting values from Intent extras, snapshots them for later comparison, and
 * initViews fills the inputs and the ration list. showChargeType records the chosen type in
 * selectedType and switches which input sections are visible. saveSettings validates the fields
 * that belong to that type and finishes with RESULT_OK, while pressing back compares the current
 * values with the snapshot and asks whether to save.
 */
package com.jaltelin.baomingba.core.publish.charge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.BMBMoneyInput;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.core.pay.PayStatusUtils;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.model.ChargeRationModel;
import com.jaltelin.baomingba.utils.NavigationUtils;
import com.jaltelin.baomingba.utils.StringUtil;

import java.util.ArrayList;

public class ChargeSettingActivity extends BMBBaseActivity implements View.OnClickListener, ChargeSettingView {

  @Bind(R.id.type_wrapper)
  View mChargeTypeWrapper;

  @Bind(R.id.limit_wrapper)
  View mLimitWrapper;

  @Bind(R.id.charge_limit_wrapper)
  View mChargeLimitWrapper;

  @Bind(R.id.charge_online_wrapper)
  View mChargeOnlineWrapper;

  @Bind(R.id.default_focus)
  View mDefaultFocus;

  @Bind(R.id.ration_charge_settings)
  View mRationChargeSettings;

  @Bind(R.id.charge_type)
  TextView mChargeTypeTV;

  @Bind(R.id.limit)
  EditText mLimitET;

  @Bind(R.id.charge_limit)
  BMBMoneyInput mChargeLimitET;

  @Bind(R.id.ration_charge_list)
  ListView mRationChargeList;

  @Bind(R.id.menu_save)
  TextView mMenuSave;

  @Bind(R.id.add_ration)
  View mAddRationItem;

  /**
   * Names offered in the type dialog, built in initViews: three entries when no rations arrived in
   * the Intent, four otherwise.
   */
  public String[] typeNames;

  private ArrayList<ChargeRationModel> rations;

  int offlineLimit;

  double offlineChargeLimit;

  private int chargeLimit;

  private int payLimit;
  private int userNumLimit;
  double payFee;

  private String userNumHint;

  private int chargeType;

  private ChargeRationAdapter rationAdapter;

  private String chargeLimitHint;

  private int crowdfundingLimit;

  private int signedUpNumber;

  private int permissionType;

  private boolean alreadyPublished;

  private int waitToPayNumber;

  /**
   * A value of 1 adds the online name to typeNames; onCreate sets it to 0 when the Intent carries
   * no ration list.
   */
  int onlineTypeEnabled = 1;

  /**
   * The type currently shown, set by showChargeType. chargeType keeps the starting value, so
   * saving and change detection read this field instead.
   */
  private int selectedType;

  /**
   * Captured by snapshotOriginalState right after the Intent is read; hasUnsavedChanges compares
   * against these.
   */
  private int originalChargeType;
  private int originalChargeLimit;
  private int originalOfflineLimit;
  private double originalOfflineChargeLimit;
  private ArrayList<ChargeRationModel> originalRations;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_charge_setting);
    ButterKnife.bind(this);
    // Defaults apply when the caller sends no extra: 500 for the amount limits, 100 for the
    // participant limit, 0 for the rest.
    payLimit = getIntent().getIntExtra("INTENT_PAY_LIMITS", 500);
    userNumLimit = getIntent().getIntExtra("INTENT_USER_NUM_LIMIT", 100);
    permissionType = getIntent().getIntExtra("INTENT_USER_PERMISSION_TYPE", 0);
    chargeLimitHint = String.format(getString(R.string.charge_settings_charge_hint_limit), payLimit);
    userNumHint = String.format(getString(R.string.charge_settings_user_num_hint_limit), userNumLimit);
    chargeType = getIntent().getIntExtra("INTENT_CHARGE_TYPE", 0);
    payFee = getIntent().getDoubleExtra("INTENT_PAY_FEE", 0);
    chargeLimit = getIntent().getIntExtra("INTENT_CHARGE_LIMIT", 500);
    offlineLimit = getIntent().getIntExtra("INTENT_LIMIT_OFFLINE", 0);
    offlineChargeLimit = getIntent().getDoubleExtra("INTENT_CHARGE_LIMIT_OFFLINE", 0);
    crowdfundingLimit = getIntent().getIntExtra("INTENT_LIMIT_CROWDFUNDING", 0);
    rations = (ArrayList<ChargeRationModel>) getIntent().getSerializableExtra("INTENT_RATION_CHARGE");

    // Must run before snapshotOriginalState, whose loop iterates rations and would fail on null.
    if (rations == null) {
      rations = new ArrayList<ChargeRationModel>();
      onlineTypeEnabled = 0;
    }

    // Taken before initViews, so the snapshot holds the values from the Intent and not anything
    // the view setup changes.
    snapshotOriginalState();
    signedUpNumber = getIntent().getIntExtra("INTENT_ALREADY_SIGN_UP_NUMBER", 0);
    waitToPayNumber = getIntent().getIntExtra("INTENT_WAIT_TO_PAY_NUMBER", 0);
    alreadyPublished = getIntent().getBooleanExtra("INTENT_ALREADY_PUBLISHED", false);
    // initViews calls isNewActivity, so the sign-up and pending counts above have to be read
    // first.
    initViews();
  }

  private void snapshotOriginalState() {

    originalChargeType = chargeType;
    originalChargeLimit = chargeLimit;
    originalOfflineLimit = offlineLimit;
    originalOfflineChargeLimit = offlineChargeLimit;

    originalRations = new ArrayList<>();
    for (ChargeRationModel ration : rations) {
      try {
        originalRations.add(ration.clone());
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onBackPressed() {

    if (hasUnsavedChanges()) {
      new SmartDialogBuilder(this)
          .setTitle("是否保存费用设置").setPositiveText("是").setNegativeText("否").setPositiveListener(new SaveConfirmListener(this)).setNegativeListener(new DialogClickListener() {
        @Override
        public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {

          // Calls the superclass method directly; calling onBackPressed here would run this check
          // again and reopen the dialog.
          ChargeSettingActivity.super.onBackPressed();
        }
      }).show();
    } else {
      super.onBackPressed();
    }
  }

  private boolean hasUnsavedChanges() {

    // Compared with selectedType, since chargeType is not updated after onCreate.
    if (originalChargeType != selectedType) {
      return true;
    }

    if (originalChargeLimit != chargeLimit) {
      return true;
    }

    if (originalOfflineLimit != offlineLimit) {
      return true;
    }

    if (originalOfflineChargeLimit != offlineChargeLimit) {
      return true;
    }

    // Ration lists are compared only when the type started as 5 and still is 5; for type 3, ration
    // edits do not count as changes here.
    if (originalChargeType == 5 && selectedType == 5) {
      if (originalRations == null) {
        return rations.size() != 0;
      }

      // Reads the adapter's list, which includes rows added on this screen; this local shadows the
      // field of the same name.
      ArrayList<ChargeRationModel> rations = rationAdapter.getRations();
      if (originalRations.size() != rations.size()) {
        return true;
      }

      // Each original ration needs an equals match in the current list. With equal sizes, original
      // [A, B] against current [A, C] returns true because B is not found.
      for (ChargeRationModel originRation : originalRations) {
        boolean stillExist = false;
        for (ChargeRationModel ration : rations) {
          if (originRation.equals(ration)) {
            stillExist = true;
          }
        }

        if (!stillExist) {
          return true;
        }
      }
    }

    return false;
  }

  private void initViews() {
    // The name order is free, offline, AA, online. Type codes are not positions: type 1 shows
    // index 2, type 2 shows index 1, and types 3 and 5 show the online name.
    if (onlineTypeEnabled == 1){
      typeNames = new String[]{getString(R.string.charge_settings_type_free), getString(R.string.charge_settings_type_offline), getString(R.string.charge_settings_type_AA), getString(R.string.charge_settings_type_online)};
    }else{
      typeNames = new String[]{getString(R.string.charge_settings_type_free), getString(R.string.charge_settings_type_offline), getString(R.string.charge_settings_type_AA)};
    }

    // The adapter receives whether nobody has signed up or is waiting to pay, along with the three
    // limits.
    rationAdapter = new ChargeRationAdapter(this, isNewActivity(), chargeLimit, payLimit, userNumLimit);
    for (ChargeRationModel ration : rations) {
      rationAdapter.addRation(ration);
    }
    // When no rations came in, one empty ration is added so the list starts with a row.
    if (rations.size() == 0) {
      rationAdapter.addRation(new ChargeRationModel());
    }

    mRationChargeList.setAdapter(rationAdapter);

    // A limit of 0 leaves the field empty so the hint shows; setSelection puts the cursor after
    // the prefilled text.
    if (offlineLimit > 0) {
      String textContent = String.valueOf(offlineLimit);
      mLimitET.setText(textContent);
      mLimitET.setSelection(mLimitET.getText().length());
    }

    // The watcher is attached after the prefill, so setting the starting text does not reach it.
    mLimitET.addTextChangedListener(new FeeTextWatcher(this));
    mLimitET.setHint(userNumHint);
    if (offlineChargeLimit > 0) {
      try {
        String textContent = String.valueOf(offlineChargeLimit);
        mChargeLimitET.setText(textContent);
        mChargeLimitET.setSelection(mChargeLimitET.getText().length());
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    mChargeLimitET.setHint(chargeLimitHint);
    // The input's maximum is payLimit times 100, e.g. 50000 for the default of 500.
    mChargeLimitET.setMaxMoneyLimit(payLimit * 100);
    mChargeLimitET.addTextChangedListener(new LimitTextWatcher(this));

    if (chargeType == 5) {
      mAddRationItem.setVisibility(View.VISIBLE);
    } else {
      mAddRationItem.setVisibility(View.GONE);
    }

    bindListeners();

    // Sets selectedType to the starting type before any user choice.
    showChargeType(chargeType);
  }

  private void bindListeners() {

    mChargeTypeWrapper.setOnClickListener(this);
    mLimitWrapper.setOnClickListener(this);
    mChargeLimitWrapper.setOnClickListener(this);
    mMenuSave.setOnClickListener(this);
    mAddRationItem.setOnClickListener(this);

    mDefaultFocus.setOnFocusChangeListener(new KeyboardFocusListener(this));
  }

  void showChargeType(int chargeType) {

    selectedType = chargeType;

    // Each of these branches first asks mLimitET for focus and then moves it on: types 0 and 1 end
    // on mDefaultFocus, type 2 on the amount input.
    if (chargeType == 0) {
      mLimitWrapper.setVisibility(View.VISIBLE);
      mChargeLimitWrapper.setVisibility(View.GONE);
      mChargeOnlineWrapper.setVisibility(View.GONE);

      mChargeTypeTV.setText(typeNames[0]);

      mLimitET.requestFocus();
      mDefaultFocus.requestFocus();
    } else if (chargeType == 1) {
      mLimitWrapper.setVisibility(View.VISIBLE);
      mChargeLimitWrapper.setVisibility(View.GONE);
      mChargeOnlineWrapper.setVisibility(View.GONE);

      mChargeTypeTV.setText(typeNames[2]);

      mLimitET.requestFocus();
      mDefaultFocus.requestFocus();
    } else if (chargeType == 2) {
      mLimitWrapper.setVisibility(View.VISIBLE);
      mChargeLimitWrapper.setVisibility(View.VISIBLE);
      mChargeOnlineWrapper.setVisibility(View.GONE);

      mChargeTypeTV.setText(typeNames[1]);

      mLimitET.requestFocus();
      mChargeLimitET.requestFocus();
    } else if (chargeType == 4) {

    } else if (chargeType == 3) {
      mLimitWrapper.setVisibility(View.GONE);
      mChargeLimitWrapper.setVisibility(View.GONE);
      mChargeOnlineWrapper.setVisibility(View.VISIBLE);

      mChargeTypeTV.setText(getString(R.string.charge_settings_type_online));
    } else if (chargeType == 5) {
      mLimitWrapper.setVisibility(View.GONE);
      mChargeLimitWrapper.setVisibility(View.GONE);
      mChargeOnlineWrapper.setVisibility(View.VISIBLE);

      mChargeTypeTV.setText(getString(R.string.charge_settings_type_online));

      mAddRationItem.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onClick(View v) {

    int id = v.getId();
    switch (id) {
      case R.id.menu_save:
        saveSettings();
        break;

      case R.id.type_wrapper:
        showChargeTypeDialog();
        break;

      case R.id.add_ration:
        addRationItem();
        break;
    }
  }

  /**
   * Appends a blank ration and refreshes the list; its fields are checked only when saving.
   */
  private void addRationItem() {
    final ChargeRationModel model = new ChargeRationModel();
    rationAdapter.addRation(model);
    rationAdapter.notifyDataSetChanged();
  }

  /**
   * Puts the selected type into the result, then the values that type uses, each validated first.
   * A failed check has already shown its own toast or dialog, so a false show_toast only keeps the
   * screen open. Type 4 passes crowdfundingLimit unchanged from the Intent, and a type outside 0
   * to 5 returns only the type.
   */
  final void saveSettings() {
    Intent result = new Intent();
    result.putExtra("INTENT_CHARGE_TYPE", selectedType);
    boolean show_toast = true;
    switch (selectedType) {
      case 0:
        if (validateUserNum(offlineLimit)) {
          result.putExtra("INTENT_LIMIT_OFFLINE", offlineLimit);
        } else {
          show_toast = false;
        }
        break;
      case 1:
        if (validateUserNum(offlineLimit)) {
          result.putExtra("INTENT_LIMIT_OFFLINE", offlineLimit);
        } else {
          show_toast = false;
        }
        break;
      case 2:
        if (validateUserNum(offlineLimit) && validateCharge(offlineChargeLimit)) {
          result.putExtra("INTENT_LIMIT_OFFLINE", offlineLimit);
          result.putExtra("INTENT_CHARGE_LIMIT_OFFLINE", offlineChargeLimit);
        } else {
          show_toast = false;
        }
        break;
      case 3:
      case 5:
        if (validateRations(rationAdapter.getRations())) {
          result.putExtra("INTENT_RATION_CHARGE", rationAdapter.getRations());
        } else {
          show_toast = false;
        }
        break;
      case 4:
        result.putExtra("INTENT_LIMIT_CROWDFUNDING", crowdfundingLimit);
        break;

    }

    if (show_toast) {
      // The tip opens only while the preference flag is unset, and the flag is set before the
      // dialog shows. The result goes to the dialog's listener instead of being set here.
      if (PayStatusUtils.isClosedStatus(selectedType) && !UserPrefs.getInstance().isOnlinePaymentTipShown()) {
        UserPrefs.getInstance().setOnlinePaymentTipShown();
        new SmartDialogBuilder(ChargeSettingActivity.this).setContent("收到活动款项，您可以在“我”-“钱包”里，提现到支付宝").setPositiveText(getString(R.string.dialog_negative_never_prompt_again)).setCancelable(false).setPositiveListener(new ResultConfirmListener(ChargeSettingActivity.this, result)).show();
      } else {
        setResult(RESULT_OK, result);
        NavigationUtils.hideKeyboard(ChargeSettingActivity.this);
        finish();
      }
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {

    // On a press outside the focused text field, the keyboard is hidden and the event takes the
    // normal Activity dispatch.
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      View v = getCurrentFocus();
      if (isTouchOutside(v, ev)) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
          imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
      }
    }
    // Every other event goes to the window and then to onTouchEvent, without the onUserInteraction
    // call that Activity makes on a press.
    return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
  }


  /**
   * Returns true only when v is an EditText and the touch lies outside its window bounds, so the
   * caller can use v without a null check. Bounds are strict: with left 0 and width 100, an x of 0
   * or of 100 counts as outside.
   */
  private boolean isTouchOutside(View v, MotionEvent event) {
    if (v != null && (v instanceof EditText)) {

      int[] l = {0, 0};
      v.getLocationInWindow(l);
      int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
          + v.getWidth();
      if (event.getX() > left && event.getX() < right
          && event.getY() > top && event.getY() < bottom) {
        return false;
      } else {
        return true;
      }
    }
    return false;
  }

  /**
   * Checks run in order, each with its own message: empty text, an amount under 0.01, then an
   * amount above payLimit. For example, 500.5 with a payLimit of 500 opens the limit dialog.
   */
  private boolean validateCharge(double charge) {
    if (StringUtil.isBlank(mChargeLimitET.getText().toString())) {
      ToastUtil.show(this, getString(R.string.charge_settings_no_charge_toast), Toast.LENGTH_SHORT);
      return false;
    }
    if (charge < 0.01) {
      ToastUtil.show(this, getString(R.string.charge_settings_zero_charge_toast), Toast.LENGTH_SHORT);
      return false;
    }
    if (charge > payLimit) {
      showLimitExceededDialog();
      return false;
    }
    return true;
  }

  /**
   * Same order as validateCharge: an empty field, a count of 0 or less, then a count above
   * userNumLimit, which opens the limit dialog.
   */
  private boolean validateUserNum(int userNum) {
    if (StringUtil.isBlank(mLimitET.getText().toString())) {
      ToastUtil.show(this, "人数限制不能为空", Toast.LENGTH_SHORT);
      return false;
    }
    if (userNum <= 0) {
      ToastUtil.show(this, "人数限制不能为0", Toast.LENGTH_SHORT);
      return false;
    }
    if (userNum > userNumLimit) {
      showLimitExceededDialog();
      return false;
    }
    return true;
  }

  private void showLimitExceededDialog() {
    // Permission types 0 and 1 are told that applying for certified membership raises the
    // participant and per-person limits. Other types are told their values exceed the maximum and
    // must be changed. Neither dialog can be cancelled.
    if (permissionType == 0 || permissionType == 1) {
      new SmartDialogBuilder(this).setContent("申请成为【认证会员】可以提高报名人数和人均金额").setPositiveText("我知道了").setCancelable(false).setPositiveListener(new CancelDialogListener(this)).show();
    } else {
      new SmartDialogBuilder(this).setContent("您填写的活动人数或人均金额已超最大限额，请修改后提交").setPositiveText("我知道了").setCancelable(false).setPositiveListener(new EmptyDialogListener(this)).show();
    }
  }

  /**
   * Each row needs a non-blank description and a charge from 0 to payLimit, so a charge of 0
   * passes; countNum is summed along the way. The total must be above 0 and within userNumLimit.
   * Counts of 30, 50 and 40 with a limit of 100 give 120 and open the limit dialog, and rows that
   * are all 0 are rejected as empty.
   */
  private boolean validateRations(ArrayList<ChargeRationModel> sourceData) {
    int userNum = 0;
    for (ChargeRationModel model : sourceData) {
      if (StringUtil.isBlank(model.getDescription())) {
        ToastUtil.show(this, getString(R.string.charge_settings_desc_no_empty), Toast.LENGTH_SHORT);
        return false;
      } else if (model.getCharge() < 0) {
        ToastUtil.show(this, getString(R.string.charge_settings_no_charge_toast), Toast.LENGTH_SHORT);
        return false;
      } else if (model.getCharge() > payLimit) {
        showLimitExceededDialog();
        return false;
      } else {
        userNum += model.getCountNum();
      }
    }

    if (userNum <= 0) {
      ToastUtil.show(this, "人数限制不能为空", Toast.LENGTH_SHORT);
      return false;
    } else if (userNum > userNumLimit) {
      showLimitExceededDialog();
      return false;
    }
    // Each pair is compared once, with j counting down from the end to i + 1; the first exact
    // description match stops with the duplicate toast.
    for (int i = 0; i < sourceData.size(); i++) {
      ChargeRationModel model = sourceData.get(i);
      for (int j = sourceData.size() - 1; j > i; j--) {
        if (sourceData.get(j).getDescription().equals(model.getDescription())) {
          ToastUtil.show(this, getString(R.string.charge_settings_desc_duplication), Toast.LENGTH_SHORT);
          return false;
        }
      }
    }
    return true;
  }

  private void showChargeTypeDialog() {
    new SmartDialogBuilder(this).setItems(typeNames).setItemsCallback(new ChargeTypeSelectListener(this)).show();
  }

  /**
   * Returns 1 when the type may be chosen and a negative code otherwise. Before publishing, or
   * when nobody has signed up or is waiting to pay, only a closed type with a payFee above 0 is
   * refused, with -3. Otherwise -1 refuses moving from a pending type to a closed one, -2 refuses
   * leaving a closed type, and every other choice gets 1.
   */
  final int checkTypeAvailable(int type) {

    if (!alreadyPublished) {
      if (!PayStatusUtils.isClosedStatus(type) || !(payFee > 0)) return 1;
    } else if (isNewActivity()) {
      if (!PayStatusUtils.isClosedStatus(type) || !(payFee > 0)) return 1;
    } else {
      if (PayStatusUtils.isPendingStatus(originalChargeType) && PayStatusUtils.isClosedStatus(type)) {
        return -1;
      }

      if (PayStatusUtils.isClosedStatus(originalChargeType) && originalChargeType != type) {
        return -2;
      }

      return 1;
    }

    return -3;
  }

  private boolean isNewActivity() {
    return signedUpNumber == 0 && waitToPayNumber == 0;
  }
}
