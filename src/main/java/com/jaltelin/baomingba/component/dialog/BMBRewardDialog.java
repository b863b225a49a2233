/*
 * Shows a reward-amount dialog in which a custom number keyboard fills a money field, a dice
 * button can fill in a random amount, and a send button hands a checked amount to a
 * RewardCallback. The caller sets the fly-in point, header text and upper limit before the dialog
 * is created and shown. The constructor loads the push animations and installs show and dismiss
 * listener objects; onCreate binds the views and wires the click, keyboard and text listeners.
 * startEntryAnimation plays the container push-in and, on API 18 and up, also flies both buttons
 * in from the touch point.
 */
package com.jaltelin.baomingba.component.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.BMBMoneyInput;
import com.jaltelin.baomingba.component.customView.BMBNumberKeyboard;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.StringUtil;

public class BMBRewardDialog extends Dialog {
    @Bind(R.id.reward_exit) ImageView btnExit;
    @Bind(R.id.reward_header_text) TextView txtViewHeaderText;

    @Bind(R.id.reward_input_wrapper) View mInputWrapper;
    @Bind(R.id.container) View mContainer;

    @Bind(R.id.reward_edt_input) BMBMoneyInput edtRewardInput;
    @Bind(R.id.reward_btn_dice) ImageView btnDice;
    @Bind(R.id.reward_btn_send) ImageView btnSend;
    @Bind(R.id.reward_number_keyboard) BMBNumberKeyboard keyboard;

    private Context context;
    private Handler handler;
    private View decorView;

    private float diceStartX = 500;
    private float diceStartY = 500;

    /**
     * Zero means no upper limit, because submitReward checks the cap only when it is above zero.
     */
    private double maxAmount = 0;
    private String headerText;
    /**
     * Screen x/y pair the fly-in animation starts from; it must hold two entries before
     * startDiceFlyAnimation runs on API 18 and up.
     */
    private int[] touchLocation;
    private RewardCallback rewardListener;

    private ViewGroup.LayoutParams diceLayoutParams;
    private ViewGroup.LayoutParams sendLayoutParams;

    private Animation pushInAnimation;
    Animation pushOutAnimation;

    boolean inputApplied = true;
    /**
     * Decimal endings for the random branch of fillRandomAmount, picked by an index modulo the
     * array length.
     */
    String[] suffixes = new String[]{".66", ".88", ".99", ".55"};
    /**
     * Fixed amounts for the other branch of fillRandomAmount; the last entry, 100, is also chosen
     * when the index lands one past the end.
     */
    double[] priceSamples = new double[]{17.77, 7.77, 9.99, 8.88, 6.66, 5.55, 3.33, 2.22, 1.11, 11.11,
            9.98, 9.97, 9.96, 9.95, 9.93, 12.12, 13.14, 5.2,
            0.08, 0.66, 0.88, 1.88, 2.88, 3.88, 5.88, 7.88, 9.88, 10.88, 88.88, 66.66, 22.22, 33.33, 55.55, 77.77, 99.99, 100};

    public BMBRewardDialog(Context context) {
        super(context, R.style.BMBRewardDialogTheme);
        this.context = context;
        // Handler on the main looper, so the tasks posted by scheduleSendAnimation run on the UI
        // thread whichever thread posts them.
        this.handler = new Handler(this.context.getMainLooper());
        // Touches outside the window cancel the dialog; touches inside it but above the container
        // are handled in onTouchEvent.
        setCanceledOnTouchOutside(true);
        pushInAnimation = AnimationUtils.loadAnimation(this.context, R.anim.reward_dialog_push_in);
        pushOutAnimation = AnimationUtils.loadAnimation(this.context, R.anim.reward_dialog_push_out);
        // Dialog keeps one show and one dismiss listener, so a caller calling setOnShowListener or
        // setOnDismissListener later would replace these.
        this.setOnShowListener(new RewardShowListener(this));
        this.setOnDismissListener(new RewardDismissListener(this));

    }

    public void setRewardListener(RewardCallback callback) {
        this.rewardListener = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_reward_input);
        // ButterKnife.bind must follow setContentView, since the bound views are looked up in the
        // content just set.
        ButterKnife.bind(this);
        decorView = getWindow().getDecorView();

        // The buttons' layout parameters are captured right after binding, while both buttons
        // still sit in their layout and before any overlay animation moves them.
        diceLayoutParams = btnDice.getLayoutParams();
        sendLayoutParams = btnSend.getLayoutParams();

        initViews();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getRawY is in screen coordinates while getTop is relative to the container's parent, so
        // this compares the touch's screen y with that top value; returning false leaves the event
        // unconsumed either way.
        if (event.getRawY() < mContainer.getTop()) {
            dismiss();
        }
        return false;
    }

    private void initViews() {
        // The system keyboard is kept hidden because amounts are entered through the custom number
        // keyboard.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN// 总是隐藏
        );

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Also hides a soft keyboard that is already open; HIDE_IMPLICIT_ONLY leaves one that the
        // user opened explicitly.
        imm.hideSoftInputFromWindow(edtRewardInput.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);

        // The header is applied only here, so setHeaderText has to be called before the dialog is
        // first created to take effect.
        if (headerText != null) {
            txtViewHeaderText.setText(headerText);
        }

        // The custom keyboard is pointed at the money field and given 2 as its digits-after-dot
        // setting.
        keyboard.setDelegateInput(edtRewardInput);
        keyboard.setBitsAfterDot(2);
        keyboard.setBMBNumberKeyboardListener(new RewardKeyboardListener(this));
        btnExit.setOnClickListener(new RewardExitClickListener(this));
        DebugLog.debug("DEVLOGTAG", "BMBRewardDialog btnDice setOnClickListener");
        btnDice.setOnClickListener(new RewardDiceClickListener(this));
        btnSend.setOnClickListener(new RewardSendClickListener(this));

        edtRewardInput.addTextChangedListener(new RewardInputWatcher(this));
    }


    /**
     * Stores the array reference itself; its entries are read only when startDiceFlyAnimation
     * runs.
     */
    public void setTouchLocation(int[] touchLocation) {
        this.touchLocation = touchLocation;
    }

    public void setHeaderText(String text) {
        this.headerText = text;
    }

    public void setMaxAmount(double maxAmount) {
        this.maxAmount = maxAmount;
    }

    /**
     * The screen point the buttons fly in from (the reward button's location).
     */
    public void setRewardValues(int[] location) {
        setTouchLocation(location);
    }

    /**
     * Same as setRewardValues: both only forward to setTouchLocation.
     */
    public void setAnchorLocation(int[] location) {
        setTouchLocation(location);
    }

    /**
     * setOperationDesc and setTipLimit only forward to setHeaderText and setMaxAmount, so the same
     * timing and zero-means-no-limit rules apply.
     */
    public void setOperationDesc(String text) {
        setHeaderText(text);
    }

    public void setTipLimit(double maxAmount) {
        setMaxAmount(maxAmount);
    }

    final void startEntryAnimation() {

        // The overlay used by the fly-in animation needs API 18; older devices get a listener on
        // the push-in animation instead. Both paths then start the same push-in animation on the
        // container.
        if (Build.VERSION.SDK_INT >= 18) {
            startDiceFlyAnimation();
        } else {
            pushInAnimation.setAnimationListener(new RewardPushInListener(this));
        }

        mContainer.startAnimation(pushInAnimation);
    }

    // Flies both buttons from the touch point to their laid-out positions, then pulses the send button.
    @TargetApi(18)
    private void startDiceFlyAnimation() {
        // Screen positions are read before the buttons are added to the window overlay, because
        // adding a view to a ViewGroupOverlay removes it from its current parent.
        int[] diceStartLo = new int[2];
        btnDice.getLocationOnScreen(diceStartLo);

        int diceStartX = diceStartLo[0];
        int diceStartY = diceStartLo[1];

        int[] sendStartLo = new int[2];
        btnSend.getLocationOnScreen(sendStartLo);
        int sendStartX = sendStartLo[0];
        int sendStartY = sendStartLo[1];


        // This local shadows the mContainer field and refers to the window's decor view, whose
        // overlay draws the buttons above the dialog content.
        ViewGroup mContainer = (ViewGroup) getWindow().getDecorView();
        mContainer.getOverlay().add(btnDice);
        mContainer.getOverlay().add(btnSend);

        // Centres the button on the touch point using integer halves: a touch at x 540 with a
        // 120-pixel-wide button gives 540 - 60 = 480.
        float diceTargetX = touchLocation[0] - btnDice.getWidth() / 2;
        float diceTargetY = touchLocation[1] - btnDice.getHeight() / 2;

        // Despite the variable names, the first value is where each animator starts. Over 500 ms
        // the button also spins two full turns, fades in from half alpha and grows from a tenth of
        // its size.
        ObjectAnimator diceXAnimator = ObjectAnimator.ofFloat(btnDice, "x", diceTargetX, diceStartX);

        ObjectAnimator diceYAnimator = ObjectAnimator.ofFloat(btnDice, "y", diceTargetY, diceStartY);
        ObjectAnimator diceRotationAnimation = ObjectAnimator.ofFloat(btnDice, "rotation", 0f, 720f);
        ObjectAnimator diceAlphaAnimation = ObjectAnimator.ofFloat(btnDice, "alpha", 0.5f, 1f);
        ObjectAnimator diceScaleXAnimation = ObjectAnimator.ofFloat(btnDice, "scaleX", 0.1f, 1f);
        ObjectAnimator diceScaleYAnimation = ObjectAnimator.ofFloat(btnDice, "scaleY", 0.1f, 1f);

        AnimatorSet diceAnimationSet = new AnimatorSet();
        diceAnimationSet.setDuration(500);
        diceAnimationSet.playTogether(diceXAnimator, diceYAnimator, diceRotationAnimation, diceAlphaAnimation, diceScaleXAnimation, diceScaleYAnimation);
        diceAnimationSet.start();

        float sendTargetX = touchLocation[0] - btnSend.getWidth() / 2;
        float sendTargetY = touchLocation[1] - btnSend.getHeight() / 2;

        ObjectAnimator sendXAnimator = ObjectAnimator.ofFloat(btnSend, "x", sendTargetX, sendStartX);
        ObjectAnimator sendYAnimator = ObjectAnimator.ofFloat(btnSend, "y", sendTargetY, sendStartY);
        ObjectAnimator sendRotationAnimation = ObjectAnimator.ofFloat(btnSend, "rotation", 0f, 720f);
        ObjectAnimator sendAlphaAnimation = ObjectAnimator.ofFloat(btnSend, "alpha", 0.5f, 1f);
        ObjectAnimator sendScaleXAnimation = ObjectAnimator.ofFloat(btnSend, "scaleX", 0.1f, 1f);
        ObjectAnimator sendScaleYAnimation = ObjectAnimator.ofFloat(btnSend, "scaleY", 0.1f, 1f);

        // Shrinks to half size, then plays once more in reverse, ending back at full size; these
        // animators are handed to the send set's listener rather than started here.
        final ObjectAnimator pulseScaleXAnimation = ObjectAnimator.ofFloat(btnSend, "scaleX", 1f, 0.5f);
        final ObjectAnimator pulseScaleYAnimation = ObjectAnimator.ofFloat(btnSend, "scaleY", 1f, 0.5f);
        pulseScaleXAnimation.setRepeatCount(1);
        pulseScaleXAnimation.setRepeatMode(ValueAnimator.REVERSE);
        pulseScaleYAnimation.setRepeatCount(1);
        pulseScaleYAnimation.setRepeatMode(ValueAnimator.REVERSE);
        ObjectAnimator sendReset1ScaleXAnimation = ObjectAnimator.ofFloat(btnSend, "scaleX", 1f, 0.5f);
        ObjectAnimator sendReset1ScaleYAnimation = ObjectAnimator.ofFloat(btnSend, "scaleY", 1f, 0.5f);

        final AnimatorSet sendAnimationSet = new AnimatorSet();
        sendAnimationSet.setDuration(500);
        sendAnimationSet.playTogether(sendXAnimator, sendYAnimator, sendRotationAnimation, sendAlphaAnimation, sendScaleXAnimation, sendScaleYAnimation);
        sendAnimationSet.start();

        // Adding the listener after start still works, because the set reaches its end later on
        // the UI thread.
        sendAnimationSet.addListener(new RewardSendAnimatorListener(this, pulseScaleXAnimation, pulseScaleYAnimation, sendAnimationSet));

    }

    final void startBounceAnimation() {
        // Scale keyframes 0, 1.1 and 1.0 make each button overshoot slightly before settling, and
        // the bounce interpolator adds rebounds over 800 ms.
        ObjectAnimator diceRotationAnimation = ObjectAnimator.ofFloat(btnDice, "rotation", 0f, 720f);
        ObjectAnimator diceScaleXAnimation = ObjectAnimator.ofFloat(btnDice, "scaleX", 0f, 1.1f, 1.0f);
        ObjectAnimator diceScaleYAnimation = ObjectAnimator.ofFloat(btnDice, "scaleY", 0f, 1.1f, 1.0f);

        AnimatorSet diceAnimationSet = new AnimatorSet();
        diceAnimationSet.setDuration(800);
        diceAnimationSet.playTogether(diceRotationAnimation, diceScaleXAnimation, diceScaleYAnimation);
        diceAnimationSet.setInterpolator(new BounceInterpolator());
        diceAnimationSet.start();

        ObjectAnimator sendRotationAnimation = ObjectAnimator.ofFloat(btnSend, "rotation", 0f, 720f);
        ObjectAnimator sendScaleXAnimation = ObjectAnimator.ofFloat(btnSend, "scaleX", 0f, 1.1f, 1.0f);
        ObjectAnimator sendScaleYAnimation = ObjectAnimator.ofFloat(btnSend, "scaleY", 0f, 1.1f, 1.0f);

        AnimatorSet sendAnimationSet = new AnimatorSet();
        sendAnimationSet.setDuration(800);
        sendAnimationSet.playTogether(sendRotationAnimation, sendScaleXAnimation, sendScaleYAnimation);
        sendAnimationSet.setInterpolator(new BounceInterpolator());
        sendAnimationSet.start();

    }

    final void startRotateAnimation() {
        // Swings the dice to 180 degrees, back to -120 and then to 360 over one second; 360 looks
        // the same as 0, so the dice ends upright.
        ObjectAnimator btnDiceRotateAnimator = ObjectAnimator.ofFloat(btnDice, "rotation", 0, 180.0f, -120.0f, 360.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(btnDiceRotateAnimator);
        animatorSet.setInterpolator(new BounceInterpolator());
        animatorSet.setDuration(1000);
        animatorSet.start();
    }

    final void scheduleSendAnimation() {
        // Send clicks are blocked here, and the three tasks are posted 300 ms apart, at 300, 600
        // and 900 ms, so they run in that order.
        btnSend.setClickable(false);
        handler.postDelayed(new DiceTask(this), 300);
        handler.postDelayed(new SendTask(this), 600);
        handler.postDelayed(new ResetTask(this), 900);
    }

    // Picks either one of the sample amounts or a random 5..24 with a "lucky" decimal suffix.
    final void fillRandomAmount() {
        // Each of the two branches is taken about half the time.
        if (Math.random() > 0.5) {
            // Multiplying by length + 1 gives an index from 0 to 36 for the 36 samples. For
            // example, 0.99 × 37 = 36.63, which truncates to 36 and maps to the last sample, so
            // 100 is about twice as likely as the others; String.valueOf shows it as "100.0".
            int index = (int) (Math.random() * (priceSamples.length + 1));
            if (index >= priceSamples.length) {
                setInputText(String.valueOf(priceSamples[priceSamples.length - 1]));
            } else if (index >= 0) {
                setInputText(String.valueOf(priceSamples[index]));
            } else {
                setInputText(String.valueOf(priceSamples[0]));
            }
        } else {
            // prefix runs from 5 to 24, and the index modulo 4 selects the ending; for example,
            // index 57 with prefix 12 gives 57 % 4 = 1, so "12.88".
            int index = (int) (Math.random() * 100);
            int prefix = (int) (Math.random() * 20) + 5;
            setInputText(prefix + suffixes[index % suffixes.length]);
        }
    }

    private void setInputText(String input) {
        // Blank text leaves both the field and inputApplied unchanged.
        if (!StringUtil.isBlank(input)) {
            edtRewardInput.setText(input);
            inputApplied = true;
        }
    }

    final void submitReward() {

        double amount = edtRewardInput.getInputMoney();

        // Zero or negative amounts are rejected with a toast asking for a valid amount.
        if (amount <= 0) {
            ToastUtil.show(context, "请输入正确的金额", Toast.LENGTH_SHORT);
        } else if (maxAmount > 0 && amount > maxAmount) {
            ToastUtil.show(context, "打赏金额上限" + (int) maxAmount + "元", Toast.LENGTH_SHORT);
        } else {
            // rewardListener must have been set by now; the dialog is dismissed only after the
            // callback returns.
            rewardListener.onReward(amount);
            BMBRewardDialog.this.dismiss();
        }
    }

}
